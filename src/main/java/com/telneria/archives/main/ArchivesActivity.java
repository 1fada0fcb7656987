/*
 * Shows the signed-in employee's archive screen and lets the user switch between the companies
 * they belong to. initData binds views and listeners, registers on EventBus, then fills the header
 * from cached user-center info and starts two requests: the archive record for the cached company
 * and employee, and the employee's company list, which is cached and used for the position text.
 * Tapping the arrow rotates it and opens a company picker; choosing a company updates the titles
 * and mSelectCompanyCode and reloads the archive. Three of the four menu entries pass
 * mSelectCompanyCode on to the screens they open.
 */
package com.telneria.archives.main;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.telneria.archives.bean.ArchivesInfo;
import com.telneria.commonHrm.bean.UserEmployee;
import com.telneria.archives.pop.SetCompanyPop;
import com.telneria.attendance.ActivityLauncher;
import com.telneria.attendance.R;
import com.telneria.attendance.base.LibBaseMvpActivity;
import com.telneria.attendance.event.CustomHomeChangeDataEvent;
import com.telneria.attendance.event.GetUserCenterInfoEvent;
import com.telneria.attendance.net.AttendanceHttpConfig;
import com.telneria.attendance.service.LocationService;
import com.telneria.attendance.statusbar.StatusBarAdapter;
import com.telneria.attendance.statusbar.StatusBarUtils;
import com.telneria.approval.views.CircleImageView;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxUtils;
import com.telneria.commonHrm.utils.GsonUtils;
import com.telneria.commonHrm.utils.RequestOptionsUtils;
import com.telneria.commonHrm.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * Description: 电子档案
 */
public class ArchivesActivity extends LibBaseMvpActivity {

    private View fake_status_bar;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvEmployeePosition;
    private TextView tvCompany;
    private TextView tvAddress;
    private CircleImageView iv_head;
    private ImageView ivMoreCompany;
    private ConstraintLayout topConstraint;

    /**
     * Built lazily on the first arrow tap and reused for every later tap, so its dismiss listener
     * is attached only once.
     */
    private SetCompanyPop mAbovePop;
    /**
     * Starts as the cached companyCode in setUserInfo and is replaced whenever the picker reports
     * a choice; it can be null or empty when the cache holds no code.
     */
    private String mSelectCompanyCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_archives;
    }

    @Override
    protected void configToolBar(LinearLayout toolBar, Toolbar mToolBar, TextView tvTitle) {
        //隐藏标题栏
        hideToolBarLayout(true);
    }

    /**
     * Request code sent with the location permission request in onStart.
     */
    private static final int REQUEST_PERMISSION_CODE = 100;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the check repeats each time the screen becomes visible; the
        // service starts only when both fine and coarse location are granted, otherwise both are
        // requested together.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ActivityLauncher.startService(this, LocationService.class);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION_CODE);
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; this screen makes its network calls directly through RetrofitClient.
        return null;
    }

    private void findViewById() {
        fake_status_bar = findViewById(R.id.fake_status_bar);
        tvTitle = findViewById(R.id.tv_title);
        tvName = findViewById(R.id.tv_name);
        tvEmployeePosition = findViewById(R.id.tv_employee_position);
        tvCompany = findViewById(R.id.tv_company);
        tvAddress = findViewById(R.id.tv_address);
        iv_head = findViewById(R.id.iv_head);
        ivMoreCompany = findViewById(R.id.iv_more_company);
        topConstraint = findViewById(R.id.top_constraint);
    }

    private void setOnClickListener() {
        // Whether this arrow responds is decided later by the company-list response.
        ivMoreCompany.setOnClickListener(v -> showChangeCompany());

        findViewById(R.id.li_return).setOnClickListener(v -> finish());

        findViewById(R.id.tv_one).setOnClickListener(v ->
                ActivityLauncher.viewPersonalArchivesActivity(this,mSelectCompanyCode));

        findViewById(R.id.tv_two).setOnClickListener(v ->
                ActivityLauncher.viewFaceMessageActivity(this,mSelectCompanyCode));

        findViewById(R.id.tv_three).setOnClickListener(v ->
                ActivityLauncher.viewMyContractActivity(this,mSelectCompanyCode));
        // Unlike the other three entries, this one passes no company code.
        findViewById(R.id.tv_four).setOnClickListener(v ->
                ActivityLauncher.viewAttendanceConfirmTypeActivity(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // Views must be bound before the listeners are set and before setUserInfo writes into
        // them.
        findViewById();
        setOnClickListener();

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        StatusBarUtils.setStatusBar(this, false, false);
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);

        // Runs before the company-list request, so the archive request for the cached company
        // starts first.
        setUserInfo();
        // The TypeToken keeps the generic element type, so the response parses into a list of
        // UserEmployeeList rather than a raw list.
        Type type = new TypeToken<List<UserEmployee.UserEmployeeList>>() {
        }.getType();

        RetrofitClient.getInstance().postAsync2(AttendanceHttpConfig.queryUserEmployeeList, null, type)
                .subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<List<UserEmployee.UserEmployeeList>>() {

                    @Override
                    public void onSucessed(List<UserEmployee.UserEmployeeList> o) throws JSONException {
                        if (o != null && o.size() > 0) {
                            // The whole list is stored as JSON under "user_company_list", even
                            // when it holds only one entry.
                            ApplicationCache.saveString("user_company_list", GsonUtils.toJson(o));
                            // Switching only makes sense with more than one company, so a single
                            // entry makes the arrow inert.
                            if (o.size() > 1) {
                                ivMoreCompany.setClickable(true);
                            } else {
                                ivMoreCompany.setClickable(false);
                            }
                            // The position comes only from entries whose employeeCode matches the
                            // cached one; with no match the text is left as laid out, and if
                            // several match, the last one wins.
                            if (ApplicationCache.getUserCenterInfo() != null
                                    && !TextUtils.isEmpty(ApplicationCache.getUserCenterInfo().employeeCode)) {
                                String employeeCode = ApplicationCache.getUserCenterInfo().employeeCode;
                                for (UserEmployee.UserEmployeeList item : o) {
                                    if (employeeCode.equals(item.employeeCode)) {
                                        tvEmployeePosition.setText(StringUtils.getNotNull(item.positionName));
                                    }
                                }
                            }
                        }
                    }

                    // Failures are ignored, so the arrow's clickable state and the position text
                    // keep their layout defaults.
                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                    }
                }));

    }

    private void showChangeCompany() {
        // Opening turns the arrow 0→180 degrees and dismissing turns it 180→360, so after one
        // open/close cycle it points the same way as at the start.
        ivMoreCompany.clearAnimation();
        ObjectAnimator.ofFloat(ivMoreCompany, "rotation", 0f, 180f)
                .setDuration(300)
                .start();
        if (mAbovePop == null) {
            mAbovePop = SetCompanyPop.Companion.create()
                    .setContext(this)
                    .setDimView(topConstraint)
                    .setOnDismissListener(() -> {
                        // Posted on every dismiss, whether or not a new company was chosen, so
                        // subscribers to CustomHomeChangeDataEvent can refresh.
                        EventBus.getDefault().post(new CustomHomeChangeDataEvent());
                        ivMoreCompany.clearAnimation();
                        ObjectAnimator.ofFloat(ivMoreCompany, "rotation", 180f, 360f)
                                .setDuration(300)
                                .start();
                    })
                    .apply();

        }
        // Set again on every open; the new listener replaces the old one with the same behaviour.
        mAbovePop.setChangeCompanyListener((s, companyCode, employeeCode) -> {
                    tvTitle.setText(s);
                    tvCompany.setText(s);
                    mSelectCompanyCode = companyCode;
                    getArchives(companyCode, employeeCode);
                });
        mAbovePop.showAtAnchorView(topConstraint, 3, 0);
    }

    /**
     * The path is queryEmployeeAPP followed by companyCode, "/", employeeCode; for example, "A1"
     * and "E9" append "A1/E9". The progress dialog is closed in both the success and the failure
     * callback.
     */
    private void getArchives(String companyCode, String employeeCode) {
        showProgressDialog();
        RetrofitClient.getInstance().postAsync(ArchivesInfo.class,
                AttendanceHttpConfig.queryEmployeeAPP + companyCode + "/" + employeeCode)
                .subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<ArchivesInfo>() {

                    @Override
                    public void onSucessed(ArchivesInfo o) {
                        dissProgressDialog();
                        // Skips view updates once the activity is destroyed, and only a body code
                        // of 200 fills the header.
                        if (!isDestroyed()) {
                            if (o.code == 200) {
                                initData(o.data);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                        dissProgressDialog();
                    }
                }));
    }

    private void setUserInfo() {
        String companyName = ApplicationCache.getUserCenterInfo().companyName;
        // An empty cached company name leaves the layout's title and company texts unchanged.
        if (!TextUtils.isEmpty(companyName)) {
            tvTitle.setText(companyName);
            tvCompany.setText(companyName);
        }
        mSelectCompanyCode = ApplicationCache.getUserCenterInfo().companyCode;
        // The archive is requested only when a company code is cached; otherwise the header stays
        // empty until a company is picked.
        if (!TextUtils.isEmpty(mSelectCompanyCode)) {
            getArchives(mSelectCompanyCode, ApplicationCache.getUserCenterInfo().employeeCode);
        }
    }

    /**
     * Overload of initData(Bundle, Intent) that fills name, address and photo from an archive
     * record; null data leaves the views untouched.
     */
    private void initData(ArchivesInfo.ArchivesInfoData o) {
        if (o == null) {
            return;
        }
        tvName.setText(StringUtils.getNotNull(o.employeeName));
        tvAddress.setText(StringUtils.getNotNull(o.address));

        // With no photo URL the layout's default image stays; if the load fails, the default head
        // icon is shown.
        if (!TextUtils.isEmpty(o.photo)) {

            Glide.with(this).load(o.photo).apply(RequestOptionsUtils.error(R.mipmap.icon_user_head_normal)).into(iv_head);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(GetUserCenterInfoEvent event) {
    }
}
