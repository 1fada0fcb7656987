/*
 * Lists the user's groups with a local name search and an entry point for creating a new group.
 * initAdapter sets up a diff-based adapter and loads the groups once, keeping them in
 * groupInfoList as the source that every search filters. Each edit of the search box toggles the
 * clear icon and reruns the filter, cancelling any filter still running so that only the latest
 * key's result reaches the list. Taps on the clear icon are handled by onTouch, which is attached
 * only while the icon is shown.
 */
package com.telneria.xinyou.uikit.ui;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyImActivityGroupBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.GroupAdapter;
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE;
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:        XYGroupActivity <br>
 * <p>
 * Description：群列表 <br>
 */
public class XYGroupActivity extends BaseActivity implements View.OnTouchListener {
    private XyImActivityGroupBinding binding;
    private GroupAdapter adapter;
    private Drawable leftDrawable; // 搜索图标
    private Drawable rightDrawable;// 清空图标
    private AppCompatEditText editText;
    /**
     * Full group list from the last non-empty load; it stays null when the load fails or returns
     * nothing, and then a non-empty search key changes nothing.
     */
    private List<GroupInfo> groupInfoList;
    /**
     * The filter still in flight, if any; it is disposed before each new filter and in
     * releaseOnDestroy.
     */
    private Disposable filterDisposable;

    @Override
    protected View getLayoutView() {
        binding = XyImActivityGroupBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        // Also starts the first group load, since initAdapter ends with loadData.
        initAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    @Override
    protected void initView() {
        binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(v -> finish());
        binding.titleBar.getRightImageButton().setOnClickListener(v -> {
            // Opens the contact picker in create-group mode with "我的群组" as the last title.
            SelectHelper.getInstance().setType(SELECT_TYPE.CREATE_CHATGROUP)
                    .setLastTitle("我的群组")
                    .setCallback((activity, list, cacheList) -> {
                        // With at least one contact picked, the current user is inserted at index
                        // 0 and the list goes to the group-settings screen; with none picked, only
                        // the picker closes. For example, picking two contacts passes three, with
                        // the user first.
                        if (cacheList != null && !cacheList.isEmpty()) {
                            Contact contact = new Contact();
                            contact.setContactId(XYGlobalVariables.share().obtainUserInfo().getUserId());
                            contact.setName(XYGlobalVariables.share().obtainUserInfo().getUserName());
                            contact.setAvatar(XYGlobalVariables.share().obtainUserInfo().getAvatar());
                            cacheList.add(0, contact);
                            XYCreateGroupSettingActivity.Companion.activityStart(XYGroupActivity.this, cacheList);
                        }
                        activity.finish();
                    }).lanuch(XYGroupActivity.this);
        });
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        initSearchBar();
    }

    private void initSearchBar() {
        binding.includeSearch.btnCancel.setVisibility(View.GONE);
        rightDrawable = getResources().getDrawable(R.drawable.xy_icon_yijianqingkong);
        leftDrawable = getResources().getDrawable(R.drawable.xy_im_search_button);
        editText = binding.includeSearch.search;
        //重置搜索框的margin
        ViewGroup.LayoutParams params = editText.getLayoutParams();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
        layoutParams.rightMargin = 0;
        editText.setLayoutParams(layoutParams);
        // The 14dp right padding is part of onTouch's hit test when it locates the clear icon.
        editText.setPadding(ConvertUtils.dp2px(14f), 0, ConvertUtils.dp2px(14f), 0);
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        binding.includeSearch.llSearch.setBackgroundColor(getResources().getColor(R.color.xy_gray_f6f7f9));
        binding.includeSearch.llSearch.setOnClickListener(v -> {
            binding.includeSearch.search.requestFocus();
            KeyboardUtils.showSoftInput(binding.includeSearch.search);
        });
        // The search key only hides the keyboard, since filtering already runs on every edit;
        // returning false leaves the default editor handling in place.
        binding.includeSearch.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(XYGroupActivity.this);
            }
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon and its touch handler follow whether the box has text; the filter
                // then runs with the new text.
                if (TextUtils.isEmpty(s.toString())) {
                    hideClear();
                } else {
                    showClear();
                }
                filterAndRefreshData(s.toString());
            }
        });
    }

    //过滤并刷新数据
    private void filterAndRefreshData(String key) {
        // Cancels the previous filter so that a slow result for an older key cannot overwrite the
        // list after a newer one.
        if (filterDisposable != null) {
            filterDisposable.dispose();
        }
        // An empty key restores the full list through the diff callback and clears the adapter's
        // filter key.
        if (key.equals("") || TextUtils.isEmpty(key)) {
            adapter.setFilter("");
            adapter.setDiffNewData(groupInfoList);
            adapter.notifyDataSetChanged();
        } else {
            // Matching is a case-sensitive substring test on name, run on the computation
            // scheduler and collected into one list delivered on the main thread. For example, key
            // "销" over the names "销售部", "研发群" and null yields only "销售部".
            if (groupInfoList != null && groupInfoList.size() > 0) {
                // 只筛选包含搜索关键字的群组
                filterDisposable = Observable.fromIterable(groupInfoList)
                        .filter(groupInfo -> groupInfo.name != null && groupInfo.name.contains(key))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .collect(() -> new ArrayList<GroupInfo>(), (list, groupInfo) -> list.add(groupInfo))
                        .subscribe(list -> {
                            // No match clears the data and shows the empty layout; otherwise the
                            // key is passed to the adapter along with the matched list.
                            if (list.size() == 0) {
                                adapter.setNewInstance(null);
                                adapter.setEmptyView(R.layout.xy_layout_no_data);
                            } else {
                                adapter.setFilter(key);
                                adapter.setNewInstance(list);
                            }
                        });
            }
        }
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void releaseOnDestroy() {
        if (filterDisposable != null) {
            filterDisposable.dispose();
        }
    }

    private void initAdapter() {
        adapter = new GroupAdapter(this);
        // Items count as the same group when teamId matches and as unchanged when name matches, so
        // setDiffNewData does not rebind a row when only other fields change.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<GroupInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull GroupInfo oldItem, @NonNull GroupInfo newItem) {
                return oldItem.teamId.equals(newItem.teamId);
            }

            @Override
            public boolean areContentsTheSame(@NonNull GroupInfo oldItem, @NonNull GroupInfo newItem) {
                return oldItem.name.equals(newItem.name);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvGroupName.setLayoutManager(layoutManager);
        binding.rvGroupName.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        XYIMGroupManager.getInstance().getLatestGroupDatas(new OnResponseCallback<List<GroupInfo>>() {
            @Override
            public void success(List<GroupInfo> data) {
                // An empty result shows the empty layout and leaves groupInfoList unset.
                if (data.size() == 0) {
                    adapter.setEmptyView(R.layout.xy_layout_no_data);
                } else {
                    binding.rvGroupName.setVisibility(View.VISIBLE);
                    // Stored as the search source before the list is handed to the diff.
                    groupInfoList = data;
                    adapter.setDiffNewData(data);
                }
            }

            @Override
            public void error(int code, String desc) {
                adapter.setEmptyView(R.layout.xy_layout_no_data);
            }
        });
    }

    private void showClear() {
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
        // The listener is attached only together with the icon, because onTouch reads the right
        // drawable, which is null after hideClear runs.
        editText.setOnTouchListener(this);
    }

    private void hideClear() {
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        editText.setOnTouchListener(null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) { //判断手指抬起
            // Hit test for the clear icon: the finger lifts at or to the right of the icon's left
            // edge. For example, a width of 600px, right padding of 42px and a 40px icon give x >=
            // 518.
            if (event.getX() >= (editText.getWidth() - editText.getPaddingRight() - (editText.getCompoundDrawables())[2].getBounds().width())) { //判断触摸区域
                // Clearing the text fires afterTextChanged, which hides the icon and restores the
                // full list; returning true consumes the touch.
                editText.setText("");
                return true;
            }
        }
        // Other touches return false, so the text field keeps its normal focus and cursor
        // handling.
        return false;
    }
}
