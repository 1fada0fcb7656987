/*
 * Shows the chat conversation list and keeps it in step with the view model, a LiveData stream and
 * BusUtils events. processLogic loads conversations once; onResume reloads them from local storage
 * only after the fragment has been stopped. Each change re-sorts the list through
 * sortTopAndMergeDataSet and posts the total unread count as a sticky bus event. A long press
 * opens a popup to mark a conversation read, pin or unpin it, or delete it.
 * scrollNextUnreadConversation jumps the list to the next conversation with unread messages and
 * wraps to the top once the bottom is reached.
 */
package com.telneria.xinyou.uikit.ui.im.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyHomeLongPressDialogBinding;
import com.telneria.xinyou.uikit.databinding.XyHomeMessageBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.ConversationAdapter;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYConversationViewModel;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYEmojiRepository;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class XYConversationFragment extends XYBaseFragment {

    ConversationAdapter mAdapter;
    XyHomeMessageBinding mBinding;
    private XYConversationViewModel mConversationViewModel;
    private LinearLayoutManager layoutManager;
    private QMUIPopup menuPopUp;
    /**
     * Set in onStop and cleared at the end of onResume, so only resumes that follow a stop reload
     * the local data. The first resume relies on processLogic's fetch instead.
     */
    private boolean isRefresh;

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registration is repeated on every onStart because onStop unregisters, so bus events
            // reach this fragment only while it is started.
            BusUtils.register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter's kick-out dialog and the adapter's own bus registration together
        // with the fragment.
        if (mAdapter.getKickOutConfirmDialog() != null) {
            mAdapter.getKickOutConfirmDialog().recycleDialog();
        }
        mAdapter.unregisterBus();
    }

    @Override
    protected void processLogic() {
        mConversationViewModel = new ViewModelProvider(this).get(XYConversationViewModel.class);
        initConversationUi();
        initRn();
        // Loads the initial list. The custom emoji request that follows is keyed by the current
        // user's id from XYGlobalVariables.
        fetchConversationList();

        /**
         * 拉取自定义表情
         */
        XYEmojiRepository.getInstance().obtainCustomEmoji(XYGlobalVariables.share().obtainUserInfo().getUserId());
    }

    @Override
    public void onResume() {
        super.onResume();

        // After a stop, reloads conversations from the local database, rebuilds the list and
        // reposts the unread total. The reload is skipped until the database has been created.
        if (isRefresh && XinYouDatabase.isCreateDb()) {
            mConversationViewModel.obtainLocalConversationDatas(new OnResponseCallback<List<XYConversation>>() {
                @Override
                public void success(List<XYConversation> xyConversations) {
                    convertConversationAdapter(xyConversations);
                    notifyCalculateAllMessageConversationUnreadCount();
                }

                @Override
                public void error(int code, String error) {

                }
            });
        }
        isRefresh = false;
    }


    @Override
    public void onStop() {
        super.onStop();
        isRefresh = true;
        BusUtils.unregister(this);
    }

    /**
     * True when the last completed jump left the final row fully visible. The next call then scans
     * from the top of the list.
     */
    boolean bottomFlag = false;

    /**
     * Finds the first conversation with unread messages after the first visible row and scrolls it
     * to the top. If none is found, or the list is already at its bottom, it searches from row 0
     * instead. Example: 10 rows, first visible 3, unread rows at 1 and 6: the scan starts at 4 and
     * picks 6. If 6 had no unread messages, the fallback scans rows 0 to 3 and picks 1.
     */
    public void scrollNextUnreadConversation() {
        if (layoutManager != null) {
            //rv第一个可见条目
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            //排除位于第一个位置
            firstVisibleItemPosition += 1;

            boolean hasNext = false;
            int targetPosition = firstVisibleItemPosition;
            for (int index = targetPosition; index <= mAdapter.getData().size() - 1; index++) {
                XYConversation item = mAdapter.getData().get(index);
                int unreadCount = item.getUnreadCount();
                if (unreadCount > 0) {
                    hasNext = true;
                    targetPosition = index;
                    break;
                }
            }

            if (!hasNext || bottomFlag) {
                //如果会话列表存在多个一页的情况下，当第一次定位到最后一项，需要定位到没滚动前排除位于第一个条目的最后一项
                for (int index = 0; index < firstVisibleItemPosition; index++) {
                    // The fallback never selects the final row of the data list.
                    if (index < mAdapter.getData().size() - 1) {
                        XYConversation item = mAdapter.getData().get(index);
                        int unreadCount = item.getUnreadCount();
                        if (unreadCount > 0) {
                            hasNext = true;
                            targetPosition = index;
                            break;
                        }
                    }
                }
            }

            if (hasNext) {
                layoutManager.scrollToPositionWithOffset(targetPosition, 0);
                // Waits 250 ms so the scroll has been laid out before checking whether the last
                // item is fully visible, which sets bottomFlag for the next call.
                mBinding.homeConversationList.postDelayed(() -> {
                    bottomFlag = layoutManager.findLastCompletelyVisibleItemPosition() == (mAdapter.getItemCount() - 1);
                }, 250);
            }

        }
    }

    private void initConversationUi() {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mBinding.homeConversationList.setLayoutManager(layoutManager);
        mBinding.homeConversationList.setNestedScrollingEnabled(true);
        mAdapter = new ConversationAdapter(getActivity());
        // Highlights the pressed row and builds a popup whose labels depend on the conversation's
        // pin state. The "mark read" entry is hidden and the gap above the next entry removed when
        // there is nothing unread. Returning true consumes the long press.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            View rootView = view.findViewById(R.id.conversation_root);
            rootView.setBackgroundColor(ColorUtils.getColor(R.color.xy_gray_EFEFEF));
            XYConversation xyConversation = mAdapter.getData().get(position);
            String[] right = {};
            if (xyConversation.getTop() == 1) {
                right = new String[]{"标为已读", "取消置顶", "删除该聊天"};
            } else {
                right = new String[]{"标为已读", "置顶", "删除该聊天"};
            }
            XyHomeLongPressDialogBinding bindind = XyHomeLongPressDialogBinding.inflate(getLayoutInflater());
            //已读逻辑
            if (xyConversation.getUnreadCount() <= 0) {
                bindind.pop1.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams pop1Params = (ViewGroup.MarginLayoutParams) bindind.pop2.getLayoutParams();
                pop1Params.topMargin = 0;
                bindind.pop2.setLayoutParams(pop1Params);
            } else {
                bindind.pop1.setVisibility(View.VISIBLE);
                bindind.rightText.setText(right[0]);
            }
            bindind.rightText2.setText(right[1]);
            bindind.rightText3.setText(right[2]);
            bindind.pop1.setOnClickListener(v -> {
                if (TextUtils.equals(bindind.rightText.getText(), "标为已读")) {
                    // Persists the read state through the view model and, only on success, zeroes
                    // the row's unread count locally. The row is redrawn with a payload and the
                    // unread total is reposted.
                    mConversationViewModel.conversationAlreadyRead(xyConversation, new OnResponseCallback<XYConversation>() {
                        @Override
                        public void success(XYConversation o) {
                            mAdapter.getData().get(position).setUnreadCount(0);
                            mAdapter.notifyItemChanged(position, true);
                            //刷新主页分发消息个数
                            notifyCalculateAllMessageConversationUnreadCount();
                        }

                        @Override
                        public void error(int code, String error) {

                        }
                    });
                }
                if (menuPopUp != null) {
                    menuPopUp.dismiss();
                }
            });
            bindind.pop2.setOnClickListener(v -> {
                // Toggles the pin flag on the conversation object from the label shown, saves it,
                // then re-sorts so pinned conversations move into place.
                if (TextUtils.equals(bindind.rightText2.getText(), "置顶")) {
                    xyConversation.setTop(1);
                }
                if (TextUtils.equals(bindind.rightText2.getText(), "取消置顶")) {
                    xyConversation.setTop(0);
                }
                mConversationViewModel.conversationSetTop(xyConversation);
                updateTopState(xyConversation, position);

                if (menuPopUp != null) {
                    menuPopUp.dismiss();
                }
            });
            bindind.pop3.setOnClickListener(v -> {
                // Deletes through the view model and from the adapter data. The empty layout is
                // shown when nothing remains, and the unread total is recalculated.
                if (TextUtils.equals(bindind.rightText3.getText(), "删除该聊天")) {
                    mConversationViewModel.delete(xyConversation);
                    mAdapter.getData().remove(position);
                    mAdapter.notifyDataSetChanged();
                    //刷新条目类布局
                    if (mAdapter.getData().size() == 0) {
                        mAdapter.setEmptyView(R.layout.xy_layout_no_data);
                    }
                    //刷新主页分发消息个数
                    notifyCalculateAllMessageConversationUnreadCount();
                }
                if (menuPopUp != null) {
                    menuPopUp.dismiss();
                }
            });

            // Popup 120 dp wide shown below the pressed row when there is room. On dismiss, the
            // row background goes back to -1, which as an ARGB int is opaque white.
            menuPopUp = QMUIPopups.popup(new ContextThemeWrapper(getContext(), R.style.xy_ConversationPopDialogStyle), ConvertUtils.dp2px(120f))
                    .view(bindind.getRoot())
                    .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                    .arrow(true)
                    .edgeProtection(20)
                    .shadow(true)
                    .animStyle(0)
                    .radius(6)
                    .onDismiss(() -> rootView.setBackgroundColor(-1))
                    .offsetYIfTop(QMUIDisplayHelper.dp2px(getContext(), 5))
                    .skinManager(QMUISkinManager.defaultInstance(getContext()))
                    .show(view);

            return true;
        });
        mBinding.homeConversationList.setAdapter(mAdapter);
        // Whenever the full data set changes and rows exist, any empty layout added earlier is
        // removed, so the empty view never sits alongside real rows.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mAdapter.getData().size() > 0
                        && mAdapter.getEmptyLayout() != null
                        && mAdapter.getEmptyLayout().getChildCount() > 0) {
                    mAdapter.removeEmptyView();
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            }
        });
    }


    @Override
    protected void setListener() {
        registerConversationLiveData();
    }


    /**
     * 接收会话livedata 更新 adapter
     */
    private void registerConversationLiveData() {
        // Each LiveData emission is combined with the current adapter rows by toId. New
        // conversations with no matching toId and a non-empty toId are appended. The result is
        // sorted, replaces the adapter data, and the unread total is reposted.
        mConversationViewModel.onRecvNewConversationLiveData().observe(this, xyConversations -> {
            List<XYConversation> mergedConversations = new ArrayList<>();
            List<XYConversation> oldList = mAdapter.getData();
            for (XYConversation newConversation : xyConversations) {
                String newToId = newConversation.getToId();
                boolean equalsId = false;
                for (XYConversation oldConversation : oldList) {
                    if (oldConversation.getToId().equals(newToId)) {
                        equalsId = true;
                        mergedConversations.add(newConversation);
                    } else {
                        mergedConversations.add(oldConversation);
                    }
                }
                if (!equalsId && !TextUtils.isEmpty(newToId)) {
                    mergedConversations.add(newConversation);
                }
            }
            List<XYConversation> sortedConversations = mConversationViewModel.sortTopAndMergeDataSet(mergedConversations);
            LogUtils.d("registerConversationLiveData 设置列表数据");
            mAdapter.setList(sortedConversations);
            notifyCalculateAllMessageConversationUnreadCount();
        });
    }

    private void fetchConversationList() {
        // On failure the list shows the empty layout and the error message as a toast.
        mConversationViewModel.obtainConversationDatas(new OnResponseCallback<List<XYConversation>>() {
            @Override
            public void success(List<XYConversation> xyConversations) {
                convertConversationAdapter(xyConversations);
            }

            @Override
            public void error(int code, String error) {
                convertConversationAdapterEmpty(error);
            }
        });
    }

    /**
     * 会话列表获取失败，显示空布局并提示
     */
    private void convertConversationAdapterEmpty(String error) {
        mAdapter.setEmptyView(R.layout.xy_layout_no_data);
        ToastUtils.showShort(error);
    }

    /**
     * 重新组建adapter
     */
    private void convertConversationAdapter(List<XYConversation> xyConversations) {
        LogUtils.d("convertConversationAdapter 设置列表数据");
        if (xyConversations.isEmpty()) {
            if (!mAdapter.getData().isEmpty()) {
                mAdapter.setList(xyConversations);
            }
            mAdapter.setEmptyView(R.layout.xy_layout_no_data);
            return;
        }
        mAdapter.setList(mConversationViewModel.sortTopAndMergeDataSet(xyConversations));
    }

    /**
     * The new order is computed immediately, but it is applied 300 ms later via setNewInstance,
     * after the popup dismissal starts.
     */
    private void updateTopState(XYConversation xyConversation, int position) {
        List<XYConversation> xyConversations = mConversationViewModel.sortTopAndMergeDataSet(mAdapter.getData());
        mBinding.homeConversationList.postDelayed(() -> mAdapter.setNewInstance(xyConversations), 300);
    }

    @Override
    protected View onCreateView() {
        mBinding = XyHomeMessageBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }


    private void initRn() {
    }

    //*********************************** 事件总线 ******************************************
    @BusUtils.Bus(tag = "拉取增量会话")
    public void EVENT_FETCH_CONVERSATION_LIST(List<XYConversation> conversations) {
        BusUtils.removeSticky("拉取增量会话");
        convertConversationAdapter(conversations);
        notifyCalculateAllMessageConversationUnreadCount();
    }

    /**
     * Removes the conversation the user was kicked out of, shows the empty layout when none remain
     * and reposts the unread total.
     */
    @BusUtils.Bus(tag = "被踢出消息")
    public void EVENT_KICK_OUT(XYConversation conversation) {
        mAdapter.remove(conversation);
        //刷新条目类布局
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() == 0) {
            mAdapter.setEmptyView(R.layout.xy_layout_no_data);
        }
        notifyCalculateAllMessageConversationUnreadCount();
    }

    /**
     * Updates one conversation: when the adapter cannot find it, it is appended; otherwise it
     * replaces the matching row. Either way the whole list is re-sorted and reset. The sticky
     * event is cleared afterwards so it is not replayed on the next registration.
     */
    @BusUtils.Bus(tag = "会话列表局部刷新")
    public void EVENT_CONVERSATION_PART_OF_REFRESH(XYConversation conversation) {
        if (conversation == null || mAdapter == null) return;

        int itemPosition = mAdapter.getItemPosition(conversation);
        List<XYConversation> data = mAdapter.getData();
        if (itemPosition == -1) {
            data.add(conversation);
            List<XYConversation> xyConversations = mConversationViewModel.sortTopAndMergeDataSet(data);
            mAdapter.setList(xyConversations);
        } else {
            data.set(itemPosition, conversation);
            List<XYConversation> xyConversations = mConversationViewModel.sortTopAndMergeDataSet(data);
            mAdapter.setList(xyConversations);
        }
        notifyCalculateAllMessageConversationUnreadCount();
        //解除sticky事件
        BusUtils.removeSticky("会话列表局部刷新");
    }

    @BusUtils.Bus(tag = "刷新会话")
    public void EVENT_REFRESH_CONVERSATION() {
        notifyCalculateAllMessageConversationUnreadCount();
    }


    /**
     * Posted as sticky so subscribers that register later still receive the latest total. Nothing
     * is posted before the adapter and view model exist.
     */
    final void notifyCalculateAllMessageConversationUnreadCount() {
        if (mAdapter != null && mConversationViewModel != null) {
            List<XYConversation> conversations = mAdapter.getData();
            BusUtils.postSticky("所有消息会话未读数", mConversationViewModel.calculateAllMessageConversationUnreadCount(conversations));
        }
    }

    //******************************************** 事件总线 **************************************************
}
