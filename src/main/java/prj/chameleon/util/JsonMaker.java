/*
 * Builds the JSON object that carries a login result back to the game.
 */
package prj.chameleon.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMaker {

    /** The login result that the game gets. */
    public static JSONObject makeLoginResponse(String uid, String name, String sessionID,
                                               String channel, boolean guest, String others) {
        try {
            return new JSONObject().put("uid", uid).put("name", name).put("sessionID", sessionID)
                    .put("channel", channel).put("guest", guest).put("others", others);
        } catch (JSONException e) {
            // put declares the checked JSONException, so wrapping it unchecked lets callers build
            // the response without a try block. A null argument leaves its key out of the object.
            throw new IllegalStateException(e);
        }
    }
}
