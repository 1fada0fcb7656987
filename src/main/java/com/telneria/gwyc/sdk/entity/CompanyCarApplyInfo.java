/*
 * Extends BaseJsonData with a payload that is one plain string.
 */
package com.telneria.gwyc.sdk.entity;

public class CompanyCarApplyInfo extends BaseJsonData{

    public String data;
}
