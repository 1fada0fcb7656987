package com.telneria.lib.common.module_base.base.ibase;

/** A screen that presenters work for. */
public interface IBaseView {
}
