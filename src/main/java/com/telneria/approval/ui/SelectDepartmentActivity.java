/*
 * Lets the user pick a department from a collapsible tree loaded by a remote query. TreeAdapter
 * first walks the whole tree and sets each node's depth in itemLevel, then shows only the
 * top-level nodes in a flat LinkedList. Tapping the state marker splices a node's direct children
 * into that list or removes all of its visible descendants, and notifies the RecyclerView of the
 * changed range. Tapping a title returns that Department, leaf or not, as the activity result.
 */
package com.telneria.approval.ui;

import android.app.Activity;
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
import com.telneria.approval.bean.QueryDepartmentTreeBean.Department;
import com.telneria.approval.model.MyApprovalModel;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseMvpActivity2;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * @function 选择部门
 */
public class SelectDepartmentActivity extends BaseMvpActivity2 {
    private static final String TAG = SelectDepartmentActivity.class.getSimpleName();

    public static final int REQUEST_CODE_SELECT_DEPARTMENT = 0x07;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_department;
    }

    @Override
    protected void configToolBar(LinearLayout ll_layout, Toolbar toolbar, TextView toolbar_title) {
        toolbar_title.setText("选择部门");
    }

    @Override
    protected List<IBasePresenter> createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        queryDepartmentTree();
    }

    private void queryDepartmentTree() {
        showProgressDialog();

        MyApprovalModel.queryDepartmentTree(new RxCallBack<ArrayList<Department>>() {

            @Override
            public void onSucessed(ArrayList<Department> result) {
                dissProgressDialog();

                // The list is built only on success. On failure just the dialog is dismissed and
                // no rows appear.
                recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
                TreeAdapter adapter = new TreeAdapter(mActivity, result);
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable exception) {
                dissProgressDialog();
            }
        });
    }

    private RecyclerView recyclerView;

    public class TreeAdapter extends RecyclerView.Adapter<TreeAdapter.ViewHolder> {
        private List<Department> listData;
        private Context context;

        public TreeAdapter(Context context, List<Department> orignalDatas) {
            // Depths are set on the whole tree before flattening, so children inserted later
            // already carry the right indent and level for onClose's scan. Roots are 0, their
            // children 1, and so on.
            initList(orignalDatas, 0);

            this.listData = new LinkedList<>();
            this.context = context;
            listData.addAll(orignalDatas);
        }

        private void initList(List<Department> list, int level) {
            if (list != null && list.size() > 0) {
                for (Department bean : list) {
                    bean.itemLevel = level;
                    if (bean.children != null && bean.children.size() > 0) {
                        initList(bean.children, level + 1);
                    }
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
            final Department data = listData.get(position);

            holder.tv_title.setText(data.deptName);

            // The divider shows under the last row and above each top-level row. It is hidden when
            // the next row is nested.
            if (position == listData.size() - 1) {
                holder.v_divider.setVisibility(View.VISIBLE);
            } else if (listData.get(position + 1).itemLevel != 0) {
                holder.v_divider.setVisibility(View.INVISIBLE);
            } else {
                holder.v_divider.setVisibility(View.VISIBLE);
            }

            // The +/- marker shows only for nodes that have children: "-" when expanded, "+"
            // otherwise.
            if (data.children != null && data.children.size() > 0) {
                holder.tv_state.setVisibility(View.VISIBLE);

                if (data.itemState == ITEM_STATE_OPEN) {
                    holder.tv_state.setText("-");
                } else {
                    holder.tv_state.setText("+");
                }
            } else {
                holder.tv_state.setVisibility(View.INVISIBLE);
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tv_title.getLayoutParams();
            // The indent grows 15dp per level, so a level-2 node is inset by 30dp.
            params.leftMargin = data.itemLevel * ScreenUtils.dpToPx(mActivity, 15);
            holder.tv_title.setLayoutParams(params);

            holder.tv_state.setOnClickListener(v -> {
                if (data.itemState == ITEM_STATE_CLOSE) {
                    // getAdapterPosition is read at click time because inserts and removals above
                    // this row shift its index after binding.
                    onOpen(data, holder.getAdapterPosition());
                } else {
                    onClose(data, holder.getAdapterPosition());
                }
            });

            holder.tv_title.setOnClickListener(v -> {
                onTitleClick(data);
            });
        }

        private void onTitleClick(Department department) {
            Intent intent = new Intent();
            intent.putExtra("Department", department);

            mActivity.setResult(Activity.RESULT_OK, intent);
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

            ViewHolder(View itemView) {
                super(itemView);

                tv_state = itemView.findViewById(R.id.tv_state);
                tv_title = itemView.findViewById(R.id.tv_title);

                v_divider = itemView.findViewById(R.id.v_divider);
            }
        }

        /**
         * Only direct children are inserted. Each child's own itemState drives its marker, and
         * because closeChild resets them to closed, a node that is opened again shows its children
         * collapsed.
         */
        public void onOpen(Department data, int position) {
            if (data.children != null && data.children.size() > 0) {
                listData.addAll(position + 1, data.children);

                data.itemState = ITEM_STATE_OPEN;
                notifyItemRangeInserted(position + 1, data.children.size());
                notifyItemChanged(position);
            }
        }

        public void onClose(Department data, int position) {
            if (data.children != null && data.children.size() > 0) {
                int startIndex = position + 1;
                int endIndex = listData.size() - 1;

                if (listData.size() > startIndex) {
                    // The scan stops at the first row whose level is no deeper than the node's
                    // own. For example, a level-0 node at 2 followed by levels 1, 2, 1, 0 at rows
                    // 3–6 gives endIndex 5. Without such a row, endIndex stays at the last row.
                    for (int index = startIndex; index < listData.size(); index++) {
                        if (listData.get(index).itemLevel <= listData.get(position).itemLevel) {
                            endIndex = index - 1;
                            break;
                        }
                    }

                    // Every descendant is marked closed, so a deeper node that was expanded before
                    // does not show "-" when its parent is reopened.
                    closeChild(listData.get(position));

                    if (endIndex > position) {
                        List<Department> subList = listData.subList(startIndex, endIndex + 1);
                        // Clearing the subList view removes those rows from listData itself. In
                        // the example, rows 3–5 go, and endIndex - position = 3 rows are reported
                        // removed.
                        subList.clear();

                        data.itemState = ITEM_STATE_CLOSE;
                        notifyItemRangeRemoved(startIndex, endIndex - position);
                        notifyItemChanged(position);
                    }
                }
            }
        }

        private void closeChild(Department data) {
            if (data.children != null) {
                for (Department childBean : data.children) {
                    childBean.itemState = ITEM_STATE_CLOSE;
                    closeChild(childBean);
                }
            }
        }

        private static final int ITEM_STATE_OPEN = 1;
        private static final int ITEM_STATE_CLOSE = 0;
    }
}
