/*
 * Shows a contact screen: a fixed header with three shortcut rows opening group, new-friend and
 * friend screens, followed by a list of recent contacts. processLogic builds the adapter, attaches
 * the header and wires the RecyclerView. onResume then replaces the list with recent contacts from
 * XYIMContactsManager. Tapping a contact opens UserInfoActivity with that contact's id.
 */
package com.telneria.xinyou.uikit.ui.im.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyContactHeaderBinding;
import com.telneria.xinyou.uikit.databinding.XyContactListBinding;
import com.telneria.xinyou.uikit.databinding.XyContactListItemBinding;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.XYGroupActivity;
import com.telneria.xinyou.uikit.ui.XYNewFriendActivity;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.friend.XYMyFriendActivity;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYContactsViewModel;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class XYContactsFragment extends XYBaseFragment {
    private XyContactListBinding binding;
    private RecyclerView.LayoutManager layoutManager;
    private BaseQuickAdapter<Contact, MyContactHolder> adapter;
    private ViewModelProvider viewModelProvider;
    private XYContactsViewModel xyContactsViewModel;
    private boolean isVisibleToUser;

    /**
     * Reloads recent contacts on every resume, but only once the local database reports it has
     * been created. A failed fetch is ignored, so the previous list stays on screen. This uses the
     * adapter built in processLogic, so processLogic must have run before the first resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        if (XinYouDatabase.isCreateDb()) {
            XYIMContactsManager.getInstance().obtainRecentContactList(new OnResponseCallback<List<Contact>>() {
                @Override
                public void success(List<Contact> o) {
                    // Replaces the whole adapter data set, so contacts that were shown earlier but
                    // are absent from the new list disappear.
                    adapter.setNewInstance(o);
                }

                @Override
                public void error(int code, String error) {

                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    @Override
    protected void processLogic() {
        (adapter = new BaseQuickAdapter<Contact, MyContactHolder>(R.layout.xy_contact_list_item) {

            @Override
            protected void convert(MyContactHolder viewHolder, Contact contact) {
                String avatar = contact.getAvatar();
                String name = contact.getName();
                RoundedImageView avatarIv = viewHolder.binding.avatar;
                TextView nameTv = viewHolder.binding.name;
                // The header view added in processLogic takes adapter position 0, so position 1 is
                // the first contact row and only that row shows the section label. Every other row
                // hides it explicitly because recycled holders may still carry the visible label.
                if (viewHolder.getAdapterPosition() == 1){
                    viewHolder.binding.header.setText("常用联系人");
                    viewHolder.binding.header.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.binding.header.setVisibility(View.GONE);
                }
                AvatarUtil.loadChatAvatar(avatar, name, viewHolder.binding.avatarText, avatarIv);
                nameTv.setText(name);
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            Contact item = (Contact) adapter.getItem(position);
            String contactId = item.getContactId();
            Intent intent = new Intent(getContext(), UserInfoActivity.class);
            intent.putExtra("toId", contactId);
            ActivityUtils.startActivity(intent);
        });
        // Adds the shortcut rows as the adapter's header, which is what shifts contact rows to
        // start at adapter position 1.
        adapter.addHeaderView(getHeaderView());

        layoutManager = new LinearLayoutManager(getContext());
        binding.rvContactList.setLayoutManager(layoutManager);
        binding.rvContactList.setAdapter(adapter);
        loadData();
    }

    @Override
    protected View onCreateView() {
        binding = XyContactListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Inflates the header once and gives each of its three rows a click handler that starts its
     * own activity. The root layout is returned for use as the adapter header.
     */
    private QMUILinearLayout getHeaderView() {
        XyContactHeaderBinding headerBinding = XyContactHeaderBinding.inflate(getLayoutInflater());
        headerBinding.itemMyGroup.setOnClickListener(v -> ActivityUtils.startActivity(new Intent(context, XYGroupActivity.class)));
        headerBinding.itemNewerFriend.setOnClickListener(v -> ActivityUtils.startActivity(new Intent(context, XYNewFriendActivity.class)));
        headerBinding.itemMyFriend.setOnClickListener(v -> ActivityUtils.startActivity(new Intent(context, XYMyFriendActivity.class)));
        return headerBinding.getRoot();
    }

    /**
     * Row holder for the contact adapter. It binds the generated item binding to the inflated row
     * once, so convert reads the avatar, name and header views from fields instead of looking them
     * up on every bind.
     */
    public static class MyContactHolder extends BaseViewHolder {
        private final XyContactListItemBinding binding;

        public MyContactHolder(View itemView) {
            super(itemView);
            binding = XyContactListItemBinding.bind(itemView);
        }
    }

    public void loadData() {

    }
}
