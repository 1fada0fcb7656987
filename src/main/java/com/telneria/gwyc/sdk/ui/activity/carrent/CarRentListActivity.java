/*
 * Shows the list of per-trip car rental records and is the entry point for new rental
 * applications. initData reads the starting status and page from the intent and gives the pager a
 * single page, an ApprovalCarRentFragment. The apply button runs toCardApply, which checks the
 * user's real-name certification and company membership before asking the presenter; the presenter
 * answers through showCompanyCarApplyResult or showError, and both hide the progress dialog shown
 * before the request. The more icon spins while MorePopWindow is open, and each popup callback
 * clears the spin. The title popup switches the shown fragment, the status field and the toolbar
 * icons, dimming the window until it is dismissed.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseFragment;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.body.TimeBody;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.TabRouteFragmentAdapter;
import com.telneria.gwyc.sdk.ui.carrent.model.CarRentListPresenter;
import com.telneria.gwyc.sdk.ui.carrent.model.ICarRentListView;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.TimerPick;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.buriedPoint.BuriedPointUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.MorePopWindow;
import com.telneria.gwyc.sdk.utils.view.NoScrollViewPager;
import com.bumptech.glide.Glide;
import com.flyco.officecar.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 按次租车记录列表
 */
public class CarRentListActivity extends BaseMvpActivity<CarRentListPresenter> implements PopupWindow.OnDismissListener, OnTabSelectListener, ICarRentListView {

    /**
     * Intent extra keys read in initData; a missing status falls back to 0 (STATUS_DOING) and a
     * missing page falls back to 0.
     */
    public static final String PARAM_STASUS = "status";
    public static final String PARAM_CURPAGE = "curPage";
    /**
     * 申请中
     */
    public static final int STATUS_DOING = 0;
    /**
     * 已审批
     */
    public static final int STATUS_DONE = 1;

    /**
     * Assigned only when showTitlePop first inflates its popup, so both are null until then.
     */
    TextView tvDoing;
    TextView tvDone;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.no_scroll_vp)
    NoScrollViewPager noScrollVp;
    /**
     * Loaded in initData with fillAfter set, so the icon holds the animation's end pose until
     * clearAnimation is called.
     */
    private Animation rotate;
    /**
     * 时间选择器
     */
    private TimerPick timerPick;
    /**
     * fmDoing is built in initData with doingCurPage and is the only page handed to the pager
     * adapter.
     */
    private BaseFragment fmDoing;
    private BaseFragment fmDone;
    private Fragment mCurrentFragment;
    /**
     * Tells showTitlePop which item gets the checkmark and tells the popup items whether a
     * fragment switch is needed; set first from the intent.
     */
    public int status = STATUS_DOING;
    //当前Fragment选中的界面
    private int selection = 0;
    /**
     * Built lazily on the first showTitlePop call and reused afterwards, along with the listeners
     * wired at that time.
     */
    PopupWindow popupWindow = null;

    private int doingCurPage;

    /**
     * 动画旋转
     */
    private boolean isAnimPlay = false;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_carrent_list;
    }

    @Override
    protected void configToolBar(View view, TextView titleView) {
        hideToolBarLayout(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent contextIntent) {
        BuriedPointUtils.saveBuriedPoint("mine_carRecordList_start");

        ActivityManager.getInstance().registerActivity(this);
        // Read before the views are configured, so the initial status is already set when the
        // title popup first opens.
        status = contextIntent.getIntExtra(PARAM_STASUS, 0);
        doingCurPage = contextIntent.getIntExtra(PARAM_CURPAGE, 0);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.gwycsdk_color_f8f8f8)
                .init();
        // Only loaded here; showMoreAnimation starts it on each tap of the more icon.
        rotate = AnimationUtils.loadAnimation(this, R.anim.translate_image_more);
        rotate.setFillAfter(true);
        // The adapter receives one fragment and one title, so the pager holds a single page.
        fmDoing = new ApprovalCarRentFragment(doingCurPage);
        List<BaseFragment> mList = new ArrayList<>();
        mList.add(fmDoing);

        List<String> titles = new ArrayList<>();
        titles.add("申请记录");

        noScrollVp.setAdapter(new TabRouteFragmentAdapter(getSupportFragmentManager(), this, mList, titles));
    }


    /**
     * ButterKnife binds these three views with debouncing listeners; the drag button also checks
     * ClickUtil so a quick double tap cannot send two apply requests.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.drag_button})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_more) {//按次车审批模块更多
            showMorePopWindow(view);

            showMoreAnimation();
        } else if (view.getId() == R.id.drag_button) {//按次租车记录申请入口
            if (ClickUtil.isQuickClick()) {
                return;
            }
            toCardApply();
            BuriedPointUtils.saveBuriedPoint("mine_carRecordList_applyClick");
        }
    }

    /**
     * 在锚点控件处显示更多弹窗
     */
    private void showMorePopWindow(View anchorView) {
        // A new popup is built on every tap, so listeners and style are set again each time before
        // it is shown.
        MorePopWindow morePopWindow = new MorePopWindow(CarRentListActivity.this);
        morePopWindow.setOnClickListener(new MorePopWindow.OnClickListener() {
            @Override
            public void onClickReady() {
                if (rotate != null) {
                    // Every callback, including plain dismissal, clears the icon animation so the
                    // more icon returns to rest however the popup closes.
                    isAnimPlay = !isAnimPlay;
                    ivMore.clearAnimation();
                }
                // Opens the same edit activity as onClickDelete, with mode 0 here and mode 1
                // there.
                ActivityLauncher.viewCompileApplyForActivity(CarRentListActivity.this, 0);
                BuriedPointUtils.saveBuriedPoint("mine_carRecordList_batchClick");
            }

            @Override
            public void onClickDelete() {
                if (rotate != null) {
                    isAnimPlay = !isAnimPlay;
                    ivMore.clearAnimation();
                }
                ActivityLauncher.viewCompileApplyForActivity(CarRentListActivity.this, 1);
                BuriedPointUtils.saveBuriedPoint("mine_carRecordList_eitRecordClick");
            }

            @Override
            public void onDismiss() {
                if (rotate != null) {
                    isAnimPlay = !isAnimPlay;
                    ivMore.clearAnimation();
                }
            }

        });
        morePopWindow.setStyle("批量报销", getResources().getDrawable(R.mipmap.gwycsdk_icon_batch_expense_1), "编辑列表", getResources().getDrawable(R.mipmap.gwycsdk_icon_compile_route_1));
        morePopWindow.showPopupWindow(anchorView);
    }

    /**
     * Hides both fragments and then shows the target in one transaction, so only the target stays
     * visible; commit applies the change asynchronously.
     */
    public void replaceFragment(BaseFragment targetFragment) {
        getSupportFragmentManager().beginTransaction()
                .hide(fmDoing)
                .hide(fmDone)
                .show(targetFragment)
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null discards any saved state, so the screen is always rebuilt from the intent
        // as on a first launch.
        super.onCreate(null);//不恢复保存的状态
    }

    @Override
    protected CarRentListPresenter createPresenter() {
        return new CarRentListPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BuriedPointUtils.saveBuriedPoint("mine_carRecordList_end");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 申请入口
     */
    private void toCardApply() {
        // Without user info nothing happens: no tip, no toast and no request.
        DataUserInfoBean dataUserInfoBean = UserHelper.getInstance().getUserInfoData();
        if (dataUserInfoBean != null) {
            // A value of 0 prompts certification, 1 goes on to the company check, and any other
            // value is ignored.
            int userStatus = dataUserInfoBean.getUserInfo().getHasCertificated();
            switch (userStatus) {
                case 0: // 未实名认证
                    TipUtils.showTip(this,
                            "实名认证",
                            "您还未完成实名认证，认证成功后即可开启更多服务！",
                            "立即认证", true, new ConfirmDialog.PositiveListener() {
                                @Override
                                public void onClick(View view, ConfirmDialog dialog) {
                                    ActivityLauncher.viewAttestationActivity(CarRentListActivity.this, UserHelper.getInstance().getUserInfo().getPhoneNumber());
                                    dialog.dismiss();
                                }
                            });
                    break;
                case 1: // 已实名认证
                    List<DataUserInfoBean.UserInfoBean.CompanysBean> companysBeans = dataUserInfoBean.getUserInfo().getCompanys();
                    // A null or empty company list stops here with a toast, before the progress
                    // dialog is shown.
                    if (companysBeans == null || companysBeans.isEmpty()) {
                        ToastUtils.showToastCenter(ToastUtils.State.COMMON, "您还未加入主体企业，请联系企业管理员加入！");
                        return;
                    }
                    // Shown before the request; both presenter callbacks,
                    // showCompanyCarApplyResult and showError, hide it.
                    showProgressDialog();
                    mPresenter.getCompanyCarApply();
                    break;
                default:
                    break;
            }
        }
    }

    //选择的单据时间区间
    private void showTimeDialog() {
        // The picker is created once and reused; each confirmed range is posted on the default
        // EventBus as a TimeBody for subscribers.
        if (timerPick == null) {
            timerPick = new TimerPick(this, new TimerPick.TimerPickCallback() {
                @Override
                public void done(String beginTime, String endTime) {
                    TimeBody timeBody = new TimeBody(beginTime, endTime);
                    EventBus.getDefault().post(timeBody);
                }

            });
        }
        // Anchored to the title bar's right icon.
        timerPick.show(getTitlebarIvRight(), null, null);
    }


    /**
     * 更多点击动画效果
     */
    private void showMoreAnimation() {
        // Attaches rotate and runs it on every tap; the popup callbacks flip isAnimPlay back and
        // return the icon to rest.
        ivMore.setAnimation(rotate);
        isAnimPlay = true;
        if (isAnimPlay) {
            ivMore.startAnimation(rotate);
        } else {
            ivMore.clearAnimation();
        }
    }

    /**
     * The first call inflates the popup and wires both items; later calls only refresh the
     * checkmarks and show it again.
     */
    public void showTitlePop() {
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.gwycsdk_pop_approval_title, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            tvDoing = (TextView) view.findViewById(R.id.pop_approval_tv_doing);
            tvDone = (TextView) view.findViewById(R.id.pop_approval_tv_done);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // With the activity as dismiss listener, onDismiss restores full window alpha however
            // the popup closes.
            popupWindow.setOnDismissListener(this);
            popupWindow.setOutsideTouchable(true);

            tvDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment and toolbar icons change only when the status really changes;
                    // the title text and dismissal happen even when the user picks the current
                    // item.
                    if (status != STATUS_DONE) {
                        mCurrentFragment = fmDone;
                        replaceFragment((BaseFragment) mCurrentFragment);

                        //已审批隐藏按钮
                        getTitlebarTvRight().setVisibility(View.GONE);
                        getTitlebarIvRight().setVisibility(View.VISIBLE);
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
                public void onClick(View v) {
                    // The inverse of the done item: the text button is shown and the time icon
                    // hidden.
                    if (status != STATUS_DOING) {
                        mCurrentFragment = fmDoing;
                        replaceFragment((BaseFragment) mCurrentFragment);

                        //审批中显示按钮
                        getTitlebarTvRight().setVisibility(View.VISIBLE);
                        getTitlebarIvRight().setVisibility(View.GONE);
                    }
                    status = STATUS_DOING;
                    getTitlebarTvTitle().setText(tvDoing.getText().toString());
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        }

        // An already showing popup is dismissed first, which also triggers onDismiss and resets
        // alpha before it is dimmed again below.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The checkmark goes on the item matching status; clearing the other item's drawables
        // keeps only one mark visible.
        if (status == STATUS_DOING) {
            tvDoing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.gwycsdk_approval_title_checkbox_done, 0);
            tvDone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvDone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.gwycsdk_approval_title_checkbox_done, 0);
            tvDoing.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Dims the whole window to half opacity; onDismiss sets it back to 1.
        setBackgroundAlpha(0.5f);
        popupWindow.showAsDropDown(getTitlebar());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
    }

    /**
     * Changes the alpha of the activity window's layout attributes, which affects everything drawn
     * in that window.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    /**
     * Any running spin is cleared first; tab 0 shows the more icon and every other tab shows the
     * time icon.
     */
    @Override
    public void onTabSelect(int i) {
        selection = i;
        if (rotate != null) {
            ivMore.clearAnimation();
        }
        if (i == 0) { //更多
            Glide.with(this).load(R.mipmap.gwycsdk_icon_more).into(ivMore);
        } else {
            Glide.with(this).load(R.mipmap.gwycsdk_approval_right_btn_time).into(ivMore);
        }
    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public void showCompanyCarApplyResult(String code) {
        // The dialog is hidden before any early return, so no result code leaves it on screen.
        hideProgressDialog();
        // A null or empty code does nothing further.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Each backend code leads to its own screen or tip: SERVICE_CLOSED opens the company
        // registration page, the two closed or unavailable codes show a one-button notice, and
        // SUCCESS opens the application screen.
        switch (code) {
            case "SERVICE_CLOSED":
                ActivityLauncher.viewH5WebActivity(this, HttpConfig.getCompanyRegisterUrl());
                break;
            case "COMPANY_CONFIG_CLOSED":
                TipUtils.showTip(this,
                        "您当前企业未开启允许员工操作按次日用车记录申请，请联系企业管理员开启！",
                        "知道了", false, new ConfirmDialog.PositiveListener() {
                            @Override
                            public void onClick(View view, ConfirmDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;
            case "CAR_NOT_AVAIL":
                TipUtils.showTip(this,
                        "您当前没有按次日租模式车辆，请联系企业管理员确认！",
                        "知道了", false, new ConfirmDialog.PositiveListener() {
                            @Override
                            public void onClick(View view, ConfirmDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;
            case "SUCCESS":
                ActivityLauncher.viewApplyCarByType(this);
                break;
            // Unknown codes are ignored after the dialog is hidden.
            default:

                break;
        }
    }

    @Override
    public void showError(String error) {
        hideProgressDialog();
        ToastUtils.showLocalToast(error);
    }
}
