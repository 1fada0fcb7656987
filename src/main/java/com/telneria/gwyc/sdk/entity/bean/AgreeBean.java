/*
 * Empty class with no fields or methods, so every instance carries no data.
 */
package com.telneria.gwyc.sdk.entity.bean;

public class AgreeBean {
}
