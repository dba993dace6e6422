// Stand-in for the WeChat open SDK, not served under these names.
package com.zalvaza.sdk.base;

public abstract class BaseResp {

    public int errCode;
    public String errMsg;

    public abstract int getType();

}
