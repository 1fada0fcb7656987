/*
 * Inherits all callback handling from the Umeng social library's WXCallbackActivity and adds
 * nothing.
 */
package com.telneria.xxp.beta.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
