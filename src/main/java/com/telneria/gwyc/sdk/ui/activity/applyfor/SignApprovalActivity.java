/*
 * Lets the user pick approvers and a sign mode (1 in turn, 2 countersign, 3 or-sign), then returns
 * the picks to the caller through setResult. The mode, the record site and the serializable list
 * from selectStaffFragment go back together. Two fragments share fl_content: a department browser
 * and a staff list, switched by hide/show through replaceFragment. Typing in the title bar swaps
 * them for a search list that the presenter fills page by page. initData must run first, because
 * it builds the fragments, the adapter and the static selectData that the click, search and delete
 * paths use; onDestroy empties selectData.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseFragment;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataDepartmentList;
import com.telneria.gwyc.sdk.entity.DataSaff;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.staff.ISelectStaffPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.staff.ISelectStaffView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.staff.SelectDepartmentFragment;
import com.telneria.gwyc.sdk.ui.activity.applyfor.staff.SelectStaffFragment;
import com.telneria.gwyc.sdk.ui.activity.applyfor.staff.SelectStaffPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter.SearchStaffAdapter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.staff.view.ShowStaffView;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.SoftKeyboardUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ApprovalPopupWindow;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view callbacks and as the search box's TextWatcher, so every edit of the
 * box can start a query.
 */
public class SignApprovalActivity extends BaseMvpActivity<ISelectStaffPresenter>
        implements ISelectStaffView, TextWatcher {

    /**
     * Result extra holding selectStaffFragment.getStaffEntitys(), cast to Serializable in onClick.
     */
    public static final String RESULT_DATA = "result_data";
    public static final String PARAM_STAFFENTITYS = "staffEntitys";// 已选的人员
    /**
     * Read with a default of false, so the arrow depends on the mode unless the caller sets this.
     */
    public static final String PARAM_ISSHOW_ARROW = "isShowArrow";
    /**
     * A missing extra gives LIMIT_DEFULT (20); a value of 0 turns off the size check in onClick.
     */
    public static final String PARAM_LIMIT = "limit";// 人员选择个数
    public static final String PARAM_TITLE = "title";// 标题
    /**
     * Read in initData with RECORD_SITE_NUM (-1) as default and put back unchanged in the result.
     */
    public static final String RECORD_SITE = "recordSite";
    /**
     * The same key is read in initData and written to the result, so the caller gets back the mode
     * the user last chose.
     */
    public static final String SIGN_TYPE = "signType";//default 1. 1 依次审批，2会签，3或签
    /**
     * When true, the preset people are copied into selectData and count as part of the current
     * pick, so they can be removed.
     */
    public static final String PARAM_ISDELETE = "isDelete";
    /**
     * Staff list handed to SelectStaffFragment as people that cannot be chosen.
     */
    public static final String IS_UNABLE_CHOOSE = "isUnableChoose";
    public static final String IS_SHOW_SIGN_TYPE = "isShowSignType";
    /**
     * Page size for every queryStaffs call, whether it is a fresh search or a load-more.
     */
    private static final int PAGE_SIZE = 10;

    public static final int LIMIT_DEFULT = 20;//选择人员默认个数

    public static final int RECORD_SITE_NUM = -1;

    public static final int SIGNT_TYPE_NUM = 1; //default

    /**
     * Static, so it outlives one instance; initData replaces it and onDestroy clears it, and
     * showSignText, delete and hideSearchStaff read its size.
     */
    public static List<DataSaff.DataBeanX.DataBean> selectData = new ArrayList<>();// 选择的人员
    private SearchStaffAdapter adapter;

    @BindView(5754)
    LinearLayout homeFragmentTop;
    @BindView(7204)
    RecyclerView rvSearchStaff;
    @BindView(7207)
    EditText selectStaffTitlebarEt;
    @BindView(7206)
    LinearLayout selectStaffTitlebar;
    @BindView(7211)
    TextView selectStaffTitlebarTvTitle;
    @BindView(7210)
    TextView selectStaffTitlebarTvRight;
    @BindView(7209)
    TextView selectStaffTitlebarTvBack;
    @BindView(7208)
    RelativeLayout selectStaffTitlebarRl;
    @BindView(7205)
    ShowStaffView showStaffView;
    @BindView(7203)
    RelativeLayout selectStaffRlSearchStaff;
    @BindView(7212)
    TextView selectStaffTvSearchStaff;
    @BindView(5672)
    FrameLayout flContent;
    @BindView(7058)
    RelativeLayout rlChange;//切换审批方式布局
    @BindView(6378)
    LinearLayout llInTurn;//依次布局
    @BindView(6386)
    LinearLayout llMeetSign;//会签布局
    @BindView(6395)
    LinearLayout llOrSign;//或签布局
    @BindView(7928)
    TextView tvSingNum;//审批方式显示内容
    @BindView(6451)
    LinearLayout llSign;
    @BindView(6453)
    LinearLayout llSingPeople;
    @BindView(5378)
    CheckBox cbTurn;//依次的CheckBox
    @BindView(5371)
    CheckBox cbMeet;//会签的CheckBox
    @BindView(5373)
    CheckBox cbOr;//或签的CheckBox
    @BindView(7321)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The initializer is not kept: initData overwrites it with the intent extra, whose default is
     * false.
     */
    private boolean isShowArrow = true;// 是否显示箭头
    private boolean isDelete = false;// 初始集合是否可删除修改的，审批人
    private boolean isClickSearch = false;//标识是否是点击搜索按钮
    private boolean isShowSignType = true; //是否显示签名方式
    private int limit = 0;// 最多可选择人数，0为不限制
    private int mRecordSite;
    /**
     * Sign mode, 1, 2 or 3, matching the SIGN_TYPE values; it drives the arrow, the checkboxes and
     * the text in tvSingNum.
     */
    private int mPattern = 1;
    private List<StaffEntity> oldStaffEntitys;// 初始集合
    private String synchFlag = "1";

    private List<StaffEntity> nuableChoose;
    /**
     * Last query sent; loadMoreStaff compares against it to decide whether to continue paging or
     * start at page 1.
     */
    private String keyword = ""; //模糊查询
    /**
     * Page number last reported by queryStaffSuccess; loadMoreStaff asks for the page after it.
     */
    private int searchPage = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_sing_approval;
    }

    @Override
    protected void configToolBar(View rlNotLogin, TextView tvTitle) {
        // The base toolbar is hidden because the layout has its own title bar with back, title and
        // confirm.
        hideToolBarLayout(true);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColorTransform(R.color.gwycsdk_color_ffffff).init();
        // A missing title extra gives null, which TextView shows as empty text.
        String title = getIntent().getStringExtra(PARAM_TITLE);
        selectStaffTitlebarTvTitle.setText(title);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        isShowArrow = intent.getBooleanExtra(PARAM_ISSHOW_ARROW, false);
        isDelete = intent.getBooleanExtra(PARAM_ISDELETE, false);
        limit = intent.getIntExtra(PARAM_LIMIT, LIMIT_DEFULT);
        mRecordSite = intent.getIntExtra(RECORD_SITE, RECORD_SITE_NUM);
        mPattern = intent.getIntExtra(SIGN_TYPE, SIGNT_TYPE_NUM);
        isShowSignType = intent.getBooleanExtra(IS_SHOW_SIGN_TYPE, true);
        // Unchecked casts from the intent; either list may be null, and the code below checks that
        // before using the presets.
        oldStaffEntitys = (List<StaffEntity>) getIntent().getSerializableExtra(PARAM_STAFFENTITYS);
        nuableChoose = (List<StaffEntity>) getIntent().getSerializableExtra(IS_UNABLE_CHOOSE);//不可选人员

        // The company name becomes the first entry of the department path; back2SelectDepart keeps
        // only that entry.
        if (UserHelper.getInstance().getLoginCompany() != null) {
            DataDepartmentList.DataBean dataBean = new DataDepartmentList.DataBean();
            dataBean.setDepartName(UserHelper.getInstance().getLoginCompany().getCompName());
            dataBeans.add(dataBean);
        }
        // Confirm starts enabled only when preset people were passed, so the user can accept them
        // without changes.
        if (oldStaffEntitys != null && oldStaffEntitys.size() != 0) {
            selectStaffTitlebarTvRight.setEnabled(true);
        } else {
            selectStaffTitlebarTvRight.setEnabled(false);
        }

        // Without isDelete, selection starts empty and presets are added to it only in the limit
        // check in onClick.
        if (isDelete) {
            if (oldStaffEntitys != null) {
                selectData = DataSaff.DataBeanX.DataBean.getList(oldStaffEntitys);
            }
        } else {
            selectData = new ArrayList<>();
        }

        if (isShowSignType) {
            rlChange.setVisibility(View.VISIBLE);
            llSign.setVisibility(View.VISIBLE);
        } else {
            rlChange.setVisibility(View.GONE);
            llSign.setVisibility(View.GONE);
        }

        //1 依次审批箭头显示 其他审批方式不显示箭头
        if (mPattern == 1 || isShowArrow == true) {
            showStaffView.setShowArrow(true);
        } else {
            showStaffView.setShowArrow(false);
        }
        // Uses selectData's size, so this must come after selectData is set above.
        showSignText(mPattern);
        cbTurn.setChecked(mPattern == 1);
        cbMeet.setChecked(mPattern == 2);
        cbOr.setChecked(mPattern == 3);

        // Both fragments are created here, and replaceFragment and onClick dereference them later,
        // so no click handler may run before initData.
        selectStaffFragment = new SelectStaffFragment(oldStaffEntitys, nuableChoose, isDelete);
        selectDepartmentFragment = new SelectDepartmentFragment();

        // Both fragments are added to one container and only toggled by hide/show later, so each
        // keeps its state while the other is on screen.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_content, selectDepartmentFragment)
                .add(R.id.fl_content, selectStaffFragment)
                .hide(selectStaffFragment)
                .show(selectDepartmentFragment)
                .commit();

        // The search list starts empty and gets the presets and isDelete, the same inputs as the
        // staff fragment.
        adapter = new SearchStaffAdapter(new ArrayList<>(), oldStaffEntitys, isDelete);
        rvSearchStaff.setLayoutManager(new LinearLayoutManager(this));
        rvSearchStaff.setAdapter(adapter);
        initEt();
        // Load-more and refresh are off here, so onLoadMore runs only after
        // setEnableLoadMore(true) is called.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreStaff(keyword);
            }
        });


    }

    private void initEt() {
        // Every edit goes through afterTextChanged, which searches or clears the results.
        selectStaffTitlebarEt.addTextChangedListener(this);
        selectStaffTitlebarEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key hides the keyboard and runs a page-1 query; empty text does
                // nothing, but the action is still consumed by returning true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索键时要处理的事件
                    SoftKeyboardUtils.hideSoftKeyboard(SignApprovalActivity.this);
                    isClickSearch = true;
                    String sreach = selectStaffTitlebarEt.getText().toString();
                    if (!TextUtils.isEmpty(sreach)) {
                        refreshStaff(sreach);
                        showSearchStaff();
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick({R.id.select_staff_titlebar_tv_back, R.id.select_staff_titlebar_tv_right, R.id.rl_change, R.id.ll_in_turn,
            R.id.ll_meet_sign, R.id.ll_or_sign})
    public void onClick(View view) {
        int i = view.getId();
        if (R.id.select_staff_titlebar_tv_back == i) {
            finish();
        } else if (R.id.select_staff_titlebar_tv_right == view.getId()) {// 点击确定
            // 当前选择的集合
            int selectSize = selectStaffFragment.getStaffEntitys().size();
            // 总集合 = 之前选择的集合 + 新选择的集合
            int staffSize = oldStaffEntitys != null ? oldStaffEntitys.size() : 0;
            // Example: isDelete false, 3 presets, 18 new picks, limit 20 gives 21 and a toast;
            // with isDelete the fragment's list already holds the presets, so only selectSize
            // counts.
            int allSize = isDelete ? selectSize : selectSize + staffSize;
            if (allSize > limit && limit != 0) {
                ToastUtils.showLocalToast("选择人员总数不能超过" + limit + "人");
                return;
            }
            Intent intent = new Intent();
            // Only the fragment's list is returned; without isDelete the presets are not merged in
            // here.
            intent.putExtra(RESULT_DATA, (Serializable) selectStaffFragment.getStaffEntitys());
            intent.putExtra(SIGN_TYPE,mPattern);
            intent.putExtra(RECORD_SITE,mRecordSite);
            setResult(RESULT_OK, intent);
            finish();
        } else if (R.id.rl_change == view.getId()) {
            //切换审批方式
            if (ClickUtil.isQuickClick()) return;
            showChangeSing();
        } else if (R.id.ll_in_turn == view.getId()) {
            // The three rows act as radio buttons by setting each checkbox directly; tvSingNum is
            // not updated here and changes only on the next showSignText call.
            mPattern = 1;
            showStaffView.setShowArrow(true);
            cbTurn.setChecked(true);
            cbMeet.setChecked(false);
            cbOr.setChecked(false);
        } else if (R.id.ll_meet_sign == view.getId()) {
            mPattern = 2;
            showStaffView.setShowArrow(false);
            cbMeet.setChecked(true);
            cbTurn.setChecked(false);
            cbOr.setChecked(false);
        } else if (R.id.ll_or_sign == view.getId()) {
            mPattern = 3;
            showStaffView.setShowArrow(false);
            cbOr.setChecked(true);
            cbTurn.setChecked(false);
            cbMeet.setChecked(false);
        }
    }

    private void showChangeSing() {
        // A new popup is made on every open and preset with the current mode; its callback writes
        // the chosen value back to mMode and refreshes the arrow and text.
        ApprovalPopupWindow approvalPopupWindow = new ApprovalPopupWindow(this);
        if (!approvalPopupWindow.isShowing()) {
            approvalPopupWindow.showApprovalPopupWindow();
        }
        approvalPopupWindow.setSign(mPattern);
        approvalPopupWindow.setOnClickItemCallBack(new ApprovalPopupWindow.OnClickCallBack() {
            @Override
            public void onCallBackResult(int value) {
                mPattern = value;
                if (mPattern == 1){
                    showStaffView.setShowArrow(true);
                }else {
                    showStaffView.setShowArrow(false);
                }
                showSignText(value);
            }
        });
    }

    /**
     * Any value other than 1 or 2 falls into the or-sign text. Example: 3 people in selectData
     * with mode 2 shows "3人会签".
     */
    private void showSignText(int value) {
        if (value == 1) {
            tvSingNum.setText("依次审批");
        } else if (value == 2) {
            tvSingNum.setText(selectData.size() + "人会签");
        } else {
            tvSingNum.setText(selectData.size() + "人或签");
        }
    }

    //添加部门进列表展示
    public void addDepart(DataDepartmentList.DataBean dataBean) {
        // Extends the path, then selectDepart passes it to the staff fragment and brings that
        // fragment to the front.
        dataBeans.add(dataBean);
        selectDepart(dataBeans);
    }

    //类似于目录的一个显示功能
    private List<DataDepartmentList.DataBean> dataBeans = new ArrayList<>();

    public void selectDepart(List<DataDepartmentList.DataBean> departs) {
        Log.i("fyyy", new Gson().toJson(departs) + "----selectDepart");
        // Keeps the caller's list object as the path, so later addDepart calls append to that same
        // list.
        dataBeans = departs;
        selectStaffFragment.setDeparts(departs);
        replaceFragment(selectStaffFragment);
    }

    public void back2SelectDepart() {
        // A subList view of the first entry, so the path must hold at least one entry; the user is
        // sent back to the root and the department fragment.
        dataBeans = dataBeans.subList(0, 1);
        replaceFragment(selectDepartmentFragment);
    }

    private SelectDepartmentFragment selectDepartmentFragment;
    private SelectStaffFragment selectStaffFragment;

    /**
     * Hides both fragments before showing the target, so it works whichever one is showing now.
     */
    public void replaceFragment(BaseFragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .hide(selectStaffFragment)
                .hide(selectDepartmentFragment)
                .show(fragment)
                .commit();
    }

    /**
     * Called when the selection changes with the new size. Clearing the box fires
     * afterTextChanged, which empties the search list and returns to the fragments.
     */
    public void changeSelectStaff(int size) {
        selectStaffTitlebarEt.setText("");
        showSignText(mPattern);
        if (mPattern == 1){
            showStaffView.setShowArrow(true);
        }else {
            showStaffView.setShowArrow(false);
        }
        // Size 0 without isDelete disables confirm; size 0 with isDelete leaves confirm as it is,
        // so the user can still confirm after removing every preset.
        if (size == 0 && !isDelete) {// 可删除人员的时候要根据最终人数判断
            selectStaffTitlebarTvRight.setEnabled(false);
            llSingPeople.setVisibility(View.GONE);
            if (isShowSignType) {
                llSign.setVisibility(View.VISIBLE);
            }
        } else if (size == 0) {
            llSingPeople.setVisibility(View.GONE);
            if (isShowSignType) {
                llSign.setVisibility(View.VISIBLE);
            }
        } else {
            selectStaffTitlebarTvRight.setEnabled(true);
            llSingPeople.setVisibility(View.VISIBLE);
            // With people picked, the chip row replaces the sign-mode row.
            llSign.setVisibility(View.GONE);
        }

        // Refreshes the chip row, search list and staff fragment together so all three show the
        // same selection.
        if (null != showStaffView) {
            showStaffView.setData(selectStaffFragment.getStaffEntitys());
            showStaffView.notifyDataSetChanged();
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        if (selectStaffFragment != null) {
            selectStaffFragment.notifyDataSetChanged();
        }
    }


    /**
     * Matches on staffId through equals; only the first match is removed, and leaving the loop
     * right after the remove ends the iteration over the changed list.
     */
    public void delete(StaffEntity staffEntity) {
        // 只从已选择的人员中删除，不改动oldStaffEntitys
        for (DataSaff.DataBeanX.DataBean dataBean : selectData) {
            if (dataBean.getStaffId().equals(staffEntity.getStaffId())) {
                selectData.remove(dataBean);
                changeSelectStaff(selectData.size());
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the box itself instead of s; both hold the same text after an edit.
        String sreach = selectStaffTitlebarEt.getText().toString();
        if (!TextUtils.isEmpty(sreach)) {
            refreshStaff(sreach);
            showSearchStaff();
        } else {
            // Empty text clears results and keyword, so the next search starts fresh, and
            // hideSearchStaff puts the fragments back.
            adapter.clearData();
            keyword = "";
            hideSearchStaff();
        }
    }

    @Override
    public void getStaffsSucc(List<DataSaff.DataBeanX.DataBean> data) {
        hideProgressDialog();
        if (data != null && data.size() > 0) {
            adapter.setData(data);
            showSearchStaff();
        } else {
            showSearchStaff4Null();
            adapter.setData(new ArrayList<>());
        }

        isClickSearch = false;
    }

    @Override
    public void queryStaffSuccess(int nextPage, List<DataSaff.DataBeanX.DataBean> dataBeans) {
        // Stored so the next loadMoreStaff asks for nextPage + 1.
        searchPage = nextPage;
        if (nextPage > 1) {
            if (dataBeans != null && dataBeans.size() > 0) {
                adapter.addData(dataBeans);
            }
        } else {
            if (dataBeans != null && dataBeans.size() > 0) {
                adapter.setData(dataBeans);
            } else {
                showSearchStaff4Null();
                adapter.setData(new ArrayList<>());
            }
        }
        isClickSearch = false;
    }

    @Override
    public void queryStaffFail(String message) {
        smartRefreshLayout.finishLoadMore();
    }


    @Override
    public void getStaffsFail(String msg) {
    }

    @Override
    public void querySbuDepartInfoByIdSucc(List<DataDepartmentList.DataBean> data) {

    }

    @Override
    public void querySbuDepartInfoByIdFail(String msg) {

    }


    @Override
    protected ISelectStaffPresenter createPresenter() {
        return new SelectStaffPresenter(this);
    }

    /**
     * Always page 1; keyword is recorded before the request so results and later paging use this
     * query.
     */
    private void refreshStaff(String key) {
        keyword = key;
        mPresenter.queryStaffs(key, 1, PAGE_SIZE);
    }

    /**
     * Example: keyword "li" with searchPage 2 makes loadMoreStaff("li") ask for page 3; a
     * different key asks for page 1.
     */
    private void loadMoreStaff(String key) {
        int page;
        if (keyword.equals(key)) {
            page = searchPage + 1;
        } else {
            page = 1;
        }
        keyword = key;
        mPresenter.queryStaffs(key, page, PAGE_SIZE);
    }

    /**
     * Confirm is disabled while a search is shown, so a choice can only be confirmed from the
     * fragment view.
     */
    public void showSearchStaff4Null() {
        selectStaffTitlebarTvRight.setEnabled(false);

        selectStaffTvSearchStaff.setText("没有找到“" + selectStaffTitlebarEt.getText().toString() + "”相关结果");
        selectStaffTvSearchStaff.setVisibility(View.VISIBLE);
        rvSearchStaff.setVisibility(View.GONE);
        flContent.setVisibility(View.GONE);
    }

    public void showSearchStaff() {
        selectStaffTitlebarTvRight.setEnabled(false);

        selectStaffTvSearchStaff.setVisibility(View.GONE);
        rvSearchStaff.setVisibility(View.VISIBLE);
        flContent.setVisibility(View.GONE);
    }

    public void hideSearchStaff() {
        // Back on the fragment view, confirm is enabled when selectData is non-empty or, without
        // isDelete, when preset people were passed in.
        if (selectData.size() == 0 && !isDelete && (oldStaffEntitys == null || oldStaffEntitys.size() == 0)) {
            selectStaffTitlebarTvRight.setEnabled(false);
        } else if (selectData.size() != 0 || !isDelete) {
            selectStaffTitlebarTvRight.setEnabled(true);
        } else {
            selectStaffTitlebarTvRight.setEnabled(false);
        }

        selectStaffTvSearchStaff.setVisibility(View.GONE);
        rvSearchStaff.setVisibility(View.GONE);
        flContent.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null restores no old fragments, so initData's two are the only ones in
        // fl_content and the screen is always rebuilt from the intent.
        super.onCreate(null);
    }

    //销毁数据
    @Override
    protected void onDestroy() {
        // Clears the shared list object in place, so any other holder of this reference also sees
        // it empty and the next screen does not start with these picks.
        super.onDestroy();
        selectData.clear();
    }
}
