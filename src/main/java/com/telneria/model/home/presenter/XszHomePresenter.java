package com.telneria.model.home.presenter;

import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;

/** The home pages' presenter. */
public class XszHomePresenter extends BasePresenter {

    public XszHomePresenter(IBaseView view) {
        super(view);
    }
}
