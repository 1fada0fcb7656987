/*
 * Home screen of the user's account area: routes menu taps to other screens and, on load, requests
 * profile, order and permission data through the view model, then updates the UI from the observed
 * responses. When built with a non-empty token, initData removes it, clears the saved login data
 * and requests person info; the observer saves that profile and only then calls requestData.
 * Without a token, requestData runs at once with the saved registration id. Account cancellation
 * is a two-step exchange: the cancelServiceType field decides whether a cancellation response
 * opens a dialog or shows a confirmation toast.
 */
package com.telneria.xfh.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseFragment;
import com.telneria.xfh.databinding.XfhFragmentHomeSdkBinding;
import com.telneria.xfh.entity.CancelServceBean;
import com.telneria.xfh.entity.FxOrderData;
import com.telneria.xfh.ui.h5.FileInvoiceActivity;
import com.telneria.xfh.ui.mine.data.CancelFileListData;
import com.telneria.xfh.ui.mine.data.CancelFileResponse;
import com.telneria.xfh.ui.mine.data.CompanyInfoData;
import com.telneria.xfh.ui.mine.data.ElecTicket;
import com.telneria.xfh.ui.mine.data.MineData;
import com.telneria.xfh.ui.shop.OrderActivity;
import com.telneria.xfh.ui.shop.ProdListActivity;
import com.telneria.xfh.utils.GsonUtil;
import com.telneria.xfh.utils.NavigaterUtils;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.view.TipsDialog;

import java.util.List;

public class XfhMainFragment extends XfhBaseFragment<XfhFragmentHomeSdkBinding, MineViewModel> {
    private boolean getCompanyInfo;
    /**
     * Read by the cancellation response observer. With 0 it opens a dialog, with 2 it shows the
     * revoke toast, and with 1 a successful response causes no UI change.
     */
    private int cancelServiceType = 0; //0代表初次进入相关业务，2代表撤销注销

    /**
     * The token stored here decides the initData branch: non-empty starts a fresh login with
     * getPersonInfo, empty or absent reuses the saved registration id.
     */
    public static XfhMainFragment getInstance(String token) {
        XfhMainFragment personFragment = new XfhMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        personFragment.setArguments(bundle);
        return personFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return R.layout.xfh_fragment_home_sdk;
    }

    @Override
    public void initListener() {
        // Each menu view uses this fragment as its click listener; onSubClick tells the taps apart
        // by these view ids.
        binding.tvDd.setOnClickListener(this);
        binding.tvDa.setOnClickListener(this);
        binding.tvHt.setOnClickListener(this);
        binding.tvYw.setOnClickListener(this);
        binding.tvZxqs.setOnClickListener(this);
        binding.tvHy.setOnClickListener(this);
        binding.tvRg.setOnClickListener(this);
        binding.tvSp.setOnClickListener(this);
        binding.tvSm.setOnClickListener(this);
        binding.tvQs.setOnClickListener(this);
        binding.tvInvoice.setOnClickListener(this);
        binding.tvApplyCancel.setOnClickListener(this);
        binding.tvScan.setOnClickListener(this);
        binding.tvZx.setOnClickListener(this);
    }
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        String token = bundle.getString("token");
        if (TextUtils.isEmpty(token)) {
            requestData();
        } else {
            // Removing the token means a later initData on the same arguments, for example after
            // the view is recreated, takes the requestData branch. It does not clear login data
            // again or reuse the old token.
            bundle.remove("token");
            // 携带token进入首页, 清除之前的登录信息
            UserUtils.clearSaveData(getActivity());
            viewModel.getPersonInfo(token);
        }
    }

    /**
     * All three queries are keyed on the saved registration id. In the token path this runs only
     * after the new profile has been saved, so the queries use the new user's data.
     */
    public void requestData() {
        String idNumber = UserUtils.getRegistId(getActivity());
        viewModel.getUserInfo(idNumber);
        viewModel.getFxOrder(idNumber);
        viewModel.hasScanInvoicePermission(idNumber);
    }

    @Override
    public void onSubClick(View v) {
        int id = v.getId();
        // 设置按钮在此不做处理
        if (id == R.id.iv_setting) {
            return;
        }
        if (id == R.id.tv_yw) {
            startActivity(ProdListActivity.class);
        } else if (id == R.id.tv_dd) {
            startActivity(OrderActivity.class);
        } else if (id == R.id.tv_zx) {
            // Resetting to 0 makes the response a status query. Null data, meaning no pending
            // request, opens the cancellation notice; existing data offers to revoke the request.
            cancelServiceType = 0;
            viewModel.cancleService("get", UserUtils.getRegistId(getActivity()));
        } else if (id == R.id.tv_sp) {
            NavigaterUtils.getInstance().register(getContext(), "",
                    "naturaltaskdetails");
        } else if (id == R.id.tv_apply_cancel) {
            showZxgthTips();
        } else if (id == R.id.tv_zxqs) {
            Intent intent = new Intent(getActivity(), ChengLanActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (id == R.id.tv_sm) {
            ToastUtils.showShort("该功能暂未开放,敬请期待...");
        } else if (id == R.id.tv_qs) {
            startActivity(ChengLanActivity.class);
        } else if (id == R.id.tv_hy) {
            startActivity(MemberManagerActivity.class);
        } else if (id == R.id.tv_da) {
            startActivity(MineDataInfoActivity.class);
        } else if (id == R.id.tv_ht) {
            startActivity(MineContactActivity.class);
        } else if (id == R.id.tv_invoice) {
            startActivity(InvoiceActivity.class);
        } else if (id == R.id.tv_rg) {
            // The business screen needs a saved phone number. If there is none, the user is told
            // to log in again instead.
            if (TextUtils.isEmpty(UserUtils.getUserPhone(getActivity()))) {
                ToastUtils.showShort("系统错误,请重新登录");
                return;
            }
            startActivity(BusinessActivity.class);
        } else if (id == R.id.tv_scan) {
            FileInvoiceActivity.start(getActivity());
        }
    }
    @Override
    public void initViewObservable() {
        viewModel.personInfoResponse.observe(this, baseEntity -> {
            if (baseEntity != null) {
                // On code "1" the profile is saved as JSON before requestData, so the follow-up
                // queries see the new identity. Any other code treats the data as a message
                // string.
                if (baseEntity.getCode().equals("1")) {
                    MineData mineData = baseEntity.getData(MineData.class);
                    UserUtils.setMineInfo(getActivity(), GsonUtil.toJson(mineData));
                    requestData();
                } else {
                    ToastUtils.showShort((String) baseEntity.getData());
                }
            }
        });
        // The cancellation-progress entry is shown only if at least one generated item has files.
        // For example, two items with 0 and 3 files make it visible. No items, all-empty file
        // lists, or a code other than "1" hide it.
        viewModel.filesResponse.observe(this, baseEntity -> {
            if (baseEntity != null) {
                CancelFileResponse data = null;
                if (baseEntity.getCode().equals("1")) {
                    data = baseEntity.getData(CancelFileResponse.class);
                    List<CancelFileListData> cancellationGenerates =
                            data.getCancellationGenerates();
                    boolean hasData = false;
                    if (cancellationGenerates != null && cancellationGenerates.size() > 0) {
                        for (CancelFileListData item : cancellationGenerates) {
                            if (item.getFileDtos().size() > 0) {
                                hasData = true;
                                break;
                            }
                        }
                    }
                    binding.tvZxqs.setVisibility(hasData ? View.VISIBLE : View.GONE);
                } else {
                    binding.tvZxqs.setVisibility(View.GONE);
                }
            }
        });
        viewModel.fxOrderResponse.observe(this, baseEntity -> {
            // This endpoint signals success with "10200", not "1". Only the first order is shown,
            // and an empty list leaves the previous texts in place.
            if (baseEntity != null && baseEntity.getCode().equals("10200")) {
                List<FxOrderData> list = baseEntity.getDataList(FxOrderData.class);
                if (list != null && list.size() > 0) {
                    FxOrderData dataX = list.get(0);
                    binding.tvSupply.setText(dataX.getAmount());
                    binding.tvBuyer.setText("合规凭证           " + dataX.getCertificateNo());
                    binding.tvSerCount.setText("服务供应商           " + dataX.getSellerCompanyName());
                    binding.tvApplyTime.setText("佣金所属月份         " + dataX.getCertificateMonth());
                }
            }
        });

        viewModel.electTicketResponse.observe(this, baseEntity -> {
            if (baseEntity != null) {
                if (baseEntity.getCode().equals("10200")) {
                    ElecTicket eTicket = baseEntity.getData(ElecTicket.class);
                } else {
                    ToastUtils.showShort((String) baseEntity.getData());
                }
            }
        });

        viewModel.companyInfoResponse.observe(this, baseEntity -> {
            // On success the company name is saved through UserUtils.
            if (baseEntity != null && baseEntity.getCode().equals("1")) {
                getCompanyInfo = true;
                CompanyInfoData data = null;
                data = baseEntity.getData(CompanyInfoData.class);
                UserUtils.saveCompanyInfo(getActivity(), data.getCompanyName());
            }
        });

        viewModel.userInfoResponse.observe(this, baseEntity -> {
            if (baseEntity != null) {
                if (baseEntity.getCode().equals("1")) {
                    // The phone number is read from the stored profile before that profile is
                    // overwritten. It is copied into the server's MineData so the saved profile
                    // keeps it.
                    String phoneNumber =
                            UserUtils.getMineInfoEntity(getActivity()).getPhoneNumber();
                    MineData mineData = baseEntity.getData(MineData.class);
                    mineData.setPhoneNumber(phoneNumber);
                    UserUtils.setMineInfo(getActivity(), GsonUtil.toJson(mineData));
                } else {
                    String msg = (String) baseEntity.getData();
                    if (!TextUtils.isEmpty(msg)) {
                        msg.contains("用户信息不存在");
                    }
                }
            }
        });

        viewModel.cancleServiceResponse.observe(this, baseEntity -> {
            if (baseEntity != null) {
                if (baseEntity.getCode().equals("1")) {
                    CancelServceBean cancleServce =
                            baseEntity.getData(CancelServceBean.class);

                    // Status query (type 0): null data, with no pending request, leads to the
                    // cancellation notice; non-null data leads to the revoke offer. A revoke sent
                    // with type 2 falls through to the success toast.
                    if (cancelServiceType == 0) {
                        if (cancleServce == null) {
                            showZxTips();
                        } else {
                            showCxTips();
                        }
                    } else if (cancelServiceType != 1) {
                        ToastUtils.showShort("您已成功撤销了注销申请");
                    }
                } else {
                    ToastUtils.showShort((String) baseEntity.getData());
                }
            }
        });

        viewModel.hasPermissionResponse.observe(this, baseEntity -> {
            // The scan entry shows only when the code is "1" and the data's text equals "true",
            // ignoring case, so "TRUE" counts too. A null entity or any other result hides it.
            if (baseEntity != null && baseEntity.getCode().equals("1")
                    && "true".equalsIgnoreCase(baseEntity.getData().toString())) {
                binding.tvScan.setVisibility(View.VISIBLE);
            } else {
                binding.tvScan.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Explains that this closes only the sole-proprietor business, not the app account. Confirming
     * opens the cancellation site list.
     */
    private void showZxgthTips() {
        new TipsDialog.Builder(getActivity())
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            CancelSiteListActivity.start(getActivity());
        }).setTitle("个体户注销须知").setMessage("个体户注销仅注销个体工商户,不对薪孵化账号进行注销。如需注销账号,请使用账号注销功能或联系客服。").create().show();
    }

    /**
     * Shown when no cancellation request is pending. It describes the review and the 60-day
     * freeze, then opens the same site list on confirm.
     */
    private void showZxTips() {
        new TipsDialog.Builder(getActivity())
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            CancelSiteListActivity.start(getActivity());
        }).setTitle("注销账号须知").setMessage("您好,注销账户前,请确保您已完成了个体工商户注销。提交注销申请后,系统客服会做审核,审核结果将会以短信、邮件方式通知;审核通过后,账号进入60天冻结期,可通过申诉的方式撤销注销;如果未申诉,60天后系统执行注销账户操作。").create().show();
    }

    /**
     * Shown when a cancellation request is already under review. The positive button sends a
     * revoke instead of navigating.
     */
    private void showCxTips() {
        new TipsDialog.Builder(getActivity())
                .setNegativeButton("不,谢谢", (dialog, which) -> {
                    dialog.dismiss();
                }).setPositiveButton("撤销申请", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Set before the request so the shared response observer shows the revoke-success
                // toast instead of opening a dialog again.
                cancelServiceType = 2;
                viewModel.cancleService("cancel", UserUtils.getRegistId(getActivity()));
            }
        }).setTitle("是否需要撤销申请?").setMessage("您提交的注销账号申请正在审核中,审核结果将会以短信、邮件方式通知;您也可以撤销注销申请,提交申请后,将会撤销您之前提交的注销账号申请").create().show();
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
