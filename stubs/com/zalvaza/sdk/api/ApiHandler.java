// Stand-in for the WeChat open SDK, not served under these names.
package com.zalvaza.sdk.api;

import com.zalvaza.sdk.base.BaseReq;

public interface ApiHandler {

    boolean sendReq(BaseReq req);

}
