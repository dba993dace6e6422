/*
 * Receives WeChat SDK callbacks in a fullscreen activity and routes authorization results to the
 * page. onCreate hands its launch intent to a WXAPI instance, which calls onResp with the result.
 * A successful auth sends the code straight over the registered callback's bridge, while a failure
 * goes through AuthManager.callback.onAuthResult with a fallback message. Nothing is reported when
 * no callback is registered or the response is not an auth response.
 */
package com.zalvaza.third.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvaza.sdk.auth.AuthCallback;
import com.zalvaza.sdk.auth.AuthManager;
import com.zalvaza.sdk.bridge.AuthListener;
import com.zalvaza.sdk.bridge.WebBridge;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ZSEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // No app id is passed and signature checking is off; this instance is used only to parse
        // the incoming intent.
        IWXAPI handler = WXAPIFactory.createWXAPI(this, null, false);
        Intent intent = getIntent();
        handler.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // finish() only schedules the activity to close, so the rest of this method still runs.
        finish();
        int errCode = resp.errCode;
        // type 1 is an authorization response
        if (ConstantsAPI.COMMAND_SENDAUTH == resp.getType()) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                AuthCallback callback = AuthManager.callback;
                if (callback != null) {
                    String code = authResp.code;
                    // The success path needs the registered callback to be an AuthListener so it
                    // can reach that listener's bridge directly.
                    AuthListener listener = (AuthListener) callback;
                    if (listener.bridge.useScript) {
                        // The code is Base64-encoded from its default-charset bytes, so code abc
                        // yields zsCall.onAuthor(0, 'YWJj'); the event path below sends the raw
                        // code instead.
                        String script = String.format(Locale.getDefault(), "zsCall.onAuthor(%d, '%s');", errCode,
                                Base64.encodeToString(code.getBytes(), Base64.NO_WRAP));
                        WebBridge.evaluate(listener.bridge, script);
                    }
                    if (listener.bridge.useEvent) {
                        JSONObject jEvent = new JSONObject();
                        try {
                            jEvent.put("errCode", errCode);
                            jEvent.put("code", code);
                            WebBridge.callEvent(listener.bridge, "onAuthor", jEvent.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                String msg = authResp.errStr;
                // An empty SDK error string is replaced by a cancel message for ERR_USER_CANCEL
                // and by a generic authorization-failure message otherwise.
                if (TextUtils.isEmpty(msg)) {
                    if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                        msg = "用户点击取消并返回";
                    } else {
                        msg = "授权失败";
                    }
                }
                AuthCallback callback = AuthManager.callback;
                if (callback != null) {
                    String state = authResp.state;
                    callback.onAuthResult(errCode, msg, state);
                }
            }
        }
    }
}
