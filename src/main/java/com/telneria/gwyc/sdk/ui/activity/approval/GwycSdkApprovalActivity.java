/*
 * Shows the trip list screen: a tabbed pager of seven list pages, one per trip state, plus a
 * title-bar menu offering time filtering, editing, batch and special-trip actions. initData reads
 * the starting status, tab index and screen filter from the launching Intent. request() then
 * builds the tab titles, the page fragments and the shared position list, and wires them to the
 * ViewPager and tab strip. Tapping the right title icon flips isAnimPlay, opens the menu pop-up
 * and plays or clears the icon animation; each menu callback flips the flag back and clears the
 * animation before acting. Picked images return through onActivityResult, are uploaded, and the
 * first file URL goes to the page currently shown.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.bean.JumpRouteH5Bean;
import com.telneria.gwyc.sdk.entity.body.TimeBody;
import com.telneria.gwyc.sdk.entity.body.TitlePositionBody;
import com.telneria.gwyc.sdk.module.mvp.ui.view.SlidingTabLayout.SlidingTabLayout2;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.TimerPick;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.apply.ApplyForUtils;
import com.telneria.gwyc.sdk.utils.dialog.MoreRoutePopWindow;
import com.telneria.gwyc.sdk.utils.img.ImgUtils;
import com.flyco.officecar.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 行程列表
 */
public class GwycSdkApprovalActivity extends BaseActivity implements PopupWindow.OnDismissListener, OnTabSelectListener {

    @BindView(R2.id.approval_viewpager)
    ViewPager viewPager;

    /**
     * Read from the Intent in initData; it falls back to STATUS_DOING when the extra is absent.
     */
    public int status = STATUS_DOING;
    public static final String PARAM_STASUS = "status";
    public static final String PARAM_CURPAGE = "curPage";
    public static final String PARAM_SCREEN = "screen";
    public static final int STATUS_DOING = 0;
    public static final int STATUS_DONE = 1;
    public static final int PICTURE_REQUEST = 102;

    /**
     * Public and static, so one list is shared by every instance and by outside classes; each call
     * to request() appends seven entries, one per tab, all with refresh set to false.
     */
    public static List<TitlePositionBody> mPosition = new ArrayList<>();
    /**
     * The pager's pages in tab order: either the fragment manager's current list, or a new list of
     * seven pages built in request().
     */
    private List<Fragment> fragments;
    private List<String> titlesList = new ArrayList<>();
    @BindView(R2.id.sd_tab_title)
    SlidingTabLayout2 sdTabTitle;

    /**
     * Tab index to open first, taken from PARAM_CURPAGE with a default of 0; it is passed both to
     * the adapter and to the tab strip.
     */
    private int doingCurPage;
    private JumpRouteH5Bean jumpRouteH5Bean;
    PopupWindow popupWindow = null;

    /**
     * Flipped on every title-icon tap and in every menu callback; showMoreAnimation starts the
     * icon animation only while this is true.
     */
    private boolean isAnimPlay = false;
    private ImageView ivMore;
    private Animation rotate;

    private TimerPick timerPick;

    /**
     * True when request() had to create fresh pages because the fragment manager held none.
     */
    private boolean isLoadFragments = false;

    @Override
    protected void configToolBar(View toolbar, TextView title) {
        title.setText("行程列表");
        setBackground(getResources().getColor(R.color.gwycsdk_color_f7f7f8));
        setTitlebarIvRight(R.mipmap.gwycsdk_icon_more);
    }

    @Override
    public void clickTitlebarIvRight() {
        super.clickTitlebarIvRight();
        // ivMore has to be set here before showMoreAnimation and the menu callbacks use it; the
        // flag is flipped first so showMoreAnimation sees the new state.
        ivMore = getTitlebarIvRight();
        isAnimPlay =!isAnimPlay;
        boolean makeUpTrip = UserHelper.getInstance().getIsMakeUpTrip();
        showMorePopWindow(ivMore,makeUpTrip);
        showMoreAnimation();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_approval_new;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent getDataIntent) {
        // Missing extras fall back to STATUS_DOING and page 0; a missing PARAM_SCREEN leaves
        // jumpRouteH5Bean null, and that null is handed to every page.
        status = getDataIntent.getIntExtra(PARAM_STASUS, STATUS_DOING);
        doingCurPage = getDataIntent.getIntExtra(PARAM_CURPAGE, 0);
        jumpRouteH5Bean = (JumpRouteH5Bean) getDataIntent.getSerializableExtra(PARAM_SCREEN);

        // Loaded once, before request() and before any title tap. With fillAfter set, the icon
        // keeps the animation's end state until clearAnimation resets it.
        rotate = AnimationUtils.loadAnimation(this, R.anim.translate_image_more);
        rotate.setFillAfter(true);
        request();
    }
    private void request() {
        // Titles are rebuilt from scratch so repeated calls never duplicate tabs; their order
        // fixes each page's index, e.g. 待报销 is index 3.
        if (titlesList != null) {
            titlesList.clear();
        }
        titlesList.add("全部");
        titlesList.add("待申请");
        titlesList.add("待出行");
        titlesList.add("待报销");
        titlesList.add("审批中");
        titlesList.add("报销完成");
        titlesList.add("已作废");
        fragments = new ArrayList<>();
        // If the fragment manager already holds fragments, that list becomes the page list and no
        // new pages are made. Otherwise seven ApprovalListFragment pages are created, each given
        // its tab index and the screen filter.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() != 0) {
            fragments = getSupportFragmentManager().getFragments();
            isLoadFragments = false;
        } else {
            isLoadFragments = true;
        }
        for (int i = 0; i < titlesList.size(); i++) {
            if (isLoadFragments) {
                ApprovalListFragment approvalListFragment = new ApprovalListFragment(new ApprovalListFragment.Model(i, jumpRouteH5Bean));
                fragments.add(approvalListFragment);
            }
            // Every tab gets a TitlePositionBody carrying its index and refresh=false, whether or
            // not pages were created.
            TitlePositionBody titlePositionBody = new TitlePositionBody();
            titlePositionBody.setRefresh(false);
            titlePositionBody.setPositon(i);
            mPosition.add(titlePositionBody);
        }


        // The adapter receives the pages, the titles and the start index. The tab strip is bound
        // only after the adapter is set, and then jumps to doingCurPage.
        TabApprovalTitleAdapter adapter = new TabApprovalTitleAdapter(fragments, titlesList, getSupportFragmentManager(), this,doingCurPage);
        viewPager.setAdapter(adapter);


        sdTabTitle.setViewPager(viewPager);
        sdTabTitle.setCurrentTab(doingCurPage);
        sdTabTitle.setOnTabSelectListener(this);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    /**
     * 弹出自定弹框
     */
    private void showMorePopWindow(View view, boolean isMakeUpTrip) {
        // A new menu is built on every tap; isMakeUpTrip comes from UserHelper and is handed to
        // the menu.
        MoreRoutePopWindow moreRoutePopWindow = new MoreRoutePopWindow(this, isMakeUpTrip);
        moreRoutePopWindow.setOnClickListener(new MoreRoutePopWindow.OnClickListener() {
            @Override
            public void onScreen() {
                // Each callback below first flips isAnimPlay back and clears the icon animation,
                // so the icon stops once a choice is made or the menu closes.
                if (rotate != null) {
                    isAnimPlay =!isAnimPlay;
                    ivMore.clearAnimation();
                }
                showTimeDialog();
            }

            @Override
            public void onCompile() {
                if (rotate != null) {
                    isAnimPlay =!isAnimPlay;
                    ivMore.clearAnimation();
                }
                ActivityLauncher.viewApprovalCompileActivity(GwycSdkApprovalActivity.this);

            }

            @Override
            public void onDismiss() {
                if (rotate != null) {
                    isAnimPlay =!isAnimPlay;
                    ivMore.clearAnimation();
                }
            }

            @Override
            public void onClickMakeUp() {
                if (rotate != null) {
                    isAnimPlay =!isAnimPlay;
                    ivMore.clearAnimation();
                }
                // The special-trip form opens only from the success callback; no other outcome of
                // the check is handled here.
                ApplyForUtils.getApplyForGoingOut(GwycSdkApprovalActivity.this, 1, new ApplyForUtils.OnUseCarCallBack() {
                    @Override
                    public void onSuccessCallBack() {
                        ActivityLauncher.viewApplyForActivity(GwycSdkApprovalActivity.this, "特殊行程申请", "3");

                    }
                });

            }

            @Override
            public void onBatchApply() {
                if (rotate != null) {
                    isAnimPlay =!isAnimPlay;
                    ivMore.clearAnimation();
                }
                isCanApplyFor();

            }

            @Override
            public void onClickBatch() {
                if (rotate != null) {
                    isAnimPlay =!isAnimPlay;
                    ivMore.clearAnimation();
                }
                ActivityLauncher.viewReimbursementListActivity(GwycSdkApprovalActivity.this);
            }
        });
        moreRoutePopWindow.showPopupWindow(view);
    }

    /**
     * 校验能否申请，通过后进入申请行程列表
     */
    private void isCanApplyFor() {
        // Same gate as the special-trip entry, with argument 1; only its success callback opens
        // the route list.
        ApplyForUtils.getApplyForGoingOut(GwycSdkApprovalActivity.this, 1, new ApplyForUtils.OnUseCarCallBack() {
            @Override
            public void onSuccessCallBack() {
                ActivityLauncher.viewApplyRouteListActivity(GwycSdkApprovalActivity.this);
            }
        });
    }

    /**
     * 时间选择器
     */
    private void showTimeDialog() {
        // Created once and reused, so later taps show the same picker.
        if (timerPick == null) {
            timerPick = new TimerPick(this, new TimerPick.TimerPickCallback() {
                @Override
                public void done(String start, String end) {
                    // A TimeBody is posted on the default EventBus only when getToComparison
                    // accepts the pair; otherwise a toast says the start time cannot be after the
                    // end time.
                    boolean compare = FormatDataUtil.getToComparison(start, end);
                    if (compare) {
                        TimeBody timeBody = new TimeBody(start, end);
                        EventBus.getDefault().post(timeBody);
                    } else {
                        ToastUtils.showLocalToast("开始时间不能大于结束时间");
                    }
                }
            });
        }
        // Anchored to the title-bar right icon, with both extra arguments null.
        timerPick.show(getTitlebarIvRight(), null, null);
    }

    /**
     * 更多图标动画
     */
    private void showMoreAnimation() {
        // The animation is attached first; it then plays only while isAnimPlay is true and is
        // cleared otherwise.
        ivMore.setAnimation(rotate);
        //播放动画
        if (isAnimPlay)
            ivMore.startAnimation(rotate);
        else
            ivMore.clearAnimation();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the whole window's alpha: 1f is fully opaque and lower values dim it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    @Override
    public void onDismiss() {
        // Restores full opacity whenever a pop-up that reports to this listener closes.
        setBackgroundAlpha(1f);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * 选择图片后回调，上传图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with PICTURE_REQUEST is handled; every other result is ignored
        // after the superclass has seen it.
        switch (resultCode) {

            case RESULT_OK:
                if (requestCode == PICTURE_REQUEST){
                    ArrayList<String> selectResult = (ArrayList<String>) data.getSerializableExtra("select_result");
                    // An absent or empty selection returns here without uploading anything.
                    if (selectResult == null || selectResult.size() == 0) return;
                    ImgUtils.dealwithCoss(GwycSdkApprovalActivity.this, true, selectResult, null, new ImgUtils.ImgFilesIfc() {
                        @Override
                        public void dealwithImgs(boolean isSuccess, String msg, List<DataUploadFiles.DataBean> dataBeans) {
                            // The progress dialog is hidden on both outcomes. A failure message is
                            // toasted, yet non-empty dataBeans are still delivered below.
                            hideProgressDialog();
                            if (!isSuccess) {
                                ToastUtils.showLocalToast(msg);
                            }
                            if(dataBeans == null || dataBeans.size()==0) { return;}
                            // Only the first uploaded file's URL is passed on, to the page at the
                            // pager's current index, cast to ApprovalListFragment.
                            if(fragments == null || fragments.size()<viewPager.getCurrentItem())return;
                            ((ApprovalListFragment) fragments.get(viewPager.getCurrentItem())).end(dataBeans.get(0).getFileUrl());
                        }
                    });

                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty; selecting or reselecting a tab triggers nothing in this activity.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
