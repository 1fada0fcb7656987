/*
 * Lets the user pick share or chat targets starting from a list of their companies, while carrying
 * a running selection of contacts, groups and departments. initView reads the incoming selection
 * and options from the launching intent, then builds the title bar, company list, search field and
 * bottom bar, and registers two result launchers. Tapping a company opens
 * SelectMemberCompanyActivity, and tapping the search field may open SelectAllActivity. Both pages
 * receive the three lists and send updated lists back, which replace the held ones. The page ends
 * by handing the three lists plus an isEndSelect flag back to its caller as RESULT_OK.
 */
package com.telneria.xinyou.uikit.ui.im.select;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivitySelectMemberCompanyShareBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSearchButtonBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSelectedShowBarBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.databinding.XyRightBtnConfirmBinding;
import com.telneria.xinyou.uikit.databinding.XyShareListEmptyBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.select.adapter.SelectMemberEnAdapter;
import com.telneria.xinyou.uikit.ui.im.select.dialog.SelectMemberDialog;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.Enterprise;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.lansavio.base.utils.ActivityManager;
import com.platform.http.code.entity.Company;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectMemberCompanyShareActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * The three selection lists hold the whole current choice. They are passed to every child page
     * and to the caller, and initData guarantees they are non-null afterwards.
     */
    private List<GroupInfo> mSelectGroup = new ArrayList<>();
    private List<Contact> mSelectContacts = new ArrayList<>();
    private List<Department> mSelectDeparts = new ArrayList<>();
    private SelectMemberEnAdapter adapter;
    private List<Enterprise> enterpriseList = new ArrayList<>();
    private List<XYContactGroupItemVo> dataList;
    private SelectMemberDialog selectMemberDialog;
    private String lastTitle;
    /**
     * Read from MAX_COUNT, and -1 when the extra is absent. A value of 1 hides the bottom bar and
     * is forwarded unchanged to child pages.
     */
    private int maxPersonCount;
    /**
     * Decides whether the search field opens SelectAllActivity. It is also forwarded to that page.
     */
    private SELECT_TYPE type;
    private XyImShareSearchButtonBinding searchBinding;
    /**
     * Handles results from the search page (SelectAllActivity). enLauncher handles results from
     * the per-company page.
     */
    private ActivityResultLauncher<Intent> launcher;
    private XyImShareSelectedShowBarBinding bottomBiding;
    private XyActivitySelectMemberCompanyShareBinding binding;
    private ActivityResultLauncher<Intent> enLauncher;
    private XyRightBtnConfirmBinding topBarRightBinding;

    @Override
    protected View getLayoutView() {
        binding = XyActivitySelectMemberCompanyShareBinding.inflate(getLayoutInflater());
        // The bottom bar is bound here, before initView runs initData, because initData already
        // calls updateBottomCount on it.
        bottomBiding = XyImShareSelectedShowBarBinding.bind(binding.includeShareShow.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        // Registers this activity with the ActivityManager instance.
        ActivityManager.getInstance().add(this);
        // initData must come first: initTopBar reads lastTitle, initBottomBar reads maxPersonCount
        // and initSearchBar reads type. initTopBar must also precede anything that calls
        // updateConfirmButton, since that method needs topBarRightBinding.
        initData();
        initTopBar();
        initAdapter();
        initSearchBar();
        initBottomBar();
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getData() != null) {
                    Intent data = result.getData();
                    // An empty result leaves the held selection untouched and keeps this page
                    // open. A non-empty one replaces the selection and immediately returns it to
                    // this page's caller, passing the child's isEndSelect on.
                    if (hasSelection(data)) {
                        updateData(result.getData());
                        boolean isEndSelect = result.getData().getBooleanExtra("isEndSelect", false);
                        selectContactListAndReturn(isEndSelect);
                    }
                }
            }
        });

        enLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getData() != null) {
                    Intent data = result.getData();
                    // The result is applied only when it carries at least one member, group or
                    // department. Otherwise the held selection is kept and this page stays open.
                    if (hasSelection(data)) {
                        updateData(result.getData());
                        boolean isEndSelect = result.getData().getBooleanExtra("isEndSelect", false);
                        // When the company page ends selection while departments are held, this
                        // page neither returns nor finishes; it only keeps the updated lists. In
                        // every other case it returns the lists at once.
                        if (isEndSelect && mSelectDeparts != null && mSelectDeparts.size() > 0) {
                            // do nothing
                        } else {
                            selectContactListAndReturn(isEndSelect);
                        }
                    }
                }
            }
        });

    }

    /**
     * Applies a child page's result to the held lists, then refreshes the confirm button and the
     * bottom counter.
     */
    private void updateData(Intent intent) {
        List<GroupInfo> groups = intent.getParcelableArrayListExtra("GROUPS");
        List<Contact> members = intent.getParcelableArrayListExtra("MEMBERS");
        List<Department> departs = (List<Department>) intent.getSerializableExtra("DEPARTS");
        // A list the child page does not send keeps its held value.
        if (groups != null) mSelectGroup = groups;
        if (members != null) mSelectContacts = members;
        if (departs != null) mSelectDeparts = departs;
        updateConfirmButton();
        updateBottomCount();
    }

    /**
     * True when at least one of MEMBERS, GROUPS or DEPARTS is present and non-empty. For example,
     * a result with no members, no groups and one department counts as a selection.
     */
    private boolean hasSelection(Intent intent) {
        List<Contact> members = intent.getParcelableArrayListExtra("MEMBERS");
        List<GroupInfo> groups = intent.getParcelableArrayListExtra("GROUPS");
        List<Department> departs = (List<Department>) intent.getSerializableExtra("DEPARTS");
        return members != null && !members.isEmpty()
                || groups != null && !groups.isEmpty()
                || departs != null && !departs.isEmpty();
    }

    private void initBottomBar() {
        // With MAX_COUNT of 1, a single pick needs no summary bar. The default of -1 keeps the bar
        // visible.
        bottomBiding.getRoot().setVisibility(maxPersonCount == 1 ? View.GONE : View.VISIBLE);
        bottomBiding.tvSelectAll.setVisibility(View.INVISIBLE);
        bottomBiding.tvSelectShow.setOnClickListener(v -> showSelectDialog());
    }

    /**
     * Gives the dialog the live lists so it can show them. Each removal callback deletes the item
     * by equals, recounts and re-evaluates the confirm button, so the page stays in step with the
     * dialog.
     */
    private void showSelectDialog() {
        selectMemberDialog.setSelectDatas(mSelectContacts, mSelectGroup, mSelectDeparts, new SelectMemberDialog.MySimpleOnDealShowClickListener() {

            @Override
            public void onDealedClick(Contact contact) {
                super.onDealedClick(contact);
                if (contact != null) {
                    // Clearing the checked flag as well as removing the contact keeps other views
                    // of the same object from still showing it as selected.
                    contact.setChecked(false);
                    mSelectContacts.remove(contact);
                    updateBottomCount();
                    updateConfirmButton();
                }
            }

            @Override
            public void onDealedClick(GroupInfo groupInfo) {
                super.onDealedClick(groupInfo);
                if (groupInfo != null) {
                    groupInfo.isSelected = false;
                    mSelectGroup.remove(groupInfo);
                    updateBottomCount();
                    updateConfirmButton();
                }
            }

            @Override
            public void onDealedClick(Department department) {
                super.onDealedClick(department);
                if (department != null) {
                    mSelectDeparts.remove(department);
                    updateBottomCount();
                    updateConfirmButton();
                }
            }
        });
        selectMemberDialog.refreshShareSelectedDatas().showDialog();
    }

    /**
     * The left button shows the previous page's title only when lastTitle was supplied. Pressing
     * it returns the current selection with isEndSelect false rather than cancelling.
     */
    private void initTopBar() {
        binding.titleBar.getCenterTextView().setText("选择联系人");
        XyLeftBackWithPreviousPageBinding topBarLeftBiding = XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.getLeftCustomView());
        if (TextUtils.isEmpty(lastTitle)) {
            topBarLeftBiding.previousPageText.setVisibility(View.GONE);
        } else {
            topBarLeftBiding.previousPageText.setText(lastTitle);
        }
        topBarLeftBiding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectContactListAndReturn(false);
            }
        });

        topBarRightBinding = XyRightBtnConfirmBinding.bind(binding.titleBar.getRightCustomView());
        updateConfirmButton();
        // Setting a click listener makes the view clickable again, so this empty check, not
        // updateConfirmButton, is what actually blocks an empty confirm. A toast is shown only
        // when all three lists are empty. Otherwise the selection is returned with isEndSelect
        // true.
        topBarRightBinding.btnConfirm.setOnClickListener(v -> {
            if (mSelectContacts == null || mSelectContacts.size() <= 0) {
                if (mSelectDeparts == null || mSelectDeparts.size() <= 0) {
                    if (mSelectGroup == null || mSelectGroup.size() <= 0) {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("未选择联系人");
                        return;
                    }
                }
            }
            selectContactListAndReturn(true);
        });
    }

    /**
     * Only contacts and groups are counted; departments never appear in the text. With 3 contacts
     * and 1 group it reads "已选 3 人,1 群组".
     */
    private void updateBottomCount() {
        // Flips the hidden select-all view's selected state on every call.
        bottomBiding.tvSelectAll.setSelected(!bottomBiding.tvSelectAll.isSelected());
        int personSize = mSelectContacts.size();
        int groupSize = mSelectGroup.size();
        StringBuilder str = new StringBuilder("已选 " + personSize + " 人");
        str.append("," + groupSize + " 群组");
        bottomBiding.tvSelectShow.setText(str.toString());
    }

    /**
     * Enabled when any of the three lists has an entry. The disabled colour is the same blue with
     * alpha 0x4D, about 30% opacity.
     */
    private void updateConfirmButton() {
        if (mSelectContacts != null && !mSelectContacts.isEmpty() ||
                mSelectDeparts != null && !mSelectDeparts.isEmpty() ||
                mSelectGroup != null && !mSelectGroup.isEmpty()
        ) {
            topBarRightBinding.btnConfirm.setClickable(true);
            topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#3770EB"));
        } else {
            topBarRightBinding.btnConfirm.setClickable(false);
            topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#4D3770EB"));
        }
    }

    /**
     * 选择完毕返回
     */
    private void selectContactListAndReturn(boolean isEndSelect) {
        // Returns RESULT_OK even from the back button. The caller tells a finished pick from a
        // step back by isEndSelect.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("GROUPS", (ArrayList<? extends Parcelable>) mSelectGroup);
        intent.putParcelableArrayListExtra("MEMBERS", (ArrayList<? extends Parcelable>) mSelectContacts);
        intent.putParcelableArrayListExtra("DEPARTS", (ArrayList<? extends Parcelable>) mSelectDeparts);
        intent.putExtra("isEndSelect", isEndSelect);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initData() {
        enterpriseList = new ArrayList<>();
        dataList = new ArrayList<>();
        Intent extras = getIntent();
        if (extras != null) {
            // Each extra may be missing. The null checks below replace any missing list with an
            // empty one, so later code can call size() without guarding.
            mSelectGroup = extras.getParcelableArrayListExtra("GROUPS");
            mSelectContacts = extras.getParcelableArrayListExtra("MEMBERS");
            mSelectDeparts = (List<Department>) extras.getSerializableExtra("DEPARTS");
            maxPersonCount = extras.getIntExtra("MAX_COUNT", -1);
            lastTitle = extras.getStringExtra("lastTitle");
            type = (SELECT_TYPE) getIntent().getSerializableExtra("TYPE");
        }
        if (mSelectGroup == null) {
            mSelectGroup = new ArrayList<>();
        }
        if (mSelectContacts == null) {
            mSelectContacts = new ArrayList<>();
        }
        if (mSelectDeparts == null) {
            mSelectDeparts = new ArrayList<>();
        }
        // The dialog is created once here and reused on every tap of the bottom bar.
        selectMemberDialog = SelectMemberDialog.newInstance(SelectMemberCompanyShareActivity.this);
        updateBottomCount();
    }

    /**
     * The adapter starts with the empty enterpriseList, and its empty view shows until getCompanys
     * delivers data.
     */
    private void initAdapter() {
        RecyclerView recyclerView = binding.rvList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectMemberEnAdapter(enterpriseList);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Enterprise enterprise = (Enterprise) adapter.getItem(position);
            Intent intent = new Intent(this, SelectMemberCompanyActivity.class);
            // The child's breadcrumb is the fixed prefix plus the company name, for example
            // "我的企业>" followed by that company's name. This page's own title becomes the child's
            // lastTitle.
            intent.putExtra("curLevelTitle", "我的企业>" + enterprise.getName());
            intent.putExtra("enterpriseId", enterprise.getId());
            intent.putExtra("MAX_COUNT", maxPersonCount);
            intent.putExtra("lastTitle", getPageTitle());
            intent.putParcelableArrayListExtra("GROUPS", (ArrayList<? extends Parcelable>) mSelectGroup);
            intent.putParcelableArrayListExtra("MEMBERS", (ArrayList<? extends Parcelable>) mSelectContacts);
            // Departments travel here as a Serializable extra. This matches updateData and
            // hasSelection, which read DEPARTS with getSerializableExtra.
            intent.putExtra("DEPARTS", (Serializable) mSelectDeparts);
            enLauncher.launch(intent);
        });
        XyShareListEmptyBinding emptyBinding = XyShareListEmptyBinding.inflate(getLayoutInflater());
        adapter.setEmptyView(emptyBinding.getRoot());
        recyclerView.setAdapter(adapter);
        getCompanys();
    }

    /**
     * Returns the title set in initTopBar, so it is valid only after initTopBar has run.
     */
    private String getPageTitle() {
        return binding.titleBar.getCenterTextView().getText().toString();
    }

    /**
     * Restyles the shared search bar: the cancel button is hidden, the right margin is removed,
     * 14dp padding is applied on each side, and the search icon is placed on the left.
     */
    private void initSearchBar() {
        searchBinding = XyImShareSearchButtonBinding.bind(binding.includeSearch.getRoot());
        searchBinding.btnCancel.setVisibility(View.GONE);
        Drawable drawableCancel = getResources().getDrawable(R.drawable.xy_icon_yijianqingkong);
        Drawable drawable = getResources().getDrawable(R.drawable.xy_im_search_button);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchBinding.search.getLayoutParams();
        layoutParams.rightMargin = 0;
        searchBinding.search.setLayoutParams(layoutParams);

        searchBinding.search.setPadding(ConvertUtils.dp2px(14), 0, ConvertUtils.dp2px(14), 0);
        searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        searchBinding.search.setTextColor(Color.parseColor("#353739"));

        // For these four types the field acts as a button: it loses focus, cannot take focus, and
        // opens SelectAllActivity on tap. For any other type, including a null type, it stays a
        // plain editable field with no listener.
        boolean showSearchSelectActivity = type == SELECT_TYPE.SHARE ||
                type == SELECT_TYPE.CREATE_CHATGROUP ||
                type == SELECT_TYPE.ADD_MEMBER ||
                type == SELECT_TYPE.TRANSPOND_DIRECT;
        if (showSearchSelectActivity) {
            searchBinding.search.clearFocus();
            searchBinding.search.setFocusable(false);
            searchBinding.search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOther(SelectAllActivity.class);
                }
            });
        }
    }

    /**
     * Opens the given page with the current selection, this page's title, MAX_COUNT and type. Its
     * result comes back through launcher.
     */
    private void selectOther(Class<?> aClass) {
        Intent intent = new Intent(SelectMemberCompanyShareActivity.this, aClass);
        intent.putParcelableArrayListExtra("GROUPS", (ArrayList<? extends Parcelable>) mSelectGroup);
        intent.putParcelableArrayListExtra("MEMBERS", (ArrayList<? extends Parcelable>) mSelectContacts);
        intent.putParcelableArrayListExtra("DEPARTS", (ArrayList<? extends Parcelable>) mSelectDeparts);
        intent.putExtra("lastTitle", getPageTitle());
        intent.putExtra("MAX_COUNT", maxPersonCount);
        intent.putExtra("TYPE", type);
        launcher.launch(intent);
    }

    private void getCompanys() {
        // Loads the companies asynchronously. On success each Company is copied into an Enterprise
        // (logo, name, id) and the adapter list is replaced. On error nothing changes, so the
        // empty view stays.
        XYIMManager.getInstance().getUserAllCompany(new OnResponseCallback<List<Company>>() {
            @Override
            public void success(List<Company> list) {
                List<Enterprise> enterprises = new ArrayList<>();
                for (Company company : list) {
                    Enterprise enterprise = new Enterprise();
                    enterprise.setLogo(company.getCompLogo());
                    enterprise.setName(company.getCompName());
                    enterprise.setId(company.getCompId());
                    enterprises.add(enterprise);
                }
                adapter.setList(enterprises);
            }

            @Override
            public void error(int errorCode, String msg) {

            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override protected void releaseOnDestroy() {

    }

    /**
     * On finger-up, a touch whose raw x falls within the right compound drawable's width from the
     * field's right edge clears the text and consumes the event. For example, with right 700 and a
     * 48-pixel drawable, any x of 652 or more clears it.
     */
    @Override public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            if (event.getRawX() >= (searchBinding.search.getRight() - searchBinding.search.getCompoundDrawables()[2].getBounds().width())) {
                searchBinding.search.setText("");
                return true;
            }
        }
        return false;
    }
}
