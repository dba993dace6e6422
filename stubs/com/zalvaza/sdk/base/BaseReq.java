// Stand-in for the WeChat open SDK, not served under these names.
package com.zalvaza.sdk.base;

import android.content.Intent;

public abstract class BaseReq {

    public abstract void toIntent(Intent intent);

}
