/*
 * Lets the user pick friends from a list and hands the picks back to the calling screen. The
 * earlier selection (contacts, groups, departments), rows that can't be picked, a maximum count
 * and the previous page title come in as intent extras, and the same lists go back through
 * setResult. initView must run initData first so the lists and maxPersonCount exist before the
 * adapter, top bar and bottom bar read them. Friends are fetched once and kept in dataList; search
 * filters a copy of it off the main thread. After each change updateBottomCount makes
 * mSelectContacts match the checked rows.
 */
package com.telneria.xinyou.uikit.ui.im.select;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberBinding;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberItemBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSearchButtonBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSelectedShowBarBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.databinding.XyRightBtnConfirmBinding;
import com.telneria.xinyou.uikit.databinding.XyShareListEmptyBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.ToastDialog;
import com.telneria.xinyou.uikit.ui.im.select.adapter.SelectMemberAdapter;
import com.telneria.xinyou.uikit.ui.im.select.dialog.SelectMemberDialog;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A maxPersonCount of 1 puts the screen in single-select mode: checkboxes are hidden, the bottom
 * bar is gone, and a tap returns at once. Any value of 0 or less means no limit, because every
 * limit check requires maxPersonCount > 0.
 */
public class SelectMemberFriendActivity extends BaseActivity {

    private XyImSelectMemberBinding binding;
    private XyImShareSelectedShowBarBinding bottomBiding;
    private XyRightBtnConfirmBinding topBarRightBinding;
    private XyImShareSearchButtonBinding searchBinding;
    private SelectMemberAdapter adapter;

    /**
     * Unfiltered source list for search; the adapter may hold a filtered subset instead.
     */
    private List<XYContactGroupItemVo> dataList = new ArrayList<>();

    private List<Contact> mSelectContacts = new ArrayList<>(); // 选中的数据

    private List<GroupInfo> mSelectGroup = new ArrayList<>(); // 选中的群

    private List<Department> mSelectDeparts = new ArrayList<>(); // 选中的部门

    /**
     * Rows here are compared with contains, so matching relies on XYContactGroupItemVo equality.
     */
    private List<XYContactGroupItemVo> mSelectNoList = new ArrayList<>(); // 不可操作的成员列表

    private int maxPersonCount;

    private String lastTitle;

    private SelectMemberDialog selectMemberDialog;

    /**
     * Pending search-filter subscription, kept so a new keystroke or onDestroy can cancel it.
     */
    private Disposable filterDisposable;

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        initData();
        initTopBar();
        initSearchBar();
        initAdapter();
        initRv();
        initBottomBar();
    }

    private void initData() {
        // Extras absent from the intent come back as null, and the checks below swap each null for
        // an empty list so later code can call size and contains without checks.
        dataList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            mSelectGroup = intent.getParcelableArrayListExtra("GROUPS");
            mSelectContacts = intent.getParcelableArrayListExtra("MEMBERS");
            mSelectNoList = getIntent().getParcelableArrayListExtra("NO_LISTS"); // 不能操作的人
            mSelectDeparts = (List<Department>) intent.getSerializableExtra("DEPARTS");
            // -1 when the caller sets no limit, which the > 0 checks treat as unlimited.
            maxPersonCount = intent.getIntExtra("MAX_COUNT", -1);
            //获取上一页页头
            lastTitle = intent.getStringExtra("lastTitle");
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

        selectMemberDialog = SelectMemberDialog.newInstance(this);
    }

    @Override
    protected void processLogic() {
        // Requests page 1 with 20 entries. Every callback below reads adapter, so initAdapter must
        // have run first.
        XYIMContactsManager.getInstance().getMyFriendDatas(1, 20,
                new OnResponseCallback<List<Contact>>() {
                    @Override
                    public void success(List<Contact> body) {
                        List<XYContactGroupItemVo> list = new ArrayList<>();
                        for (Contact contact : body) {
                            XYContactGroupItemVo itemVo = new XYContactGroupItemVo(contact);
                            // A row starts checked when its contact is already in mSelectContacts
                            // passed in by the caller.
                            itemVo.setChecked(containedInSelected(contact));
                            itemVo.setNoSelect(mSelectNoList.contains(itemVo)); // 禁选的就包含进去
                            list.add(itemVo);
                        }
                        // The adapter now holds list itself, so clearing and refilling dataList on
                        // the next lines leaves the shown rows as they are.
                        adapter.setNewInstance(list);
                        dataList.clear();
                        dataList.addAll(list);
                        // Recount runs before the confirm button update because
                        // updateConfirmButton reads the lists that updateBottomCount changes.
                        updateBottomCount();
                        updateConfirmButton();
                    }

                    @Override
                    public void error(int code, String msg) {
                        LogUtils.e("获取数据失败！", code, msg);
                        // The failure message is shown as a toast; the list stays as it was.
                        onGetFriendFailed(msg);
                    }
                });
    }

    @Override
    protected View getLayoutView() {
        binding = XyImSelectMemberBinding.inflate(getLayoutInflater());
        bottomBiding = XyImShareSelectedShowBarBinding.bind(binding.includeShareShow.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void releaseOnDestroy() {
        // Stops a running filter so its result can't reach the adapter after the screen is gone.
        if (filterDisposable != null) {
            filterDisposable.dispose();
        }
    }

    private void initTopBar() {
        binding.titleBar.getCenterTextView().setText("选择我的好友");
        // 初始化上一页文字
        XyLeftBackWithPreviousPageBinding leftViewBinding = XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.getLeftCustomView());
        // With no previous title, only the back arrow stays visible.
        if (TextUtils.isEmpty(lastTitle)) {
            leftViewBinding.previousPageText.setVisibility(View.GONE);
        } else {
            leftViewBinding.previousPageText.setText(lastTitle);
        }
        leftViewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back also returns RESULT_OK with the current lists, but with isEndSelect false,
                // so the caller can tell a back press from a confirm.
                selectContactListAndReturn();
            }
        });
        //修改确定按钮样式
        topBarRightBinding = XyRightBtnConfirmBinding.bind(binding.titleBar.getRightCustomView());
        updateConfirmButton();
        topBarRightBinding.btnConfirm.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button may be styled as disabled, but this check still runs and
                        // rejects an empty pick with a toast.
                        if ((mSelectContacts != null && mSelectContacts.size() > 0)
                                || (mSelectDeparts != null && mSelectDeparts.size() > 0)
                                || (mSelectGroup != null && mSelectGroup.size() > 0)) {
                            selectContactListAndReturn(true);
                        } else {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("未选择联系人");
                        }

                    }
                });
    }

    private void selectContactListAndReturn() {
        selectContactListAndReturn(false);
    }

    /**
     * Writes the lists under the same keys initData reads, so the caller can pass them straight
     * back on the next visit. The casts need the lists to be ArrayList instances, which the
     * fallbacks in initData also are.
     */
    private void selectContactListAndReturn(boolean isEndSelect) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("GROUPS", (ArrayList<GroupInfo>) mSelectGroup);
        intent.putParcelableArrayListExtra("MEMBERS", (ArrayList<Contact>) mSelectContacts);
        intent.putParcelableArrayListExtra("DEPARTS", (ArrayList<Department>) mSelectDeparts);
        intent.putExtra("isEndSelect", isEndSelect); //标记点击结束
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    //初始化搜锁栏
    private void initSearchBar() {
        searchBinding = XyImShareSearchButtonBinding.bind(binding.includeSearch.getRoot());
        searchBinding.btnCancel.setVisibility(View.GONE);
        // The right clear icon is attached only while the field has text, see afterTextChanged.
        Drawable rightDrawable = getResources().getDrawable(R.drawable.xy_icon_yijianqingkong);
        Drawable leftDrawable = getResources().getDrawable(R.drawable.xy_im_search_button);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) searchBinding.search.getLayoutParams();
        // The right margin and padding are changed in code here, overriding the layout's values.
        lp.rightMargin = 0;
        searchBinding.search.setLayoutParams(lp);
        searchBinding.search.setPadding(ConvertUtils.dp2px(14), 0, ConvertUtils.dp2px(14), 0);
        searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        searchBinding.search.setTextColor(Color.parseColor("#353739"));

        searchBinding.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索的时候隐藏软键盘
                KeyboardUtils.hideSoftInput(SelectMemberFriendActivity.this);
            }
            return false;
        });
        searchBinding.search.setOnClickListener(view -> KeyboardUtils.showSoftInput(searchBinding.search));

        searchBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With text present the clear icon and onTouch are attached; with none both are
                // removed, so onTouch only runs while the right drawable exists.
                String contentText = editable.toString();
                if (contentText.length() > 0) {
                    searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
                    searchBinding.search.setOnTouchListener(SelectMemberFriendActivity.this::onTouch);
                } else {
                    searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                    searchBinding.search.setOnTouchListener(null);
                }
                // Passes the search word to the adapter before the rows are filtered.
                adapter.setSearchWord(contentText);
                filterAndRefreshUI(editable.toString());
            }
        });

        // Returning true keeps the editor action here after the keyboard is hidden.
        searchBinding.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                //点击搜索的时候隐藏软键盘
                KeyboardUtils.hideSoftInput(searchBinding.search);
            }
            return true;
        });
    }

    /**
     * A finger lifted on the clear icon or right of it, in the field's own coordinates, clears the
     * text and consumes the event. For example, with a field 1000 wide, a right padding of 42 and
     * an icon 48 wide, x from 910 clears it.
     */
    private boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            //判断点击位置
            if (event.getX() >= (searchBinding.search.getWidth() - searchBinding.search.getPaddingRight()
                    - searchBinding.search.getCompoundDrawables()[2].getBounds().width())) {
                searchBinding.search.setText("");
                return true;
            }
        }
        return false;
    }

    @SuppressLint("CheckResult")
    private void filterAndRefreshUI(String content) {
        // Cancelling the previous filter stops an older, slower result from overwriting the newer
        // one.
        if (filterDisposable != null) {
            filterDisposable.dispose();
        }
        if (TextUtils.isEmpty(content) || content.isEmpty()) {
            // Empty text restores the full list without filtering.
            adapter.setDiffNewData(dataList);
            return;
        }
        //详细的筛选操作放在了计算线程中
        filterDisposable = Observable.fromIterable(new ArrayList<>(dataList))
                .filter(new Predicate<XYContactGroupItemVo>() {
                    @Override
                    public boolean test(XYContactGroupItemVo itemVo) throws Exception {
                        // Contact rows match on name, conversation rows on conversation name, and
                        // rows with neither never match. The match is a case-sensitive substring
                        // test, so "an" matches "Dan" but not "ANNA".
                        XYConversation conversation = itemVo.getConversation();
                        if (itemVo.getContact() != null) {
                            Contact contact = itemVo.getContact();
                            return contact.getName().contains(content);
                        } else if (conversation != null) {
                            return conversation.getConversationName().contains(content);
                        }
                        return false;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .collect(new Callable<ArrayList<XYContactGroupItemVo>>() {
                    @Override
                    public ArrayList<XYContactGroupItemVo> call() throws Exception {
                        return new ArrayList<>();
                    }
                }, new BiConsumer<ArrayList<XYContactGroupItemVo>, XYContactGroupItemVo>() {
                    @Override
                    public void accept(ArrayList<XYContactGroupItemVo> xyContactGroupItemVos, XYContactGroupItemVo xyContactGroupItemVo) throws Exception {
                        xyContactGroupItemVos.add(xyContactGroupItemVo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<XYContactGroupItemVo>>() {
                    @Override
                    public void accept(ArrayList<XYContactGroupItemVo> result) throws Exception {
                        // 在主线程处理结果
                        adapter.setDiffNewData(result);
                    }
                });
    }

    private void initRv() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
    }

    private void initAdapter() {
        adapter = new SelectMemberAdapter(dataList, false);
        // Single-select mode hides the checkboxes, since a tap ends the selection.
        adapter.setHideCheckBox(maxPersonCount == 1);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                XYContactGroupItemVo bean = adapter.getItem(i);
                // Rows from NO_LISTS ignore taps entirely.
                if (bean.isNoSelect()) {
                    return;
                }
                // Already checked rows skip this check so they can still be unchecked. With a
                // limit of 3 and 3 contacts picked, tapping an unchecked row gives 3 + 1 > 3 and
                // shows the dialog instead.
                if (maxPersonCount > 0 && !bean.isChecked() && mSelectContacts.size() + 1 > maxPersonCount) {
                    ToastDialog.newInstance(SelectMemberFriendActivity.this).setContentText("最多同时选择" + maxPersonCount
                            + "个聊天会话").setSingleBtnText("我知道了").showDialog();
                    return;
                }
                Contact item = bean.getContact();
                // Single select replaces every earlier pick, groups and departments included, with
                // this one contact and ends with isEndSelect true.
                if (maxPersonCount == 1) { // 单选直接返回
                    mSelectGroup.clear();
                    mSelectContacts.clear();
                    mSelectDeparts.clear();
                    if (item != null) {
                        mSelectContacts.add(item);
                    }
                    selectContactListAndReturn(true);
                    return;
                }
                bean.setChecked(!bean.isChecked()); // 记录勾选状态
                // Flips the checkbox in the tapped row's view directly, so the adapter isn't
                // refreshed. The row data was flipped just above, so the next bind shows the same
                // state.
                XyImSelectMemberItemBinding memberItemBinding = XyImSelectMemberItemBinding.bind(view);
                memberItemBinding.cbSelectState.setChecked(!memberItemBinding.cbSelectState.isChecked());
                updateBottomCount();
                updateConfirmButton();
            }
        });
        // Rows are the same item when both hold contacts with equal ids or both hold conversations
        // with equal target ids; a contact row and a conversation row never match.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<XYContactGroupItemVo>() {
            @Override
            public boolean areItemsTheSame(@NonNull XYContactGroupItemVo oldItem, @NonNull XYContactGroupItemVo newItem) {
                Contact oldContact = oldItem.getContact();
                XYConversation oldConversation = oldItem.getConversation();
                Contact newContact = newItem.getContact();
                XYConversation newConversation = newItem.getConversation();
                if (null != oldContact && null != newContact) {
                    return oldContact.getContactId().equals(newContact.getContactId());
                } else if (null != oldConversation && null != newConversation) {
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
                if (null != oldContact && null != newContact) {
                    // Contents are compared by toString, so any field that toString prints counts
                    // as a change and redraws the row.
                    return oldContact.toString().equals(newContact.toString());
                } else if (null != oldConversation && null != newConversation) {
                    return oldConversation.toString().equals(newConversation.toString());
                }
                return false;
            }
        });
        XyShareListEmptyBinding emptyBinding = XyShareListEmptyBinding.inflate(getLayoutInflater());
        adapter.setEmptyView(emptyBinding.getRoot());
    }

    /**
     * Walks only the rows the adapter shows at the moment, which during a search is the filtered
     * subset.
     */
    private void updateBottomCount() {
        // 检查是否全选，统计选中数量
        boolean selectAll = adapter.getData().size() != 0;
        for (XYContactGroupItemVo bean : adapter.getData()) {
            Contact item = bean.getContact();
            // Checked selectable rows are added if missing; any other row with a contact is
            // removed. Rows from NO_LISTS never clear selectAll, so 3 rows with 1 disabled and 2
            // checked still count as all selected.
            if (!bean.isNoSelect() && bean.isChecked()) {
                if (!mSelectContacts.contains(item)) {
                    mSelectContacts.add(item);
                }
            } else {
                if (!bean.isNoSelect()) {
                    selectAll = false;
                }
                if (item != null) {
                    mSelectContacts.remove(item);
                }
            }
        }
        bottomBiding.tvSelectAll.setSelected(selectAll);

        int personCount = mSelectContacts.size();
        int groupCount = mSelectGroup.size();
        int departmentCount = mSelectDeparts.size();
        StringBuilder builder = new StringBuilder("已选 " + personCount + " 人");
        // The summary shows people and groups, for example "已选 2 人,1 群组".
        builder.append("," + groupCount + " 群组");
        bottomBiding.tvSelectShow.setText(builder.toString());
    }

    private void updateConfirmButton() {
        if ((mSelectContacts == null || mSelectContacts.isEmpty())
                && (mSelectDeparts == null || mSelectDeparts.isEmpty())
                && (mSelectGroup == null || mSelectGroup.isEmpty())) {
            // Enabled and disabled states use the same blue; the disabled colour adds an alpha
            // prefix.
            topBarRightBinding.btnConfirm.setClickable(false);
            topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#4D3770EB"));
        } else {
            topBarRightBinding.btnConfirm.setClickable(true);
            topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#3770EB"));
        }
    }

    private void initBottomBar() {
        // 分享给多个人需要选择框
        bottomBiding.getRoot().setVisibility(maxPersonCount == 1 ? View.GONE : View.VISIBLE);
        // 选择所有
        bottomBiding.tvSelectAll.setOnClickListener(v -> {
            // Compares the shown row count to the limit. With a limit of 5 and 8 rows shown, the
            // dialog appears and nothing changes.
            if (maxPersonCount > 0 && adapter.getData().size() > maxPersonCount) {
                ToastDialog.newInstance(SelectMemberFriendActivity.this).setContentText("最多同时选择" + maxPersonCount
                        + "个聊天会话").setSingleBtnText("我知道了").showDialog();
                return;
            }
            // The bar's new selected state decides whether every shown row is checked or
            // unchecked, rows from NO_LISTS included. updateBottomCount then skips those rows when
            // it syncs mSelectContacts.
            bottomBiding.tvSelectAll.setSelected(!bottomBiding.tvSelectAll.isSelected());
            for (XYContactGroupItemVo bean : adapter.getData()) {
                bean.setChecked(bottomBiding.tvSelectAll.isSelected());
            }
            adapter.notifyDataSetChanged();
            updateBottomCount();
            updateConfirmButton();
        });
        // 已选择
        bottomBiding.tvSelectShow.setOnClickListener(view -> {
            showSelectDialog();
        });
    }

    private void showSelectDialog() {
        // The dialog lists the current picks, and each removal in it calls back here to keep this
        // screen in step.
        selectMemberDialog.setSelectDatas(mSelectContacts, mSelectGroup, mSelectDeparts, new SelectMemberDialog.MySimpleOnDealShowClickListener() {
            @Override
            public void onDealedClick(Contact contact) {
                super.onDealedClick(contact);
                if (contact != null) {
                    contact.setChecked(false);
                    // 刷新UI和列表ITEM
                    int index = -1;
                    // Finds the matching row with Contact.equals; if the contact isn't among the
                    // shown rows, no row is refreshed.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (contact.equals(adapter.getData().get(i).getContact())) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0) {
                        adapter.getData().get(index).setChecked(false);
                        // The header count is added because adapter positions count header views
                        // before the data rows.
                        adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                    }
                    // With the row unchecked, updateBottomCount takes the contact out of
                    // mSelectContacts.
                    updateBottomCount();
                    updateConfirmButton();
                }
            }

            @Override
            public void onDealedClick(GroupInfo g) {
                super.onDealedClick(g);
                if (g != null) {
                    g.isSelected = false;
                    // 刷新UI和列表ITEM
                    mSelectGroup.remove(g);
                    updateBottomCount();
                    updateConfirmButton();
                }
            }

            @Override
            public void onDealedClick(Department d) {
                super.onDealedClick(d);
                if (d != null) {
                    // 刷新UI和列表ITEM
                    mSelectDeparts.remove(d);
                    updateBottomCount();
                    updateConfirmButton();
                }
            }
        });
        selectMemberDialog.refreshShareSelectedDatas().showDialog();
    }


    /**
     * 获取到好友列表的回调
     *
     * @param friends ; 好友列表
     */
    public void onGetFriendSuccess(List<Contact> friends) {
        List<XYContactGroupItemVo> list = new ArrayList<>();
        for (Contact contact : friends) {
            XYContactGroupItemVo itemVo = new XYContactGroupItemVo(contact);
            if (containedInSelected(contact)) {
                itemVo.setChecked(true);
            }
            itemVo.setNoSelect(mSelectNoList.contains(itemVo)); // 禁选的就包含进去
            list.add(itemVo);
        }
        adapter.setNewInstance(list);
        updateBottomCount();
        updateConfirmButton();
    }


    public void onGetFriendFailed(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 验证联系人是否已在选中列表中
     */
    private boolean containedInSelected(Contact bean) {
        // Matching uses Contact.equals, so a contact from the intent counts as selected when it
        // equals one from the fetched list, even as a different object.
        return mSelectContacts.contains(bean);
    }
}
