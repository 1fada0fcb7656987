/*
 * Extends BaseJsonData with a data payload typed as DataUserDataList.DataBean, the same nested
 * type DefaultSeal uses; it stays null until setData is called.
 */
package com.telneria.xqy.models.jsondata.sign;

import com.telneria.xqy.models.jsondata.BaseJsonData;

public class DataAddHandWriting extends BaseJsonData {

    private DataUserDataList.DataBean data;

    public DataUserDataList.DataBean getData() {
        return data;
    }

    public void setData(DataUserDataList.DataBean data) {
        this.data = data;
    }

}
