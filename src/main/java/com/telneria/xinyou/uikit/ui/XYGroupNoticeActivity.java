/*
 * Shows the group notices in a list: the adapter is tied to SID, and processLogic asks the message
 * repository for the first page of SID's work messages. A non-empty page replaces the adapter's
 * data; an empty page or an error shows the no-data layout instead. Only the first page is loaded
 * here.
 */
package com.telneria.xinyou.uikit.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityBusinessListBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.BusinessListAdapter;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.repository.XYMessageRepository;

import java.util.List;

/** The group notices channel of the work list: the newest notices about the user's groups. */
public class XYGroupNoticeActivity extends BaseActivity {

    /** The sender id of the group notices. */
    static final String SID = "system-id-20190000010";

    private XyActivityBusinessListBinding binding;
    private BusinessListAdapter adapter;

    @Override
    protected View getLayoutView() {
        // BaseActivity calls getLayoutView before initView, so binding is set by the time initView
        // reads it.
        binding = XyActivityBusinessListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.titleBar.getCenterTextView().setText("群通知");
        // The left custom view keeps only its back action: its previous-page text is hidden and a
        // tap finishes the screen.
        binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(v -> finish());
        adapter = new BusinessListAdapter();
        adapter.setConversationId(SID);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void processLogic() {
        // Pages are counted from 1 here, and the page size comes from the repository.
        XYMessageRepository.getInstance().obtainWorkMessageMsgList(SID, 1, XYMessageRepository.PAGE_SIZE, new OnResponseCallback<List<XYChatMessage>>() {
            @Override
            public void success(List<XYChatMessage> data) {
                if (data.isEmpty()) {
                    adapter.setEmptyView(R.layout.xy_layout_no_data);
                } else {
                    adapter.setNewInstance(data);
                }
            }

            @Override
            public void error(int code, String msg) {
                adapter.setEmptyView(R.layout.xy_layout_no_data);
            }
        });
    }

    @Override
    protected void releaseOnDestroy() {
    }
}
