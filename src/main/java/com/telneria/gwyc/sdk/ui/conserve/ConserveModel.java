/*
 * Requests one page of maintenance stores of a given service type, city and keyword, near a start
 * point and in a sort order. The arguments are packed into a MaintainStoreBody, with longitude and
 * latitude nested as one pair. The body is posted asynchronously through the shared Retrofit
 * client, and the reply is handed to the callback.
 */
package com.telneria.gwyc.sdk.ui.conserve;

import com.telneria.gwyc.sdk.entity.bean.ConserveStoreBean;
import com.telneria.gwyc.sdk.entity.body.MaintainStoreBody;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class ConserveModel implements IConserveModel {

    /*获取途虎门店列表*/
    @Override
    public void TuHuStoreList(String serviceType, String city, String keyword, String startLon, String startLat, int pageNum, int pageSize, String sortFactor, RxCallBack<ConserveStoreBean> callBack) {
        Map<String, String> headers = new HashMap<>();

        //保养门店body
        MaintainStoreBody.LonLatData startLonLat = new MaintainStoreBody.LonLatData(startLon, startLat);
        MaintainStoreBody conserveStoreBody = new MaintainStoreBody(serviceType, city, keyword, startLonLat, pageNum, pageSize, sortFactor);
        // headers stays empty, so no Authorization header is sent, unlike the car-record requests.
        // The two false flags are passed as given to postAsync.
        RetrofitClient.getInstance().postAsync(ConserveStoreBean.class, HttpConfig.RequestUrl.getTHStoreList(), conserveStoreBody, headers, false, false).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
