// Stand-in for the WeChat open SDK, not served under these names.
package com.zalvaza.sdk.api;

import com.zalvaza.sdk.base.BaseReq;
import com.zalvaza.sdk.base.BaseResp;

public interface ResultListener {

    void onRequest(BaseReq req);

    void onResponse(BaseResp resp);

}
