/*
 * Shows a full-screen WebView with JavaScript on, exposes a WebBridge to it as zsSdk, then loads
 * the bundled page.
 */
package com.zalvaza.game;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.zalvaza.sdk.ZSSdk;
import com.zalvaza.sdk.bridge.AppLoadListener;
import com.zalvaza.sdk.bridge.WebBridge;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        WebBridge bridge = new WebBridge(this, webView, true, true);
        // The interface is added before loadUrl because a WebView only exposes new JavaScript
        // interfaces to pages loaded after the call.
        webView.addJavascriptInterface(bridge, "zsSdk");
        setContentView(webView);
        ZSSdk.load(webView, "file:///android_asset/index.html", new AppLoadListener(bridge));
    }

}
