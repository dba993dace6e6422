// Stand-in for the WeChat open SDK, not served under these names.
package com.zalvaza.sdk.api;

import android.content.Context;
import android.content.Intent;

import com.zalvaza.sdk.base.BaseReq;
import com.zalvaza.sdk.model.AuthResp;

public class WxApiImpl implements ApiHandler {

    private final Context context;
    private final String appId;

    public WxApiImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        Intent intent = new Intent().setPackage("com.tencent.mm").putExtra("appId", appId);
        req.toIntent(intent);
        context.startActivity(intent);
        return true;
    }

    // WeChat's answer, as it opens WXEntryActivity
    public boolean handleIntent(Intent intent, ResultListener listener) {
        if (intent.getIntExtra("type", 0) != 1) {
            return false;
        }
        AuthResp resp = new AuthResp();
        resp.errCode = intent.getIntExtra("errCode", 0);
        resp.errMsg = intent.getStringExtra("errMsg");
        resp.code = intent.getStringExtra("code");
        resp.state = intent.getStringExtra("state");
        listener.onResponse(resp);
        return true;
    }

}
