/*
 * Extends BaseJsonData with a data payload of type DataUserDataList.DataBean, the same nested type
 * DataAddHandWriting uses; it stays null until setData is called.
 */
package com.telneria.xqy.models.jsondata.sign;

import com.telneria.xqy.models.jsondata.BaseJsonData;

public class DefaultSeal extends BaseJsonData {

    private DataUserDataList.DataBean data;

    public DataUserDataList.DataBean getData() {
        return data;
    }

    public void setData(DataUserDataList.DataBean data) {
        this.data = data;
    }

}
