package com.zalvaza.sdk.auth;

import android.content.Context;

import com.zalvaza.sdk.factory.SdkFactory;
import com.zalvaza.sdk.model.AuthReq;

public class AuthManager {

    // hears WeChat's answer in ZSEntryActivity
    public static AuthCallback callback;

    public static void author(Context context, String appId, String state, AuthCallback callback) {
        AuthManager.callback = callback;
        AuthReq req = new AuthReq();
        req.state = state;
        SdkFactory.create(context, appId, false).sendReq(req);
    }

}
