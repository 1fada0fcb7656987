/*
 * Lets the user search contacts and groups, pick chat targets, and return the picks to the caller
 * as an activity result. Intent extras seed the starting selection, the limit and the mode. Typed
 * text is debounced into SearchTool, whose callback fills dataList for the adapter, or falls back
 * to recent contacts when the search finds nothing. Row taps and the select-all bar flip each
 * row's checked flag, then updateBottomCount syncs mSelectContacts, mSelectGroup and mSelectVos
 * with the rows shown. A limit of one hides the confirm button and bottom bar and ends the screen
 * on the first tap.
 */
package com.telneria.xinyou.uikit.ui.im.select;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberBinding;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberItemBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSearchButtonBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSelectedShowBarBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.databinding.XyRightBtnConfirmBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.ToastDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.RxViewUtils;
import com.telneria.xinyou.uikit.ui.im.select.adapter.SelectAllAdapter;
import com.telneria.xinyou.uikit.ui.im.select.dialog.SelectMemberDialog;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.OpenConversationInfo;
import com.telneria.xinyoulib.db.entity.XYConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选择会话界面
 */
public class SelectAllActivity extends BaseActivity {
    /**
     * Inflated in getLayoutView; every init step reads it, so getLayoutView has to run before
     * initView.
     */
    private XyImSelectMemberBinding binding;
    /**
     * Bound to the included share-show bar; holds the select-all toggle and the selected-count
     * text.
     */
    private  XyImShareSelectedShowBarBinding bottomBiding;
    private SelectAllAdapter adapter;
    /**
     * Read from the TYPE extra and may be null; SHARE and TRANSPOND_DIRECT change the search mode
     * and suppress the empty view in the recent-contact fallback.
     */
    private SELECT_TYPE type;
    /**
     * The same list object is handed to the adapter at construction and again in each setList, so
     * searches clear and refill it in place.
     */
    private List<XYContactGroupItemVo> dataList = new ArrayList<>();
    /**
     * Groups from the last search; updateBottomCount maps a group row back to one of these by name
     * and teamId, so the same instance is added to and removed from mSelectGroup.
     */
    private List<GroupInfo> groupInfoList=new ArrayList<>();
    /**已选择*/
    private List<XYContactGroupItemVo> mSelectVos = new ArrayList<>();
    /**不显示,不参与选择*/
    private List<XYContactGroupItemVo> mSelectNoList = new ArrayList<>();
    /**
     * Returned as MEMBERS; starts from the MEMBERS extra and is then kept in step with checked
     * contact rows.
     */
    private List<Contact> mSelectContacts = new ArrayList<>();
    /**
     * Returned as GROUPS; starts from the GROUPS extra.
     */
    private List<GroupInfo> mSelectGroup = new ArrayList<>();
    /**
     * Shown in the selection dialog and cleared on a single pick, but not put in the result.
     */
    private List<Department> mSelectDeparts = new ArrayList<>();
    /**
     * From MAX_COUNT, -1 when absent; values of zero or less turn off every limit check, and
     * exactly 1 means single-pick mode.
     */
    private int maxPersonCount;
    private String lastTitle;//上个界面标题

    private SelectMemberDialog selectMemberDialog;
    private AppCompatEditText editText;

    private SearchTool mSearchTool;

    /**
     * initData runs first because the later steps read lastTitle, maxPersonCount and the lists;
     * initAdapter must come before initRv, which attaches the adapter.
     */
    @Override
    protected void initView() {
        initData();
        initTopBar();
        initSearchBar();
        initAdapter();
        initRv();
        initBottomBar();
    }

    @Override
    protected void initEvents() {

    }

    /**
     * After the intent block, each selection list is replaced with an empty ArrayList if its extra
     * was missing, so later code calls size, clear and contains on them without null checks.
     */
    private void initData() {
        dataList = new ArrayList<>();
        Intent intent = getIntent();
        if (null != intent) {
            mSelectGroup = intent.getParcelableArrayListExtra("GROUPS");
            mSelectContacts = intent.getParcelableArrayListExtra("MEMBERS");
            // Each pre-selected contact is wrapped in a row object so mSelectVos reflects the
            // starting selection, which the confirm button checks.
            if (mSelectContacts!=null){
                for (Contact contact:mSelectContacts){
                    XYContactGroupItemVo vo=new XYContactGroupItemVo(contact);
                    mSelectVos.add(vo);
                }
            }
            mSelectNoList = getIntent().getParcelableArrayListExtra("NO_LISTS");
            mSelectDeparts = (List<Department>) intent.getSerializableExtra("DEPARTS");
            maxPersonCount = intent.getIntExtra("MAX_COUNT", -1);
            type = ( SELECT_TYPE) intent.getSerializableExtra("TYPE");
            lastTitle = intent.getStringExtra("lastTitle");
        }
        if (null == mSelectGroup) {
            mSelectGroup = new ArrayList<>();
        }
        if (null == mSelectVos) {
            mSelectVos = new ArrayList<>();
        }
        if (null == mSelectContacts) {
            mSelectContacts = new ArrayList<>();
        }
        if (null == mSelectDeparts) {
            mSelectDeparts = new ArrayList<>();
        }
        if (null == mSelectNoList) {
            mSelectNoList = new ArrayList<>();
        }
        // The dialog is created once here and reused by every showSelectDialog call.
        selectMemberDialog = SelectMemberDialog.newInstance(this);
        mSearchTool = new SearchTool();
        // Receives the search results for a key and rebuilds the list: contacts first, then groups
        // whose name contains the key.
        mSearchTool.setCallBack(new SearchTool.OnCallBack() {
            @Override
            public void onSuss(List<Contact> contacts, List<GroupInfo> groupInfos, String key) {
                // Clearing is posted through ThreadUtils so the adapter is touched on the main
                // thread.
                ThreadUtils.runOnUiThread(() -> {
                    dataList.clear();
                    adapter.setList(dataList);
                });
                // When neither list has entries, the recent-contact fallback filters by the same
                // key instead.
                boolean hasData = (contacts != null && contacts.size() > 0) || (groupInfos != null && groupInfos.size() > 0);
                if (!hasData) {
                    obtainRecentContactList(key);
                } else {
                    List<XYContactGroupItemVo> singles = null;
                    if (contacts != null) {
                        // Only the first five contacts become rows; the rest go to singles, which
                        // exists only when there are more than five. With 8 contacts, indexes 0 to
                        // 4 are rows, 5 to 7 go to singles, and row 4 is marked as the foot. With
                        // exactly 5, singles stays null and there is no foot.
                        if (contacts.size() >5) {
                            singles = new ArrayList<>();
                        }
                        for (int i = 0; i < contacts.size(); i++) {
                            XYContactGroupItemVo vo = new XYContactGroupItemVo(contacts.get(i));
                            vo.setHeadModeFlag(false);
                            if(i<5){
                                dataList.add(vo);
                            }else{
                                if (singles != null) {
                                    vo.setHeadModeFlag(false);
                                    singles.add(vo);
                                }
                            }
                        }
                        // The first row carries the contact section header; the foot label is
                        // added only when contacts were cut off at five.
                        if (dataList.size() >0) {
                            dataList.get(0).setSection("联系人");
                            dataList.get(0).setHeader(true);
                            if(contacts.size()>5){
                                dataList.get(dataList.size() - 1).setSection("更多联系人");
                                dataList.get(dataList.size() - 1).setFoot(true);
                            }
                        }
                        adapter.setSingles(singles);
                    }
                    // Replaced with this search's groups so updateBottomCount matches against the
                    // current results.
                    groupInfoList.clear();
                    if (groupInfos != null) {
                        groupInfoList.addAll(groupInfos);
                    }
                    List<XYContactGroupItemVo> grouplist = new ArrayList<>();
                    if (groupInfos != null) {
                        for (GroupInfo groupInfo : groupInfos) {
                            // A group is shown only if its name contains the key, using
                            // case-sensitive String.contains.
                            if(groupInfo.name.contains(key)) {
                                XYConversation xyConversation = convertGroupInfo2Conversation(groupInfo);
                                grouplist.add(new XYContactGroupItemVo(xyConversation));
                            }
                        }
                        // Uses XYContactGroupItemVo's natural ordering before the header is set,
                        // so the header lands on the first group after sorting.
                        Collections.sort(grouplist);// 群头像排序显示

                        if (!grouplist.isEmpty()) {
                            grouplist.get(0).setHeader(true);
                            grouplist.get(0).setSection("群组");
                        }

                        dataList.addAll(grouplist);
                    }
                    adapter.setSearchWord(key);
                    // When no contact rows exist and every group was filtered out, the empty view
                    // is shown instead of the list.
                    if(dataList.size() != 0){
                        adapter.setList(dataList);
                    } else {
                        adapter.setEmptyView(R.layout.xy_layout_no_data);
                    }
                }
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected View getLayoutView() {
        binding = XyImSelectMemberBinding.inflate(getLayoutInflater());
        // The bottom bar lives inside the main layout, so it is bound from the included view
        // rather than inflated separately.
        bottomBiding = XyImShareSelectedShowBarBinding.bind(binding.includeShareShow.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void releaseOnDestroy() {
    }


    /**
     * Sets the title, the back area that shows the previous page's title, and the confirm button,
     * and opens the keyboard on the search box.
     */
    private void initTopBar() {
        binding.titleBar.getCenterTextView().setText("选择联系人");
        XyLeftBackWithPreviousPageBinding leftBinding = XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.getLeftCustomView());
        if(TextUtils.isEmpty(lastTitle)) {
            leftBinding.previousPageText.setVisibility(View.GONE);
        } else {
            leftBinding.previousPageText.setText(lastTitle);
        }
        // Going back still returns the current selection, with isEndSelect false.
        leftBinding.getRoot().setOnClickListener(view -> selectContactListAndReturn());
        XyRightBtnConfirmBinding rightBinding = XyRightBtnConfirmBinding.bind(binding.titleBar.getRightCustomView());
        // Confirm is hidden in single-pick mode, where a tap ends the selection. Otherwise it
        // needs at least one selected row or group.
        rightBinding.btnConfirm.setVisibility(maxPersonCount == 1 ? View.GONE : View.VISIBLE);
        rightBinding.btnConfirm.setOnClickListener(view -> {
            if (mSelectVos.size() != 0 || mSelectGroup.size() != 0) {
                selectContactListAndReturn(true);
            } else {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("没有选择联系人~");
            }
        });
        editText = binding.includeSearch.search;
        KeyboardUtils.showSoftInput(editText);
        binding.includeSearch.llSearch.setOnClickListener(view -> {
            binding.includeSearch.search.requestFocus();
            KeyboardUtils.showSoftInput(binding.includeSearch.search);
        });
        // Returning true consumes every editor action; search and unspecified actions only hide
        // the keyboard, since searching is driven by text changes.
        binding.includeSearch.search.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                KeyboardUtils.hideSoftInput(SelectAllActivity.this);
            }
            return true;
        });
    }

    private void selectContactListAndReturn() {
        selectContactListAndReturn(false);
    }
    /**
     * The casts hold because getParcelableArrayListExtra returns ArrayList and initData's
     * fallbacks are ArrayLists. isEndSelect is true from confirm and single-pick taps, false from
     * the back area.
     */
    private void selectContactListAndReturn(boolean isEndSelect) {
        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra("GROUPS", (ArrayList<? extends Parcelable>) mSelectGroup);
        resultIntent.putParcelableArrayListExtra("MEMBERS", (ArrayList<? extends Parcelable>) mSelectContacts);
        resultIntent.putExtra("isEndSelect", isEndSelect);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void initSearchBar() {
        XyImShareSearchButtonBinding searchBinding = XyImShareSearchButtonBinding.bind(binding.includeSearch.getRoot());
        searchBinding.llSearch.setOnClickListener(view -> {
            searchBinding.search.requestFocus();
            KeyboardUtils.showSoftInput(searchBinding.search);
        });
        // Cancel finishes without setResult, so the caller gets the default RESULT_CANCELED.
        searchBinding.btnCancel.setOnClickListener(view -> finish());
        // skip(1) drops the first emitted value, and debounce waits for 400 ms of quiet, so only
        // the last text of a typing burst is searched.
        RxViewUtils.textChanges(searchBinding.search).skip(1).debounce(400, TimeUnit.MILLISECONDS).subscribe(s -> {
            searchKeywork(s.toString());
        });
    }

    /**
     * Empty text clears the list. SHARE and TRANSPOND_DIRECT pass 1 to SearchTool, and every other
     * type, including null, passes 0.
     */
    private void searchKeywork(String s) {
        if (TextUtils.isEmpty(s)) {
            ThreadUtils.runOnUiThread(() -> {
                dataList.clear();
                adapter.setList(dataList);
            });
        } else if (type == SELECT_TYPE.SHARE || type == SELECT_TYPE.TRANSPOND_DIRECT) {
            mSearchTool.search(1, s);
        } else{
            mSearchTool.search(0, s);
        }
    }

    /**
     * Fallback when a search returns nothing: keeps recent contacts whose name, company or
     * department contains the key, appending to dataList and skipping rows it already holds.
     */
    private void obtainRecentContactList(String key) {
        XYIMContactsManager.getInstance().obtainRecentContactList(new OnResponseCallback<List<Contact>>() {
            @Override
            public void success(List<Contact> contactList) {
                for (Contact contact : contactList) {
                    String name = contact.getName();
                    String orgName = contact.getCompName();
                    String departmentName = contact.getDepartmentName();
                    boolean hasData = false;
                    // The signed-in user is never offered as a target.
                    if (contact.getContactId().equals(XYGlobalVariables.share().obtainUserInfo().getUserId())) {
                        continue;
                    }
                    // The name test sets hasData outright, while the company and department tests
                    // can only turn it on, so a match in any one field keeps the contact.
                    if (name != null) {
                        hasData = name.contains(key);
                    }

                    if (orgName != null && orgName.contains(key)) {
                        hasData = true;
                    }

                    if (departmentName != null && departmentName.contains(key)) {
                        hasData = true;
                    }

                    if (hasData) {
                        XYContactGroupItemVo vo = new XYContactGroupItemVo(contact);
                        vo.setHeadModeFlag(false);
                        // Duplicate detection relies on XYContactGroupItemVo.equals.
                        if (!dataList.contains(vo)) {
                            dataList.add(vo);
                        }
                    }
                }
                if (!dataList.isEmpty()) {
                    dataList.get(0).setSection("联系人");
                    dataList.get(0).setHeader(true);
                } else {
                    // In share and direct-forward modes no empty view is set here, so an empty
                    // result just shows an empty list.
                    if (type != SELECT_TYPE.SHARE && type != SELECT_TYPE.TRANSPOND_DIRECT) {
                        adapter.setEmptyView(R.layout.xy_layout_no_data);
                    }
                }
                adapter.setList(dataList);
            }

            // On failure, shows whatever dataList already holds, with the same header and
            // empty-view rules as success.
            @Override
            public void error(int code, String msg) {
                if (!dataList.isEmpty()) {
                    dataList.get(0).setSection("联系人");
                    dataList.get(0).setHeader(true);
                } else {
                    if (type != SELECT_TYPE.SHARE && type != SELECT_TYPE.TRANSPOND_DIRECT) {
                        adapter.setEmptyView(R.layout.xy_layout_no_data);
                    }
                }
                adapter.setList(dataList);
            }
        });
    }

    /**
     * Wraps a group as a group-scene conversation so group rows use the same row type as contacts;
     * only name, head, teamId and member count are carried over.
     */
    private XYConversation convertGroupInfo2Conversation(GroupInfo groupInfo) {
        XYConversation xyConversation = new XYConversation();
        xyConversation.setScene(XYConversation.SCENE_GROUP);
        xyConversation.setTitle(groupInfo.name);
        xyConversation.setHead(groupInfo.headinfo);
        xyConversation.setToId(groupInfo.teamId);

        OpenConversationInfo openConversationInfo = new OpenConversationInfo();
        openConversationInfo.setMemberNum(groupInfo.memberNum);

        xyConversation.setGroupMember(openConversationInfo);
        return xyConversation;
    }

    private void initRv() {
        // Exceptions from onLayoutChildren are caught and their stack trace printed, so a failed
        // layout pass leaves the list as it was instead of ending the activity.
        binding.rvList.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.rvList.setAdapter(adapter);
    }

    private void initAdapter() {
        adapter = new SelectAllAdapter(dataList, true);
        adapter.setEmptyView(R.layout.xy_layout_no_data);
        // In single-pick mode checkboxes are hidden, since a tap ends the selection at once.
        adapter.setHideCheckBox(maxPersonCount == 1);
        adapter.setOnItemClickListener((adapterVoid, view, position) -> {
            if (adapter.getData().size() == 0) {
                return;
            }
            XYContactGroupItemVo vo = adapter.getItem(position);
            // Rows marked no-select ignore taps.
            if (vo.isNoSelect()) {
                return;
            }
            // Only checking a row can exceed the limit; unchecking is always allowed. Example: max
            // 3 with 2 contacts and 1 group selected, tapping an unchecked row gives 2+1+1 = 4 >
            // 3, so the dialog shows and nothing changes.
            boolean isExceedMax = maxPersonCount > 0 && !vo.isChecked() &&(mSelectGroup.size() + 1 > maxPersonCount || mSelectContacts.size() + 1 > maxPersonCount || mSelectGroup.size()+mSelectContacts.size()+1>maxPersonCount);
            if (isExceedMax) {
                ToastDialog.newInstance(this).setContentText("最多同时选择" + maxPersonCount + "个聊天会话").setSingleBtnText("我知道了").showDialog();
                return;
            }

            // The tapped row replaces the group, row and department selections. A group row is
            // converted back to a GroupInfo with teamId, name and avatar, then the screen returns
            // with isEndSelect true.
            if (maxPersonCount == 1) {//只能选择一个的时候，单击立即结束
                mSelectGroup.clear();
                mSelectVos.clear();
                mSelectDeparts.clear();
                mSelectVos.add(vo);
                Contact contact = vo.getContact();
                XYConversation conversation = vo.getConversation();
                if (null != contact) {
                    mSelectContacts.add(contact);
                }
                if (null != conversation) {
                    GroupInfo info = new GroupInfo();
                    info.teamId=conversation.getToId();
                    info.name=conversation.getConversationName();
                    info.headinfo=conversation.getConversationAvatar();
                    mSelectGroup.add(info);
                }
                selectContactListAndReturn(true);
            } else {
                // Flips the row's flag and the bound checkbox directly instead of rebinding the
                // row, then syncs the selection lists and the count.
                vo.setChecked(!vo.isChecked());
                XyImSelectMemberItemBinding itemBinding = XyImSelectMemberItemBinding.bind(view);
                itemBinding.cbSelectState.setChecked(!itemBinding.cbSelectState.isChecked());
                updateBottomCount();
            }
        });
        // Row identity is contactId for contact rows and toId for group rows, so a contact row and
        // a group row are never the same item; contents are compared by toString.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<XYContactGroupItemVo>() {
            @Override
            public boolean areItemsTheSame(@NonNull XYContactGroupItemVo oldItem, @NonNull XYContactGroupItemVo newItem) {
                Contact oldContact = oldItem.getContact();
                XYConversation oldConversation = oldItem.getConversation();
                Contact newContact = newItem.getContact();
                XYConversation newConversation = newItem.getConversation();
                if (oldContact != null && newContact != null) {
                    return oldContact.getContactId().equals(newContact.getContactId());
                } else if (oldConversation != null && newConversation != null) {
                    return oldConversation.getToId().equals(newConversation.getToId());
                }
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull XYContactGroupItemVo oldItem, @NonNull XYContactGroupItemVo newItem) {
                Contact oldContact = oldItem.getContact();
                XYConversation oldConversation = oldItem.getConversation();
                Contact newContact = newItem.getContact();
                XYConversation newConversation = newItem.getConversation();
                if (oldContact != null && newContact != null) {
                    return oldContact.toString().equals(newContact.toString());
                } else if (oldConversation != null && newConversation != null) {
                    return oldConversation.toString().equals(newConversation.toString());
                }
                return false;
            }
        });
    }

    /**
     * Walks every adapter row: checked selectable rows are added to the lists, with contains
     * checks to prevent duplicates, and other rows are removed from them. Rows not shown are left
     * untouched. isAllSelected starts true only when there are rows, and any selectable unchecked
     * row clears it; no-select rows never affect it.
     */
    private void updateBottomCount() {
        boolean isAllSelected = adapter.getData().size() != 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            XYContactGroupItemVo vo = adapter.getData().get(i);
            Contact contact = vo.getContact();
            XYConversation conversation = vo.getConversation();
            GroupInfo info=null;
            if (conversation!=null){
                // The group is matched by both name and teamId with no break, so the last match
                // wins. A group row with no match changes only mSelectVos.
                for (GroupInfo groupInfo:groupInfoList){
                    if (groupInfo.name.equals(conversation.getTitle())&&groupInfo.teamId.equals(conversation.getToId())){
                        info=groupInfo;
                    }
                }
            }
            if (!vo.isNoSelect() && vo.isChecked()) {
                if (contact != null) {
                    if (!mSelectContacts.contains(contact)) {
                        mSelectContacts.add(contact);
                    }
                }
                if (info != null) {
                    if (!mSelectGroup.contains(info)) {
                        mSelectGroup.add(info);
                    }
                }
                if (!mSelectVos.contains(vo)) {
                    mSelectVos.add(vo);
                }
            } else {
                if (!vo.isNoSelect()) {
                    isAllSelected = false;
                }
                mSelectVos.remove(vo);
                if (contact != null) {
                    mSelectContacts.remove(contact);
                }

                if (info != null) {
                    mSelectGroup.remove(info);
                }
            }
        }
        bottomBiding.tvSelectAll.setSelected(isAllSelected);
        int contacts = mSelectContacts.size();
        int groups = mSelectGroup.size();
        int departs = mSelectDeparts.size();
        // The label shows contact and group counts; the department count read above is not part of
        // it.
        StringBuilder builder = new StringBuilder("已选 " + contacts + " 人").append(",").append(groups).append(" 群组");
        bottomBiding.tvSelectShow.setText(builder.toString());
    }

    private void initBottomBar() {
        // Hidden in single-pick mode along with the confirm button.
        bottomBiding.getRoot().setVisibility(maxPersonCount == 1 ? View.GONE : View.VISIBLE);
        bottomBiding.tvSelectAll.setOnClickListener(v -> {
            // Compares the total row count, not the current selection, with the limit. With max 9
            // and 10 rows, select-all shows the dialog and changes nothing.
            if (maxPersonCount > 0 && adapter.getData().size() > maxPersonCount) {
                ToastDialog.newInstance(this).setContentText("最多同时选择" + maxPersonCount + "个聊天会话").setSingleBtnText("我知道了").showDialog();
                return;
            }
            bottomBiding.tvSelectAll.setSelected(!bottomBiding.tvSelectAll.isSelected());
            for (XYContactGroupItemVo vo : adapter.getData()) {
                // Sets every row, including no-select ones, to the toggle's new state;
                // updateBottomCount ignores no-select rows.
                vo.setChecked(bottomBiding.tvSelectAll.isSelected());
            }
            // A full redraw is needed because flags were changed on every row outside the adapter.
            adapter.notifyDataSetChanged();
            updateBottomCount();
        });
        bottomBiding.tvSelectShow.setOnClickListener(v -> {
            showSelectDialog();
        });
    }

    /**
     * Passes the live selection lists to the dialog. Its callbacks undo one selection, uncheck the
     * matching row and resync the count.
     */
    private void showSelectDialog() {
        selectMemberDialog.setSelectDatas(mSelectContacts, mSelectGroup, mSelectDeparts, new SelectMemberDialog.MySimpleOnDealShowClickListener() {
            @Override
            public void onDealedClick(Contact contact) {
                super.onDealedClick(contact);
                if (null != contact) {
                    contact.setChecked(false);
                    int index = -1;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (contact.equals(adapter.getData().get(i).getContact())) {
                            index = i;
                            break;
                        }
                    }
                    if(index>=0) {
                        adapter.getData().get(index).setChecked(false);
                        // Adapter positions include header layouts, so the data index is shifted
                        // by the header count before notifying.
                        adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                    }
                    updateBottomCount();
                }
            }

            @Override
            public void onDealedClick(GroupInfo groupInfo) {
                super.onDealedClick(groupInfo);
                if (null != groupInfo) {
                    groupInfo.isSelected = false;
                    // Removed from the selection directly, then every row with the same teamId is
                    // unchecked, not just the first one.
                    mSelectGroup.remove(groupInfo);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        XYConversation conversation = adapter.getData().get(i).getConversation();
                        if (conversation != null && groupInfo.teamId.equals(conversation.getToId())) {
                            adapter.getData().get(i).setChecked(false);
                            adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                        }
                    }
                    updateBottomCount();
                }
            }
        });
        selectMemberDialog.refreshShareSelectedDatas().showDialog();
    }

    /**
     * Uses the application context, so the toast does not depend on this activity's window.
     */
    public void onGetFriendFailed(String errorMessage) {
        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }
    private boolean containedInSelected(Contact entity){
        return mSelectVos.contains(entity);
    }
}
