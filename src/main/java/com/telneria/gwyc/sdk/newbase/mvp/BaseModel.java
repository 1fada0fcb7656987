/*
 * An empty IModel for models with nothing in common to share.
 */
package com.telneria.gwyc.sdk.newbase.mvp;

public class BaseModel implements IModel {
}
