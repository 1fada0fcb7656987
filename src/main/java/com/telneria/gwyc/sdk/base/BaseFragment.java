/*
 * Base for fragments: it inflates the subclass layout, binds it with ButterKnife, passes initData
 * a bundle and calls loadData lazily. The order is onCreateView, then onActivityCreated (initData,
 * then isViewInitiated), then prepareFetchData, while setUserVisibleHint can arrive before or
 * after. loadData runs only when both the view-ready flag and the visible flag are true. It also
 * shows and hides one progress dialog from any thread and offers helpers to save and restore the
 * hidden state.
 */
package com.telneria.gwyc.sdk.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telneria.gwyc.sdk.utils.view.XqcProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Method;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Set only when the host is a BaseActivity; otherwise getBaseActivity returns null.
     */
    private BaseActivity mActivity;
    /**
     * True from inflation until onDestroy; read through isExistsView.
     */
    private boolean existsView = false;

    /**
     * 标识fragment视图已初始化完毕
     */
    protected boolean isViewInitiated;
    /**
     * 标识fragment当前是否可见
     */
    protected boolean isVisibleToUser;
    /**
     * 标识是否已经进行了数据初始化
     */
    protected boolean isDataInitiated;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseActivity) {
            this.mActivity = (BaseActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // A finishing activity gets no view, so nothing is bound and unbinder stays null, which
        // onDestroy allows for.
        if (getActivity() != null && getActivity().isFinishing()) {
            return null;
        }
        // Inflated with attachToRoot false; the root is cast to ViewGroup, so a layout whose root
        // is a plain View would throw ClassCastException.
        ViewGroup itemView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, itemView);
        existsView = true;
        return itemView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With a finishing activity isViewInitiated stays false, so loadData can never run for
        // this fragment.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // The bundle given to initData is saved state if present, else the activity intent's
        // extras (possibly null), else null.
        if (savedInstanceState != null) {
            this.initData(savedInstanceState);
        } else if (getActivity() != null && getActivity().getIntent() != null) {
            this.initData(getActivity().getIntent().getExtras());
        } else {
            this.initData(null);
        }
        // Set after initData so loadData always follows initialization.
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        Log.e("prepareFetchData", "prepareFetchData");
        // A false hint is only recorded; a true hint before the view is ready does nothing here,
        // and onActivityCreated calls prepareFetchData again later.
        if (isVisibleToUser) {
            prepareFetchData();
        }
    }

    public void update() {

    }

    public boolean onBack() {
        return false;
    }

    public void prepareFetchData() {
        prepareFetchData(false);
    }

    /**
     * loadData runs each time both flags are true, for example on every visible hint after setup;
     * isDataInitiated is set afterwards but not checked here.
     */
    public void prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated) {
            Log.e("prepareFetchData", "prepareFetchData");
            loadData();
            isDataInitiated = true;
        }
    }

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    /**
     * 显示弹出式菜单图标
     *
     * @param menu
     */
    public static void setOverflowIconVisible(Menu menu) {
        if (menu == null) {
            return;
        }
        //得到类名
        String name = menu.getClass().getSimpleName();
        // Acts only on menus whose class simple name is MenuBuilder and calls
        // setOptionalIconsVisible(true) on them through reflection; any failure is printed and
        // ignored.
        if (name.equals("MenuBuilder")) {
            try {
                Class<?> aClass = menu.getClass();
                //得到类中的方法对象
                Method m = aClass.getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                //将私有方法设置可以访问
                m.setAccessible(true);
                //调用该方法显示图标
                m.invoke(menu, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created on first show and reused afterwards, so later calls only change its text.
     */
    private XqcProgressDialog mProgressDialog;

    public void showProgressDialog() {
        showProgressDialog("");
    }

    /**
     * Safe to call from any thread. Off the main thread the work is posted to the main thread and
     * skipped if the fragment is no longer added by then (detached, removed or destroyed).
     */
    public void showProgressDialog(final String text) {

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Created with the fragment's context on first use.
                if (mProgressDialog == null) {
                    mProgressDialog = XqcProgressDialog.create(getContext(), text, false, null);
                }
                try {
                    // A null text is shown as an empty string.
                    mProgressDialog.setContentText(TextUtils.isEmpty(text) ? "" : text);
                    mProgressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        // Compares thread ids to decide whether it is already on the main thread.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            runnable.run();
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    runnable.run();
                }
            });
        }
    }

    /**
     * On the main thread it dismisses at once; otherwise the dismiss is posted and skipped if the
     * fragment is detached by then.
     */
    public void hideProgressDialog() {

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            }
        };

        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            runnable.run();
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    // This checks isDetached, not isAdded, so a fragment that was removed but not
                    // detached still dismisses its dialog.
                    if (isDetached()) {
                        return;
                    }
                    runnable.run();
                }
            });
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    @Override
    public void onDestroy() {
        existsView = false;
        super.onDestroy();
        // unbinder is null when onCreateView returned early.
        if (unbinder != null)
            unbinder.unbind();
        // Dismisses the dialog so it does not outlive the fragment.
        hideProgressDialog();
    }

    public boolean isExistsView() {
        return existsView;
    }

    /**
     * Call onSaveInstanceState from the fragment's save hook and onRestoreState after recreation,
     * so a restored fragment keeps its hidden or shown state.
     */
    public static class FragmentRestoredUtil {
        private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

        public static void onSaveInstanceState(Bundle outState, BaseFragment fragment) {
            outState.putBoolean(STATE_SAVE_IS_HIDDEN, fragment.isHidden());
        }

        /**
         * 进行show或hide
         */
        public static void onRestoreState(Bundle savedInstanceState, FragmentManager fragmentManager, BaseFragment fragment) {

            // A fresh creation has no saved state, so visibility is left as it is.
            if (savedInstanceState == null) return;

            // A bundle without the key reads as false, so the fragment is shown.
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);

            try {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                if (isSupportHidden) {
                    ft.hide(fragment);
                } else {
                    ft.show(fragment);
                }
                // Commits even after state was saved instead of throwing; other exceptions are
                // printed.
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
