/* Stand-in for the channel SDK, which no registry serves. */
package com.game.sdk.domain;

public class PaymentErrorMsg {
    public final String code;
    public final String msg;

    public PaymentErrorMsg(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
