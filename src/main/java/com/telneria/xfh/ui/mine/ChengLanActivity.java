/*
 * Lists the user's signing files in one RecyclerView, in one of two modes picked by the "type"
 * extra. Mode 0 loads contracting agreements through getXy. Any other value loads cancellation
 * files through getCancelFiles2. Both observers fill the shared mList behind the adapter. A tap
 * turns the chosen row into a Bundle and opens RgStepThreePreFragment in a container activity.
 * When no rows arrive, the observers show a non-cancelable dialog whose confirm button closes the
 * activity.
 */
package com.telneria.xfh.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityChenglanBinding;
import com.telneria.xfh.ui.home.businessRegister.RgStepThreePreFragment;
import com.telneria.xfh.ui.home.data.RegisterContentResponse;
import com.telneria.xfh.ui.home.data.SignRequestData;
import com.telneria.xfh.ui.mine.adapter.AgreementAdapter;
import com.telneria.xfh.ui.mine.data.CancelFileListData;
import com.telneria.xfh.ui.mine.data.CancelFileResponse;
import com.telneria.xfh.ui.mine.data.CompanyInfoData;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.view.TipsDialog;

import java.util.ArrayList;
import java.util.List;

public class ChengLanActivity extends XfhBaseActivity<XfhActivityChenglanBinding, MineViewModel> {
    private AgreementAdapter agreementAdapter;
    /**
     * Backs the adapter directly. Observers change it in place and then notify the adapter, so it
     * must stay the same list instance.
     */
    private List<RegisterContentResponse> mList = new ArrayList<>();
    private RegisterContentResponse response;
    /**
     * One instance is created in initData and refilled on every mode-0 tap, so each tap overwrites
     * the values from the last one.
     */
    private SignRequestData fromOutSaveData;
   /**
    * Kept from the last successful files response so a tap can map its row back to the full
    * cancellation entry.
    */
   private CancelFileResponse cancelFileResponse;
    /**
     * Any value other than 0 is treated as cancellation mode, both here and in the observers.
     */
    int type;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_chenglan;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();

        // A missing extra defaults to 0, the agreement mode.
        type = getIntent().getIntExtra("type",0);

        setTitle(type == 0 ? "我的签署文件" : "注销签署文件");
        fromOutSaveData = new SignRequestData();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        agreementAdapter = new AgreementAdapter(mList);
        binding.recyclerView.setAdapter(agreementAdapter);

        // The mode decides which list is requested; both use the registration id stored in
        // UserUtils.
        if (type == 0)
            viewModel.getXy(UserUtils.getRegistId(mContext));

        else
            viewModel.getCancelFiles2(UserUtils.getRegistId(mContext));
    }



    @Override
    public void onSubClick(View v) {
    }

    @Override
    public void initListener() {
        agreementAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);

            // In mode 0 the row itself is the agreement. Its party details and the stored phone
            // are copied into the save data, and the agreement index is set to -1.
            if (type == 0) {
                response = mList.get(position);
                fromOutSaveData.setElectronic(response.getElectronic());
                fromOutSaveData.setCorporationName(response.getYfName());
                fromOutSaveData.setIdentityNumber(response.getYfIdNumber());
                fromOutSaveData.setIdentityAddress(response.getYfIdAddress());
                fromOutSaveData.setContactNumber(UserUtils.getUserPhone(mContext));
                fromOutSaveData.setAgreementIndex(-1);
                bundle.putSerializable("fromOutResult", response);
                bundle.putSerializable("fromOutSaveData", fromOutSaveData);
            } else {
                // In cancellation mode the rows are synthesized, so parentPos points back into
                // cancellationGenerates. Tapping the third row, for example, reads entry 2.
                int parentPos = mList.get(position).getParentPos();

                CancelFileListData cancelFileListData = cancelFileResponse.getCancellationGenerates().get(parentPos);
                // Copies the response-level name, ID number, phone and register id onto the chosen
                // entry, so the fragment gets them in one object. This changes the cached entry
                // itself.
                cancelFileListData.setName(cancelFileResponse.getName());
                cancelFileListData.setIdentityNumber(cancelFileResponse.getIdentityNumber());
                cancelFileListData.setPhoneNumber(cancelFileResponse.getPhoneNumber());
                cancelFileListData.setRegisterId(cancelFileResponse.getRegisterId());

                bundle.putSerializable("cancelFileResponse", cancelFileListData);
            }


            startContainerActivity(RgStepThreePreFragment.class.getCanonicalName(), bundle);

        });

    }

    @Override
    public void initViewObservable() {
        // A null result is ignored. A code other than "1" shows the no-cancellation-agreement
        // dialog, which finishes the activity on confirm.
        viewModel.filesResponse.observe(this, result -> {
            if (result != null) {
                if (result.getCode().equals("1")) {
                    cancelFileResponse = result.getData(CancelFileResponse.class);
                    List<CancelFileListData> cancellationGenerates = cancelFileResponse == null ? null : cancelFileResponse.getCancellationGenerates();

                    // Clears before rebuilding, so a repeated response replaces the rows instead
                    // of adding duplicates.
                    mList.clear();
                    if (cancellationGenerates != null && cancellationGenerates.size() > 0) {
                        // Starts at -1 and is raised before use, so the first entry gets parentPos
                        // 0 and each row's parentPos equals its index in cancellationGenerates.
                        int posit = -1;
                        for (CancelFileListData data :cancellationGenerates) {
                            posit++;
                            RegisterContentResponse response = new RegisterContentResponse();
                            response.setCreateTimeStr(data.getCreateTime());
                            response.setJfName(cancelFileResponse.getName());
                            // Each synthesized row carries a fixed file-name label, the creation
                            // time of its entry, and the response-level name.
                            response.setFileName("注销协议");
                            response.setParentPos(posit);
                            mList.add(response);
                        }
                        // The adapter is refreshed only when rows were added; an empty result goes
                        // to the closing dialog instead.
                        agreementAdapter.notifyDataSetChanged();
                    }

                    // Covers both a null data payload and an empty or missing entry list.
                    if (mList.size() < 1)
                        new TipsDialog.Builder(mContext)
                                .setCancelable(false)
                                .setMessage("您没有待签署的注销协议")
                                .setWhithoutTitle(true)
                                .setNegativeButton(null, null)
                                .setPositiveButton("确定", (dialog, which) -> {
                                    dialog.dismiss();
                                    finish();
                                }).create().show();

                } else {
                    new TipsDialog.Builder(mContext)
                            .setCancelable(false)
                            .setMessage("您没有待签署的注销协议")
                            .setWhithoutTitle(true)
                            .setNegativeButton(null, null)
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            }).create().show();
                }
            }
        });
            // The company name is saved to UserUtils when company info arrives with code "1". This
            // activity never requests company info itself.
            viewModel.companyInfoResponse.observe(this, result -> {
                if (result != null && result.getCode().equals("1")) {
                    CompanyInfoData data = result.getData(CompanyInfoData.class);
                    UserUtils.saveCompanyInfo(mContext, data.getCompanyName());
                }
            });
            // Unlike the files observer, this one appends without clearing, so every delivery adds
            // its items to mList. An empty list shows the no-agreement dialog and finishes on
            // confirm.
            viewModel.xyResponse.observe(this, data -> {
                if (data.size() > 0) {
                    mList.addAll(data);
                    agreementAdapter.notifyDataSetChanged();
                } else {
                    new TipsDialog.Builder(mContext)
                            .setCancelable(false)
                            .setMessage("您没有待签署的承揽协议")
                            .setWhithoutTitle(true)
                            .setNegativeButton(null, null)
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            }).create().show();
                }
            });
        }
    }
