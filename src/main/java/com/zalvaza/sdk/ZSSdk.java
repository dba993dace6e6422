/*
 * Loads a URL into a WebView while reporting each finished page, and hands the build flavor to a
 * login listener.
 */
package com.zalvaza.sdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvaza.game.BuildConfig;

public class ZSSdk {

    public interface OnLoadListener {
        void onLoad();
    }

    public interface OnLoginListener {
        void onLogin(String channel);
    }

    public static void load(WebView webView, String url, final OnLoadListener listener) {
        // The client is set before loadUrl so the first finish is not missed; it replaces any
        // earlier client and fires on every later page too.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onLoad();
            }
        });
        webView.loadUrl(url);
    }

    public static void login(OnLoginListener listener) {
        listener.onLogin(BuildConfig.FLAVOR);
    }

}
