package com.telneria.xinyou.uikit.ui.im.friend;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.common.bean.Contact;

import java.util.List;

/** The user's friends; a friend opens their profile. */
public class XYMyFriendActivity extends BaseActivity {

    BaseQuickAdapter<Contact, BaseViewHolder> adapter;

    @Override
    protected View getLayoutView() {
        return getLayoutInflater().inflate(R.layout.xy_activity_friend_list, null);
    }

    @Override
    protected void initView() {
        adapter = new BaseQuickAdapter<Contact, BaseViewHolder>(R.layout.xy_item_friend) {
            @Override
            protected void convert(BaseViewHolder holder, Contact contact) {
                holder.setText(R.id.name, contact.getName());
                holder.setGone(R.id.btn_accept, true);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> UserInfoActivity.activityStart(this, adapter.getItem(position).getContactId()));
        RecyclerView list = findViewById(R.id.rv_friends);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.xy_layout_no_data);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void processLogic() {
        XYIMContactsManager.getInstance().getMyFriendDatas(1, 100, new OnResponseCallback<List<Contact>>() {
            @Override
            public void success(List<Contact> data) {
                adapter.setList(data);
            }

            @Override
            public void error(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void releaseOnDestroy() {
    }
}
