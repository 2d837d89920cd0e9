/*
 * Runs one full session with no assertions, so the printed return codes and payloads are its only
 * output.
 */
package prj.chameleon.luodun;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

/** Plays the game's part: calls the plug-in in the order a game does and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class LuodunExample {

    /**
     * Labels each callback with its call's name, so every printed line shows which call produced
     * it.
     */
    private static IDispatcherCb print(String call) {
        return (retCode, data) -> System.out.println(call + " " + retCode + " " + data);
    }

    @Test
    public void play() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LuodunChannelAPI api = new LuodunChannelAPI();
        // initCfg comes first, because without it buy throws NumberFormatException, as
        // LuodunChannelAPITest shows.
        api.initCfg();
        api.init(activity, true, print("init"));
        // Nothing here sets the huosdk.account property, so the login answers code 4 unless the
        // JVM was started with that property.
        api.login(activity, print("login"), () -> System.out.println("account listener: logout"));
        api.uploadUserData(activity, new UserUploadParam(2, "s1", "Server 1", "r1", "Hero", 5,
                "Guild", 1, 300, 1700000000L, 1700000500L));
        api.buy(activity, new PayParam("order-1", "Gem", "gem60", "60 gems", 60, 600), print("buy"));
        api.onStop(activity);
        api.logout(activity, print("logout"));
        api.exit(activity, print("exit"));
        api.onDestroy(activity);
    }
}
