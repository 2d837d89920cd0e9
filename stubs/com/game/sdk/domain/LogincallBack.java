/* Stand-in for the channel SDK, which no registry serves. */
package com.game.sdk.domain;

public class LogincallBack {
    public String mem_id;
    public String user_token;
}
