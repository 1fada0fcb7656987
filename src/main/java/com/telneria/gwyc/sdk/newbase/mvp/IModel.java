package com.telneria.gwyc.sdk.newbase.mvp;

/**
 * The data source of a presenter.
 */
public interface IModel {
}
