/*
 * Builds the approver row of an approval form from the chain of nodes under
 * modelInfo.bpmnModelNode. initData follows the childNode links and adds a grid cell for each
 * single-approval node with zero or one approver, and one for each countersign ("2") or or-sign
 * ("3") node. The approver lists of type 2 and 3 nodes go into the shared CheckBase.signMap, keyed
 * by nodeId. Tapping an add cell stores selectPosition and opens the chooser, after which the
 * caller passes the result to updateSelectPeople. Before submitting, isCheckPass validates the
 * rows, and updateAllSelectData writes them back into the same model nodes. initData must run
 * first because it finds the views and creates the adapter.
 */
package com.telneria.approval.ui.approvalTemplateView;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.bean.ChooseCheckDataBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.approval.cache.CheckBase;
import com.telneria.approval.views.MyGridView;
import com.telneria.commonHrm.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 审批人
 */

public class TemplateApprovals2 extends BaseTemplate {
    private static final String TAG = TemplateApprovals2.class.getSimpleName();

    private TextView tv_dot, tv_title;
    private MyGridView gridView;

    /**
     * One entry per displayed node, in chain order. A single-approval row may be the same object
     * held in the node's own approvals list, so editing the row edits the model bean.
     */
    private List<TemplateInfo.Response.ApprovalsBean> gridViewData = new ArrayList<>();
    private GridViewAdapter adapter;

    /**
     * The row whose add cell was last tapped; updateSelectPeople writes into it.
     */
    private int selectPosition;

    /**
     * Set by addGridViewData when a type 2 or 3 node is seen; it turns on the signMap check in
     * isCheckPass.
     */
    private boolean isExistActivateType2Or3 = false;

    /**
     * Kept so updateAllSelectData can rewrite its nodes in place.
     */
    private TemplateInfo.Response.ModelInfoBean srcModelInfo;

    /**
     * 节点激活类型
     */
    private static class ActivateType {
        // 0 发起人，1 一次审批，2 会签，3 或签
        public static final String FA_QI_REN = "0";
        /**
         * activateType is compared as a string against these codes.
         */
        public static final String YI_CI_SHEN_PI = "1";
        public static final String HUI_QIAN = "2";
        public static final String HUO_QIAN = "3";
    }

    public TemplateApprovals2(Activity myContext) {
        super(myContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_approvals;
    }

    private void findViewById() {
        tv_dot = (TextView) findViewById(R.id.tv_dot);
        tv_title = (TextView) findViewById(R.id.tv_title);
        gridView = (MyGridView) findViewById(R.id.gridView);
    }

    public void initData(TemplateInfo.Response.ModelInfoBean modelInfo) {
        // Views are resolved here, so methods that touch tv_title or gridView need initData to
        // have run.
        findViewById();
        tv_dot.setVisibility(VISIBLE);
        tv_title.setText("审批人");
        // Cleared so that calling initData again does not duplicate rows.
        gridViewData.clear();
        this.srcModelInfo = modelInfo;
        // The root bpmnModelNode itself gets no row; the walk starts at its child.
        if (modelInfo != null && modelInfo.bpmnModelNode != null && modelInfo.bpmnModelNode.childNode != null) {
            recursionAllChildNode(modelInfo.bpmnModelNode.childNode);
        }
        adapter = new GridViewAdapter(myContext, gridViewData);
        gridView.setAdapter(adapter);
    }

    /**
     * Follows the single childNode link, so each node in the linear chain is visited once and
     * recursion depth equals chain length.
     */
    private void recursionAllChildNode(TemplateInfo.Response.ChildNodeBean childNodeBean) {
        addGridViewData(childNodeBean);
        if (childNodeBean.childNode != null) {
            recursionAllChildNode(childNodeBean.childNode);
        }
    }

    /**
     * Nodes with another activateType or with missing properties add no row.
     */
    private void addGridViewData(TemplateInfo.Response.ChildNodeBean childNodeBean) {
        if (childNodeBean != null && childNodeBean.properties != null &&
                childNodeBean.properties.activateType != null &&
                childNodeBean.properties.activateType.equals(ActivateType.YI_CI_SHEN_PI)) {
            // 1 一次审批，多人一次审批的情况不显示
            if (childNodeBean.properties.approvals.size() == 0) {
                // An unassigned single node gets a blank placeholder, which the adapter shows as
                // an add cell.
                TemplateInfo.Response.ApprovalsBean approvalsBean = new TemplateInfo.Response.ApprovalsBean();
                approvalsBean.activateType = ActivateType.YI_CI_SHEN_PI;
                approvalsBean.nodeId = childNodeBean.nodeId;
                approvalsBean.assigneeUserName = "";
                approvalsBean.assignee = "";
                gridViewData.add(approvalsBean);
            } else if (childNodeBean.properties.approvals.size() == 1) {
                // Reuses the existing approver object rather than copying it.
                TemplateInfo.Response.ApprovalsBean approvalsBean = childNodeBean.properties.approvals.get(0);
                approvalsBean.activateType = ActivateType.YI_CI_SHEN_PI;
                approvalsBean.nodeId = childNodeBean.nodeId;
                gridViewData.add(approvalsBean);
            }
        } else if (childNodeBean != null && childNodeBean.properties != null &&
                childNodeBean.properties.activateType != null &&
                childNodeBean.properties.activateType.equals(ActivateType.HUI_QIAN)) {
            // 2 会签
            isExistActivateType2Or3 = true;
            // Stores the node's own list object, replacing any earlier entry for the same nodeId.
            CheckBase.signMap.put(childNodeBean.nodeId, childNodeBean.properties.approvals);
            TemplateInfo.Response.ApprovalsBean approvalsBean = new TemplateInfo.Response.ApprovalsBean();
            approvalsBean.activateType = ActivateType.HUI_QIAN;
            approvalsBean.nodeId = childNodeBean.nodeId;
            // A non-empty name makes the adapter show the user-info cell rather than the add cell.
            approvalsBean.assigneeUserName = "会签";
            gridViewData.add(approvalsBean);
        } else if (childNodeBean != null && childNodeBean.properties != null &&
                childNodeBean.properties.activateType != null &&
                childNodeBean.properties.activateType.equals(ActivateType.HUO_QIAN)) {
            // 3 或签
            isExistActivateType2Or3 = true;
            CheckBase.signMap.put(childNodeBean.nodeId, childNodeBean.properties.approvals);
            TemplateInfo.Response.ApprovalsBean approvalsBean = new TemplateInfo.Response.ApprovalsBean();
            approvalsBean.activateType = ActivateType.HUO_QIAN;
            approvalsBean.nodeId = childNodeBean.nodeId;
            approvalsBean.assigneeUserName = "或签";
            gridViewData.add(approvalsBean);
        }
    }

    /**
     * Each chosen bean overwrites the same row, so with two beans the row ends up showing the
     * second. Needs selectPosition set by an add tap and the adapter created by initData.
     */
    public void updateSelectPeople(List<ChooseCheckDataBean> chooseBeans) {
        for (ChooseCheckDataBean bean : chooseBeans) {
            gridViewData.get(selectPosition).assigneeUserName = bean.getUserName();
            gridViewData.get(selectPosition).avatar = bean.getUserImage();
            gridViewData.get(selectPosition).assignee = bean.ztstaffId;
        }
        adapter.notifyDataSetChanged();
    }

    // 外部需要提交时，将gridView中的数据更新到srcModelInfo，然后提交srcModelInfo
    public void updateAllSelectData() {
        if (srcModelInfo != null && srcModelInfo.bpmnModelNode != null && srcModelInfo.bpmnModelNode.childNode != null) {
            recursionAllChildNode2(srcModelInfo.bpmnModelNode.childNode);
        }
    }

    /**
     * Single-approval nodes get their approvals rebuilt from grid rows with a matching nodeId,
     * while type 2 and 3 nodes take their list from signMap.
     */
    private void recursionAllChildNode2(TemplateInfo.Response.ChildNodeBean childNodeBean) {
        if (childNodeBean != null && childNodeBean.properties != null &&
                childNodeBean.properties.activateType != null &&
                childNodeBean.properties.activateType.equals(ActivateType.YI_CI_SHEN_PI)) {
            if (childNodeBean.properties.approvals.size() > 1) {
                // 多人一次审批没有对应的行，保留原有审批人
                if (childNodeBean.childNode != null) {
                    recursionAllChildNode2(childNodeBean.childNode);
                }
                // Returns here because the rest of the chain was already handled by the call just
                // above.
                return;
            }
            // Clearing first is harmless for a reused bean, because gridViewData still holds it
            // and it is added back below. A row blanked by delete is also written back, with an
            // empty assignee.
            childNodeBean.properties.approvals.clear();
            for (TemplateInfo.Response.ApprovalsBean ab : gridViewData) {
                if (childNodeBean.nodeId.equals(ab.nodeId)) {
                    childNodeBean.properties.approvals.add(ab);
                }
            }
        } else if (childNodeBean != null && childNodeBean.properties != null &&
                childNodeBean.properties.activateType != null &&
                (childNodeBean.properties.activateType.equals(ActivateType.HUI_QIAN)
                        || childNodeBean.properties.activateType.equals(ActivateType.HUO_QIAN))) {
            // Takes whatever list signMap holds under this nodeId, which is null if there is no
            // entry.
            childNodeBean.properties.approvals = CheckBase.signMap.get(childNodeBean.nodeId);
        }
        // Continues down the chain after either branch.
        if (childNodeBean.childNode != null) {
            recursionAllChildNode2(childNodeBean.childNode);
        }
    }

    @Override
    public boolean isCheckPass() {
        // With no rows at all, the toast names the section from its title text.
        if (this.gridViewData == null || this.gridViewData.size() == 0) {
            showToast("请添加" + tv_title.getText());
            return false;
        }

        // Only single-approval rows need a non-empty assignee; sign rows are checked through
        // signMap below.
        for (TemplateInfo.Response.ApprovalsBean ab : this.gridViewData) {
            if (ActivateType.YI_CI_SHEN_PI.equals(ab.activateType)
                    && (ab.assignee == null || ab.assignee.length() == 0)) {
                showToast("请添加" + tv_title.getText());
                return false;
            }
        }

        // 存在会签或者或签节点时，每个会签、或签节点都必须有人
        if (this.isExistActivateType2Or3) {
            // Checks every entry in the shared signMap, including any not created by this view; a
            // single empty list fails the check.
            boolean emptyList = false;
            Set<Map.Entry<String, List<TemplateInfo.Response.ApprovalsBean>>> entries = CheckBase.signMap.entrySet();
            if (entries == null || entries.size() <= 0) {
                emptyList = true;
            } else {
                for (Map.Entry<String, List<TemplateInfo.Response.ApprovalsBean>> entry : entries) {
                    List<TemplateInfo.Response.ApprovalsBean> value = entry.getValue();
                    if (value.size() == 0) {
                        emptyList = true;
                        break;
                    }
                }
            }
            if (emptyList) {
                showToast("请添加或签、会签人");
                return false;
            }
        }

        return true;
    }

    @Override
    public Object getRequestContent() {
        // Returns no request body; this section's data instead reaches srcModelInfo through
        // updateAllSelectData.
        return null;
    }

    /**
     * Holds gridViewData by reference, so a change there shows after notifyDataSetChanged.
     */
    private class GridViewAdapter extends BaseAdapter {

        private Context context;
        private List<TemplateInfo.Response.ApprovalsBean> data;

        public GridViewAdapter(Context context, List<TemplateInfo.Response.ApprovalsBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Inflates and stores a Holder only for a new cell; recycled cells reuse the Holder
            // from their tag.
            if (convertView == null) {
                holder = new Holder();
                convertView = View.inflate(context, R.layout.template_approval_people_item, null);
                convertView.setTag(holder);
                holder.ll_user_info = (LinearLayout) convertView.findViewById(R.id.ll_user_info);
                holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.ll_add = (LinearLayout) convertView.findViewById(R.id.ll_add);
                holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
                holder.tv_arrow = (TextView) convertView.findViewById(R.id.tv_arrow);
            } else {
                holder = (Holder) convertView.getTag();
            }

            holder.ll_add.setBackgroundResource(R.drawable.gray_shape_bg);

            // An arrow joins each cell to the next; the last cell has none.
            if (position == data.size() - 1) {
                holder.tv_arrow.setText("");
            } else {
                holder.tv_arrow.setText("->");
            }

            TemplateInfo.Response.ApprovalsBean model = data.get(position);
            // An empty name shows the add cell; otherwise the user info with a delete button.
            if (model.assigneeUserName == null || model.assigneeUserName.length() == 0) {
                holder.ll_add.setVisibility(VISIBLE);
                holder.ll_user_info.setVisibility(GONE);
                holder.iv_delete.setVisibility(GONE);
                holder.iv_delete.setVisibility(GONE);
            } else {
                holder.ll_add.setVisibility(GONE);
                holder.ll_user_info.setVisibility(VISIBLE);
                holder.iv_delete.setVisibility(VISIBLE);
            }

            // Sign rows hide delete and show a fixed label and image in place of a person.
            if (ActivateType.HUI_QIAN.equals(model.activateType)) {
                holder.iv_delete.setVisibility(GONE);
                holder.tv_name.setText("多人会签");
                GlideUtil.loadCircleImage(this.context, Integer.valueOf(R.drawable.huiqian_img), holder.iv_avatar, R.drawable.huiqian_img, R.drawable.huiqian_img);
            } else if (ActivateType.HUO_QIAN.equals(model.activateType)) {
                holder.iv_delete.setVisibility(GONE);
                holder.tv_name.setText("多人或签");
                GlideUtil.loadCircleImage(this.context, Integer.valueOf(R.drawable.huiqian_img), holder.iv_avatar, R.drawable.huiqian_img, R.drawable.huiqian_img);

            } else {
                holder.tv_name.setText(model.assigneeUserName);
                GlideUtil.loadCircleImage(this.context, model.avatar, holder.iv_avatar, R.mipmap.icon_user_head_normal, R.mipmap.icon_user_head_normal);
            }

            // Avatar taps open the sign viewer only for type 2 and 3 rows, passing the nodeId and
            // type code.
            holder.iv_avatar.setOnClickListener(view -> {
                if (ActivateType.HUI_QIAN.equals(model.activateType)) {
                    ActivityLauncher.viewSignActivity(this.context, model.nodeId, "会签", "2");
                } else if (ActivateType.HUO_QIAN.equals(model.activateType)) {
                    ActivityLauncher.viewSignActivity(this.context, model.nodeId, "或签", "3");
                }
            });

            holder.ll_add.setOnClickListener(view -> {
                // Clears the shared selection caches before opening the chooser, and records which
                // row the result belongs to.
                CheckBase.isChoose.clear();
                CheckBase.chooseCsData.clear();
                selectPosition = position;
                ActivityLauncher.viewApprovalActivity(this.context, 0, "approvals", "添加审批人");
            });

            // Blanks the row instead of removing it, so it returns to an add cell and fails
            // isCheckPass until it is filled again.
            holder.iv_delete.setOnClickListener(view -> {
                gridViewData.get(position).assigneeUserName = "";
                gridViewData.get(position).avatar = "";
                gridViewData.get(position).assignee = "";
                adapter.notifyDataSetChanged();
            });

            return convertView;
        }

        class Holder {
            LinearLayout ll_user_info;
            ImageView iv_avatar;
            TextView tv_name;

            LinearLayout ll_add;
            ImageView iv_delete;
            TextView tv_arrow;
        }
    }
}
