/*
 * When the SDK reports an app load, notifies the page through whichever channels the bridge
 * enables (script, event, or both), with no payload.
 */
package com.zalvaza.sdk.bridge;

import com.zalvaza.sdk.ZSSdk;

public class AppLoadListener implements ZSSdk.OnLoadListener {

    public final WebBridge bridge;

    public AppLoadListener(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onLoad() {
        if (bridge.useScript) {
            WebBridge.evaluate(bridge, "zsCall.onAppLoadResult();");
        }
        if (bridge.useEvent) {
            WebBridge.callEvent(bridge, "onAppLoadResult", "");
        }
    }

}
