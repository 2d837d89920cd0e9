/* Stand-in for the channel SDK, which no registry serves. Login signs in the account in the system
 * property huosdk.account; it takes no payments: every order answers unpaid. */
package com.game.sdk;

import android.app.Activity;

import com.game.sdk.domain.*;
import com.game.sdk.listener.*;

import java.util.UUID;

public class HuosdkManager {
    private static final HuosdkManager INSTANCE = new HuosdkManager();

    private OnLoginListener loginListener;
    private OnLogoutListener logoutListener;
    private String account;
    public boolean floatViewShown;
    public CustomPayParam payParam;
    public RoleInfo roleInfo;
    public int permissionRequestCode;
    public int[] grantResults;

    public static HuosdkManager getInstance() { return INSTANCE; }

    public void initSdk(Activity activity, OnInitSdkListener listener) {
        if (activity == null) {
            listener.initError("1", "no activity");
        } else {
            listener.initSuccess("0", "init ok");
        }
    }

    public void addLoginListener(OnLoginListener listener) { loginListener = listener; }

    public void addLogoutListener(OnLogoutListener listener) { logoutListener = listener; }

    public void showLogin(boolean isShowQuickLogin) {
        String name = System.getProperty("huosdk.account");
        if (name == null || name.isEmpty()) {
            loginListener.loginError(new LoginErrorMsg("1", "no account"));
            return;
        }
        account = name;
        LogincallBack callBack = new LogincallBack();
        callBack.mem_id = name;
        callBack.user_token = UUID.randomUUID().toString();
        loginListener.loginSuccess(callBack);
    }

    public void logout() {
        if (logoutListener == null) {
            return;
        }
        if (account == null) {
            logoutListener.logoutError(1, "1", "not signed in");
            return;
        }
        account = null;
        logoutListener.logoutSuccess(1, "0", "signed out");
    }

    public void showFloatView() { floatViewShown = true; }

    public void removeFloatView() { floatViewShown = false; }

    public void showPay(CustomPayParam param, OnPaymentListener listener) {
        payParam = param;
        listener.paymentError(new PaymentErrorMsg("1", "unpaid"));
    }

    public void setRoleInfo(RoleInfo role, SubmitRoleInfoCallBack callBack) {
        roleInfo = role;
        if (role.role_id == null || role.role_id.isEmpty()) {
            callBack.submitFail("no role id");
        } else {
            callBack.submitSuccess();
        }
    }

    public void recycle() {
        loginListener = null;
        logoutListener = null;
        account = null;
        floatViewShown = false;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults) {
        permissionRequestCode = requestCode;
        this.grantResults = grantResults;
    }
}
