package com.telneria.xqy.models.jsondata.sign;

import com.telneria.xqy.models.jsondata.BaseJsonData;

import java.io.Serializable;
import java.util.List;

/**
 * The signer's saved seals and handwritten signatures (getUserDataList); one entry is a DataBean,
 * which the handwriting and default-seal answers carry too.
 */
public class DataUserDataList extends BaseJsonData {

    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private String sealId;
        private String sealUrl;
    }
}
