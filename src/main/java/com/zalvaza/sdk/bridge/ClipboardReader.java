package com.zalvaza.sdk.bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Reads the first clipboard item as text and sends it to the page over the bridge's enabled
 * channels, sending an empty string when nothing usable is there.
 */
public class ClipboardReader implements Runnable { 
    
    public final WebBridge bridge;

    public ClipboardReader(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ClipboardManager clipboard = (ClipboardManager) bridge.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Stays empty when there is no clipboard service, no primary clip, no items, or an item
        // without text.
        String text = "";
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            ClipData clip = clipboard.getPrimaryClip();
            ClipData.Item item = clip.getItemAt(0);
            CharSequence charSequence = item.getText();
            text = charSequence == null ? "" : charSequence.toString();
        }
        if (bridge.useScript) {
            // Only the script path swaps apostrophes for underscores before quoting, so it's
            // becomes "it_s" here, while the event path gets the raw text.
            String script = String.format(Locale.getDefault(), "zsCall.onClipboardData(%s);", JSONObject.quote(text.replace("'", "_")));
            WebBridge.evaluate(bridge, script);
        }
        if (bridge.useEvent) {
            WebBridge.callEvent(bridge, "onClipboardData", text);
        }
    }
    
}
