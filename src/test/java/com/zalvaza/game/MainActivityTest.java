/*
 * Robolectric tests drive the real MainActivity and its bridge and check the exact scripts the
 * page receives, running posted work one looper task at a time. Authorization goes through the
 * WeChat SDK's own request and response channels.
 */
package com.zalvaza.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalvaza.sdk.bridge.WebBridge;
import com.zalvaza.ttccy.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private WebView webView;
    private WebBridge bridge;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The bridge is taken back from the WebView's registered interfaces, so the tests call the
        // same object the page would.
        bridge = (WebBridge) shadowOf(webView).getJavascriptInterface("zsSdk");
    }

    // runs one task of the main looper and gives the page's last script
    private String next() {
        // Because only one task runs per call, a result that posts both a zsCall script and an
        // event needs two calls, one per script.
        shadowOf(Looper.getMainLooper()).runOneTask();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    private static String event(String name, String data) {
        return "document.dispatchEvent(new CustomEvent('" + name + "', {detail: " + JSONObject.quote(data) + "}));";
    }

    // plays WeChat's answer, sent as WeChat sends it
    private WXEntryActivity answer(int errCode, String errMsg, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.errStr = errMsg;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(activity, args);
        // Robolectric records started activities instead of launching them, so the intent is taken
        // back and the entry activity is built from it.
        Intent intent = shadowOf(activity).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    @Test
    public void pageLoadedReachesThePage() {
        String url = "file:///android_asset/index.html";
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The page never really loads here, so the finish is delivered to the client by hand.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals("zsCall.onAppLoadResult();", next());
        assertEquals(event("onAppLoadResult", ""), next());
    }

    @Test
    public void loginGivesTheChannel() {
        bridge.login();
        assertEquals("zsCall.onSdkLoginResult('JL');", next());
        assertEquals(event("onSdkLoginResult", "JL"), next());
    }

    @Test
    public void clipboardIsWrittenAndRead() {
        // Reading takes one task for the posted reader, then one per script; writing adds one more
        // task before the next read, which accounts for the bare next() calls.
        bridge.getClipboardData();
        next();
        assertEquals("zsCall.onClipboardData(\"\");", next());
        next();
        bridge.setClipboardData("it's\n3");
        bridge.getClipboardData();
        next();
        next();
        assertEquals("zsCall.onClipboardData(\"it_s\\n3\");", next());
        assertEquals(event("onClipboardData", "it's\n3"), next());
    }

    @Test
    public void authorGivesTheCode() {
        bridge.author("wx0001", "s1");
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("weixin://sendreq?appid=wx0001", request.getStringExtra("_mmessage_content"));
        assertEquals("s1", new SendAuth.Req(request.getExtras()).state);
        assertTrue(answer(0, null, "c0de").isFinishing());
        // On success the script carries the code transformed rather than as c0de, while the event
        // detail holds errCode and code as JSON.
        assertEquals("zsCall.onAuthor(0, 'YzBkZQ==');", next());
        assertEquals(event("onAuthor", "{\"errCode\":0,\"code\":\"c0de\"}"), next());
    }

    @Test
    public void authorErrorsReachThePage() {
        // Each case is an errCode, the errMsg WeChat sends, and the text the page should get: with
        // no errMsg a fixed text per code, otherwise errMsg itself, as for -4.
        String[][] cases = {{"-2", null, "用户点击取消并返回"}, {"-1", null, "授权失败"}, {"-4", "denied", "denied"}};
        for (String[] c : cases) {
            bridge.author("wx0001", "s1");
            answer(Integer.parseInt(c[0]), c[1], null);
            assertEquals("zsCall.onAuthor(" + c[0] + ", \"" + c[2] + "\");", next());
            assertEquals(event("onAuthor", "{\"errCode\":" + c[0] + ",\"errMsg\":\"" + c[2] + "\"}"), next());
        }
    }

}
