/*
 * Binds each approval form field of a request's detail view into one item_apply row. The field's
 * type decides how the value is drawn: an image grid for uploads, a two-part styled label for date
 * ranges, comma-joined entries parsed from JSON arrays, the first address of a JSON list, or the
 * raw string. Plain text values that are not JSON arrays and start with DEPT or POST are turned
 * into names by fetching the department or position tree and searching it recursively. convert
 * stores the target view and code in shared fields and tags the view with the code. The
 * asynchronous callbacks check that tag before writing, so a row rebound in the meantime keeps its
 * new content.
 */
package com.telneria.approval.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.approval.R;
import com.telneria.approval.bean.ApprovalDetail;
import com.telneria.approval.bean.QueryDepartmentTreeBean;
import com.telneria.approval.bean.QueryPositionTreeBean;
import com.telneria.approval.model.MyApprovalModel;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审批流程详情Adapter
 */

public class CheckDetailApplysAdapter extends BaseQuickAdapter<ApprovalDetail.ApprovalDetailData.ApplyValues, BaseViewHolder> {

    /**
     * Target views and codes for the latest lookup. convert writes them; the query methods copy
     * them into locals before the request and restore them in the success callback, because the
     * name search methods read these fields.
     */
    private TextView tv_department;//部门
    private TextView tv_position;//岗位
    /**
     * Also acts as a found flag: the search methods set it to null after the first match, so later
     * nodes in the same traversal can no longer match.
     */
    private String selectDepartmentCode;
    private String selectPositionCode;
    private BaseViewHolder baseViewHolder;

    public CheckDetailApplysAdapter(List<ApprovalDetail.ApprovalDetailData.ApplyValues> data) {
        super(R.layout.item_apply, data);
    }

    /**
     * Rows are recycled, so every bind first resets the shared views: it hides the annex grid,
     * shows the value text and clears its lookup tag. Clearing the tag makes any request started
     * for this view's previous row fail its tag check and leave the view alone.
     */
    @Override
    protected void convert(BaseViewHolder helper, ApprovalDetail.ApprovalDetailData.ApplyValues item) {
        this.baseViewHolder = helper;
        helper.getView(R.id.rv_annex).setVisibility(View.GONE);
        helper.getView(R.id.tv_apply_value).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_apply_value).setTag(R.id.tv_apply_value, null);
        // Default label; the upload and datesection branches replace it below.
        helper.setText(R.id.tv_apply_type, StringUtils.getNotNull(item.fieldText));
        //根据类型显示不同的布局
        if ("upload".equals(item.fieldType)) {
            helper.setText(R.id.tv_apply_type,"附件图片");
            // Expects a JSON array of objects, each with a path key; any exception while reading
            // the paths is printed and ignored.
            try {
                if (!TextUtils.isEmpty(item.fieldValue)) {
                    JSONArray jsonArray = new JSONArray(item.fieldValue);
                    if (jsonArray.length() > 0) {//选中了附件
                        RecyclerView recycleView = helper.getView(R.id.rv_annex);
                        recycleView.setVisibility(View.VISIBLE);
                        String[] datas = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String path = jsonObject.getString("path");
                            datas[i] = path;
                        }
                        CheckDetailAnnexAdapter adapter = new CheckDetailAnnexAdapter(Arrays.asList(datas));
                        // Each bind builds a fresh annex adapter on a three-column grid for the
                        // collected paths, e.g. two path entries fill two cells of the first grid
                        // row.
                        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        recycleView.setAdapter(adapter);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The value text is hidden for uploads whether or not parsing succeeded, so only the
            // grid carries content.
            helper.getView(R.id.tv_apply_value).setVisibility(View.GONE);
        } else if ("datesection".equals(item.fieldType)) {
            TextView tv_apply_type = helper.getView(R.id.tv_apply_type);
            tv_apply_type.setText("");
            String fieldText = item.fieldText;
            String fieldValue = item.fieldValue;
            // Labels and values are split on commas and both fields must be non-null here.
            // String.split drops trailing empty parts, so a value such as x, yields one part and
            // the label is left blank below.
            String[] text = fieldText.split(",");
            String[] value = fieldValue.split(",");
            // Needs at least two values. With two labels, e.g. Start,End and x,y, the result is
            // Start   x, a blank line, then End   y. With one label, e.g. Period and x,y, it is
            // Period   x,y.
            if (text.length > 0 && value.length > 1) {
                String text1 = text[0] + "   " + value[0];
                String text2 = "";
                if (text.length > 1) {
                    text2 += "\n\n" + text[1] + "   " + value[1];
                } else {
                    text2 += "," + value[1];
                }
                SpannableString spannableString = new SpannableString(text1 + text2);
                // In the two-label example text1 has length 9, so the first span covers indices 5
                // to 9 (the spaces and x). The second span starts at 9 + 3 + 4 = 16, where the +4
                // skips the two newlines and two of the three spaces, so it covers the last space
                // and y.
                if (text.length > 1) {
                    //设置第二部分文本颜色
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_grey)), text[0].length(), text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //设置第四部分文本颜色
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_grey)), text1.length() + text[1].length() + 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // With one label, everything after it is greyed, both values and the comma,
                    // e.g. from index 6 in Period   x,y.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_grey)), text[0].length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_apply_type.setText(spannableString);
            } else {
                tv_apply_type.setText("");
            }
        } else if ("selectPeople".equals(item.fieldType)) {
            // Expects a JSON array of objects with a userName key; names are joined with commas
            // and empty ones are skipped, e.g. entries A and B show A,B.
            if (!TextUtils.isEmpty(item.fieldValue)) {
                try {
                    //先解析抄送人
                    JSONArray jsonArray = new JSONArray(item.fieldValue);
                    if (jsonArray.length() > 0) {//选中了抄送人
                        StringBuilder copyToSelectBuilder = new StringBuilder();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String userName = jsonObject.getString("userName");
                            if (!TextUtils.isEmpty(userName)) {
                                copyToSelectBuilder.append(StringUtils.getNotNull(userName)).append(",");
                            }
                        }

                        String copyToSelectTitle = copyToSelectBuilder.toString();
                        if (!TextUtils.isEmpty(copyToSelectTitle)) {
                            // Drops the trailing comma that the loop appends after the last name.
                            copyToSelectTitle = copyToSelectTitle.substring(0, copyToSelectTitle.length() - 1);
                            helper.setText(R.id.tv_apply_value, StringUtils.getNotNull(copyToSelectTitle));
                        } else {
                            helper.setText(R.id.tv_apply_value, "");
                        }
                    } else {//没有选中抄送人
                        helper.setText(R.id.tv_apply_value, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A value that is not a JSON array, or an element without userName, lands
                    // here, and the raw string is shown instead.
                    helper.setText(R.id.tv_apply_value, StringUtils.getNotNull(item.fieldValue));
                }
            } else {
                // An empty value hides the value text, leaving only the label.
                helper.getView(R.id.tv_apply_value).setVisibility(View.GONE);
            }
        } else if ("origin".equals(item.fieldType)) {
            if (!TextUtils.isEmpty(item.fieldValue)) {
                try {
                    //解析出发地
                    JSONArray jsonArray = new JSONArray(item.fieldValue);
                    // Only the first element's address is shown and further elements are ignored;
                    // an empty array shows blank.
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        helper.setText(R.id.tv_apply_value, StringUtils.getNotNull(jsonObject.getString("address")));
                    } else {
                        helper.setText(R.id.tv_apply_value, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    helper.setText(R.id.tv_apply_value, StringUtils.getNotNull(item.fieldValue));
                }
            } else {
                helper.getView(R.id.tv_apply_value).setVisibility(View.GONE);
            }
        } else if ("destination".equals(item.fieldType)) {
            if (!TextUtils.isEmpty(item.fieldValue)) {
                try {
                    //解析目的地
                    JSONArray jsonArray = new JSONArray(item.fieldValue);
                    // Same parsing as origin: only the first element's address, and the raw string
                    // on a parse failure.
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        helper.setText(R.id.tv_apply_value, StringUtils.getNotNull(jsonObject.getString("address")));
                    } else {
                        helper.setText(R.id.tv_apply_value, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    helper.setText(R.id.tv_apply_value, StringUtils.getNotNull(item.fieldValue));
                }
            } else {
                helper.getView(R.id.tv_apply_value).setVisibility(View.GONE);
            }
        } else if ("text".equals(item.fieldType)) {
            if (!TextUtils.isEmpty(item.fieldValue)) {
                try {
                    //先按数组解析文本
                    JSONArray jsonArray = new JSONArray(item.fieldValue);
                    // A JSON array of strings is joined with commas and empty entries are skipped,
                    // e.g. a, empty and b show a,b.
                    if (jsonArray.length() > 0) {
                        StringBuilder copyToSelectBuilder = new StringBuilder();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String string = jsonArray.getString(i);
                            if (!TextUtils.isEmpty(string)) {
                                copyToSelectBuilder.append(StringUtils.getNotNull(string)).append(",");
                            }
                        }
                        String copyToSelectTitle = copyToSelectBuilder.toString();
                        if (!TextUtils.isEmpty(copyToSelectTitle)) {
                            copyToSelectTitle = copyToSelectTitle.substring(0, copyToSelectTitle.length() - 1);
                            helper.setText(R.id.tv_apply_value, StringUtils.getNotNull(copyToSelectTitle));
                        } else {
                            helper.setText(R.id.tv_apply_value, "");
                        }
                    } else {
                        helper.setText(R.id.tv_apply_value, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A value that is not an array, such as plain text, throws in the JSONArray
                    // constructor, so every plain string reaches the checks below.
                    String fieldValue = item.fieldValue;
                    // A DEPT or POST prefix marks a code whose name is fetched asynchronously. The
                    // target view and the code are stored in adapter fields; each request keeps
                    // its own view and code.
                    if (fieldValue != null && fieldValue.startsWith("DEPT")) {//部门
                        tv_department = helper.getView(R.id.tv_apply_value);
                        // The tag lets the callback confirm that the view still shows this code
                        // when the response arrives.
                        tv_department.setTag(R.id.tv_apply_value, fieldValue);
                        selectDepartmentCode = fieldValue;
                        queryDepartmentTree();
                    } else if (fieldValue != null && fieldValue.startsWith("POST")) {
                        tv_position = helper.getView(R.id.tv_apply_value);
                        tv_position.setTag(R.id.tv_apply_value, fieldValue);
                        selectPositionCode = fieldValue;
                        queryPositionTree();//岗位
                    } else {
                        // Any other plain text is shown as it is.
                        helper.setText(R.id.tv_apply_value, StringUtils.getNotNull(item.fieldValue));
                    }
                }
            } else {
                helper.getView(R.id.tv_apply_value).setVisibility(View.GONE);
            }

        } else {
            // Any other field type shows its value unparsed.
            helper.setText(R.id.tv_apply_value, StringUtils.getNotNull(item.fieldValue));
        }
    }


    /**
     * 查询组织树接口，通过code，查询组织名字
     */
    private void queryDepartmentTree() {
        // This runs asynchronously. On failure the row's value is cleared.
        final TextView target = tv_department;
        // Locals pin this request's view and code, since later binds overwrite the shared fields
        // before the response arrives.
        final String code = selectDepartmentCode;
        MyApprovalModel.queryDepartmentTree(new RxCallBack<ArrayList<QueryDepartmentTreeBean.Department>>() {
            @Override
            public void onSucessed(ArrayList<QueryDepartmentTreeBean.Department> response) {
                // A mismatch means the view was rebound to another row or code, so the result is
                // dropped. The fields are then reset to this request's values because
                // getDepartmentName reads them instead of taking parameters.
                if (!code.equals(target.getTag(R.id.tv_apply_value))) {
                    return;
                }
                tv_department = target;
                selectDepartmentCode = code;
                getDepartmentName(response);
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                // The clear happens only while the view's tag still holds this code.
                if (code.equals(target.getTag(R.id.tv_apply_value))) {
                    target.setText("");
                }
            }
        });
    }


    /**
     * 通过部门code，查询部门name
     *
     * @param response
     */
    private void getDepartmentName(ArrayList<QueryDepartmentTreeBean.Department> response) {
        // Depth-first search for selectDepartmentCode that recurses into each non-matching node's
        // children; a null or empty list ends that branch.
        if (response != null && response.size() > 0) {
            for (QueryDepartmentTreeBean.Department department : response) {
                if (department.deptCode.equals(selectDepartmentCode)) {
                    // return leaves only this level, so the parent loops keep iterating. Because
                    // no deptCode equals null, the text is set just once.
                    selectDepartmentCode = null;//置为空
                    tv_department.setText(department.deptName);
                    return;
                } else {
                    getDepartmentName(department.children);
                }
            }
        }
    }

    /**
     * 查询岗位树接口，通过code，查询岗位名字
     */
    private void queryPositionTree() {
        // This runs asynchronously. On failure the row's value is cleared.
        final TextView target = tv_position;
        // Same pinning as the department query, for the position view and code.
        final String code = selectPositionCode;
        MyApprovalModel.queryPositionTree(new RxCallBack<ArrayList<QueryPositionTreeBean.Position>>() {
            @Override
            public void onSucessed(ArrayList<QueryPositionTreeBean.Position> response) {
                // Same tag check and field reset as the department callback, before
                // getPositionName reads the fields.
                if (!code.equals(target.getTag(R.id.tv_apply_value))) {
                    return;
                }
                tv_position = target;
                selectPositionCode = code;
                getPositionName(response);
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if (code.equals(target.getTag(R.id.tv_apply_value))) {
                    target.setText("");
                }
            }
        });
    }

    /**
     * 通过岗位code，查询岗位name
     *
     * @param response
     */
    private void getPositionName(ArrayList<QueryPositionTreeBean.Position> response) {
        // Same depth-first search as getDepartmentName, over positionCode and children; nulling
        // selectPositionCode on a match stops later matches.
        if (response != null && response.size() > 0) {
            for (QueryPositionTreeBean.Position position : response) {
                if (position.positionCode.equals(selectPositionCode)) {
                    selectPositionCode = null;//置为空
                    tv_position.setText(position.positionName);
                    return;
                } else {
                    getPositionName(position.children);
                }
            }
        }
    }
}
