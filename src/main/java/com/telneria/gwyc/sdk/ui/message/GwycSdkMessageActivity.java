/*
 * Shows the logged-in company's messages as a paged list. It supports pull-to-refresh, load-more,
 * mark-as-read and a batch-delete mode, and passes each action to the presenter made in
 * createPresenter. Paging state lives in pageNum and isRefresh: refresh() resets to page 1 and
 * load() moves one page on. The presenter's success or failure callback reads isRefresh to decide
 * whether to replace or append rows and which indicator to stop. Delete mode is entered from the
 * title-bar popup; it turns paging off and shows the selection bar. Success of mark-all-read or
 * delete reloads page 1.
 */
package com.telneria.gwyc.sdk.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.UmPushMsg;
import com.telneria.gwyc.sdk.entity.bean.MessageBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.MorePopWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GwycSdkMessageActivity extends BaseMvpActivity<IMessagePresenter> implements OnRefreshLoadMoreListener, IMessageView {

    @BindView(R2.id.message_recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R2.id.checkbox)
    CheckBox checkbox;
    @BindView(R2.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R2.id.bt_affirm)
    Button btAffirm;
    @BindView(R2.id.ll_chose)
    LinearLayout llChose;

    private ImageView titlebarIvRight;

    private TextView titlebarTvTitle;

    /**
     * Flipped on each title-bar icon tap and again by each popup callback that clears the
     * animation; showMoreAnimation starts the rotation only while it is true.
     */
    private boolean isAnimPlay = false;
    private Animation rotate;
    /**
     * Page index counted from 1 and sent to the presenter as text; refresh() sets it to 1, load()
     * increments it, and a failed load decrements it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private MessageAdapter messageAdapter;
    /**
     * Number of rows whose checked flag is set; it is recounted by scanning the whole list rather
     * than adjusted step by step, and is reset to 0 after a delete.
     */
    private int selectMsgNum = 0;
    private String comId;
    /**
     * True while the outstanding list request is for page 1; upDateUI and getMessageFailure branch
     * on it, so it must be set before the request is sent.
     */
    private boolean isRefresh = true;
    @BindView(R2.id.no_data)
    LinearLayout noData;
    /**
     * Holds either a row position as text or "all"; getMessageReadSuccess reloads only for "all".
     */
    private String mRedType;
    /**
     * Records whether the last response was a full page, so exitDelete brings load-more back only
     * when more pages may exist.
     */
    private boolean loadMore = false;

    @Override
    protected IMessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_message;
    }

    @Override
    protected void configToolBar(View view, TextView mTitle) {
        mTitle.setText(R.string.gwycsdk_message_center);
        setTitlebarIvRight(R.mipmap.gwycsdk_icon_more);
        // The right-hand text view is also used as the cancel control while delete mode is on.
        titlebarIvRight = getTitlebarIvRight();
        titlebarTvTitle = getTitlebarTvRight();
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        initView();
        // Both title-bar controls start hidden; upDateUI shows the icon only once page 1 comes
        // back with records.
        titlebarIvRight.setVisibility(View.GONE);
        titlebarTvTitle.setVisibility(View.GONE);
        rotate = AnimationUtils.loadAnimation(this, R.anim.translate_image_more);
        // Fill-after keeps the icon in its end position after the animation finishes, until
        // clearAnimation is called.
        rotate.setFillAfter(true);
        titlebarIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isAnimPlay = !isAnimPlay;
                showMorePopWindow(view);
                showMoreAnimation();
            }
        });
        // comId is read once here and reused for every page request, so it must be set before the
        // first refresh().
        comId = UserHelper.getInstance().getLoginComId();
        refresh();

        titlebarTvTitle.setOnClickListener(view -> exitDelete());

    }

    private void refresh() {
        isRefresh = true;
        pageNum = 1;
        mPresenter.getMessageList(String.valueOf(pageNum), comId, String.valueOf(pageSize));
    }

    /**
     * The increment happens before the request is sent; if page 3 fails, getMessageFailure brings
     * pageNum back to 2, so the next load asks for page 3 again.
     */
    private void load() {
        pageNum++;
        isRefresh = false;
        mPresenter.getMessageList(String.valueOf(pageNum), comId, String.valueOf(pageSize));
    }

    /**
     * Undoes onClickDelete: refresh always comes back, load-more comes back only if the last page
     * was full, and the adapter leaves selection mode.
     */
    private void exitDelete() {
        if (loadMore) {
            smartRefresh.setEnableLoadMore(true);
        }
        smartRefresh.setEnableRefresh(true);
        llChose.setVisibility(View.GONE);
        isAnimPlay = !isAnimPlay;
        titlebarTvTitle.setVisibility(View.GONE);
        titlebarIvRight.setVisibility(View.VISIBLE);
        messageAdapter.setIsDelete(false);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Built with null data; rows arrive later through setList and addData in upDateUI.
        messageAdapter = new MessageAdapter(null);
        recyclerView.setAdapter(messageAdapter);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Code that recounts selectMsgNum writes it into this counter text, and this watcher then
        // updates the confirm button and the select-all box from that one place.
        tvMessageNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no rows, nothing is updated; otherwise a count of 0 would equal a size of 0
                // and tick the select-all box.
                if (messageAdapter.getData().isEmpty()) {
                    return;
                }
                btAffirm.setEnabled(selectMsgNum > 0);
                btAffirm.setTextColor(getResources().getColor(selectMsgNum > 0 ? R.color.gwycsdk_white : R.color.gwycsdk_color_41485d));
                // The select-all box follows the count: 3 of 3 rows checked ticks it, while 2 of 3
                // clears it.
                checkbox.setChecked(selectMsgNum == messageAdapter.getData().size());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageBean.MessageData item = messageAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // In delete mode a tap only toggles the row's checked flag; outside it, the tap marks
            // the row read and opens it.
            if (messageAdapter.isShowDelete()) {
                item.checked = !item.checked;
                messageAdapter.setData(position, item);
            } else {
                // 调接口 更新消息 状态为 已读
                mRedType = String.valueOf(position);
                mPresenter.getSingRead(String.valueOf(item.getId()));

                // The row is marked read locally right away, without waiting for the read
                // response.
                item.setBoolRead(1);
                messageAdapter.setData(position, item);
                // Version 1 messages open the detail screen by id. Other versions are turned into
                // a UmPushMsg, and if building or opening that throws, the detail screen is opened
                // instead.
                if (item.getVersion() == 1) {
                    //跳转
                    ActivityLauncher.viewMessageInDetailActivity(this, String.valueOf(item.getId()));
                } else {
                    try {
                        ActivityLauncher.viewUmPushMsg(this, UmPushMsg.getUmPushMsg(item), String.valueOf(item.getId()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ActivityLauncher.viewMessageInDetailActivity(this, String.valueOf(item.getId()));
                    }
                }
            }
            // Recounted from scratch after either branch and published through the counter text,
            // which fires the TextWatcher above.
            List<MessageBean.MessageData> data = messageAdapter.getData();
            selectMsgNum = 0;
            for (MessageBean.MessageData messageData : data) {
                if (messageData.checked) {
                    selectMsgNum++;
                }
            }

            tvMessageNum.setText(String.valueOf(selectMsgNum));
        });
    }

    /**
     * Each tap builds a new popup with two actions; every callback first flips isAnimPlay and
     * clears the icon's rotation, undoing the state the tap set.
     */
    private void showMorePopWindow(View view) {
        MorePopWindow morePopWindow = new MorePopWindow(this);
        morePopWindow.setOnClickListener(new MorePopWindow.OnClickListener() {
            @Override
            public void onClickReady() {
                if (rotate != null) {
                    isAnimPlay = !isAnimPlay;
                    titlebarIvRight.clearAnimation();
                }
                // The dialog is hidden by getMessageSuccess or getMessageFailure once the
                // follow-up refresh returns, or by getMessageReadFailure.
                showProgressDialog();

                mRedType = "all";
                mPresenter.getSingRead("all");

            }

            @Override
            public void onClickDelete() {
                if (rotate != null) {
                    isAnimPlay = !isAnimPlay;
                    titlebarIvRight.clearAnimation();
                }
                // Paging is turned off only when delete mode is entered; an empty list leaves it as
                // it is.
                List<MessageBean.MessageData> data = messageAdapter.getData();
                if (messageAdapter.getData().isEmpty()) {
                    return;
                }
                // Paging is off while rows are being selected; onRefresh and onLoadMore also
                // return early in delete mode.
                smartRefresh.setEnableLoadMore(false);
                smartRefresh.setEnableRefresh(false);
                tvMessageNum.setText(String.valueOf(0));
                llChose.setVisibility(View.VISIBLE);
                messageAdapter.setIsDelete(true);
                titlebarIvRight.setVisibility(View.GONE);
                titlebarIvRight.clearAnimation();
                // The right-hand text turns into the cancel control, which is wired to exitDelete
                // in initData.
                titlebarTvTitle.setText(R.string.gwycsdk_dialog_bottom_cancel);
                titlebarTvTitle.setVisibility(View.VISIBLE);

            }

            @Override
            public void onDismiss() {
                if (rotate != null) {
                    isAnimPlay = !isAnimPlay;
                    titlebarIvRight.clearAnimation();
                }
            }
        });
        morePopWindow.setStyle("全部已读", getResources().getDrawable(R.mipmap.gwycsdk_icon_pop_ready),
                "批量删除", getResources().getDrawable(R.mipmap.gwycsdk_icon_pop_delete));
        morePopWindow.showPopupWindow(view);
    }

    /**
     * rotate is attached on every call, but it is started only when the flag is true and cleared
     * otherwise, so alternate taps start and stop the rotation.
     */
    private void showMoreAnimation() {
        titlebarIvRight.setAnimation(rotate);
        if (isAnimPlay) {
            titlebarIvRight.startAnimation(rotate);
        } else {
            titlebarIvRight.clearAnimation();
        }
    }

    @OnClick({R2.id.checkbox, R2.id.bt_affirm})
    public void onClick(View view) {
        int id = view.getId();
        // The adapter's select-all or clear-all is applied first, then the count is rebuilt from
        // the checked flags rather than assumed to be all or none.
        if (id == R.id.checkbox) {
            if (checkbox.isChecked()) {
                messageAdapter.selectAll();
            } else {
                messageAdapter.cancelSelectAll();
            }
            selectMsgNum = 0;
            List<MessageBean.MessageData> data = messageAdapter.getData();
            for (MessageBean.MessageData messageData : data) {
                if (messageData.checked) {
                    selectMsgNum++;
                }
            }
            tvMessageNum.setText(String.valueOf(selectMsgNum));
        } else if (id == R.id.bt_affirm) {
            showProgressDialog();
            List<Integer> messageIds = new ArrayList<>();
            // 倒序收集位置, 删除时从后往前移除
            List<Integer> poses = new ArrayList<>();
            List<MessageBean.MessageData> data = messageAdapter.getData();
            // If rows 1 and 4 are checked, poses becomes [4, 1]; removing 4 first leaves index 1
            // unchanged. messageIds follow the same order.
            for (int i = data.size() - 1; i >= 0; i--) {
                MessageBean.MessageData messageData = data.get(i);
                if (messageData.checked) {
                    messageIds.add(messageData.getId());
                    poses.add(i);
                }
            }
            // Row positions are sent along with the ids; getMessageDeleteSuccess removes rows by
            // the positions it receives, in list order.
            mPresenter.getDeleteMessage(messageIds, poses);
        }
    }

    /**
     * 更新 UI 状态
     */
    private void upDateUI(MessageBean result) {
        if (isRefresh) {
            stopRefresh();
            // On page 1, a null result or an empty record list shows the no-data view and hides
            // the more icon; either way delete mode is reset.
            if (result != null && result.getRecords().size() != 0) {
                messageAdapter.setIsDelete(false);
                messageAdapter.setList(result.getRecords());
                recyclerView.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                titlebarIvRight.setVisibility(View.VISIBLE);
                titlebarTvTitle.setVisibility(View.GONE);
                llChose.setVisibility(View.GONE);
                smartRefresh.setEnableRefresh(true);
            } else {
                messageAdapter.setIsDelete(false);
                titlebarIvRight.setVisibility(View.GONE);
                titlebarTvTitle.setVisibility(View.GONE);
                llChose.setVisibility(View.GONE);
                smartRefresh.setEnableRefresh(true);
                recyclerView.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages are only appended; an empty page leaves the rows as they are.
            stopLoad();
            if (result != null && !result.getRecords().isEmpty()) {
                messageAdapter.addData(result.getRecords());
            }
        }

        // A page with fewer than 10 records is treated as the last one, so 7 records turns
        // load-more off. A null result falls into the else branch and leaves load-more on.
        if (result != null && result.getRecords().size() < 10) {
            smartRefresh.setEnableLoadMore(false);
            loadMore = false;
        } else {
            loadMore = true;
            smartRefresh.setEnableLoadMore(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ignored while rows are being selected, so the list under the selection does not change.
        if (messageAdapter.isShowDelete()) {
            return;
        }
        load();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (messageAdapter.isShowDelete()) {
            return;
        }
        refresh();
    }

    @Override
    public void getMessageSuccess(MessageBean messageBean) {
        // Hides any dialog shown by mark-all-read or delete, since those reach here through
        // refresh().
        hideProgressDialog();
        upDateUI(messageBean);
    }

    @Override
    public void getMessageFailure(String msg) {
        // Only stops the indicator that matches the request that failed; a failed load rolls
        // pageNum back so the same page is asked for again.
        hideProgressDialog();
        if (isRefresh) {
            stopRefresh();
        } else {
            pageNum--;
            stopLoad();
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void getMessageReadSuccess() {
        // A single-row read stores a position here and needs no reload, because the row was
        // already updated locally; only "all" reloads page 1.
        if (!TextUtils.isEmpty(mRedType)) {
            if ("all".equals(mRedType)) {
                refresh();
            }
        }

    }

    @Override
    public void getMessageReadFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getMessageDeleteSuccess(List<Integer> delPos) {
        hideProgressDialog();
        // delPos is expected in descending order, as onClick builds it, so each removeAt leaves
        // the remaining indexes valid.
        for (Integer pos : delPos) {
            messageAdapter.removeAt(pos);
        }
        // Selection state is reset directly here rather than through the TextWatcher, because the
        // watcher skips updates once the list is empty.
        selectMsgNum = 0;
        tvMessageNum.setText(String.valueOf(0));
        checkbox.setChecked(false);
        btAffirm.setEnabled(false);
        btAffirm.setTextColor(getResources().getColor(R.color.gwycsdk_color_41485d));
        // Reloading page 1 replaces the list, and upDateUI turns delete mode off and restores the
        // title bar.
        refresh();
    }

    @Override
    public void getMessageDeleteFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }


    /**
     * Guarded so that a response arriving after finish, or after the bindings are cleared, does
     * not touch the layout.
     */
    private void stopLoad() {
        if (!isFinishing() && smartRefresh != null) smartRefresh.finishLoadMore();
    }

    private void stopRefresh() {
        if (!isFinishing() && smartRefresh != null) smartRefresh.finishRefresh();
    }
}
