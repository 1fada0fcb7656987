/*
 * Holds one configuration entry as a type string paired with its value.
 */
package com.telneria.gwyc.sdk.module.mvp.model.bean;

public class UserConfigInfo {
    public String configType;
    public String value;
}
