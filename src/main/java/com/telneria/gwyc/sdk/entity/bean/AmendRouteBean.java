/*
 * Extends BaseJsonData and adds no fields or methods of its own.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class AmendRouteBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
}
