// Stand-in for the WeChat open SDK, not served under these names.
package com.zalvaza.sdk.model;

import com.zalvaza.sdk.base.BaseResp;

public class AuthResp extends BaseResp {

    public String code;
    public String state;

    @Override
    public int getType() {
        return 1;
    }

}
