/*
 * Lists the tenants passed to newInstance in a fixed-height bottom sheet built with cancelable and
 * cancel-on-outside-touch both off, and no close handler is wired here. Tapping a row dismisses
 * the sheet and hands that row's TenantData to the listener registered with OnItemClickListener.
 */
package com.telneria.xxf.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;
import com.draredex.baselibrary.framework.dialog.CommonDialog;
import com.telneria.platform.adapter.base.BaseQuickAdapter;
import com.telneria.xxf.R;
import com.telneria.xxf.login.entry.LoginTenantsEntry;
import com.telneria.xxf.views.holder.MultiBaseViewHolder;

import java.util.List;

public class CompanyChangeDialog extends CommonBusinessDialog<CompanyChangeDialog> {
    private Context mContext;
    private List<LoginTenantsEntry.TenantData> mCompanysList;
    private BaseQuickAdapter<LoginTenantsEntry.TenantData, MultiBaseViewHolder> mCompanyAdapter;
    private OnItemClickListener mItemClickListener;

    /**
     * Stores the list before initView, because the adapter is built over it, and runs initView
     * before initEvent, which attaches to the adapter initView creates.
     */
    protected CompanyChangeDialog(Context context, List<LoginTenantsEntry.TenantData> mCompanysList) {
        super(context);
        this.mContext = context;
        this.mCompanysList = mCompanysList;
        initView();
        initEvent();
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        mCommonDialog = new  CommonDialog.Builder(context)
                .fullWidth()
                .setHeight(UIUtils.dp2px(300))
                .animateFromBottom()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setContentView(R.layout.crm_dialog_company_change)
                .build();
        return mCommonDialog;
    }

    public static CompanyChangeDialog newInstance(Context context, List<LoginTenantsEntry.TenantData> mCompanysList) {
        return new CompanyChangeDialog(context, mCompanysList);
    }

    private void initView() {
        RecyclerView mRecyclerView = (RecyclerView) getView(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row binds only the tenant name.
        mCompanyAdapter = new BaseQuickAdapter<LoginTenantsEntry.TenantData, MultiBaseViewHolder>(R.layout.crm_adapter_company_change_item, mCompanysList) {

            @Override
            protected void convert(MultiBaseViewHolder multiBaseViewHolder, LoginTenantsEntry.TenantData tenantData) {
                multiBaseViewHolder.setText(R.id.tv_company,tenantData.getTenantName());
            }
        };
        mRecyclerView.setAdapter(mCompanyAdapter);
    }

    private void initEvent(){
        mCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismissDialog();
                if (mItemClickListener!=null){
                    // The position indexes mCompanysList, the list the adapter was built from;
                    // with no listener set, a tap only dismisses.
                    mItemClickListener.onItemClick(mCompanysList.get(position));
                }
            }
        });
    }

    @Override
    protected void onRecycleDialog() {
    }

    /**
     * Stores the row-tap listener; it can be set after construction because the click handler
     * reads the field at tap time.
     */
    public CompanyChangeDialog OnItemClickListener(final OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
        return this;
    }

    public interface OnItemClickListener{
        void onItemClick(LoginTenantsEntry.TenantData tenantData);
    }
}
