package com.zalvaza.third.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;

import com.zalvaza.sdk.api.ApiHandler;
import com.zalvaza.sdk.api.ResultListener;
import com.zalvaza.sdk.api.WxApiImpl;
import com.zalvaza.sdk.auth.AuthCallback;
import com.zalvaza.sdk.auth.AuthManager;
import com.zalvaza.sdk.base.BaseReq;
import com.zalvaza.sdk.base.BaseResp;
import com.zalvaza.sdk.bridge.AuthListener;
import com.zalvaza.sdk.bridge.WebBridge;
import com.zalvaza.sdk.factory.SdkFactory;
import com.zalvaza.sdk.model.AuthResp;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ZSEntryActivity extends Activity implements ResultListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ApiHandler handler = SdkFactory.create(this, null, false);
        Intent intent = getIntent();
        ((WxApiImpl) handler).handleIntent(intent, this);
    }

    @Override
    public void onRequest(BaseReq req) {
    }

    @Override
    public void onResponse(BaseResp resp) {
        finish();
        int errCode = resp.errCode;
        // type 1 is an authorization response
        if (1 == resp.getType()) {
            AuthResp authResp = (AuthResp) resp;
            if (errCode == 0) {
                AuthCallback callback = AuthManager.callback;
                if (callback != null) {
                    String code = authResp.code;
                    AuthListener listener = (AuthListener) callback;
                    if (listener.bridge.useScript) {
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
                String msg = authResp.errMsg;
                if (TextUtils.isEmpty(msg)) {
                    if (errCode == -2) {
                        msg = "用户点击取消并返回";
                    } else {
                        msg = "授权失败";
                    }
                }
                AuthCallback callback = AuthManager.callback;
                if (callback != null) {
                    String state = authResp.state;
                    ((AuthListener) callback).onAuthResult(errCode, msg, state);
                }
            }
        }
    }
}
