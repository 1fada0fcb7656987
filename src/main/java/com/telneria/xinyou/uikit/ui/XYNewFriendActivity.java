/*
 * Lists the user's received friend requests and lets each be accepted from its row. processLogic
 * loads up to 50 requests from the first page and replaces the list; accept sends the request's id
 * and, on success, removes that row. Errors from either call are shown as a short toast and change
 * nothing.
 */
package com.telneria.xinyou.uikit.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.common.bean.Contact;

import java.util.List;

/** The friend requests the user has received, each with its accept button. */
public class XYNewFriendActivity extends BaseActivity {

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
                holder.setVisible(R.id.btn_accept, true);
            }
        };
        // The child click listener fires only for ids registered here, so without this the accept
        // button would do nothing.
        adapter.addChildClickViewIds(R.id.btn_accept);
        // The position is read at click time, so it matches the list after earlier rows were
        // removed.
        adapter.setOnItemChildClickListener((a, view, position) -> accept(adapter.getItem(position)));
        RecyclerView list = findViewById(R.id.rv_friends);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Set before loading, the empty view shows while there are no rows, including when the
        // request list comes back empty.
        adapter.setEmptyView(R.layout.xy_layout_no_data);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void processLogic() {
        XYIMContactsManager.getInstance().getNewFriendDatas(1, 50, new OnResponseCallback<List<Contact>>() {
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

    private void accept(Contact request) {
        XYIMContactsManager.getInstance().acceptFriends(request.getId(), new OnResponseCallback() {
            @Override
            public void success(Object data) {
                // Removing by object finds the row wherever it now sits, even if the list changed
                // while the request was pending.
                adapter.remove(request);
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
