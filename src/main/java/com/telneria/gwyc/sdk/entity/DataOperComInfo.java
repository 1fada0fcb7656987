/*
 * Declares a BaseJsonData subtype whose nested DataBean has no fields or methods.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class DataOperComInfo extends com.telneria.gwyc.sdk.entity.BaseJsonData {

    public static class DataBean implements Serializable {
    }
}
