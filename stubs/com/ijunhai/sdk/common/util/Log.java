/* Stand-in for the logging utility of the channel's common SDK, which no registry serves. */
package com.ijunhai.sdk.common.util;

public class Log {
    public static void d(String msg) {
        android.util.Log.d("ChannelSDK", msg);
    }
}
