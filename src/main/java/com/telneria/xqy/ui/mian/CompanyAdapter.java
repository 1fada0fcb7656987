/*
 * Binds each employee entry as one row of a company switcher. The row whose company id equals the
 * current one shows a check icon, and the company name gets an icon for its real-name verification
 * state. The divider is hidden on the last row, and every row gets a ripple background.
 */
package com.telneria.xqy.ui.mian;

import android.widget.TextView;

import com.telneria.signsdk.R;
import com.telneria.xqy.models.jsondata.afterlogin.DataUserInfo;
import com.telneria.xqy.util.ShapeUtilKt;

import java.util.List;

import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter;
import xqythirdlib.com.chad.library.adapter.base.BaseViewHolder;

/**
 * Description：切换公司
 **/
public class CompanyAdapter extends BaseQuickAdapter<DataUserInfo.DataBean.EmployeeListBean, BaseViewHolder> {

    private final String companyId;

    private final String roleCode;


    public CompanyAdapter(List<DataUserInfo.DataBean.EmployeeListBean> data, String companyId, String roleCode) {
        super(R.layout.xqy_item_main_company, data);
        // Concatenating with "" turns a null argument into the text "null", so companyId.equals in
        // convert cannot throw.
        this.companyId = "" + companyId;
        this.roleCode = "" + roleCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataUserInfo.DataBean.EmployeeListBean item) {

        int layoutPosition = helper.getLayoutPosition();

        //是否显示分割线
        if (getData().size() - 1 == layoutPosition) {
            helper.setGone(R.id.v_line, false);
        } else {
            helper.setGone(R.id.v_line, true);
        }


        //部署background 样式
        ShapeUtilKt.selector(helper.itemView)
                .editRipple()
                .colorRes(R.color.xqy_0F3594EF)
                .radius(0)
                .setBackground();

        helper.setVisible(R.id.iv_icon_selected, companyId.equals(item.getCompanyId()));


        TextView tvCompanyName = helper.getView(R.id.tv_company_name);


        //实名认证状态，1待实名认证 2已验证 3实名认证失败
        if ("3".equals(item.getVerifyStatus())) {
            tvCompanyName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.xqy_icon_unreal_name_faild, 0, 0, 0);
        } else if ("2".equals(item.getVerifyStatus())) {
            tvCompanyName.setCompoundDrawablesWithIntrinsicBounds(item.getLocalStateIcon(), 0, 0, 0);
        } else {
            tvCompanyName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.xqy_icon_unreal_name, 0, 0, 0);
        }

        //部署数据
        helper.setText(R.id.tv_company_name, item.getCompanyName());
    }
}
