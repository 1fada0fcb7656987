/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.telneria.xqy.base.mvp;

public interface IBaseModel {
}
