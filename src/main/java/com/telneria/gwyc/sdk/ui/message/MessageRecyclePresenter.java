/*
 * Backs a recycler view of message records, all shown with the single MessageHolder template, and
 * keeps a delete mode whose selection is held as two parallel lists, row positions and records.
 * setData replaces or extends the list and redraws. Each row's click handler either toggles that
 * row's selection and reports through OnChoseClickListener whether every record is now selected,
 * or, outside delete mode, reports unread records through OnItemClickListener and opens a detail
 * screen. Both listeners should be set before setAllChose runs or a row is clicked, since those
 * paths call them directly.
 */
package com.telneria.gwyc.sdk.ui.message;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerPresenter;
import com.telneria.gwyc.sdk.base.recycleview.IBaseRecyclerView;
import com.telneria.gwyc.sdk.entity.UmPushMsg;
import com.telneria.gwyc.sdk.entity.bean.MessageBean;
import com.telneria.gwyc.sdk.entity.bean.MessageBean.MessageData;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MessageRecyclePresenter extends BaseRecyclerPresenter<IBaseRecyclerView> {
    public static final String PUSH_JUMPTYPE_XFH = "xfh";

    public static final String PUSH_JUMPTYPE_H5 = "h5";

    public static final String PUSH_JUMPTYPE_ZTH5 = "zth5";

    public static final String PUSH_JUMPTYPE_NATIVE = "native";

    private Activity mActivity;
    //删除按钮是否显示
    public boolean isShowDelete = false;
    public boolean mIsAllChose = false;
    private MessageBean messageBeans;
    public List<MessageData> mList = new ArrayList<>();
    public List<MessageData> choseList = new ArrayList<>();
    public List<Integer> choseInteger = new ArrayList<>();
    private OnChoseClickListener mOnChoseClickListener;
    private OnItemClickListener mOnItemClickListener;

    public MessageRecyclePresenter(Activity activity) {
        mActivity = activity;
        // View type 1 matches the constant returned by getItemViewType, so every row uses
        // MessageHolder.
        registViewTemplate(1, MessageHolder.class);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * With refresh true the list is replaced by this page's records; with false they are appended,
     * e.g. 20 shown plus a page of 10 gives 30. The bean replaces the previous one that
     * getMessageBeans returns.
     */
    public void setData(MessageBean data, boolean refresh) {
        messageBeans = data;
        if (refresh) {
            mList.clear();
        }
        mList.addAll(data.getRecords());
        if (mView != null) {
            mView.updateUI();
        }
    }

    public List<MessageData> getData() {
        return mList;
    }

    public MessageBean getMessageBeans() {
        return messageBeans;
    }

    public void setIsDelete(boolean isDelete) {
        isShowDelete = isDelete;
        if (mView != null) {
            mView.updateUI();
        }
    }
    /**
     * Sets boolRead to 1 on the record at position, which must be a valid index into mList.
     */
    public void setShowRed(int position) {
        mList.get(position).setBoolRead(1);
        if (mView != null) {
            mView.updateUI();
        }
    }
    /**
     * With is true, every row is selected: positions 0..n-1 and all records. With is false the
     * selection is cleared only when update is true, so (false, false) drops the all-selected flag
     * but reports the existing partial selection. The listener receives the live choseList rather
     * than a copy made here.
     */
    public void setAllChose(boolean is, boolean update) {
        mIsAllChose = is;
        if (mIsAllChose) {
            choseInteger.clear();
            choseList.clear();
            for (int i = 0; i < mList.size(); i++) {
                choseInteger.add(i);
            }
            choseList.addAll(mList);
            mOnChoseClickListener.isAllChose(mIsAllChose, choseList);
        } else {
            if (update) {
                choseInteger.clear();
                choseList.clear();
            }
            mOnChoseClickListener.isAllChose(mIsAllChose, choseList);
        }
        if (null != mView) {
            mView.updateUI();
        }
    }

    /**
     * Captures one row's checkbox, position and record; which branch runs is decided by
     * isShowDelete at click time, not when the handler is built.
     */
    public View.OnClickListener setOnChoseItemClickListener(final CheckBox checkbox, final int position, final MessageData msgbean) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowDelete) {
                    if (choseList.contains(msgbean)) {
                        // Integer.valueOf makes this remove(Object), deleting the stored position
                        // value rather than the element at that index.
                        choseInteger.remove(Integer.valueOf(position));
                        choseList.remove(msgbean);
                        checkbox.setChecked(false);
                    } else {
                        choseInteger.add(position);
                        choseList.add(msgbean);
                        checkbox.setChecked(true);
                    }
                    // The all-selected flag is recomputed by size after every toggle: with 5
                    // records, checking the fifth reports true and unchecking any one reports
                    // false.
                    if (choseList.size() == mList.size()) {
                        mIsAllChose = true;
                        mOnChoseClickListener.isAllChose(true, choseList);
                    } else {
                        mIsAllChose = false;
                        mOnChoseClickListener.isAllChose(false, choseList);
                    }
                } else {
                    // Only unread records (boolRead 0) are reported, so the listener hears about
                    // each record while it is still unread.
                    if (msgbean.getBoolRead() == 0) {
                        mOnItemClickListener.onClick(msgbean.getId(), position);
                    }
                    Log.i("fyyy", new Gson().toJson(msgbean));
                    // Version 1 opens the detail screen by id; any other version is turned into a
                    // push message, and the detail screen is the fallback if that conversion or
                    // launch throws.
                    if(msgbean.getVersion() == 1) {
                        ActivityLauncher.viewMessageInDetailActivity(mActivity, String.valueOf(msgbean.getId()));
                    } else {
                        try {
                            UmPushMsg umPushMsg = UmPushMsg.getUmPushMsg(msgbean);
                            ActivityLauncher.viewUmPushMsg(mActivity, umPushMsg, String.valueOf(msgbean.getId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            ActivityLauncher.viewMessageInDetailActivity(mActivity, String.valueOf(msgbean.getId()));
                        }
                    }
                }
            }
        };
    }

    public void isDeleteMessage(List<MessageData> sList) {
        //删除同时从两个list移除该对象
        mList.removeAll(sList);
        choseList.removeAll(sList);
        choseInteger.clear();//清除删除后留下的记录
        if (mView != null) {
            mView.updateUI();
        }
    }

    public Context getContext() {
        // Needs an attached view; mView is not checked here.
        return mView.getViewContext();
    }

    public void setOnChoseClickListener(OnChoseClickListener onChoseClickListener) {
        mOnChoseClickListener = onChoseClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnChoseClickListener {
        void isAllChose(boolean isAllChose, List<MessageData> list);
    }

    public interface OnItemClickListener {
        void onClick(int msgId, int position);
    }
}
