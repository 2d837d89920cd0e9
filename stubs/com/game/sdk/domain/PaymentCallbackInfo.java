/* Stand-in for the channel SDK, which no registry serves. */
package com.game.sdk.domain;

public class PaymentCallbackInfo {
}
