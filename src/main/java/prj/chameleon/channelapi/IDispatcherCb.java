/*
 * A one-method callback; data is null on failed calls, such as a refused login.
 */
package prj.chameleon.channelapi;

import org.json.JSONObject;

/** The game's callback for the result of one call. */
public interface IDispatcherCb {
    void onFinished(int retCode, JSONObject data);
}
