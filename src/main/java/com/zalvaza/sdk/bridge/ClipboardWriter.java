/*
 * Puts the given text on the system clipboard as a plain-text clip labelled data, replacing the
 * current primary clip; nothing is reported back to the page.
 */
package com.zalvaza.sdk.bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardWriter implements Runnable {

    public final WebBridge bridge;
    public final String text;

    public ClipboardWriter(WebBridge bridge, String text) {
        this.bridge = bridge;
        this.text = text;
    }

    @Override
    public void run() {
        ClipboardManager clipboard = (ClipboardManager) bridge.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("data", text);
        clipboard.setPrimaryClip(clip);
    }
    
}
