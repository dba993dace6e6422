/*
 * Starts a WeChat authorization request for user info, keeping the caller's callback in a static
 * field for whoever receives the answer.
 */
package com.zalvaza.sdk.auth;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AuthManager {

    // hears WeChat's answer in ZSEntryActivity
    public static AuthCallback callback;

    public static void author(Context context, String appId, String state, AuthCallback callback) {
        // Only one callback is held, so a second call overwrites the first before its answer
        // arrives.
        AuthManager.callback = callback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        WXAPIFactory.createWXAPI(context, appId, false).sendReq(req);
    }

}
