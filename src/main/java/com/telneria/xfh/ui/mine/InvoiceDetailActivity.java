/*
 * Shows one invoice, received as the serializable "bean" extra of type InvoiceData. It fills in
 * the invoice type, amount, content, an image loaded from the invoice url, the consignee and tax
 * fields, and a status icon. initData reads the extra and hands it to displayView, which fills
 * every view from it and returns at once when the extra is missing.
 */
package com.telneria.xfh.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityInvoiceDetailBinding;
import com.telneria.xfh.ui.mine.data.InvoiceData;
import com.telneria.xfh.utils.ImageLoader;
import com.telneria.xfh.utils.StringHelper;

public class InvoiceDetailActivity extends XfhBaseActivity<XfhActivityInvoiceDetailBinding, MineViewModel> {

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_invoice_detail;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("查看发票");
        InvoiceData data = (InvoiceData) getIntent().getSerializableExtra("bean");
        displayView(data);
    }

    private void displayView(InvoiceData data) {
        if(data == null) return;
        // Type 1 shows the VAT invoice label, and any other type shows the ordinary invoice label.
        binding.tvType.setText(data.getType() == 1 ? "增值税发票": "普通发票");
        binding.tvAmount.setText("¥"+StringHelper.doConvert(data.getInvoiceAmount()));
        // Empty or null content shows 无 instead.
        binding.tvContent.setText(TextUtils.isEmpty(data.getContent()) ? "无" : data.getContent());
        ImageLoader.getInstance().loadImageWidthRefer(mContext, data.getUrl(), binding.ivContract);
        binding.tvReceiver.setText(StringHelper.getText(data.getConsignee()));
        binding.tvTel.setText(StringHelper.getText(data.getConsigneePhone()));
        binding.tvAddress.setText(StringHelper.getText(data.getReceivingAddress()));
        binding.tvNumber.setText(StringHelper.getText(data.getTaxpayerIdentificationNumber()));
        binding.tvTaitou.setText(StringHelper.getText(data.getInvoicePayable()));
        binding.tvBank.setText(StringHelper.getText(data.getOpeningBank()));
        binding.tvAccount.setText(StringHelper.getText(data.getOpeningAccount()));
        // States 0, 1 and 2 each pick their own icon. Any other state leaves resid at 0, which is
        // passed to setImageResource as it is.
        int resid = 0;
        if(data.getState() == 0) {
            resid = R.mipmap.xfh_ic_invoice_no;
        }else if(data.getState() == 1) {
            resid = R.mipmap.xfh_ic_invoice_kaip;
        }else if(data.getState() == 2) {
            resid = R.mipmap.xfh_ic_invoice_shenhe;
        }
        binding.ivStatus.setImageResource(resid);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onSubClick(View v) {

    }


}
