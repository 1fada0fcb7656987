/*
 * Shows the position tree returned by MyApprovalModel.queryPositionTree as an expandable, indented
 * list and hands the tapped position back to the calling activity. initData starts the request
 * behind a progress dialog, and on success builds a TreeAdapter over the top-level nodes. The
 * adapter keeps a flat list of only the visible rows: onOpen splices a node's direct children in
 * after it, and onClose cuts out every following deeper row. Both rely on the itemLevel and
 * itemState fields stored on each Position object, which the adapter sets and reads. Tapping a
 * title puts that node into the result intent under "Position" with RESULT_OK and finishes the
 * activity.
 */
package com.telneria.approval.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.approval.R;
import com.telneria.approval.bean.QueryPositionTreeBean;
import com.telneria.approval.model.MyApprovalModel;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseMvpActivity2;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelectPositionActivity extends BaseMvpActivity2 {
    private static final String TAG = SelectPositionActivity.class.getSimpleName();
    /**
     * Looked up only once data has arrived, in the success callback.
     */
    private RecyclerView recyclerView;

    public static final int REQUEST_CODE_SELECT_POSITION = 8;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_position;
    }

    @Override
    protected void configToolBar(LinearLayout toolbarLayout,
                                 Toolbar toolbar, TextView tvToolBarTitle) {
        tvToolBarTitle.setText("选择岗位");
    }

    @Override
    protected void initData(Bundle bundle, Intent intent) {
        queryPositionTree();
    }

    private void queryPositionTree() {
        // Shown before the request and dismissed in both callbacks, so a failure also clears it.
        showProgressDialog();
        MyApprovalModel.queryPositionTree(new RxCallBack<ArrayList<QueryPositionTreeBean.Position>>() {
            @Override
            public void onSucessed(ArrayList<QueryPositionTreeBean.Position> position) {
                dissProgressDialog();
                recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
                TreeAdapter adapter = new TreeAdapter(mActivity, position);
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                dissProgressDialog();
            }
        });
    }

    @Override
    protected List<IBasePresenter> createPresenter() {
        // No presenter is created; the request goes straight to MyApprovalModel.
        return null;
    }

    public class TreeAdapter extends RecyclerView.Adapter<TreeAdapter.ViewHolder> {
        /**
         * A row shows "-" only when its itemState equals ITEM_STATE_OPEN and "+" otherwise; onOpen
         * and onClose write these values.
         */
        private static final int ITEM_STATE_CLOSE = 0;
        private static final int ITEM_STATE_OPEN = 1;

        /**
         * The visible rows in display order; rows are inserted and removed in the middle as nodes
         * open and close.
         */
        private List<QueryPositionTreeBean.Position> listData;
        private Context context;

        public TreeAdapter(Context context, List<QueryPositionTreeBean.Position> list) {
            // Walks the whole tree first, so hidden descendants already carry their depth when
            // onOpen inserts them later. Example: root level 0, its child 1, grandchild 2.
            initList(list, 0);
            listData = new LinkedList<>();
            this.context = context;
            // Only the top-level nodes are visible at start.
            listData.addAll(list);
        }

        /**
         * 递归目录树
         */
        private void initList(List<QueryPositionTreeBean.Position> list, int level) {
            // Stops the recursion at leaves with a null or empty child list.
            if (list == null || list.size() <= 0) return;
            for (QueryPositionTreeBean.Position Position : list) {
                Position.itemLevel = level;

                if (Position.children != null && Position.children.size() > 0) {
                    int sub = level + 1;
                    initList(Position.children, sub);
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_tree, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            QueryPositionTreeBean.Position Position = listData.get(position);
            holder.tv_title.setText(Position.positionName);

            // A divider shows under the last row and under any row followed by a top-level row,
            // closing each top-level group. Example: rows A(0), A1(1), B(0) give A1 a divider but
            // not A.
            if (position == listData.size() - 1) {
                holder.v_divider.setVisibility(View.VISIBLE);
            } else if (listData.get(position + 1).itemLevel == 0) {
                holder.v_divider.setVisibility(View.VISIBLE);
            } else {
                holder.v_divider.setVisibility(View.INVISIBLE);
            }

            // Only nodes with children get the +/- toggle.
            if (Position.children != null && Position.children.size() > 0) {
                holder.tv_state.setVisibility(View.VISIBLE);
                /**
                 * 对其中任何一个能展开的item的状态进行判断！
                 */
                if (Position.itemState == ITEM_STATE_OPEN) {
                    holder.tv_state.setText("-");
                } else {
                    holder.tv_state.setText("+");
                }
            } else {
                holder.tv_state.setVisibility(View.INVISIBLE);
            }

            // 动态设置title的leftMargin
            LinearLayout.LayoutParams layoutParams_title = (LinearLayout.LayoutParams) holder.tv_title.getLayoutParams();
            // Indent is level × 15dp, so a level-2 row is pushed in by 30dp.
            layoutParams_title.leftMargin = Position.itemLevel * ScreenUtils.dpToPx(mActivity, 15);
            holder.tv_title.setLayoutParams(layoutParams_title);

            // Reads the row's current adapter position at click time, because inserts and removals
            // above it shift the index bound here.
            holder.tv_state.setOnClickListener(v -> {
                if (Position.itemState == ITEM_STATE_CLOSE) {
                    onOpen(Position, holder.getAdapterPosition());
                } else {
                    onClose(Position, holder.getAdapterPosition());
                }
            });
            // A title tap selects the node whether or not it has children.
            holder.tv_title.setOnClickListener(view -> {
                onTitleClick(Position);
            });
        }

        private void onTitleClick(QueryPositionTreeBean.Position position) {
            Intent intent = new Intent();
            // This putExtra call needs the node to be Serializable or Parcelable.
            intent.putExtra("Position", position);
            mActivity.setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public int getItemCount() {
            return listData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_state;
            TextView tv_title;
            View v_divider;

            ViewHolder(View view) {
                super(view);
                tv_state = view.findViewById(R.id.tv_state);
                tv_title = view.findViewById(R.id.tv_title);
                v_divider = view.findViewById(R.id.v_divider);
            }
        }

        /**
         * Inserts direct children only; deeper rows stay hidden until their own parent is opened.
         * Example: pos 2 with 3 children inserts rows 3–5, then row 2 is rebound to show "-".
         */
        public void onOpen(QueryPositionTreeBean.Position data, int pos) {
            if (null == data.children || data.children.size() <= 0) {
                return;
            }

            listData.addAll(pos + 1, data.children);
            data.itemState = ITEM_STATE_OPEN;
            notifyItemRangeInserted(pos + 1, data.children.size());
            notifyItemChanged(pos);
        }

        public void onClose(QueryPositionTreeBean.Position data, int pos) {
            if (data.children == null || data.children.size() <= 0) return;
            // Defaults to the last index: if no later row is at the same or a shallower level, all
            // remaining rows are descendants.
            int endPos = listData.size() - 1;
            int count = listData.size();
            // If pos is the last row there is nothing to remove, and itemState is left as it is.
            if (count > pos + 1) {
                for (int i = pos + 1; i < listData.size(); i++) {
                    // The first row at a level no deeper than the closing row ends the subtree.
                    // Example: A(0), A1(1), A1a(2), B(0); closing A gives endPos 2, so rows 1–2
                    // are removed.
                    if (listData.get(i).itemLevel <= listData.get(pos).itemLevel) {
                        endPos = i - 1;
                        break;
                    }
                }
                // Marks every descendant closed, so reopening this node shows its children
                // collapsed, matching onOpen inserting only direct children.
                closeChild(listData.get(pos));

                if (endPos > pos) {//收起所有子节点
                    // Clearing the subList removes the range from listData in place.
                    listData.subList(pos + 1, endPos + 1).clear();
                    data.itemState = ITEM_STATE_CLOSE;
                    notifyItemRangeRemoved(pos + 1, endPos - pos);
                    // 刷新一下，否则前一项的三角
                    notifyItemChanged(pos);
                }
            }
        }

        /**
         * Recurses through every descendant, not only the visible ones.
         */
        private void closeChild(QueryPositionTreeBean.Position data) {
            if (data.children == null) return;
            for (QueryPositionTreeBean.Position position : data.children) {
                position.itemState = ITEM_STATE_CLOSE;
                closeChild(position);
            }
        }
    }
}
