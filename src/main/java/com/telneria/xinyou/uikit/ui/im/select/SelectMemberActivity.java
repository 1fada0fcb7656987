package com.telneria.xinyou.uikit.ui.im.select;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberBinding;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberHeaderBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.databinding.XyRightBtnConfirmBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.select.adapter.SelectAllAdapter;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYConversationRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The member picker that {@link SelectHelper#lanuch} opens: the recent contacts to tick, and the
 * ways to more (friends, groups, the company, search), each a screen that hands its selection
 * back. Confirming, or a screen that ends the selecting, hands the chosen groups and contacts to
 * the helper's callback; leaving hands it nulls.
 */
public class SelectMemberActivity extends BaseActivity {

    /** The helper of the last launch (see {@link SelectHelper#lanuch}). */
    public static SelectHelper helper;

    private XyImSelectMemberBinding binding;
    private SelectAllAdapter adapter;
    private SELECT_TYPE type;
    private int maxCount;
    private String title;
    private ArrayList<Contact> contacts = new ArrayList<>();
    private ArrayList<GroupInfo> groups = new ArrayList<>();
    private ArrayList<Department> departs = new ArrayList<>();
    private ArrayList<XYContactGroupItemVo> noList = new ArrayList<>();

    private final ActivityResultLauncher<Intent> screen = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (result.getResultCode() != RESULT_OK || data == null) {
                    return;
                }
                ArrayList<Contact> members = data.getParcelableArrayListExtra("MEMBERS");
                ArrayList<GroupInfo> chosenGroups = data.getParcelableArrayListExtra("GROUPS");
                ArrayList<Department> chosenDeparts = data.getParcelableArrayListExtra("DEPARTS");
                if (members != null) contacts = members;
                if (chosenGroups != null) groups = chosenGroups;
                if (chosenDeparts != null) departs = chosenDeparts;
                if (data.getBooleanExtra("isEndSelect", false)) {
                    finishSelect();
                } else {
                    showSelection();
                }
            });

    @Override
    protected View getLayoutView() {
        binding = XyImSelectMemberBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        type = (SELECT_TYPE) intent.getSerializableExtra("TYPE");
        maxCount = intent.getIntExtra("MAX_COUNT", -1);
        title = intent.getStringExtra("TITLE");
        ArrayList<Contact> members = intent.getParcelableArrayListExtra("MEMBERS");
        ArrayList<XYContactGroupItemVo> no = intent.getParcelableArrayListExtra("NO_LISTS");
        if (members != null) contacts = members;
        if (no != null) noList = no;
        binding.titleBar.getCenterTextView().setText(TextUtils.isEmpty(title) ? "选择联系人" : title);
        XyLeftBackWithPreviousPageBinding left = XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.getLeftCustomView());
        left.previousPageText.setText(intent.getStringExtra("LAST_TITLE"));
        left.getRoot().setOnClickListener(v -> leave());
        XyRightBtnConfirmBinding right = XyRightBtnConfirmBinding.bind(binding.titleBar.getRightCustomView());
        right.btnConfirm.setOnClickListener(v -> {
            if (contacts.isEmpty() && groups.isEmpty()) {
                ToastUtils.showShort("请选择联系人");
                return;
            }
            finishSelect();
        });

        adapter = new SelectAllAdapter(new ArrayList<>(), false);
        adapter.setHideCheckBox(maxCount == 1);
        XyImSelectMemberHeaderBinding header = XyImSelectMemberHeaderBinding.inflate(getLayoutInflater());
        header.tvCreateGroup.setVisibility(View.GONE);
        header.llEnterprise.setVisibility(View.GONE);
        header.incAtAll.getRoot().setVisibility(View.GONE);
        header.tvFriend.setOnClickListener(v -> open(SelectMemberFriendActivity.class));
        header.tvGroup.setOnClickListener(v -> open(SelectMemberGroupActivity.class));
        header.tvCompany.setOnClickListener(v -> open(SelectMemberCompanyShareActivity.class));
        adapter.addHeaderView(header.getRoot());
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> tick(adapter.getItem(position)));
        binding.includeSearch.search.setFocusable(false);
        binding.includeSearch.search.setOnClickListener(v -> open(SelectAllActivity.class));
        binding.includeSearch.btnCancel.setVisibility(View.GONE);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void processLogic() {
        // The partners of the last week's one-to-one conversations.
        List<XYContactGroupItemVo> rows = new ArrayList<>();
        for (XYConversation conversation : XYConversationRepository.getInstance()
                .obtainRecentContactList(System.currentTimeMillis() - 604800000L)) {
            Contact contact = new Contact();
            contact.setContactId(conversation.getToId());
            contact.setName(conversation.getConversationName());
            contact.setAvatar(conversation.getConversationAvatar());
            XYContactGroupItemVo row = new XYContactGroupItemVo(contact);
            row.setNoSelect(noList.contains(row));
            rows.add(row);
        }
        adapter.setList(rows);
        showSelection();
    }

    /** Ticks or unticks a recent contact; a single pick ends the selecting at once. */
    private void tick(XYContactGroupItemVo row) {
        if (row.isNoSelect()) {
            return;
        }
        Contact contact = row.getContact();
        if (maxCount == 1) {
            contacts.clear();
            groups.clear();
            contacts.add(contact);
            finishSelect();
            return;
        }
        if (row.isChecked()) {
            contacts.remove(contact);
        } else {
            if (maxCount > 0 && contacts.size() + groups.size() + 1 > maxCount) {
                ToastUtils.showShort("最多同时选择" + maxCount + "个聊天会话");
                return;
            }
            contacts.add(contact);
        }
        showSelection();
    }

    private void showSelection() {
        for (XYContactGroupItemVo row : adapter.getData()) {
            row.setChecked(contacts.contains(row.getContact()));
        }
        adapter.notifyDataSetChanged();
        binding.includeShareShow.tvSelectShow.setText("已选择:" + (contacts.size() + groups.size()) + "个");
    }

    /** Opens a screen that adds to the selection and hands it back. */
    void open(Class<?> screenClass) {
        Intent intent = new Intent(this, screenClass);
        intent.putExtra("TYPE", type);
        intent.putExtra("MAX_COUNT", maxCount);
        intent.putExtra("lastTitle", TextUtils.isEmpty(title) ? "选择联系人" : title);
        intent.putParcelableArrayListExtra("MEMBERS", contacts);
        intent.putParcelableArrayListExtra("GROUPS", groups);
        intent.putParcelableArrayListExtra("NO_LISTS", noList);
        intent.putExtra("DEPARTS", departs);
        screen.launch(intent);
    }

    private void finishSelect() {
        if (helper != null && helper.callback != null) {
            helper.callback.onResult(this, groups, contacts);
        } else {
            finish();
        }
    }

    private void leave() {
        if (helper != null && helper.callback != null) {
            helper.callback.onResult(this, null, null);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    @Override
    protected void releaseOnDestroy() {
    }
}
