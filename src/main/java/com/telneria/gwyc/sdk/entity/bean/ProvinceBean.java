package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class ProvinceBean implements Serializable {
}
