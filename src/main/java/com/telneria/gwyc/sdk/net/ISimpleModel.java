/*
 * Fetches data from an API URL with one map, or with header and body maps, reporting through
 * RxCallBack.
 */
package com.telneria.gwyc.sdk.net;

import java.util.Map;

public interface ISimpleModel<T> {

    void getData(String apiUrl, Map<String, String> map, RxCallBack<T> callback);

    void getData(String apiUrl, Map<String, String> header, Map<String, String> bodyJSon, RxCallBack<T> callback);

}
