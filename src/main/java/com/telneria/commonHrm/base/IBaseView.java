package com.telneria.commonHrm.base;

/**
 * Marker of a view that a presenter reports to.
 */
public interface IBaseView {
}
