/*
 * Passes the login channel string from the SDK to the page, inside single quotes in a script call
 * and unchanged as the event payload, per the bridge's enabled channels.
 */
package com.zalvaza.sdk.bridge;

import com.zalvaza.sdk.ZSSdk;

import java.util.Locale;

public class LoginListener implements ZSSdk.OnLoginListener {

    public final WebBridge bridge;

    public LoginListener(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onLogin(String channel) {
        if (bridge.useScript) {
            String script = String.format(Locale.getDefault(), "zsCall.onSdkLoginResult('%s');", channel);
            WebBridge.evaluate(bridge, script);
        }
        if (bridge.useEvent) {
            WebBridge.callEvent(bridge, "onSdkLoginResult", channel);
        }
    }

}
