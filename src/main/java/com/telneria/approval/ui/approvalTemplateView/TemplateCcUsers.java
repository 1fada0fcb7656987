/*
 * Shows the copy-to (CC) recipients of an approval template as a grid whose last cell adds people,
 * and turns them into copy-list entries for the start-approval request. initData must run first:
 * it binds the views, walks the chain of child nodes under the model's node, seeds selectListData
 * from the first node's ccUsers, and builds the adapter over that same list. updateSelectPeople
 * merges new people into the list by ztstaffId, and the adapter's delete icon removes entries from
 * it directly, so the grid and getRequestContent both read the one shared list. isCheckPass never
 * blocks submission.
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
import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.approval.cache.CheckBase;
import com.telneria.approval.views.MyGridView;
import com.telneria.commonHrm.utils.GlideUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * description：抄送人
 */
public class TemplateCcUsers extends BaseTemplate {

    private static final String TAG = TemplateCcUsers.class.getSimpleName();

    private TextView tv_dot;
    private TextView tv_title;
    private TextView tv_title2;
    private MyGridView gridView;
    /**
     * The adapter holds this same list object, so it must be changed in place (clear and add)
     * rather than reassigned, or the grid would stop reflecting it.
     */
    private List<ChooseCheckDataBean> selectListData = new ArrayList<>();
    private GridViewAdapter adapter;
    /**
     * Flattened chain filled by getAllChildNode; only index 0 is read.
     */
    private List<TemplateInfo.Response.ChildNodeBean> listAllChildNodes;

    public TemplateCcUsers(Activity context) {
        super(context);
        listAllChildNodes = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_cc_users;
    }

    private void findViewById() {
        tv_dot = findViewById(R.id.tv_dot);
        tv_title = findViewById(R.id.tv_title);
        tv_title2 = findViewById(R.id.tv_sub_title);
        gridView = findViewById(R.id.gridView);
    }

    /**
     * Assigns gridView and adapter, so it must run before updateSelectPeople or any grid click. A
     * null modelInfo, node or ccUsers leaves the list empty, and the grid shows only the add cell.
     */
    public void initData(TemplateInfo.Response.ModelInfoBean modelInfo) {
        findViewById();

        tv_dot.setVisibility(View.INVISIBLE);
        tv_title.setText("抄送人");
        tv_title2.setText("审批通过后，通知抄送人");

        //收集 bpmnModelNode 下的所有子节点，取第一个子节点的 ccUsers
        if (modelInfo != null) {
            if (modelInfo.bpmnModelNode != null) {
                if (modelInfo.bpmnModelNode.childNode != null) {
                    getAllChildNode(modelInfo.bpmnModelNode.childNode);
                }
            }
        }
        if (listAllChildNodes.size() > 0) {
            // Only the node directly under bpmnModelNode supplies CC users; deeper nodes are
            // collected but ignored. ccStaffId becomes ztstaffId, which is both the dedup key and
            // the id sent in the request.
            TemplateInfo.Response.ChildNodeBean childNodeBean = listAllChildNodes.get(0);
            if (childNodeBean != null) {
                if (childNodeBean.properties != null) {
                    if (childNodeBean.properties.ccUsers != null) {
                        for (TemplateInfo.Response.CcUsersBean ccUser : childNodeBean.properties.ccUsers) {
                            ChooseCheckDataBean bean = new ChooseCheckDataBean();
                            bean.setUserId(ccUser.ccUserId);
                            bean.setUserName(ccUser.ccUserName);
                            bean.ztstaffId = ccUser.ccStaffId;
                            selectListData.add(bean);
                        }
                    }
                }
            }
        }
        adapter = new GridViewAdapter(myContext, selectListData);
        gridView.setAdapter(adapter);
    }

    /**
     * Recursion depth equals the chain length; the caller guarantees childNode is non-null.
     */
    private void getAllChildNode(TemplateInfo.Response.ChildNodeBean childNode) {
        listAllChildNodes.add(childNode);
        if (childNode.childNode != null) {
            getAllChildNode(childNode.childNode);
        }
    }

    //添加抄送人
    public void updateSelectPeople(List<ChooseCheckDataBean> addPeopleList) {
        // A null or empty selection leaves the current list and grid untouched.
        if (addPeopleList == null || addPeopleList.size() <= 0) {
            return;
        }

        // LinkedHashMap keeps insertion order, so existing people keep their positions and only
        // unseen ids are appended. Example: existing [A(1), B(2)], added [B(2), C(3)] gives [A, B,
        // C], with the existing B bean kept. Entries with a null ztstaffId share the single null
        // key and collapse to one.
        LinkedHashMap<Object, Object> linkedHashMap = new LinkedHashMap<>();
        for (ChooseCheckDataBean chooseCheckDataBean : selectListData) {
            linkedHashMap.put(chooseCheckDataBean.ztstaffId, chooseCheckDataBean);
        }
        for (ChooseCheckDataBean newPeople : addPeopleList) {
            if (!linkedHashMap.containsKey(newPeople.ztstaffId)) {
                linkedHashMap.put(newPeople.ztstaffId, newPeople);
            }
        }

        selectListData.clear();
        for (Map.Entry<Object, Object> entry : linkedHashMap.entrySet()) {
            selectListData.add((ChooseCheckDataBean) entry.getValue());
        }

        // Required because the list was mutated in place behind the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<StartApprovalBean.Request.CopyListBean> getRequestContent() {
        List<StartApprovalBean.Request.CopyListBean> copyListBeanList = new ArrayList<>();

        for (ChooseCheckDataBean bean : selectListData) {
            StartApprovalBean.Request.CopyListBean copyListBean = new StartApprovalBean.Request.CopyListBean();
            // The request's userId is the staff id, not the bean's userId.
            copyListBean.userId = bean.ztstaffId;
            copyListBean.userName = bean.getUserName();
            copyListBeanList.add(copyListBean);
        }

        return copyListBeanList;
    }

    @Override
    public boolean isCheckPass() {
        return true;
    }

    /**
     * Shows one cell per selected person plus a trailing add cell.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ChooseCheckDataBean> data;
        private Context context;

        public GridViewAdapter(Context context, List<ChooseCheckDataBean> data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public int getCount() {
            // The extra cell is the add button, so an empty list still shows one cell.
            return data.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = View.inflate(context, R.layout.gridview_image_copy_item2, null);
                convertView.setTag(holder);

                holder.ll_user_info = (LinearLayout) convertView.findViewById(R.id.ll_user_info);
                holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.ll_add = (LinearLayout) convertView.findViewById(R.id.ll_add);
                holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            } else {
                holder = (Holder) convertView.getTag();
            }

            holder.ll_add.setBackgroundResource(R.drawable.gray_shape_bg);
            // Position equal to the data size is the trailing add cell, which hides the user info
            // and delete icon.
            if (position == data.size()) {
                holder.ll_add.setVisibility(View.VISIBLE);
                holder.ll_user_info.setVisibility(View.GONE);

                holder.iv_delete.setVisibility(View.GONE);

                holder.tv_name.setText("");
                holder.iv_avatar.setImageResource(R.mipmap.icon_user_head_normal);
            } else {
                holder.ll_add.setVisibility(View.GONE);
                holder.ll_user_info.setVisibility(View.VISIBLE);

                holder.iv_delete.setVisibility(View.VISIBLE);

                final ChooseCheckDataBean bean = data.get(position);
                if (bean != null) {
                    holder.tv_name.setText(bean.getUserName());
                    GlideUtil.loadCircleImage(context, bean.getUserImage(),
                            holder.iv_avatar, R.mipmap.icon_user_head_normal,
                            R.mipmap.icon_user_head_normal);
                } else {
                    holder.tv_name.setText("");
                    holder.iv_avatar.setImageResource(R.mipmap.icon_user_head_normal);
                }
            }

            // Listeners are set again on every bind because recycled views would otherwise keep a
            // stale position. The removal acts on the outer shared list.
            holder.iv_delete.setOnClickListener(v -> {
                //删节点
                selectListData.remove(position);
                adapter.notifyDataSetChanged();
            });


            holder.ll_add.setOnClickListener(v -> {
                // Clears the static CheckBase selection caches so the picker opened next starts
                // with nothing chosen.
                CheckBase.isChoose.clear();
                CheckBase.chooseCsData.clear();
                ActivityLauncher.viewApprovalActivity(context, 1, "cc_users", "添加抄送人");
            });

            return convertView;
        }

        class Holder {
            LinearLayout ll_user_info;
            ImageView iv_avatar;
            TextView tv_name;
            LinearLayout ll_add;
            ImageView iv_delete;
        }
    }
}
