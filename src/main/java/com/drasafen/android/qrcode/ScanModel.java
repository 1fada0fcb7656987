package com.drasafen.android.qrcode;

import com.drasafen.android.DataModel;
import com.drasafen.android.IContract;
import com.drasafen.android.beans.MerchantInfo;
import com.drasafen.android.beans.PosMerInfo;

import java.util.Collections;

/** The pay server's calls of the scan page: the merchant behind a table card, the order behind a POS code. */
public class ScanModel extends DataModel {

    static final String PATH_MERCHANT_TAIKA = "pay/merchant/taika";
    static final String PATH_MERCHANT_POS = "pay/merchant/pos";

    public void queryMerchantInfo(String baseUrl, String taikaid, IContract.IScan view) {
        this.<MerchantInfo.DataBean>post(baseUrl, PATH_MERCHANT_TAIKA, Collections.singletonMap("taikaid", taikaid), MerchantInfo.DataBean.class, view::onMerchantInfo);
    }

    public void queryMerchantInfoByPosId(String baseUrl, String posId, IContract.IScan view) {
        this.<PosMerInfo>post(baseUrl, PATH_MERCHANT_POS, Collections.singletonMap("posId", posId), PosMerInfo.class, view::onPosMerchantInfo);
    }
}
