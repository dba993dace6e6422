/*
 * Exposes the shared WeChat entry handling under the application's wxapi package.
 */
package com.zalvaza.ttccy.wxapi;

import com.zalvaza.third.weixin.ZSEntryActivity;

public class WXEntryActivity extends ZSEntryActivity {
}
