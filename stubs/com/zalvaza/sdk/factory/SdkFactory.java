// Stand-in for the WeChat open SDK, not served under these names.
package com.zalvaza.sdk.factory;

import android.content.Context;

import com.zalvaza.sdk.api.ApiHandler;
import com.zalvaza.sdk.api.WxApiImpl;

public class SdkFactory {

    public static ApiHandler create(Context context, String appId, boolean checkSignature) {
        return new WxApiImpl(context, appId);
    }

}
