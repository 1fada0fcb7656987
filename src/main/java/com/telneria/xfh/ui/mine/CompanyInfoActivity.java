/*
 * Loads the company profile for the stored registration id and fills six text fields from it. Each
 * field's alignment depends on its text's line count. On a code other than "1", the response
 * payload is shown as the message of a non-cancelable dialog, and confirming it closes the
 * activity. The company license value is collected into urls.
 */
package com.telneria.xfh.ui.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityCompanyBinding;
import com.telneria.xfh.ui.mine.data.CompanyInfoData;
import com.telneria.xfh.utils.StringHelper;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.view.TipsDialog;

import java.util.ArrayList;

/**
 * <pre>
 *     desc  : 我的企业信息
 * </pre>
 */
public class CompanyInfoActivity extends XfhBaseActivity<XfhActivityCompanyBinding, MineViewModel> {
    private ArrayList<String> urls = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_company;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();

        setTitle("我的企业信息");


        viewModel.getCompanyInfo(UserUtils.getRegistId(mContext));
    }

    /**
     * Single-line text is aligned right and wrapped text is aligned left. getLineCount returns 0
     * while the TextView has no layout yet, and that case also counts as single-line and aligns
     * right.
     */
    private void setTextContent(TextView textView, String content) {
        textView.setText(content);
        if (textView.getLineCount() > 1) {
            textView.setGravity(Gravity.LEFT);
        } else {
            textView.setGravity(Gravity.RIGHT);
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.companyInfoResponse.observe(this, result -> {
            if (result != null) {
                // Only code "1" counts as success. Each field passes through StringHelper.getText
                // before display.
                if (result.getCode().equals("1")) {
                    CompanyInfoData data = result.getData(CompanyInfoData.class);
                    setTextContent(binding.tvCompanyName, StringHelper.getText(data.getCompanyName()));
                    setTextContent(binding.tvAddress, StringHelper.getText(data.getAccommodation()));
                    setTextContent(binding.tvCode, StringHelper.getText(data.getCompanyCode()));
                    setTextContent(binding.tvPerson, StringHelper.getText(data.getRepresentative()));
                    setTextContent(binding.tvScope, StringHelper.getText(data.getBusinessScope()));
                    setTextContent(binding.tvType, StringHelper.getText(data.getType()));
                    // Adds one entry per successful response, so a repeated delivery adds the
                    // license again.
                    urls.add(data.getCompanyLicense());
                } else {
                    // On failure the payload is cast to String and used as the dialog message.
                    // Confirming it finishes the activity, since there is nothing to display.
                    new TipsDialog.Builder(mContext)
                            .setCancelable(false)
                            .setMessage((String) result.getData())
                            .setWhithoutTitle(true)
                            .setNegativeButton(null, null)
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            }).create().show();
                }
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onSubClick(View v) {

    }
}
