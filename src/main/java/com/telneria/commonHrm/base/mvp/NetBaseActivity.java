package com.telneria.commonHrm.base.mvp;

/**
 * Base of the screens that only talk to the server through the models, without a presenter.
 */
public abstract class NetBaseActivity extends BaseActivity {
}
