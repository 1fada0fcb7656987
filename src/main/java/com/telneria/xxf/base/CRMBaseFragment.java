package com.telneria.xxf.base;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter;
import com.draredex.baselibrary.framework.mvp.view.IBaseView;
import com.draredex.baselibrary.framework.toast.ToastUtil;
import com.draredex.baselibrary.okhttp.exception.CommonException;
import com.draredex.baselibrary.utils.KeyboardHelper;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.telneria.applibrary.dialog.LoadingDialog;
import com.telneria.xxf.R;
import com.telneria.xxf.app.APPHelp;
import com.telneria.xxf.utils.CRMStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.Disposable;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * Base of the CRM's fragments, the fragment counterpart of CRMBaseActivity: inflates
 * getContentLayoutId, then runs initAppBefore, initPresenter, initView, initData,
 * initEventListener and registerRxBus; initLazyData when first shown and initAnimationEndData
 * once the page is in place. Request callbacks of the presenters added with addPresenter come back
 * here and end in onDataSuccessed, onBusinessFailed or onRequestFailed.
 */
public abstract class CRMBaseFragment extends SwipeBackFragment implements IBaseView<Object>, View.OnClickListener {

    protected SupportActivity mSupportActivity;
    protected View mRootView;
    /** True once the fragment's view is gone: late replies must not touch it. */
    public boolean mFragmentIsDestroy;
    protected List<BasePresenter> mPresenters;
    private CompositeDisposable mCompositeDisposables;
    private LoadingDialog mLoadingDialog;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    protected abstract int getContentLayoutId();

    protected void initAppBefore() {
    }

    protected abstract void initPresenter();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initEventListener();

    protected void registerRxBus() {
    }

    /** Called once for each view of the fragment, the first time it is shown. */
    protected abstract void initLazyData(Bundle savedInstanceState);

    /** Called once the page is in place (after its enter transition). */
    protected abstract void initAnimationEndData();

    public abstract void onDataSuccessed(String tag, Object data);

    /** A click on a view registered through setClickListeners (other than back). */
    protected void onClick(View v, int id) {
    }

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /** Ends a stream when this page reaches the given event (DESTROY_VIEW or DESTROY). */
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /** True: taps on the page close the soft keyboard. */
    protected boolean isInitGestureDetector() {
        return false;
    }

    /** True: the content is pushed below the status bar. */
    protected boolean isSpaceStatusHeight() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SupportActivity) {
            mSupportActivity = (SupportActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentLayoutId(), container, false);
        mFragmentIsDestroy = false;
        if (isSpaceStatusHeight()) {
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
            mRootView.setPadding(mRootView.getPaddingLeft(), mRootView.getPaddingTop() + statusHeight,
                    mRootView.getPaddingRight(), mRootView.getPaddingBottom());
        }
        View back = mRootView.findViewById(R.id.crm_btn_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        if (isInitGestureDetector()) {
            // A tap on the page outside an input closes the keyboard.
            android.view.GestureDetector detector = new android.view.GestureDetector(getContext(),
                    new android.view.GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(android.view.MotionEvent e) {
                            hideKeyboard();
                            return false;
                        }
                    });
            mRootView.setOnTouchListener((v, event) -> {
                detector.onTouchEvent(event);
                return false;
            });
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        initAppBefore();
        initPresenter();
        initView(savedInstanceState);
        initData(savedInstanceState);
        initEventListener();
        registerRxBus();
        view.post(() -> {
            if (isAdded()) {
                initAnimationEndData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            if (isDefaultStatusBarLightMode() && getActivity() != null) {
                CRMStatusBarHelper.setStatusBarLightMode(getActivity());
            }
            lazyInit();
        }
    }

    /** True: while the page shows, the status bar uses dark icons on a light background. */
    protected boolean isDefaultStatusBarLightMode() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            lazyInit();
        }
    }

    private void lazyInit() {
        if (!mLazyInitDone) {
            mLazyInitDone = true;
            initLazyData(mSavedInstanceState);
        }
    }

    protected void addPresenter(BasePresenter presenter) {
        if (mPresenters == null) {
            mPresenters = new ArrayList<>();
        }
        mPresenters.add(presenter);
        presenter.attachView(this);
    }

    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposables == null) {
            mCompositeDisposables = new CompositeDisposable();
        }
        mCompositeDisposables.add(disposable);
    }

    /** This fragment handles clicks on the views with these ids (onClick(v, id)). */
    protected void setClickListeners(int... ids) {
        setClickListeners(false, ids);
    }

    /** With isMultiClick, a second click within a short time is ignored. */
    protected void setClickListeners(boolean isMultiClick, int... ids) {
        View root = getView() != null ? getView() : mRootView;
        for (int id : ids) {
            View v = root.findViewById(id);
            if (v == null) {
                continue;
            }
            if (isMultiClick) {
                v.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        CRMBaseFragment.this.onClick(view);
                    }
                });
            } else {
                v.setOnClickListener(this);
            }
        }
    }

    /** This fragment handles clicks on these views (onClick(v, id)). */
    protected void setClickListeners(View... views) {
        for (View v : views) {
            if (v != null) v.setOnClickListener(this);
        }
    }

    /** Shows the view or hides it (GONE), as CRMBaseActivity does. */
    protected void setVisibility(View v, boolean isVisibility) {
        if (v != null) {
            v.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        }
    }

    /** Plain click listeners (no repeat-click guard) on the given views. */
    protected void setClickNoMultiListeners(View... views) {
        setClickListeners(views);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.crm_btn_back) {
            hideKeyboard();
            pop();
        } else {
            onClick(v, v.getId());
        }
    }

    protected void hideKeyboard() {
        KeyboardHelper.hideKeyboard(getActivity());
    }

    protected void showKeyboard(View view) {
        if (view != null) {
            view.requestFocus();
            KeyboardHelper.showKeyboard(view, 200);
        }
    }

    /** Set before the presenters' setup; nothing to do here, subclasses may add to it. */
    protected void initBefore() {
    }

    /** A view of the page's layout, or null before the layout is made or for an unknown id. */
    public <T extends View> T findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    /**
     * The last view is enabled only while every text field before it holds text, and follows
     * their edits.
     */
    protected void checkBtnEnable(View... views) {
        if (views == null || views.length < 2) return;
        View button = views[views.length - 1];
        Runnable check = () -> {
            boolean filled = true;
            for (int i = 0; i < views.length - 1; i++) {
                if (views[i] instanceof TextView && TextUtils.isEmpty(((TextView) views[i]).getText())) {
                    filled = false;
                }
            }
            button.setEnabled(filled);
        };
        for (int i = 0; i < views.length - 1; i++) {
            if (views[i] instanceof TextView) {
                ((TextView) views[i]).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        check.run();
                    }
                });
            }
        }
        check.run();
    }

    public void showToast(String msg) {
        if (isAdded() && !TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }

    public void showLoadingDialog() {
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newInstance(getActivity());
        }
        mLoadingDialog.showDialog();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDialog();
        }
    }

    // ---- IBaseView ----

    @Override
    public void onStartRequest(String tag) {
        UIUtils.runOnMainThread(this::showLoadingDialog);
    }

    @Override
    public void onStartRetryRequest(String tag) {
    }

    @Override
    public void onFinallyRequest(String tag) {
    }

    @Override
    public void onBusinessSuccess(String tag, BaseEntity<Object> baseEntity) {
        UIUtils.runOnMainThread(() -> {
            if (!mFragmentIsDestroy) {
                onBusinessExtraSuccess(tag, baseEntity);
            }
        });
    }

    /** Subclasses may read the whole reply here; by default its data goes on to onBusinessSuccessed. */
    public void onBusinessExtraSuccess(String tag, BaseEntity<Object> baseEntity) {
        onBusinessSuccessed(tag, baseEntity.getData());
    }

    @Override
    public void onBusinessSuccessed(String tag, Object data) {
        dismissLoadingDialog();
        onDataSuccessed(tag, data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBusinessFailed(String tag, BaseEntity<?> baseEntity) {
        UIUtils.runOnMainThread(() -> {
            if (!mFragmentIsDestroy) {
                onBusinessExtraFailed(tag, (BaseEntity<Object>) baseEntity);
            }
        });
    }

    /** Subclasses may read the whole failed reply here; by default its code and message go on. */
    public void onBusinessExtraFailed(String tag, BaseEntity<Object> baseEntity) {
        onBusinessFailed(tag, baseEntity.getCode(), baseEntity.getMessage());
    }

    @Override
    public void onBusinessFailed(String tag, int errorCode, String msg) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void onRequestFailed(String tag, CommonException e) {
        UIUtils.runOnMainThread(() -> {
            dismissLoadingDialog();
            if (!isAdded()) {
                return;
            }
            if (e == null) {
                showToast(UIUtils.getString(R.string.crm_network_common_error));
            } else if (10001 == e.getCode() || 10011 == e.getCode()) {
                APPHelp.getInstance().logout();
                showToast(e.getMessage());
            } else if (BasePresenter.isConnectTimeoutException(e)) {
                showToast(UIUtils.getString(R.string.crm_network_common_error));
            } else if (e.getCause() != null && !TextUtils.isEmpty(e.getCause().getMessage())) {
                showToast(e.getCause().getMessage());
            } else if (!TextUtils.isEmpty(e.getMessage())) {
                showToast(e.getMessage());
            } else {
                showToast(UIUtils.getString(R.string.crm_network_common_error));
            }
        });
    }

    @Override
    public void onDestroyView() {
        mFragmentIsDestroy = true;
        mLazyInitDone = false;
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        if (mCompositeDisposables != null) {
            mCompositeDisposables.clear();
        }
        if (mPresenters != null) {
            for (BasePresenter presenter : mPresenters) {
                presenter.destroyRequest(null);
            }
        }
        dismissLoadingDialog();
    }
}
