/*
 * The base class every channel plug-in extends. Only init is left abstract, login just keeps the
 * game's account listener, and every other call is an empty hook that a channel overrides as it
 * needs. initCfg loads the channel id separately from init.
 */
package prj.chameleon.channelapi;

import android.app.Activity;

import org.json.JSONObject;

import java.util.Scanner;

import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

public abstract class SingleSDK {

    public static class Config {
        public String rate;
    }

    /**
     * Nothing in this class fills rate, so it stays null unless a subclass sets it.
     */
    protected final Config config = new Config();
    protected String mChannelId;
    protected IAccountActionListener accountActionListener;

    /** The channel's settings, from the config.json that ships beside the plug-in's class. */
    protected JSONObject getConfigJson() throws Exception {
        // A missing file gives a null stream, which makes the Scanner constructor throw. The \\A
        // delimiter matches only at the start of input, so next() returns the whole file as one
        // token.
        try (Scanner scanner = new Scanner(getClass().getResourceAsStream("config.json"), "UTF-8")) {
            return new JSONObject(scanner.useDelimiter("\\A").next());
        }
    }

    public void initCfg() {
        try {
            // Any failure here, such as no file, bad JSON or no CHANNEL_ID key, is printed and
            // swallowed, which leaves mChannelId null.
            mChannelId = getConfigJson().getString("CHANNEL_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void init(Activity activity, boolean isDebug, IDispatcherCb cb);

    public void login(Activity activity, IDispatcherCb cb, IAccountActionListener listener) {
        accountActionListener = listener;
    }

    public void buy(Activity activity, PayParam payParam, IDispatcherCb cb) {}

    public void logout(Activity activity, IDispatcherCb cb) {}

    public void onResume(Activity activity) {}

    public void onStop(Activity activity) {}

    public void onDestroy(Activity activity) {}

    public void uploadUserData(Activity activity, UserUploadParam userParam) {}

    public void exit(Activity activity, IDispatcherCb cb) {}

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {}
}
