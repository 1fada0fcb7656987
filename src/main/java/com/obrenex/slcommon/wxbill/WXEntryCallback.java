/*
 * Single hook through which a WeChat SDK response is handed on; BillUtils implements it.
 */
package com.obrenex.slcommon.wxbill;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WXEntryCallback {

    void onResp(BaseResp baseResp);
}
