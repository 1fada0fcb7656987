/*
 * Abstract base for dialog fragments that open full-screen, without a title and not cancelable.
 * onCreate sets the style, and onCreateView inflates getLayoutId, binds the views, then calls
 * initView and initData in that order. onStart sizes the window through the overridable
 * changeSize. show and dismiss tolerate state loss, and onDestroy unbinds the views and clears
 * every subscription collected through addDispose.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telneria.gwyc.sdk.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    private CompositeDisposable compositeDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back presses and outside touches do not dismiss the dialog; only code can.
        setCancelable(false);
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initView, so subclasses can use their bound fields there.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不需要标题
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then no sizing is
        // done.
        if (dialog == null) {
            return;
        }
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        changeSize(dialog, window);
    }

    /**
     * Subclasses override this to use another size or gravity; the default fills the screen and
     * centers.
     */
    public void changeSize(Dialog dialog, Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null) {
            return;
        }
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // 如果已经添加 不添加
        if (isAdded()) {
            return;
        }
        fragmentTransaction.add(this, tag);
        // Does not throw when the state has already been saved, though the transaction may then be
        // lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Routed through the state-loss-tolerant variant, so dismissing after the state is saved
        // does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Subscriptions are cleared before the parent's onDestroy runs.
        unDispose();
        super.onDestroy();

    }

    /**
     * set Contentview layoutId
     */
    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void initData();

    /**
     * 增加订阅关系
     */
    public void addDispose(Disposable disposable) {
        // The container is created lazily, only when the first non-null subscription is added.
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 取消订阅关系
     */
    public void unDispose() {
        if (compositeDisposable != null) {
            // clear disposes all held subscriptions but leaves the container usable, so later
            // addDispose calls still work.
            compositeDisposable.clear();
        }
    }

}
