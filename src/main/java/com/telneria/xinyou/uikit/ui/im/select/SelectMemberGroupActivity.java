/*
 * Lets the user pick groups from their own group list, taking the earlier chosen contacts, groups
 * and departments from the launching Intent and handing all three lists back as the activity
 * result. initView reads the extras and builds the title bar, search field, list and bottom bar.
 * processLogic asks the presenter for groups, and onGetGroupSuccess marks those already chosen and
 * fills both the adapter and the unfiltered dataList. Item taps, select-all and the selected-items
 * dialog all change GroupInfo.isSelected, after which updateBottomCount rebuilds mSelectGroup from
 * the adapter's visible items. With a maximum of 1, a tap replaces the whole selection and returns
 * at once.
 */
package com.telneria.xinyou.uikit.ui.im.select;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberBinding;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberItemBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSearchButtonBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSelectedShowBarBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.databinding.XyRightBtnConfirmBinding;
import com.telneria.xinyou.uikit.databinding.XyShareListEmptyBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.ToastDialog;
import com.telneria.xinyou.uikit.ui.im.select.adapter.SelectMemberGroupAdapter;
import com.telneria.xinyou.uikit.ui.im.select.dialog.SelectMemberDialog;
import com.telneria.xinyou.uikit.ui.im.select.presenter.SelectMemberGroupPresenter;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.GroupInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectMemberGroupActivity extends BaseActivity {
    private XyImSelectMemberBinding binding;
    private XyRightBtnConfirmBinding topBarRightBinding;
    private XyImShareSearchButtonBinding searchBinding;
    private XyImShareSelectedShowBarBinding bottomBiding;

    private SelectMemberDialog selectMemberDialog;

    private SelectMemberGroupPresenter mPresenter;
    private SelectMemberGroupAdapter adapter;

    /**
     * Unfiltered groups from the last successful fetch; search results are built from this list,
     * so it stays empty until onGetGroupSuccess refills it.
     */
    private List<GroupInfo> dataList;//群列表
    private String lastTitle;
    /**
     * Defaults to -1 when the extra is absent; 1 means single pick, a value above 1 limits item
     * taps, and any positive value limits select-all.
     */
    private int maxPersonCount;//最多选择的人数，1表示单选

    /**
     * The three selection lists are sent back to the caller as they stand; contacts and
     * departments are only carried through here and shrink only through the dialog.
     */
    private List<Contact> mSelectContacts;
    private List<GroupInfo> mSelectGroup;
    private List<Department> mSelectDeparts;

    /**
     * Lists start empty so no field is null before initData runs; the presenter is built with this
     * activity.
     */
    public SelectMemberGroupActivity() {
        dataList = new ArrayList<>();
        mSelectContacts = new ArrayList<>();
        mSelectGroup = new ArrayList<>();
        mSelectDeparts = new ArrayList<>();
        mPresenter = new SelectMemberGroupPresenter(this);
    }

    /**
     * initData must run first because lastTitle and maxPersonCount are read by the top bar,
     * adapter and bottom bar, and initAdapter must precede initRv, which attaches the adapter.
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

    private void initData() {
        // Replaces the list made in the constructor; the adapter built in initAdapter receives
        // this new instance.
        dataList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            // An absent extra yields null here, which the checks below turn into empty lists.
            mSelectGroup = intent.getParcelableArrayListExtra("GROUPS");
            mSelectContacts = intent.getParcelableArrayListExtra("MEMBERS");
            mSelectDeparts = (List<Department>) intent.getSerializableExtra("DEPARTS");
            maxPersonCount = intent.getIntExtra("MAX_COUNT", -1);
            lastTitle = intent.getStringExtra("lastTitle");
        }
        if (mSelectGroup == null) {
            mSelectGroup = new ArrayList<>();
        }
        if (mSelectContacts == null) mSelectContacts = new ArrayList<>();
        if(mSelectDeparts == null) mSelectDeparts = new ArrayList<>();

        // Created once and reused for every showSelectDialog call.
        selectMemberDialog = SelectMemberDialog.newInstance(this);
    }

    @Override
    protected void processLogic() {
        // Results come back through onGetGroupSuccess or onGetGroupFailed.
        mPresenter.getGroups();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected View getLayoutView() {
        binding = XyImSelectMemberBinding.inflate(getLayoutInflater());
        // Binds the included bottom bar so initBottomBar and updateBottomCount can reach its
        // views.
        bottomBiding = XyImShareSelectedShowBarBinding.bind(binding.includeShareShow.getRoot());
        return binding.getRoot();
    }

    private void initTopBar() {
        binding.titleBar.getCenterTextView().setText("选择我的群组");

        XyLeftBackWithPreviousPageBinding leftBackWithPreviousPageBinding = XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.getLeftCustomView());
        // With no previous title the back area shows only its icon.
        if (TextUtils.isEmpty(lastTitle)) {
            leftBackWithPreviousPageBinding.previousPageText.setVisibility(View.GONE);
        } else {
            leftBackWithPreviousPageBinding.previousPageText.setText(lastTitle);
        }
        leftBackWithPreviousPageBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back still returns the current selection, flagged with isEndSelect false
                // so the caller can tell it from a confirm.
                selectContactListAndReturn();
            }
        });

        topBarRightBinding = XyRightBtnConfirmBinding.bind(binding.titleBar.getRightCustomView());
        // Sets the button's initial enabled look from the selection passed in.
        updateConfirmButton();
        topBarRightBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if((mSelectContacts != null && mSelectContacts.size()>0)
                        ||(mSelectDeparts != null && mSelectDeparts.size()>0)
                        ||(mSelectGroup != null && mSelectGroup.size()>0)
                ){
                    selectContactListAndReturn(true);
                }else{
                    ToastUtils.showShort("未选择群组");
                }
            }
        });
        // Always returns true, so the IME action is consumed after the keyboard is hidden.
        binding.includeSearch.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                KeyboardUtils.hideSoftInput(this);
            }
            return true;
        });
    }

    private void selectContactListAndReturn() {
        selectContactListAndReturn(false);
    }

    /**
     * isEndSelect is true for confirm and single-pick taps and false for the back button.
     */
    private void selectContactListAndReturn(boolean isEndSelect) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("GROUPS", (ArrayList<? extends Parcelable>) mSelectGroup);
        intent.putParcelableArrayListExtra("MEMBERS", (ArrayList<? extends Parcelable>) mSelectContacts);
        intent.putParcelableArrayListExtra("DEPARTS", (ArrayList<? extends Parcelable>) mSelectDeparts);
        intent.putExtra("isEndSelect",isEndSelect);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initSearchBar() {
        searchBinding = XyImShareSearchButtonBinding.bind(binding.includeSearch.getRoot());
        searchBinding.btnCancel.setVisibility(View.GONE);

        // The right-hand drawable serves as the clear icon and is shown only while the field has
        // text.
        Drawable rightDrawable = getResources().getDrawable(com.telneria.xinyou.uikit.R.drawable.xy_icon_yijianqingkong);
        Drawable leftDrawable = getResources().getDrawable(com.telneria.xinyou.uikit.R.drawable.xy_im_search_button);

        ViewGroup.LayoutParams lp = searchBinding.search.getLayoutParams();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lp;
        layoutParams.rightMargin = 0;
        searchBinding.search.setLayoutParams(layoutParams);
        // 14dp of horizontal padding on both sides, converted to pixels for the current screen
        // density.
        searchBinding.search.setPadding(ConvertUtils.dp2px(14), 0, ConvertUtils.dp2px(14), 0);

        searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        searchBinding.search.setTextColor(Color.parseColor("#353739"));

        searchBinding.search.setOnClickListener(
                v -> KeyboardUtils.showSoftInput(searchBinding.search));

        searchBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                if (key.length() > 0) {
                    searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
                    // The touch listener is installed only while the clear icon exists, because
                    // onTouch reads getCompoundDrawables()[2], which is null otherwise.
                    searchBinding.search.setOnTouchListener((v, event) -> onTouch(v, event));
                } else {
                    searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                    searchBinding.search.setOnTouchListener(null);
                }
                // The adapter gets the search word before the filtered data arrives.
                adapter.setSearchWord(key);
                filterAndRefreshUI(s.toString());
            }
        });
    }

    private boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            // A tap counts as hitting the clear icon when it lands in the right padding plus icon
            // width; e.g. width 300, padding 42, icon 48 gives x of 210 or more.
            if (event.getX() >= (searchBinding.search.getWidth() - searchBinding.search.getPaddingRight() - searchBinding.search.getCompoundDrawables()[2].getBounds().width())) {
                // Emptying the text triggers afterTextChanged, which removes the icon and listener
                // and restores the full list.
                searchBinding.search.setText("");//点击清除按钮，清除输入框文本
                return true;
            }
        }
        return false;
    }

    private void filterAndRefreshUI(String key) {
        if (!TextUtils.isEmpty(key) && !key.isEmpty()) {
            // Case-sensitive substring match on the group name, run on a computation thread and
            // delivered on the main thread.
            Observable.fromIterable(dataList)
                    .filter(groupInfo -> groupInfo.name.contains(key))
                    .subscribeOn(Schedulers.computation())
                    .collect(ArrayList<GroupInfo>::new, ArrayList::add)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        // Drops a stale result if the field text has changed since this filter
                        // started.
                        if (key.equals(searchBinding.search.getText().toString())) {
                            adapter.setDiffNewData(list);
                        }
                    });
        } else {
            // An empty key shows every fetched group again.
            adapter.setDiffNewData(dataList);
        }
    }


    private void initRv() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
    }


    private void initAdapter() {
        adapter = new SelectMemberGroupAdapter(dataList);
        // Single-pick mode hides the item checkboxes.
        adapter.setHideCheckBox(maxPersonCount == 1);
        adapter.setOnItemClickListener((adapterGroup, view, position) -> {
            GroupInfo info = adapter.getItem(position);
            // The limit applies only to selecting, not deselecting, and counts groups alone; e.g.
            // max 5 with 5 groups chosen gives 5 + 1 > 5, so the dialog shows.
            if (maxPersonCount > 1 && info.isSelected == false && mSelectGroup.size() + 1 > maxPersonCount) {
                ToastDialog.newInstance(this).setContentText("最多同时选择" + maxPersonCount + "个聊天会话").setSingleBtnText("我知道了").showDialog();
                return;
            }
            // In single-pick mode the tapped group becomes the only choice across all three lists
            // and the screen returns at once.
            if(maxPersonCount == 1){
                mSelectGroup.clear();
                mSelectContacts.clear();
                mSelectDeparts.clear();
                mSelectGroup.add(info);
                selectContactListAndReturn(true);
            }else{
                // Flips the model flag and the checkbox on the tapped view directly instead of
                // rebinding the item; updateBottomCount then adds or removes the group.
                info.isSelected = !info.isSelected;
                XyImSelectMemberItemBinding bind = XyImSelectMemberItemBinding.bind(view);
                bind.cbSelectState.setChecked(!bind.cbSelectState.isChecked());
                updateBottomCount();
                updateConfirmButton();
            }
        });
        // Both identity and content are decided by GroupInfo.equals.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<GroupInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull GroupInfo oldItem, @NonNull GroupInfo newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull GroupInfo oldItem, @NonNull GroupInfo newItem) {
                return oldItem.equals(newItem);
            }
        });
        // Shown both when no groups were fetched and when a search matches nothing.
        adapter.setEmptyView(XyShareListEmptyBinding.inflate(getLayoutInflater()).getRoot());
    }

    private void updateBottomCount() {
        // Select-all starts true only for a non-empty list, and any unselected visible item clears
        // it.
        boolean isSelectAll = !(adapter.getData().size() == 0);
        // Only the adapter's current, possibly filtered items are scanned, so chosen groups hidden
        // by a search stay in mSelectGroup untouched.
        for (GroupInfo data : adapter.getData()) {
            if (data.isSelected) {
                if (!mSelectGroup.contains(data)) {
                    mSelectGroup.add(data);
                }
            } else {
                mSelectGroup.remove(data);
                isSelectAll = false;
            }
        }
        bottomBiding.tvSelectAll.setSelected(isSelectAll);
        int memberCount = mSelectContacts.size();
        int groupCount = mSelectGroup.size();
        int departCount = mSelectDeparts.size();
        // The summary shows contact and group counts only.
        StringBuilder string = new StringBuilder("已选 " + memberCount + " 人")
                .append("," + groupCount + " 群组");
        bottomBiding.tvSelectShow.setText(string.toString());
    }

    private void updateConfirmButton() {
        // The button is dimmed with a translucent colour and not clickable when all three lists
        // are empty.
        if ((mSelectContacts == null || mSelectContacts.isEmpty())
        && (mSelectDeparts == null || mSelectDeparts.isEmpty())
        && (mSelectGroup == null || mSelectGroup.isEmpty())) {
            topBarRightBinding.btnConfirm.setClickable(false);
            topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#4D3770EB"));
        } else {
            topBarRightBinding.btnConfirm.setClickable(true);
            topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#3770EB"));
        }
    }

    private void initBottomBar() {
        // Single-pick mode has no bottom bar, so select-all and the selected-items dialog are
        // unreachable.
        bottomBiding.getRoot().setVisibility(maxPersonCount == 1 ? View.GONE : View.VISIBLE);
        bottomBiding.tvSelectAll.setOnClickListener(v -> {
            // Compares only the visible item count with the maximum, ignoring prior choices; e.g.
            // max 9 with 12 visible groups shows the dialog.
            if (maxPersonCount > 0 && adapter.getData().size() > maxPersonCount) {
                ToastDialog.newInstance(this).setContentText("最多同时选择" + maxPersonCount + "个聊天会话").setSingleBtnText("我知道了").showDialog();
                return;
            }
            // The new select-all state is applied to every visible item, so it either selects or
            // clears them all.
            bottomBiding.tvSelectAll.setSelected(!bottomBiding.tvSelectAll.isSelected());
            for (GroupInfo groupInfo : adapter.getData()) {
                groupInfo.isSelected = bottomBiding.tvSelectAll.isSelected();
            }
            // A full refresh, since every visible row may have changed.
            adapter.notifyDataSetChanged();
            updateBottomCount();
            updateConfirmButton();
        });

        bottomBiding.tvSelectShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog();
            }
        });
    }

    private void showSelectDialog() {
        // The dialog gets the live selection lists; each callback runs when the user removes one
        // entry there.
        selectMemberDialog.setSelectDatas(mSelectContacts, mSelectGroup,mSelectDeparts,new SelectMemberDialog.MySimpleOnDealShowClickListener() {
            @Override
            public void onDealedClick(Contact contact) {
                super.onDealedClick(contact);
                if (contact != null) {
                    // Clears the contact's checked flag as well as dropping it from the selection.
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
                    // The flag is cleared in both dataList and the adapter's list, found by
                    // equals, since these are separate lists after a fetch.
                    int dataIndex = dataList.indexOf(groupInfo);
                    if (dataIndex >= 0) {
                        dataList.get(dataIndex).isSelected = false;
                    }
                    int index = adapter.getData().indexOf(groupInfo);
                    if (index >= 0) {
                        adapter.getData().get(index).isSelected = false;
                        // Adapter positions are offset by any header rows.
                        adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                    }
                    updateBottomCount();
                    updateConfirmButton();
                }
            }

            @Override
            public void onDealedClick(Department department) {
                super.onDealedClick(department);

                if(department != null){
                    mSelectDeparts.remove(department);
                    updateBottomCount();
                    updateConfirmButton();
                }

            }
        });
        // The dialog is refreshed with the current lists before it is shown.
        selectMemberDialog.refreshShareSelectedDatas().showDialog();
    }

    /**
     * Marks each fetched group selected when it equals one already chosen, so selections passed in
     * by the caller show as checked.
     */
    public void onGetGroupSuccess(List<GroupInfo> data) {
        for (GroupInfo datum : data) {
            datum.isSelected = containedInSelected(datum);
        }
        // The adapter takes the fetched list itself while dataList keeps its own copy of the same
        // items.
        adapter.setNewInstance(data);
        dataList.clear();
        dataList.addAll(data);
        updateBottomCount();
        updateConfirmButton();
    }

    public void onGetGroupFailed(String msg) {
        // Shows the presenter's failure message; the list keeps whatever it showed before.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void releaseOnDestroy() {

    }

    private boolean containedInSelected(GroupInfo info) {
        // Matching relies on GroupInfo.equals, so fetched objects match earlier chosen ones only
        // if equals treats them as equal.
        return mSelectGroup.contains(info);
    }
}
