/*
 * Shows a JSON array of car-rental application records as RecyclerView rows and sends taps on each
 * row's buttons to web pages, activities, confirmation dialogs, the owning fragment or a
 * registered listener. Every clickable view in a row carries its adapter position as a tag, and
 * the adapter is the one click listener for all of them; onClick reads the tag back to fetch the
 * record from the same list. The row's texts, colours and visible buttons come from the record's
 * applyStatus and, when that is "2", from its expenseStatus. addData appends a page of records,
 * setData replaces them, and both redraw every row.
 */
package com.telneria.gwyc.sdk.ui.activity.approvalcar;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.carrent.ApprovalCarRentListFragment;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.H5ListUtil;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener instance serves every button of every row, so onClick tells the actions apart by
 * view id rather than by a separate listener per holder.
 */
public class RentCarListAdapter extends RecyclerView.Adapter<RentCarListAdapter.VH> implements View.OnClickListener {

    /**
     * Feeds both binding and click lookups. It must be non-null, because getItemCount calls
     * length() on it.
     */
    private JSONArray list;
    private Context mContext;
    private ApprovalCarRentListFragment fragment;
    /**
     * Cached once from the constructor's context so that binding can look up colours without
     * fetching resources on every row.
     */
    private Resources res;


    public RentCarListAdapter(JSONArray list, Context context, ApprovalCarRentListFragment fragment) {
        this.list = list;
        this.mContext = context;
        this.fragment = fragment;
        res = context.getResources();
    }

    public void addData(JSONArray newlist) {
        // The field becomes whatever H5ListUtil.joinJSONArray returns for the old and new arrays,
        // and every row is redrawn rather than only an inserted range.
        list = H5ListUtil.joinJSONArray(list, newlist);
        notifyDataSetChanged();
    }

    public void setData(JSONArray newlist) {
        // Keeps the caller's array as the backing list. notifyDataSetChanged rebinds all rows, so
        // each position tag is refreshed against the new array.
        this.list = newlist;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gwycsdk_item_car_rent_detail, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        JSONObject jsonObject;
        try {
            // Each clickable view carries its bound position as its tag, and onClick reads it back
            // to find the item in list, so tags must be refreshed on every bind, before a
            // missing field can end it.
            holder.detail_function.setTag(position);
            holder.detail_function2.setTag(position);
            holder.btGoApplyFor.setTag(position);
            holder.btNoApplyFor.setTag(position);
            holder.detail_con.setTag(position);
            // getJSONObject and getString throw on a missing index or key, which skips every later
            // step of this bind. The catch then resets only detail_desc.
            jsonObject = list.getJSONObject(position);
            // The title joins typeDesc, a fixed suffix and createTime. For example, typeDesc "A"
            // and createTime "T" give "A行程 T".
            holder.detail_title.setText(jsonObject.getString("typeDesc") + "行程 " + jsonObject.getString("createTime"));

            // Only types "1" and "2" set the label. Any other value leaves detail_type with the
            // text it last had.
            switch (jsonObject.getString("type")) {
                case "1"://按天
                    holder.detail_type.setText("用车天数：");
                    break;
                case "2"://按次
                    holder.detail_type.setText("用车次数：");
                    break;
            }

            holder.detail_car_licence.setText(jsonObject.getString("carPlate"));
            holder.detail_price.setText(jsonObject.getString("feeDesc"));
            holder.detail_days.setText(jsonObject.getString("timesDesc"));
            holder.detail_reason.setText(jsonObject.getString("carPurpose"));
            // Both reimbursement buttons are hidden first, so only the expenseStatus cases below
            // show them again. Without this, a recycled holder would keep buttons from an earlier
            // row.
            holder.btGoApplyFor.setVisibility(View.GONE);
            holder.btNoApplyFor.setVisibility(View.GONE);

            // When applyStatus is "2", the status text is mapped from expenseStatus. Every other
            // applyStatus shows the server-supplied applyStatusDesc as it is.
            if ("2".equals(jsonObject.getString("applyStatus"))) {
                switch (jsonObject.getString("expenseStatus")) {
                    // expenseStatus "0" and "4" show both buttons, while "1", "2" and "3" show
                    // only btGoApplyFor. The onClick handler for bt_go_apply_for branches on the
                    // same values.
                    case "0":
                        holder.detail_status.setText("待报销");
                        holder.btGoApplyFor.setText("去报销");
                        holder.btGoApplyFor.setTextColor(res.getColor(R.color.gwycsdk_color_ff9d48));
                        holder.btGoApplyFor.setVisibility(View.VISIBLE);
                        holder.btNoApplyFor.setText("不需报销");
                        holder.btNoApplyFor.setTextColor(res.getColor(R.color.gwycsdk_color_ff8924));
                        holder.btNoApplyFor.setVisibility(View.VISIBLE);
                        break;
                    // For "1" and "2", btGoApplyFor gets the cancel label. onClick sends exactly
                    // these two values to the expense info page instead of the new-claim page.
                    case "1":
                    case "2":
                        holder.detail_status.setText("报销中");
                        holder.btGoApplyFor.setText("取消报销");
                        holder.btGoApplyFor.setTextColor(res.getColor(R.color.gwycsdk_color_ff8924));
                        holder.btGoApplyFor.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        holder.detail_status.setText("报销拒绝");
                        holder.btGoApplyFor.setText("重新报销");
                        holder.btGoApplyFor.setTextColor(res.getColor(R.color.gwycsdk_color_ff9d48));
                        holder.btGoApplyFor.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        holder.detail_status.setText("报销已取消");
                        holder.btGoApplyFor.setText("去报销");
                        holder.btGoApplyFor.setTextColor(res.getColor(R.color.gwycsdk_color_ff9d48));
                        holder.btGoApplyFor.setVisibility(View.VISIBLE);
                        holder.btNoApplyFor.setText("不需报销");
                        holder.btNoApplyFor.setTextColor(res.getColor(R.color.gwycsdk_color_ff8924));
                        holder.btNoApplyFor.setVisibility(View.VISIBLE);
                        break;
                    case "5":
                        holder.detail_status.setText("报销通过");
                        break;
                    case "7":
                    case "8":
                        holder.detail_status.setText("完成");
                        break;
                    case "10":
                        holder.detail_status.setText("无需报销");
                        break;
                    // Any expenseStatus outside the listed values shows a fallback status text and
                    // no reimbursement buttons.
                    default:
                        holder.detail_status.setText("状态有误");
                        break;
                }
            } else {
                holder.detail_status.setText(jsonObject.getString("applyStatusDesc"));
            }

            // status colour and the function buttons depend on applyStatus
            switch (jsonObject.getString("applyStatus")) {
                // "0" and "1" show detail_function as revoke, and "4" shows it as void. onClick's
                // detail_function handler sends these same cases to cancelApply and dropApply. An
                // applyStatus outside 0–4 leaves the colour and button visibility from the
                // holder's previous binding.
                case "0":
                case "1":
                    holder.detail_status.setTextColor(res.getColor(R.color.gwycsdk_color_fa944a));
                    holder.detail_function.setText("撤销");
                    holder.detail_function.setVisibility(View.VISIBLE);
                    holder.detail_function2.setVisibility(View.GONE);
                    break;
                case "2":
                    holder.detail_status.setTextColor(res.getColor(R.color.gwycsdk_color_2ec7b8));
                    holder.detail_function.setVisibility(View.GONE);
                    holder.detail_function2.setVisibility(View.GONE);
                    break;
                // Status "3" shows only detail_function2, which opens the native detail activity
                // for the record.
                case "3":
                    holder.detail_status.setTextColor(res.getColor(R.color.gwycsdk_color_f56c6c));
                    holder.detail_function.setVisibility(View.GONE);
                    holder.detail_function2.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    holder.detail_status.setTextColor(res.getColor(R.color.gwycsdk_color_c3c3c7));
                    holder.detail_function.setText("作废");
                    holder.detail_function.setVisibility(View.VISIBLE);
                    holder.detail_function2.setVisibility(View.VISIBLE);
                    break;
            }
            // optString with a "" default keeps a missing remark from throwing, and the
            // description shows blank instead.
            String remark = jsonObject.optString("carPurposeRemark", "");
            holder.detail_desc.setText(remark);
        } catch (Exception e) {
            // This clears the description so a failed bind does not show the remark of the row
            // this holder last displayed.
            holder.detail_desc.setText("");
            Log.e("Exception", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list, so it changes after addData or setData swaps the
        // array.
        return list.length();
    }

    @Override
    public void onClick(View v) {
        JSONObject jsonObject;
        int position;
        // A tap on the row body opens a web detail page, chosen from the record's statuses and
        // ids.
        if (R.id.detail_con == v.getId() ) {
            try {
                // The quick-click check runs before anything else, so a rapid repeat tap is
                // dropped without opening a second page.
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                // The tag holds the Integer set in onBindViewHolder. It is unboxed here and used
                // as the index into list.
                position = (int) v.getTag();
                jsonObject = list.getJSONObject(position);

                // Example: applyStatus "2" with expenseStatus "3" opens the expense info page for
                // expenseId. With expenseStatus "0", it falls through to the application page:
                // processInstanceId when present and non-empty, otherwise id.
                if ("2".equals(jsonObject.getString("applyStatus"))) {
                    if ("2".equals(jsonObject.getString("expenseStatus"))
                            || "3".equals(jsonObject.getString("expenseStatus"))
                            || "4".equals(jsonObject.getString("expenseStatus"))
                            || "5".equals(jsonObject.getString("expenseStatus"))) {
                        //跳到报销审批
                        ToWeb.getIntece().toUseCarApplyForInfo(mContext, jsonObject.getString("expenseId"));
                    } else {
                        //判断是否有申请id，没有用list里面的id
                        if (jsonObject.has("processInstanceId") && !TextUtils.isEmpty(jsonObject.getString("processInstanceId"))) {
                            //跳到申请审批
                            ToWeb.getIntece().toRouteApplyInfo(mContext, jsonObject.getString("processInstanceId"));
                        } else {
                            // If "id" is missing, getString throws, the empty catch swallows it,
                            // and nothing opens.
                            if (!TextUtils.isEmpty(jsonObject.getString("id"))) {
                                //跳到申请无流程
                                ToWeb.getIntece().toUseCarNoApplyFor(mContext, jsonObject.getString("id"));
                            }
                        }
                    }
                } else {
                    //判断是否有申请id，没有用list里面的id
                    if (jsonObject.has("processInstanceId") && !TextUtils.isEmpty(jsonObject.getString("processInstanceId"))) {
                        //跳到申请审批
                        ToWeb.getIntece().toRouteApplyInfo(mContext, jsonObject.getString("processInstanceId"));
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("id"))) {
                                //跳到申请无流程
                                ToWeb.getIntece().toUseCarNoApplyFor(mContext, jsonObject.getString("id"));
                        }
                    }
                }
            } catch (Exception e) {
            }

        } else if (R.id.detail_function == v.getId()) {
            try {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                v.getTag();
                position = (int) v.getTag();
                // Declared final so the dialog callbacks can read it. The record is captured at
                // tap time and is not read from list again when the user confirms.
                final JSONObject the_one = list.getJSONObject(position);
                switch (the_one.getString("applyStatus")) {
                    case "0":
                    case "1":
                        //撤回
                        TipUtils.showTip(mContext, "提示", "您确定要撤销此申请？", "确定", true, new ConfirmDialog.PositiveListener() {
                            @Override
                            public void onClick(View v, ConfirmDialog dialog) {
                                try {
                                    // The dialog is dismissed only after the fragment call
                                    // returns. If processInstanceId is missing, the silent catch
                                    // leaves the dialog open.
                                    fragment.cancelApply(the_one.getString("processInstanceId"));
                                    dialog.dismiss();
                                } catch (Exception e) {
                                }
                            }
                        });
                        break;
                    case "4":
                        //作废
                        TipUtils.showTip(mContext, "提示", "您确定要作废此申请？", "确定", true, new ConfirmDialog.PositiveListener() {
                            @Override
                            public void onClick(View v, ConfirmDialog dialog) {
                                try {
                                    // Voiding passes the record's id, while revoking above passes
                                    // processInstanceId.
                                    fragment.dropApply(the_one.getString("id"));
                                    dialog.dismiss();
                                } catch (Exception e) {
                                }
                            }
                        });
                        break;
                }
            } catch (Exception e) {
                Log.e("Exception", e.getMessage());
            }

        } else if (R.id.detail_function2 == v.getId()) {
            try {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                position = (int) v.getTag();
                jsonObject = list.getJSONObject(position);
                // Opens the native detail activity for the record's id, with no status check.
                ActivityLauncher.viewCarRentDetailActivity(mContext, jsonObject.getString("id"));
            } catch (Exception e) {
            }
        } else if (R.id.bt_go_apply_for == v.getId()) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            // Only JSONException is caught in this branch, and the tag is read before the try.
            position = (int) v.getTag();
            try {
                jsonObject = list.getJSONObject(position);
                if ("2".equals(jsonObject.getString("applyStatus"))) {
                    // Example: expenseStatus "1" or "2" (the cancel label) opens the expense info
                    // page. Any other value, or applyStatus other than "2", opens the H5 page at
                    // the batch-claim base URL with id appended.
                    if ("1".equals(jsonObject.getString("expenseStatus")) || "2".equals(jsonObject.getString("expenseStatus"))) {
                        //取消报销
                        ToWeb.getIntece().toUseCarApplyForInfo(mContext, jsonObject.getString("expenseId"));
                    } else {
                        //去报销
                        ActivityLauncher.viewH5WebActivity(mContext, HttpConfig.RequestUrl.getBatchApplyForCar() + jsonObject.getString("id"));
                    }
                } else {
                    //去报销
                    ActivityLauncher.viewH5WebActivity(mContext, HttpConfig.RequestUrl.getBatchApplyForCar() + jsonObject.getString("id"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (R.id.bt_no_apply_for == v.getId()) {
            //不需报销
            if (ClickUtil.isQuickClick()) {
                return;
            }
            try {
                position = (int) v.getTag();
                jsonObject = list.getJSONObject(position);
                // The listener must be registered through setOnNoApplyForListener before this
                // button can be tapped. The record's id is passed on to it.
                mOnNoApplyForListener.noApplyFor(jsonObject.getString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * An inner class, so each holder can register the enclosing adapter as its click listener.
     */
    class VH extends RecyclerView.ViewHolder {

        TextView detail_title;
        TextView detail_status;
        TextView detail_desc;
        TextView detail_type;
        TextView detail_car_licence;
        TextView detail_price;
        TextView detail_days;
        TextView detail_reason;
        Button detail_function;
        Button detail_function2;
        Button btGoApplyFor;
        Button btNoApplyFor;
        View detail_con;

        public VH(View itemView) {
            super(itemView);

            detail_title = (TextView) itemView.findViewById(R.id.detail_title);
            detail_status = (TextView) itemView.findViewById(R.id.detail_status);
            detail_days = (TextView) itemView.findViewById(R.id.detail_days);
            detail_price = (TextView) itemView.findViewById(R.id.detail_price);
            detail_reason = (TextView) itemView.findViewById(R.id.detail_reason);
            detail_desc = (TextView) itemView.findViewById(R.id.detail_desc);
            detail_type = (TextView) itemView.findViewById(R.id.detail_type);
            detail_car_licence = (TextView) itemView.findViewById(R.id.detail_car_licence);

            detail_function = (Button) itemView.findViewById(R.id.detail_function);
            btGoApplyFor = (Button) itemView.findViewById(R.id.bt_go_apply_for);
            btNoApplyFor = (Button) itemView.findViewById(R.id.bt_no_apply_for);

            // Listeners are set once per holder when it is created. Per-row data reaches onClick
            // only through the position tags written at bind time.
            btNoApplyFor.setOnClickListener(RentCarListAdapter.this);
            btGoApplyFor.setOnClickListener(RentCarListAdapter.this);
            detail_function.setOnClickListener(RentCarListAdapter.this);
            detail_function2 = (Button) itemView.findViewById(R.id.detail_function2);
            detail_function2.setOnClickListener(RentCarListAdapter.this);
            detail_con = itemView.findViewById(R.id.detail_con);
            detail_con.setOnClickListener(RentCarListAdapter.this);
        }

    }

    private OnNoApplyForListener mOnNoApplyForListener;
    /**
     * Implemented by the host to act on the "no reimbursement" choice for the given application
     * id.
     */
    public interface OnNoApplyForListener {
        void noApplyFor(String applyId) ;
    }
    /**
     * Each call replaces the previously registered listener.
     */
    public void setOnNoApplyForListener(OnNoApplyForListener onNoApplyForListener) {
        this.mOnNoApplyForListener = onNoApplyForListener;
    }
}
