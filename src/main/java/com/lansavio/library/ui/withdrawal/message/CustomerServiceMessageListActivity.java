/*
 * Lists customer-service messages. An adapter over the messages field is attached first; then one
 * request fetches the list, replaces the field's contents and tells the adapter to redraw. Each
 * row is a plain TextView with the title and content on two lines, and the rows keep the order the
 * server sends. If the request fails, the list stays empty and only the base callback's error
 * handling runs.
 */
package com.lansavio.library.ui.withdrawal.message;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.base.BaseViewModel;
import com.lansavio.base.base.activity.BaseActivity;
import com.lansavio.base.http.NetworkTransformer;
import com.lansavio.base.http.RetrofitClient;
import com.lansavio.base.http.RxCallback;
import com.lansavio.library.api.WalletService;
import com.lansavio.library.red.R;
import com.lansavio.library.red.databinding.ActivityMessageListBinding;
import com.lansavio.library.ui.withdrawal.bean.CustomerServiceMessageBean;

import java.util.ArrayList;
import java.util.List;

/** All messages from customer service, newest first as the server sends them. */
public class CustomerServiceMessageListActivity extends BaseActivity<ActivityMessageListBinding, BaseViewModel> {

    /**
     * The list the adapter reads; it is changed in place and never reassigned, so the adapter
     * always sees the current contents.
     */
    private final List<CustomerServiceMessageBean> messages = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomerServiceMessageListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initialize() {
        binder.messageTitle.setTitle("消息");
        binder.messageList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before the request, so the list shows empty until the answer arrives.
        binder.messageList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // No row layout file is used: a full-width TextView is the whole row.
                TextView text = new TextView(parent.getContext());
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Title and content share one TextView, separated by a line break.
                CustomerServiceMessageBean message = messages.get(position);
                ((TextView) holder.itemView).setText(message.getTitle() + "\n" + message.getContent());
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
        RetrofitClient.getAPIService(WalletService.class).getWithdrawalMessageList(BaseApplication.getInstance().getAccessToken())
                .compose(new NetworkTransformer<List<CustomerServiceMessageBean>>(getViewModel()) {
                })
                .subscribe(new RxCallback<List<CustomerServiceMessageBean>>(getViewModel()) {
                    @Override
                    public void onSuccess(List<CustomerServiceMessageBean> data) {
                        // Clearing first means a repeated load replaces the rows instead of
                        // appending; a null answer leaves the list empty.
                        messages.clear();
                        if (data != null) {
                            messages.addAll(data);
                        }
                        // The whole list is redrawn, since any row may have changed.
                        binder.messageList.getAdapter().notifyDataSetChanged();
                    }
                });
    }
}
