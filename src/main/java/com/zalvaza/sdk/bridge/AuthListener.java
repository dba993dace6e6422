/*
 * Forwards an authorization result to the page through the bridge's enabled channels, as a
 * formatted script call, a JSON event carrying errCode and errMsg, or both.
 */
package com.zalvaza.sdk.bridge;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.zalvaza.sdk.auth.AuthCallback;

public class AuthListener implements AuthCallback {

    public final WebBridge bridge;

    public AuthListener(WebBridge bridge) {
        this.bridge = bridge;
    }

    public void onAuthResult(int errCode, String errMsg, String state) {
        if (bridge.useScript) {
            // JSONObject.quote wraps errMsg in escaped double quotes, so errCode -2 with message
            // cancel gives zsCall.onAuthor(-2, "cancel");.
            String script = String.format(Locale.getDefault(), "zsCall.onAuthor(%d, %s);", errCode,
                    JSONObject.quote(errMsg));
            WebBridge.evaluate(bridge, script);
        }
        if (bridge.useEvent) {
            JSONObject jEvent = new JSONObject();
            try {
                jEvent.put("errCode", errCode);
                jEvent.put("errMsg", errMsg);
                WebBridge.callEvent(bridge, "onAuthor", jEvent.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
