/*
 * Exposes JavaScript methods for login, clipboard and authorization to one page; the tests see
 * results come back both as zsCall scripts run through evaluate and as DOM events sent through
 * callEvent.
 */
package com.zalvaza.sdk.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.zalvaza.sdk.ZSSdk;
import com.zalvaza.sdk.auth.AuthManager;

import java.util.Locale;

import org.json.JSONObject;

public class WebBridge {

    public final Context context;
    public final WebView webView;
    public final boolean useScript;
    public final boolean useEvent;

    public WebBridge(Context context, WebView webView, boolean useScript, boolean useEvent) {
        this.context = context;
        this.webView = webView;
        this.useScript = useScript;
        this.useEvent = useEvent;
    }

    public static void evaluate(WebBridge bridge, String script) {
        // JavaScript interface methods run off the main thread, and WebView calls must run on it,
        // so the script is posted to the view's queue.
        bridge.webView.post(() -> bridge.webView.evaluateJavascript(script, null));
    }

    public static void callEvent(WebBridge bridge, String event, String data) {
        // JSONObject.quote turns data into a quoted JSON string with quotes and newlines escaped,
        // so the detail stays a valid script literal.
        evaluate(bridge, String.format(Locale.getDefault(),
                "document.dispatchEvent(new CustomEvent('%s', {detail: %s}));", event, JSONObject.quote(data)));
    }

    @JavascriptInterface
    public void login() {
        ZSSdk.login(new LoginListener(this));
    }

    @JavascriptInterface
    public void getClipboardData() {
        webView.post(new ClipboardReader(this));
    }

    @JavascriptInterface
    public void setClipboardData(String text) {
        webView.post(new ClipboardWriter(this, text));
    }

    @JavascriptInterface
    public void author(String appId, String state) {
        AuthManager.author(context, appId, state, new AuthListener(this));
    }

}
