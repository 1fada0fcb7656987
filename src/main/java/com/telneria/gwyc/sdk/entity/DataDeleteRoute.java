/*
 * Adds no fields to BaseJsonData, so a reply read into it keeps only code, message and succ.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class DataDeleteRoute extends com.telneria.gwyc.sdk.entity.BaseJsonData {
}
