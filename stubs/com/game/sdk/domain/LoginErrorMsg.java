/* Stand-in for the channel SDK, which no registry serves. */
package com.game.sdk.domain;

public class LoginErrorMsg {
    public final String code;
    public final String msg;

    public LoginErrorMsg(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
