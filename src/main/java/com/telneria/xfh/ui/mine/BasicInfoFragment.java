/*
 * Shows the registered company's details. initData requests the company record for the stored
 * register ID, and the observer fills the text rows; on an error code it instead shows the message
 * in a dialog that closes the host activity. The review button opens a web page about the business
 * licence in H5MainActivity, using the base URL set by XfhSdkManager.init.
 */
package com.telneria.xfh.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseFragment;
import com.telneria.xfh.databinding.XfhActivityCompanyBinding;
import com.telneria.xfh.ui.h5.H5MainActivity;
import com.telneria.xfh.ui.main.XfhSdkManager;
import com.telneria.xfh.ui.mine.data.CompanyInfoData;
import com.telneria.xfh.utils.StringHelper;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.view.TipsDialog;

import java.util.ArrayList;

public class BasicInfoFragment extends XfhBaseFragment<XfhActivityCompanyBinding, MineViewModel> {
    /**
     * Each successful company reply appends its licence URL here.
     */
    private ArrayList<String> urls = new ArrayList<>();
    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.xfh_activity_company;
    }

    @Override
    public void initData() {
        viewModel.getCompanyInfo(UserUtils.getRegistId(getActivity()));

    }

    @Override
    public void onSubClick(View v) {
        if (v.getId() == R.id.tv_review) {
            Intent i =  new Intent(getActivity(), H5MainActivity.class);
            // The register ID goes in a query string after the hash route. If XfhSdkManager.init
            // has not run, getBaseUrl is null and the concatenated string begins with "null".
            i.putExtra("url", XfhSdkManager.getInstance().getBaseUrl()+"h5/#/businessicense?registerId="+UserUtils.getRegistId(getActivity()));
            startActivity(i);
        }
    }
    /**
     * Multi-line text is left-aligned and single-line text right-aligned. getLineCount reflects
     * the current layout and returns 0 if the view has not been laid out yet, which gives right
     * alignment.
     */
    private void setTextContent(TextView tv, String content){
        tv.setText(content);
        if (tv.getLineCount()>1){
            tv.setGravity(Gravity.LEFT);
        }else {
            tv.setGravity(Gravity.RIGHT);
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.companyInfoResponse.observe(this, entityResponse -> {
            if (entityResponse != null) {
                // Code "1" is success; every field passes through StringHelper.getText before
                // display.
                if (entityResponse.getCode().equals("1")){
                    CompanyInfoData data = entityResponse.getData(CompanyInfoData.class);
                    setTextContent(binding.tvCompanyName, StringHelper.getText(data.getCompanyName()));
                    setTextContent(binding.tvAddress,StringHelper.getText(data.getAccommodation()));
                    setTextContent(binding.tvCode,StringHelper.getText(data.getCompanyCode()));
                    setTextContent(binding.tvPerson,StringHelper.getText(data.getRepresentative()));
                    setTextContent(binding.tvScope,StringHelper.getText(data.getBusinessScope()));
                    setTextContent(binding.tvType,StringHelper.getText(data.getType()));
                    // The note is parsed as HTML, so tags in it become styling rather than literal
                    // text.
                    Spanned spannedText = Html.fromHtml(StringHelper.getText(data.getNote()));
                    binding.tvRemark.setText(spannedText);
                    urls.add(data.getCompanyLicense());
                }else {
                    // Any other code shows the server's data as the message with a single button,
                    // and that button also finishes the hosting activity.
                    new TipsDialog.Builder(getActivity())
                            .setCancelable(false)
                            .setMessage((String)entityResponse.getData())
                            .setWhithoutTitle(true)
                            .setNegativeButton(null,null)
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                getActivity().finish();
                            })
                            .create()
                            .show();
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Only the review button is wired; onSubClick handles it by view ID.
        binding.tvReview.setOnClickListener(this);
    }


}
