// Stand-in for the WeChat open SDK, not served under these names.
package com.zalvaza.sdk.model;

import android.content.Intent;

import com.zalvaza.sdk.base.BaseReq;

public class AuthReq extends BaseReq {

    public String state;

    // type 1 is an authorization request
    @Override
    public void toIntent(Intent intent) {
        intent.putExtra("type", 1).putExtra("state", state);
    }

}
