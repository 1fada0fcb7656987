package com.telneria.xqy.base;

import androidx.fragment.app.Fragment;

import com.telneria.xqy.base.mvp.IBaseView;

/**
 * fragment 基础类: a view whose progress and error dialogs are shown by its BaseActivity host.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
}
