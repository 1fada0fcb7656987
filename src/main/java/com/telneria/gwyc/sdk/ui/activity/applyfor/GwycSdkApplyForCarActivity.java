/*
 * Hosts two fragments in one container: a car-based view (carFragment) and a date-based view
 * (dateFragment). Only one is visible at a time. initData either creates both fragments or
 * recovers them by tag after recreation, passes the apply-for id to the car fragment as an
 * argument, and shows the fragment selected by status. Tapping the title opens a popup with two
 * entries. Each entry updates status, swaps the visible fragment through cutFragment and rewrites
 * the title text. onActivityResult sends each known request code to the fragment that handles it.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.BaseFragment;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;

public class GwycSdkApplyForCarActivity extends BaseMvpActivity implements PopupWindow.OnDismissListener {

    /**
     * Used both as the intent extra key read in initData and as the argument key given to the car
     * fragment.
     */
    public static final String APPLY_FOR_ID = "applyForId";
    /**
     * The tags let the FragmentManager return the already-added fragments after the activity is
     * recreated, so they are not added twice.
     */
    private static final String TAG_CAR_FRAGMENT = "carFragment";
    private static final String TAG_DATE_FRAGMENT = "dateFragment";
    /**
     * Request codes matched in onActivityResult: 107 and 108 are routed to dateFragment, and 110,
     * 111 and 112 to carFragment.
     */
    public static final int FIRST_APPLY_EXAMINE_APPROVE = 107;
    public static final int FIRST_APPLY_COPY_TO = 108;
    public static final int FIRST_APPLY_ON_CAR = 110;
    public static final int FIRST_APPLY_ON_CAR_APPROVE = 111;
    public static final int FIRST_APPLY_ON_CAR_COPY_TO = 112;

    /**
     * STATUS_DOING selects carFragment and the tvDoing popup entry. STATUS_DONE selects
     * dateFragment and the tvDone entry.
     */
    public static final int STATUS_DOING = 0;
    public static final int STATUS_DONE = 1;
    public int status = STATUS_DOING;

    @BindView(R2.id.fl_content)
    FrameLayout flContent;

    /**
     * The fragment that is currently shown. It is always either carFragment or dateFragment.
     */
    private Fragment mContentFragment;
    /**
     * Built on first use in showTitlePop and reused after that. tvDoing and tvDone are non-null
     * only once the popup exists.
     */
    private PopupWindow popupWindow = null;
    private TextView tvDoing;
    private TextView tvDone;

    private BaseFragment carFragment;
    private BaseFragment dateFragment;

    private String mApplyForId;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_apply_for_car;
    }

    /**
     * The initial title text matches the car entry of the popup, which fits the starting
     * STATUS_DOING. The right-hand drawable marks the title as tappable.
     */
    @Override
    protected void configToolBar(View toolBar, TextView titleView) {
        titleView.setText(R.string.gwycsdk_in_the_light_of_car);
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.gwycsdk_approval_title_right_iv, 0);
        toolBar.setBackgroundColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_f8f8f8));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent bundle) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.gwycsdk_color_f8f8f8)
                .init();

        // The extra is read from getIntent(); the bundle parameter only gates the read. A missing
        // extra leaves mApplyForId null, and that null is passed on unchanged as the fragment
        // argument.
        if (bundle != null) {
            mApplyForId = getIntent().getStringExtra(APPLY_FOR_ID);
        }

        // On recreation the FragmentManager has already re-added both fragments, so they are
        // looked up by tag rather than created again.
        if (savedInstanceState != null) {
            carFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(TAG_CAR_FRAGMENT);
            dateFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(TAG_DATE_FRAGMENT);
        }
        // The state counts as restored only when both tags resolve. Otherwise both fragments are
        // created new and added below.
        boolean restored = carFragment != null && dateFragment != null;
        if (!restored) {
            carFragment = new BaseOnCarFragment();
            dateFragment = new BaseOnDateFragment();
        }

        if (status == STATUS_DOING) {
            mContentFragment = carFragment;
        } else {
            mContentFragment = dateFragment;
        }

        // Only a newly created car fragment receives arguments; a restored one keeps its saved
        // arguments. The date fragment is never given any arguments here.
        if (!restored) {
            Bundle bundle1 = new Bundle();
            bundle1.putString(APPLY_FOR_ID, mApplyForId);
            carFragment.setArguments(bundle1);
        }

        // Both fragments are added to fl_content and switched with hide/show instead of replace.
        // The hidden one therefore stays attached and keeps its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!restored) {
            transaction.add(R.id.fl_content, carFragment, TAG_CAR_FRAGMENT)
                    .add(R.id.fl_content, dateFragment, TAG_DATE_FRAGMENT);
        }
        transaction.hide(carFragment)
                .hide(dateFragment)
                .show(mContentFragment)
                .commit();
    }

    /**
     * Hides both fragments, then shows the given one. The argument must be one of the two
     * fragments already added in initData, or show has nothing to display in fl_content.
     */
    public void cutFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .hide(carFragment)
                .hide(dateFragment)
                .show(fragment)
                .commit();
    }

    /**
     * The title view is bound in the view binding. The id check guards against any other view
     * reaching this handler.
     */
    @OnClick(R2.id.titlebar_tv_title)
    public void onClick(View view) {
        if (R.id.titlebar_tv_title == view.getId()) {
            showTitlePop();
        }
    }

    /**
     * Builds the popup once, closes it if it is already open, marks the entry that matches status,
     * dims the window, and shows the popup under the title bar.
     */
    public void showTitlePop() {
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.gwycsdk_pop_approval_title, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvDoing = view.findViewById(R.id.pop_approval_tv_doing);
            tvDone = view.findViewById(R.id.pop_approval_tv_done);
            tvDoing.setText(R.string.gwycsdk_in_the_light_of_car);
            tvDone.setText(R.string.gwycsdk_in_the_light_of_date);
            // A non-null background together with outside-touchable lets PopupWindow close on a
            // touch outside it or on back. Each close goes through onDismiss.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOnDismissListener(this);
            popupWindow.setOutsideTouchable(true);
            tvDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fragment is swapped only when status actually changes. Choosing the
                    // entry that is already current just resets the title and closes the popup.
                    if (status != STATUS_DONE) {
                        mContentFragment = dateFragment;
                        cutFragment((BaseFragment) mContentFragment);
                    }
                    status = STATUS_DONE;
                    getTitlebarTvTitle().setText(tvDone.getText().toString());
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
            tvDoing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (status != STATUS_DOING) {
                        mContentFragment = carFragment;
                        cutFragment((BaseFragment) mContentFragment);
                    }
                    status = STATUS_DOING;
                    getTitlebarTvTitle().setText(tvDoing.getText().toString());
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        }

        //消失
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // The check mark goes on the entry that matches status. Passing 0 as the resource id
        // removes the other entry's drawable.
        if (status == STATUS_DOING) {
            tvDoing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.gwycsdk_approval_title_checkbox_done, 0);
            tvDone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvDone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.gwycsdk_approval_title_checkbox_done, 0);
            tvDoing.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The activity window is dimmed to half opacity while the popup is open. onDismiss
        // restores it to 1 however the popup closes.
        setBackgroundAlpha(0.5f);
        // The popup is anchored directly below the title bar view.
        popupWindow.showAsDropDown(getTitlebar());
        //获得焦点
        popupWindow.setFocusable(true);
        //点击外面是否消失
        popupWindow.setOutsideTouchable(false);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1);
    }

    /**
     * Changes the alpha of the whole activity window. For example, 0.5f draws everything behind
     * the popup at half opacity.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Only RESULT_OK results are handled, so cancelled results never reach the fragments. The
     * requestCode is passed along, letting the receiving fragment tell, for example, 111 from 112.
     * The instanceof checks skip delivery when a field holds some other BaseFragment type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (requestCode == FIRST_APPLY_ON_CAR) {
                if (carFragment instanceof BaseOnCarFragment) {
                    ((BaseOnCarFragment) carFragment).onActivityResultCallBack(data, requestCode);
                }
            } else if (requestCode == FIRST_APPLY_EXAMINE_APPROVE) {
                if (dateFragment instanceof BaseOnDateFragment) {
                    ((BaseOnDateFragment) dateFragment).onActivityResultCallBack(data, requestCode);
                }
            } else if (requestCode == FIRST_APPLY_COPY_TO) {
                if (dateFragment instanceof BaseOnDateFragment) {
                    ((BaseOnDateFragment) dateFragment).onActivityResultCallBack(data, requestCode);
                }
            } else if (requestCode == FIRST_APPLY_ON_CAR_APPROVE) {
                if (carFragment instanceof BaseOnCarFragment) {
                    ((BaseOnCarFragment) carFragment).onActivityResultCallBack(data, requestCode);
                }
            } else if (requestCode == FIRST_APPLY_ON_CAR_COPY_TO) {
                if (carFragment instanceof BaseOnCarFragment) {
                    ((BaseOnCarFragment) carFragment).onActivityResultCallBack(data, requestCode);
                }
            }
        }
    }
}
