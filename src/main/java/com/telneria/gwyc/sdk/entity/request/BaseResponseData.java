package com.telneria.gwyc.sdk.entity.request;

import java.io.Serializable;
import java.util.*;

public class BaseResponseData extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
