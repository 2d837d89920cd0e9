/*
 * Adapts the SingleSDK channel contract to HuosdkManager, reporting each outcome through
 * IDispatcherCb.onFinished with integer codes (0 success, 4 init or login failure, 11 payment
 * failure, 26 exit). init starts the SDK and registers the logout listener, login registers a
 * login listener before opening the login UI, and buy maps a PayParam onto a CustomPayParam. Two
 * fields are shared across calls: roleInfo, built by uploadUserData and reused by buy and exit,
 * and loggedIn, which drives whether the floating view is shown on resume. initCfg must run before
 * buy, because buy parses the rate it stores.
 */
package prj.chameleon.luodun;

import android.app.Activity;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;
import com.ijunhai.sdk.common.util.Log;

import org.json.JSONObject;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.SingleSDK;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;
import prj.chameleon.util.JsonMaker;

public class LuodunChannelAPI extends SingleSDK {

    /**
     * Evaluated once when the class is initialized, so the method name appended here is fixed at
     * that moment; each log call below appends its own stack-frame name at call time.
     */
    public static final String TAG = "Luodun : " + Thread.currentThread().getStackTrace()[2].getMethodName();

    /**
     * Null until uploadUserData or exit assigns it, so a purchase made before any upload passes
     * null to setRoleinfo.
     */
    private RoleInfo roleInfo;
    /**
     * Set only by a login success and cleared only by a logout success; onResume reads it to
     * decide whether to restore the floating view.
     */
    private boolean loggedIn;

    @Override
    public void initCfg() {
        super.initCfg();
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        try {
            JSONObject jsonConfig = getConfigJson();
            // getString throws when RATE is absent; the catch leaves config.rate unchanged, and
            // buy later needs it to parse as a decimal integer.
            config.rate = jsonConfig.getString("RATE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(final Activity activity, boolean isDebug, final IDispatcherCb cb) {
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        // Init outcome maps to code 0 on success and 4 on error; the callback's code and msg reach
        // only the log.
        HuosdkManager.getInstance().initSdk(activity, new OnInitSdkListener() {
            @Override
            public void initSuccess(String code, String msg) {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
                cb.onFinished(0, null);
            }

            @Override
            public void initError(String code, String msg) {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
                Log.d("code = " + code + ", msg = " + msg);
                cb.onFinished(4, null);
            }
        });

        // Registered once during init, so every SDK logout, whether started by logout() or by the
        // SDK's own UI, flows through here.
        HuosdkManager.getInstance().addLogoutListener(new OnLogoutListener() {
            @Override
            public void logoutSuccess(int type, String code, String msg) {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
                Log.d("type = " + type + "code = " + code + ", msg = " + msg);
                loggedIn = false;
                // Resets loggedIn before notifying the listener, so a resume after logout does not
                // bring the floating view back.
                accountActionListener.onAccountLogout();
            }

            @Override
            public void logoutError(int type, String code, String msg) {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
                Log.d("type = " + type + ", code = " + code + ", msg = " + msg);
            }
        });
    }

    @Override
    public void login(final Activity activity, final IDispatcherCb cb, IAccountActionListener listener) {
        super.login(activity, cb, listener);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        // The listener is added before showLogin so the result of the login screen opened on the
        // last line has a receiver.
        HuosdkManager.getInstance().addLoginListener(new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack logincallBack) {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
                UserInfo userInfo = new UserInfo();
                userInfo.uid = logincallBack.mem_id;
                // Only mem_id and user_token are read from the callback; the name field is the
                // literal "name".
                userInfo.name = "name";
                userInfo.sessionID = logincallBack.user_token;

                // The boolean argument is false and the trailing string empty in every login
                // response built here.
                JSONObject jsonObject = JsonMaker.makeLoginResponse(userInfo.uid,
                        userInfo.name, userInfo.sessionID, mChannelId, false, "");
                cb.onFinished(0, jsonObject);
                Log.d("userInfo : " + userInfo);
                loggedIn = true;
                // The floating view is shown only after a successful login; onStop removes it and
                // onResume restores it when loggedIn is true.
                HuosdkManager.getInstance().showFloatView();
            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
                Log.d("code = " + loginErrorMsg.code + ", msg = " + loginErrorMsg.msg);
                cb.onFinished(4, null);
            }
        });
        HuosdkManager.getInstance().showLogin(true);
    }

    @Override
    public void buy(final Activity activity, PayParam jhPayParam, final IDispatcherCb cb) {
        super.buy(activity, jhPayParam, cb);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        String curOrderId = jhPayParam.getOrderId();
        String currencyName = jhPayParam.getProductName();
        String productId = jhPayParam.getProductID();
        String title = jhPayParam.getPayInfo();
        int count = jhPayParam.getProductCount();
        // Real pay money is an integer count of cents, so a value of 650 becomes a price of 6.5
        // below.
        int amount = jhPayParam.getRealPayMoney();


        CustomPayParam cpp = new CustomPayParam();
        cpp.setCp_order_id(curOrderId);
        // amount is in cents; the SDK expects a decimal price
        cpp.setProduct_price(amount / 100f);
        cpp.setProduct_count(count);
        cpp.setProduct_id(productId);
        // The pay info string serves as both product name and description, while the product name
        // goes into the currency name.
        cpp.setProduct_name(title);
        cpp.setProduct_desc(title);
        // Integer.valueOf throws NumberFormatException if the configured rate is not an integer
        // string, which aborts the purchase before showPay.
        cpp.setExchange_rate(Integer.valueOf(config.rate));
        cpp.setCurrency_name(currencyName);
        // The order id is sent twice, as the order id and in the extension field.
        cpp.setExt(curOrderId);

        cpp.setRoleinfo(roleInfo);
        HuosdkManager.getInstance().showPay(cpp, new OnPaymentListener() {
            @Override
            public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
                cb.onFinished(0, null);
            }

            @Override
            public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                // Any payment failure is reported as code 11; the SDK's error code and message are
                // only logged.
                cb.onFinished(11, null);
                Log.d("code = " + paymentErrorMsg.code + ", msg = " + paymentErrorMsg.msg);
            }
        });
    }

    @Override
    public void logout(Activity activity, IDispatcherCb cb) {
        super.logout(activity, cb);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        // No callback is invoked here; completion arrives through the logout listener registered
        // in init.
        HuosdkManager.getInstance().logout();
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        HuosdkManager.getInstance().removeFloatView();
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        if (loggedIn) {
            HuosdkManager.getInstance().showFloatView();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        HuosdkManager.getInstance().recycle();
    }

    @Override
    public void uploadUserData(Activity activity, UserUploadParam jhUserParam) {
        super.uploadUserData(activity, jhUserParam);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());

        int action = jhUserParam.getActionType();
        String serverId = jhUserParam.getServerId();
        String serverName = jhUserParam.getServerName();
        String roleId = jhUserParam.getRoleId();
        String roleName = jhUserParam.getRoleName();
        int roleLevel = jhUserParam.getRoleLevel();
        String partyName = jhUserParam.getPartyName();
        int vipLevel = jhUserParam.getVipLevel();
        int balance = jhUserParam.getBalance();
        long roleCreateTime = jhUserParam.getRoleCreateTime();
        long roleUpdateTime = jhUserParam.getRoleUpdateTime();

        // A fresh RoleInfo replaces the previous one on each upload, so buy and exit always carry
        // the latest role data.
        roleInfo = new RoleInfo();
        roleInfo.setServer_id(serverId);
        roleInfo.setServer_name(serverName);
        roleInfo.setRole_id(roleId);
        roleInfo.setRole_name(roleName);
        roleInfo.setParty_name(partyName);
        // The SDK takes level, VIP level and both timestamps as strings, so a level of 12 is sent
        // as "12".
        roleInfo.setRole_level(String.valueOf(roleLevel));
        roleInfo.setRole_vip(String.valueOf(vipLevel));
        roleInfo.setRole_balence(balance);
        roleInfo.setRolelevel_ctime(String.valueOf(roleCreateTime));
        roleInfo.setRolelevel_mtime(String.valueOf(roleUpdateTime));

        // Action types 1 to 3 are copied as the role type; any other value sets no role type on
        // this fresh object.
        switch (action) {
            case 1:
                roleInfo.setRole_type(1);
                break;
            case 2:
                roleInfo.setRole_type(2);
                break;
            case 3:
                roleInfo.setRole_type(3);
                break;
        }

        // Submission results are only logged and never reported to the caller.
        HuosdkManager.getInstance().setRoleInfo(roleInfo, new SubmitRoleInfoCallBack() {
            @Override
            public void submitSuccess() {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
            }

            @Override
            public void submitFail(String msg) {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
                Log.d("msg = " + msg);
            }
        });
    }

    @Override
    public void exit(final Activity activity, final IDispatcherCb cb) {
        super.exit(activity, cb);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        // Exit needs a RoleInfo to submit, so an empty one is created when no upload has happened.
        if (roleInfo == null) {
            roleInfo = new RoleInfo();
        }
        // Type 4 is written onto the shared roleInfo, so a purchase made after exit would carry
        // role type 4.
        roleInfo.setRole_type(4);
        HuosdkManager.getInstance().setRoleInfo(roleInfo, new SubmitRoleInfoCallBack() {
            @Override
            public void submitSuccess() {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());

            }

            @Override
            public void submitFail(String msg) {
                Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
                Log.d("msg = " + msg);
            }
        });

        // Code 26 is sent right away, without waiting for the role submission above to succeed or
        // fail.
        cb.onFinished(26, null);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        Log.d(TAG + Thread.currentThread().getStackTrace()[2].getMethodName());
        // Permission results are passed on unchanged so the SDK can complete any permission
        // request it made.
        HuosdkManager.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}
