/*
 * Drives one level of a department-tree picker. Each page loads the sub-departments and employees
 * of one department, flags rows that are already chosen, and lets the user tick contacts and
 * departments. Tapping a department row opens another instance of this activity one level deeper
 * through launcher, passing the selection lists down as extras. Each page hands the lists back up
 * in its result intent, and onActivityResult adopts them through updateData. Result extras steer
 * the stack: endLevel unwinds the pages above a breadcrumb level, and isEndSelect makes each
 * ancestor page pass its lists up and finish in turn.
 */
package com.telneria.xinyou.uikit.ui.im.select;

import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberCompanyDepartBinding;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberCompanyItemBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSelectedShowBarBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.databinding.XyRightBtnConfirmBinding;
import com.telneria.xinyou.uikit.databinding.XyShareListEmptyBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.ToastDialog;
import com.telneria.xinyou.uikit.ui.im.select.adapter.SelectMemberCompanyAdapter;
import com.telneria.xinyou.uikit.ui.im.select.dialog.SelectMemberDialog;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.XYDPVO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lansavio.base.utils.ActivityManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectMemberCompanyActivity extends BaseActivity {
    private XyImSelectMemberCompanyDepartBinding binding;
    private XyRightBtnConfirmBinding topBarRightBinding;
    private XyImShareSelectedShowBarBinding bottomBiding;

    /**
     * Selection lists shared across levels. They arrive in extras, are replaced by a child page's
     * result, and are sent back in this page's result. Entries picked on other levels stay in them
     * untouched.
     */
    private List<XYDPVO> dataList = new ArrayList<>();
    private List<Contact> mSelectContacts = new ArrayList<>();
    private List<GroupInfo> mSelectGroup = new ArrayList<>();
    private List<Department> mSelectDeparts = new ArrayList<>();
    private List<XYContactGroupItemVo> mSelectNoList = new ArrayList<>();

    private SelectMemberCompanyAdapter adapter;
    /**
     * maxPersonCount comes from MAX_COUNT, or -1 when that extra is absent. Every limit check
     * requires a value above zero, so -1 means no limit, and 1 means single pick. level is this
     * page's depth, 0 by default, and is compared with endLevel results.
     */
    private int maxPersonCount, level;
    private String lastTitle, curLevelTitle, enterpriseId, departId;
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected View getLayoutView() {
        binding = XyImSelectMemberCompanyDepartBinding.inflate(getLayoutInflater());
        bottomBiding = XyImShareSelectedShowBarBinding.bind(binding.includeShareShow.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // Registering every page lets the back arrow's finishAll close the whole stack of pages at
        // once.
        ActivityManager.getInstance().add(this);
        initData();
        initTopBar();
        initAdapter();
        initRv();
        initBottomBar();

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getData() != null) {
                    Intent intent = result.getData();
                    // endLevel is set only by a breadcrumb tap. Example: pages at levels 0, 1 and
                    // 2, and a tap on segment 0 of the deepest page. Level 1 sees 1 > 0, so it
                    // forwards the intent and finishes. Level 0 sees 0 > 0 as false and stays on
                    // screen.
                    int endlevel = intent.getIntExtra("endLevel", -1);
                    if (endlevel >= 0) {
                        if (level > endlevel) {
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        // An unwind result carries no selection lists, so this return skips both
                        // updateData and the isEndSelect check.
                        return;
                    } else {
                        updateData(intent);
                    }
                    // A confirmed selection from deeper down is passed up again after this page
                    // has adopted the lists. Each page therefore finishes until the caller of the
                    // first page gets the final lists.
                    if (result.getData().getBooleanExtra("isEndSelect", false)) {
                        selectContactListAndReturn(true);
                    }
                }
            }
        });
    }

    /**
     * Reads the lists and navigation values from the launching intent. Each list left null becomes
     * an empty one, so later size, contains, add and remove calls need no null checks.
     */
    private void initData() {
        dataList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            mSelectGroup = intent.getParcelableArrayListExtra("GROUPS");
            mSelectContacts = intent.getParcelableArrayListExtra("MEMBERS");
            mSelectDeparts = (List<Department>) intent.getSerializableExtra("DEPARTS");
            mSelectNoList = getIntent().getParcelableArrayListExtra("NO_LISTS");
            maxPersonCount = intent.getIntExtra("MAX_COUNT", -1);
            level = intent.getIntExtra("level", 0);
            lastTitle = intent.getStringExtra("lastTitle");
            curLevelTitle = intent.getStringExtra("curLevelTitle");
            enterpriseId = intent.getStringExtra("enterpriseId");
            departId = intent.getStringExtra("departId");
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
        if (mSelectNoList == null) {
            mSelectNoList = new ArrayList<>();
        }
        // The dialog is created once here and reused by showSelectDialog.
        selectMemberDialog = SelectMemberDialog.newInstance(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void processLogic() {
        // Loads the rows for departId asynchronously. success uses both adapter and the lists, so
        // both must already be set up by initView.
        XYIMManager.getInstance().getZtSysDepartmentAndEmployees(enterpriseId, departId, new OnResponseCallback<List<XYDPVO>>() {
            @Override
            public void success(List<XYDPVO> data) {
                for (XYDPVO xy : data) {
                    // Rows are flagged from the shared lists before display, so picks made on
                    // other pages show as ticked.
                    xy.setSelect(containedInSelected(xy));
                    if (xy.getContact() != null) {
                        boolean noSelect = false;
                        // A contact that equals the contact of a NO_LISTS entry gets the noSelect
                        // flag. Department rows are not checked against NO_LISTS.
                        for (XYContactGroupItemVo no : mSelectNoList) {
                            if (no != null && xy.getContact().equals(no.getContact())) {
                                noSelect = true;
                                break;
                            }
                        }
                        xy.setNoSelect(noSelect);
                    }
                }
                // updateBottomCount then pushes these flags into the lists and refreshes the
                // bottom bar text.
                adapter.setNewInstance(data);
                updateBottomCount();
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                ToastUtils.showShort("加载数据失败！errorCode = " + errorCode + " errorMsg = " + errorMsg);
            }
        });
    }

    @Override
    protected void releaseOnDestroy() {

    }

    /**
     * Reads lastTitle, curLevelTitle and the lists, so it must run after initData.
     */
    private void initTopBar() {
        binding.titleBar.getCenterTextView().setText("添加群员");

        XyLeftBackWithPreviousPageBinding leftCustomView = XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.getLeftCustomView());
        leftCustomView.previousPageText.setVisibility(View.GONE);
        // When lastTitle is given, the center title shows it. That text becomes the child's
        // lastTitle through getPageTitle.
        if (TextUtils.isEmpty(lastTitle)) {
            leftCustomView.previousPageText.setVisibility(View.GONE);
        } else {
            binding.titleBar.getCenterTextView().setText(lastTitle);
        }

        leftCustomView.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes every page registered with ActivityManager. No page sets a result on this
                // path.
                ActivityManager.getInstance().finishAll();
            }
        });

        leftCustomView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the current lists with isEndSelect false, so the parent adopts them and
                // stays open.
                selectContactListAndReturn();
            }
        });

        topBarRightBinding = XyRightBtnConfirmBinding.bind(binding.titleBar.getRightCustomView());
        // Gives the button its disabled or enabled look for the lists read in initData.
        updateConfirmButton();
        topBarRightBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener re-checks the three lists itself and shows a toast when all of them
                // are empty.
                if ((mSelectContacts != null && mSelectContacts.size() > 0) || (mSelectDeparts != null && mSelectDeparts.size() > 0) || (mSelectGroup != null && mSelectGroup.size() > 0)) {
                    selectContactListAndReturn(true);
                } else {
                    ToastUtils.showShort("未选择联系人");
                }
            }
        });

        SpanUtils spanUtils = SpanUtils.with(binding.tvCurTitle);
        // A transparent highlight hides the background that click spans otherwise draw while
        // pressed.
        binding.tvCurTitle.setHighlightColor(Color.TRANSPARENT);
        // curLevelTitle holds names joined by " > " by the parent page. Splitting on ">" keeps the
        // spaces around each name. Segment i finishes this page with endLevel i. For example, "A >
        // B > C" gives segments 0 to 2, and the parent pages then unwind as the result callback
        // decides.
        if (!TextUtils.isEmpty(curLevelTitle) && curLevelTitle.contains(">")) {
            String[] split = curLevelTitle.split(">");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                final int finalI = i;
                if (i == split.length - 1) {
                    // The last segment is drawn grey, and the earlier ones blue, each followed by
                    // an arrow icon. Every segment finishes the page the same way, differing only
                    // in its index.
                    spanUtils.append(s).setClickSpan(Color.parseColor("#B4B8BE"), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent();
                            intent.putExtra("endLevel", finalI);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } else {
                    spanUtils.append(s).appendImage(R.drawable.xy_im_share_more_icon).setClickSpan(Color.parseColor("#3770EB"), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent();
                            intent.putExtra("endLevel", finalI);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }
            binding.tvCurTitle.setText(spanUtils.create());
        } else {
            // Without a separator the text is shown plain, with no click handling.
            binding.tvCurTitle.setText(curLevelTitle);
        }
    }

    private void selectContactListAndReturn() {
        selectContactListAndReturn(false);
    }

    /**
     * The casts need ArrayList instances. That holds for lists created in initData and updateData
     * and for lists read with getParcelableArrayListExtra. DEPARTS travels as Serializable.
     */
    private void selectContactListAndReturn(boolean isEndSelect) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("GROUPS", (ArrayList<? extends Parcelable>) mSelectGroup);
        intent.putParcelableArrayListExtra("MEMBERS", (ArrayList<? extends Parcelable>) mSelectContacts);
        intent.putExtra("DEPARTS", (Serializable) mSelectDeparts);
        // isEndSelect true makes the parent pass the lists on and finish too, while false makes it
        // only adopt them.
        intent.putExtra("isEndSelect", isEndSelect);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initRv() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
    }

    /**
     * Must run before initRv, which attaches this adapter. It also reads maxPersonCount, which
     * initData sets.
     */
    private void initAdapter() {
        adapter = new SelectMemberCompanyAdapter(dataList);
        // With a limit of 1 the row checkboxes are hidden, because a tap picks a contact and
        // returns at once.
        adapter.setHideCheckBox(maxPersonCount == 1);
        adapter.setOnSelectDepartListener(new SelectMemberCompanyAdapter.OnSelectDepartListener() {
            @Override
            public void onSelect(XYDPVO xydpvo, boolean isSelect) {
                // A department checkbox only flips the row flag. updateBottomCount then adds the
                // department to mSelectDeparts or removes it.
                xydpvo.setSelect(isSelect);
                updateBottomCount();
                updateConfirmButton();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                XYDPVO item = (XYDPVO) adapter.getItem(position);
                // A department row opens the next level, passing level plus one, the extended
                // breadcrumb and all the lists, so the child starts with the same selection.
                if (item.getDepartment() != null) {
                    Intent intent = new Intent(SelectMemberCompanyActivity.this, SelectMemberCompanyActivity.class);
                    intent.putExtra("lastTitle", getPageTitle());
                    // The " > " joiner matches the ">" split in initTopBar.
                    intent.putExtra("curLevelTitle", curLevelTitle + " > " + getName(item));
                    intent.putExtra("enterpriseId", enterpriseId);
                    intent.putExtra("level", level + 1);
                    intent.putExtra("departId", item.getDepartment().getId());
                    intent.putParcelableArrayListExtra("GROUPS", (ArrayList<? extends Parcelable>) mSelectGroup);
                    intent.putParcelableArrayListExtra("MEMBERS", (ArrayList<? extends Parcelable>) mSelectContacts);
                    intent.putExtra("DEPARTS", (Serializable) mSelectDeparts);
                    intent.putExtra("MAX_COUNT", maxPersonCount);
                    intent.putParcelableArrayListExtra("NO_LISTS", (ArrayList<? extends Parcelable>) mSelectNoList);
                    launcher.launch(intent);
                } else {
                    // Only contacts that are already chosen count toward the limit here.
                    // Deselecting is never blocked, because isSelect is then true. Example: with a
                    // limit of 50 and 50 contacts chosen, a new one is refused; with 49 chosen, it
                    // is allowed.
                    if (maxPersonCount > 0 && !item.isSelect() && mSelectContacts.size() + 1 > maxPersonCount) {
                        ToastDialog.newInstance(SelectMemberCompanyActivity.this)
                                .setContentText("最多同时选择" + maxPersonCount + "" + "个聊天会话")
                                .setSingleBtnText("我知道了")
                                .showDialog();
                        return;
                    }
                    item.setSelect(!item.isSelect());
                    // Single pick returns right away. updateBottomCount first moves the toggled
                    // flag into mSelectContacts, so the result includes the new pick.
                    if (maxPersonCount == 1) {
                        updateBottomCount();
                        selectContactListAndReturn(true);
                        return;
                    }
                    // The tapped view's checkbox is flipped in place instead of rebinding the row.
                    // The lists follow the row flag set above.
                    XyImSelectMemberCompanyItemBinding bind = XyImSelectMemberCompanyItemBinding.bind(view);
                    bind.cbSelectState.setChecked(!bind.cbSelectState.isChecked());
                    updateBottomCount();
                    updateConfirmButton();
                }
            }
        });
        XyShareListEmptyBinding binding = XyShareListEmptyBinding.inflate(getLayoutInflater());
        adapter.setEmptyView(binding.getRoot());
    }

    /**
     * Adopts the lists returned by a deeper page. mSelectNoList is kept as it is, because results
     * do not carry it. Re-flagging the rows shows changes made deeper down, such as a contact
     * unticked there.
     */
    private void updateData(Intent intent) {
        mSelectGroup = intent.getParcelableArrayListExtra("GROUPS");
        mSelectContacts = intent.getParcelableArrayListExtra("MEMBERS");
        mSelectDeparts = (List<Department>) intent.getSerializableExtra("DEPARTS");
        if (mSelectGroup == null) {
            mSelectGroup = new ArrayList<>();
        }
        if (mSelectContacts == null) {
            mSelectContacts = new ArrayList<>();
        }
        if (mSelectDeparts == null) {
            mSelectDeparts = new ArrayList<>();
        }
        for (XYDPVO xy : adapter.getData()) {
            xy.setSelect(containedInSelected(xy));
        }
        adapter.notifyDataSetChanged();
        updateBottomCount();
        updateConfirmButton();
    }

    /**
     * Returns the center title as shown, which is either lastTitle or the default title set in
     * initTopBar.
     */
    private String getPageTitle() {
        return binding.titleBar.getCenterTextView().getText().toString();
    }

    /**
     * Prefers the contact name, then the department name. Returns an empty string for a null row
     * or a row with neither.
     */
    private String getName(XYDPVO item) {
        if (item == null || (item.getContact() == null && item.getDepartment() == null)) {
            return "";
        }
        if (item.getContact() != null) {
            return item.getContact().getName();
        } else {
            return item.getDepartment().getDepartName();
        }
    }

    /**
     * Syncs the shared lists with this page's row flags. Selected contacts and departments are
     * added once, and unselected contacts and departments are removed.
     * The select-all box is set only when every row is flagged, which includes an empty list.
     */
    private void updateBottomCount() {
        boolean all = true;
        Contact selectcontact;
        for (XYDPVO xy : adapter.getData()) {
            // The contact added to the list is the one taken back out of an XYContactGroupItemVo
            // wrapper, while removal below uses the row's own contact. Both contains and remove
            // therefore depend on Contact.equals.
            selectcontact = new XYContactGroupItemVo(xy.getContact()).getContact();
            if (xy.isSelect()) {
                if (xy.getContact() != null) {
                    if (!mSelectContacts.contains(selectcontact)) {
                        mSelectContacts.add(selectcontact);
                    }
                } else if (xy.getDepartment() != null && !mSelectDeparts.contains(xy.getDepartment())) {
                    mSelectDeparts.add(xy.getDepartment());
                }
            } else {
                // Only rows of this page are added or removed, so contacts chosen on other levels
                // stay in the lists.
                all = false;
                if (xy.getContact() != null) {
                    mSelectContacts.remove(xy.getContact());
                } else if (xy.getDepartment() != null) {
                    mSelectDeparts.remove(xy.getDepartment());
                }
            }
        }
        bottomBiding.tvSelectAll.setSelected(all);
        int contactNum = mSelectContacts.size();
        int groupNum = mSelectGroup.size();
        int departNum = mSelectDeparts.size();
        // Example: 3 contacts and 1 group show as 已选 3 人,1 群组.
        StringBuilder builder = new StringBuilder("已选 " + contactNum + " 人")
                .append("," + groupNum + " 群组");
        bottomBiding.tvSelectShow.setText(builder.toString());
    }

    /**
     * The disabled look applies only when contacts, departments and groups are all null or empty.
     * Any one non-empty list enables the button.
     */
    private void updateConfirmButton() {
        if (mSelectContacts == null || mSelectContacts.isEmpty()) {
            if (mSelectDeparts == null || mSelectDeparts.isEmpty()) {
                if (mSelectGroup == null || mSelectGroup.isEmpty()) {
                    topBarRightBinding.btnConfirm.setClickable(false);
                    topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#4D3770EB"));
                    return;
                }
            }
        }
        topBarRightBinding.btnConfirm.setClickable(true);
        topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#3770EB"));
    }

    private void initBottomBar() {
        // The bar is hidden in single-pick mode, where a tap returns at once.
        bottomBiding.getRoot().setVisibility(maxPersonCount == 1 ? View.GONE : View.VISIBLE);
        bottomBiding.tvSelectAll.setOnClickListener(v -> {
            // Every row counts against the limit, departments included, together with contacts
            // chosen on other levels. Example: with a limit of 50, a page of 51 rows refuses
            // select-all.
            int otherCount = mSelectContacts.size();
            // Contacts on this page that are already chosen are subtracted so they are not counted
            // twice. Example: a limit of 50, 10 contacts chosen with 4 of them here, and 40 rows
            // gives 6 + 40 = 46, so select-all goes ahead.
            for (XYDPVO xy : adapter.getData()) {
                if (xy.getContact() != null && mSelectContacts.contains(xy.getContact())) {
                    otherCount--;
                }
            }
            if (maxPersonCount > 0 && otherCount + adapter.getData().size() > maxPersonCount) {
                ToastDialog.newInstance(this)
                        .setContentText("最多同时选择" + maxPersonCount + "" + "个聊天会话")
                        .setSingleBtnText("我知道了")
                        .showDialog();
                return;
            }
            for (XYDPVO xy : adapter.getData()) {
                // Each row takes the opposite of the current select-all state, so one tap selects
                // all rows and the next clears them. updateBottomCount then syncs the lists and
                // the select-all state.
                xy.setSelect(!bottomBiding.tvSelectAll.isSelected());
            }
            adapter.notifyDataSetChanged();
            updateBottomCount();
        });
        bottomBiding.tvSelectShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog();
            }
        });
    }

    /**
     * Created once in initData and refilled with the current lists each time showSelectDialog
     * runs.
     */
    private SelectMemberDialog selectMemberDialog;

    private void showSelectDialog() {
        // The dialog gets the live list objects. Each removal callback clears the matching rows on
        // this page and the list entry, then refreshes the bottom bar.
        selectMemberDialog
                .setSelectDatas(mSelectContacts, mSelectGroup, mSelectDeparts, new SelectMemberDialog.MySimpleOnDealShowClickListener() {

                    @Override
                    public void onDealedClick(Contact contact) {
                        super.onDealedClick(contact);
                        for (XYDPVO cvo : adapter.getData()) {
                            if (cvo.getContact() == null || !cvo.getContact().equals(contact))
                                continue;
                            int indexOf = adapter.getData().indexOf(cvo);
                            if (indexOf >= 0) {
                                XYDPVO vo = adapter.getData().get(indexOf);
                                vo.setSelect(false);
                                // Positions are shifted by the header count, because the adapter
                                // counts header views in its item positions.
                                adapter.notifyItemChanged(indexOf + adapter.getHeaderLayoutCount());
                            }
                        }
                        mSelectContacts.remove(contact);
                        updateBottomCount();
                    }

                    @Override
                    public void onDealedClick(GroupInfo groupInfo) {
                        super.onDealedClick(groupInfo);
                        if (groupInfo != null) {
                            // Groups have no rows on this page, so only the group's own flag and
                            // its list entry change.
                            groupInfo.isSelected = false;
                            mSelectGroup.remove(groupInfo);
                            updateBottomCount();
                        }
                    }

                    @Override
                    public void onDealedClick(Department department) {
                        super.onDealedClick(department);
                        for (XYDPVO cvo : adapter.getData()) {
                            if (cvo.getDepartment() == null || !cvo.getDepartment().equals(department))
                                continue;
                            int indexOf = adapter.getData().indexOf(cvo);
                            if (indexOf >= 0) {
                                XYDPVO vo = adapter.getData().get(indexOf);
                                vo.setSelect(false);
                                adapter.notifyItemChanged(indexOf + adapter.getHeaderLayoutCount());
                            }
                        }
                        // Rows are unticked first; updateBottomCount would otherwise see no
                        // change, because it only acts on rows of this page.
                        mSelectDeparts.remove(department);
                        updateBottomCount();
                    }
                });
        selectMemberDialog.refreshShareSelectedDatas().showDialog();
    }

    /**
     * A department takes precedence when a row has both, and a row with neither counts as
     * unselected. Membership is decided by equals through List.contains.
     */
    private boolean containedInSelected(XYDPVO xy) {
        if (xy.getDepartment() != null) {
            return mSelectDeparts.contains(xy.getDepartment());
        } else if (xy.getContact() != null) {
            return mSelectContacts.contains(xy.getContact());
        }
        return false;
    }
}
