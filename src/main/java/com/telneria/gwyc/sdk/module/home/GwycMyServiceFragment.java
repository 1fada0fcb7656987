/*
 * Bottom dialog that shows the "my service" entries fetched from the server in a four-column grid
 * and opens the chosen service. Each tap is routed by the entry's jump type. "h5" opens a web page
 * directly. "native" parses the entry's extend JSON, either handling a few special entries by name
 * or jumping to an Android class through SkipUtil. "h5_ticket" first asks the server for link
 * details and then opens the matching web activity. Views are injected by the matching
 * _ViewBinding class before initView runs, and the list starts empty until the service request
 * returns.
 */
package com.telneria.gwyc.sdk.module.home;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.JinGangAreaDataBean;
import com.telneria.gwyc.sdk.entity.bean.OnlineBean;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.module.home.adapter.GwycMyServiceAdapter;
import com.telneria.gwyc.sdk.module.search.model.bean.OtherTicketBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.IdentityVerificationUtils;
import com.telneria.gwyc.sdk.utils.SkipUtil;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.dialog.BaseDialogFragment;
import com.google.gson.Gson;
import com.pelbetec.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GwycMyServiceFragment extends BaseDialogFragment {
    @BindView(R2.id.gwyc_recyclerview)
    RecyclerView gwycRecyclerview;
    @BindView(R2.id.gwyc_iv_close)
    ImageView gwycIvClose;
    /**
     * Set in initView and also used later by the "h5_ticket" click path.
     */
    private GwycHttpUtils gwycHttpUtils;

    /**
     * Takes no arguments; all content comes from the network request in initView.
     */
    public static GwycMyServiceFragment newInstance() {
        GwycMyServiceFragment fragment = new GwycMyServiceFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gwycsdk_dialog_my_service;
    }

    @Override
    public void initView(View viewPopup) {
        gwycHttpUtils = GwycHttpUtils.getInstance();
        gwycRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Starts empty; the getServiceOnlineData callback below fills it.
        GwycMyServiceAdapter gwycMyServiceAdapter = new GwycMyServiceAdapter(new ArrayList());
        gwycRecyclerview.setAdapter(gwycMyServiceAdapter);
        gwycMyServiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that come too quickly after the previous one are ignored. Jump types other than
            // the three cases below do nothing.
            if (ClickUtil.isQuickClick()) {
                return;
            }
            OnlineBean onlineBean = gwycMyServiceAdapter.getItem(position);
            switch (onlineBean.getJumpType()) {
                case "h5":
                    // Entries whose auth flag is "1" require a logged-in company id; without one
                    // the user only sees a tip to join a company.
                    if (!TextUtils.isEmpty(onlineBean.getUserAuthCheckFlag()) && "1".equals(onlineBean.getUserAuthCheckFlag()) && TextUtils.isEmpty(UserHelper.getInstance().getLoginComId())) {
                        TipUtils.showTip(getActivity(), "请先加入企业");
                        return;
                    }
                    PlatformToCustomizeWebview platformToCustomizeWebview = new PlatformToCustomizeWebview();
                    // showNav must hold a decimal integer string because it is parsed with
                    // Integer.valueOf, and this path is not inside the try block.
                    platformToCustomizeWebview.setStyle(Integer.valueOf(onlineBean.getShowNav()));
                    platformToCustomizeWebview.setChannel("gwyc");
                    platformToCustomizeWebview.setUrl(onlineBean.getLinkUrl());
                    platformToCustomizeWebview.setIsOst("0");
                    // The link URL is passed both directly and inside the web-view settings
                    // object.
                    ActivityLauncher.viewH5WebActivity(getActivity(), onlineBean.getLinkUrl(), platformToCustomizeWebview);
                    break;
                case "native":
                    try {
                        Gson gson = new Gson();
                        // Any exception from parsing here, or from the class-name jump below, is
                        // caught at the end of this case and only printed.
                        JinGangAreaDataBean.Extend fromJson = gson.fromJson(onlineBean.getExtendData(), JinGangAreaDataBean.Extend.class);
                        String className = fromJson.getAndroid().getClass_name();
                        String extraData = fromJson.getAndroid().getOther_type();
                        // A non-empty other_type marks a special entry. It is handled by the inner
                        // switch and then returns, so the class-name jump is skipped; unknown
                        // values do nothing.
                        if (!TextUtils.isEmpty(extraData)) {
                            /*
                             * 特殊入口，不走类名跳转
                             * GWYCtjcl  	---> 添加车辆
                             */
                            switch (extraData){
                                case "FLSzzd":
                                    // The page opens only if userRightPreCheck passes with
                                    // argument 3.
                                    if (IdentityVerificationUtils.userRightPreCheck(view.getContext(), 3)) {
                                        ToWeb.getIntece().toFuliH5(view.getContext(), ToWeb.FULI_WEB_BILL);
                                    }
                                    break;
                                case "GWYCtjcl":
                                    addVehicle(viewPopup);
                                    break;
                                // Same right pre-check as the entry above, opening the sign page
                                // instead.
                                case "FLSrqs":
                                    if (IdentityVerificationUtils.userRightPreCheck(view.getContext(), 3)) {
                                        ToWeb.getIntece().toFuliH5(view.getContext(), ToWeb.FULI_WEB_SIGN);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            return;
                        }
                        // The params object is serialised back to JSON text so it can be rebuilt
                        // as a JSONObject. If params is null the text is "null", JSONObject
                        // rejects it, and the exception is caught below.
                        Object params = fromJson.getAndroid().getParams();
                        SkipUtil.skip(getActivity(), className, new JSONObject(gson.toJson(params)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "h5_ticket":
                    // The "wallet" entry goes straight to the wallet page after the right
                    // pre-check and skips the company check below.
                    if ("wallet".equals(onlineBean.getCode())) {
                        if (IdentityVerificationUtils.userRightPreCheck(view.getContext(), 3)) {
                            ToWeb.getIntece().toFuliH5(view.getContext(), ToWeb.FULI_WEB_WALLET);
                        }
                        return;
                    }
                    if (!TextUtils.isEmpty(onlineBean.getUserAuthCheckFlag()) && "1".equals(onlineBean.getUserAuthCheckFlag()) && TextUtils.isEmpty(UserHelper.getInstance().getLoginComId())) {
                        TipUtils.showTip(getActivity(), "请先加入企业");
                        return;
                    }
                    gwycHttpUtils.getH5LinkInfo(onlineBean.getId(), new BaseObserver<OtherTicketBean.OtherData>() {
                        @Override
                        public void onSuccess(OtherTicketBean.OtherData otherData) {
                            // The waiting dialog is dismissed in both success and failure, before
                            // the result is examined.
                            WaitingDialog.dismiss();
                            if (otherData == null) {
                                return;
                            }
                            // A missing result or an empty link type opens nothing.
                            if (TextUtils.isEmpty(otherData.getLinkType())) {
                                return;
                            }
                            // "xsh_h5" links open in their own web activity; every other link type
                            // opens the generic web view with the server's navigation style.
                            if ("xsh_h5".equals(otherData.getLinkType())) {
                                ActivityLauncher.viewTuHuH5WebActivity(view.getContext(), otherData.getLinkUrl());
                            } else {
                                PlatformToCustomizeWebview builder = new PlatformToCustomizeWebview();
                                builder.setStyle(otherData.getShowNav());
                                builder.setUrl(otherData.getLinkUrl());
                                builder.setIsOst("0");
                                ActivityLauncher.viewZtH5WebActivity(view.getContext(),
                                        builder);
                            }
                        }

                        @Override
                        public void onFailure(String msg, int code, boolean isNetWorkError) {
                            WaitingDialog.dismiss();
                        }
                    });
                    break;
            }
        });
        gwycHttpUtils.getServiceOnlineData(new BaseObserver<List<OnlineBean>>() {
            @Override
            public void onSuccess(List<OnlineBean> onlineBeans) {
                // Replaces the adapter's whole list with the server's entries; a failed request
                // leaves the grid empty.
                gwycMyServiceAdapter.setList(onlineBeans);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {

            }
        });
        gwycIvClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Does nothing when no user info is cached. A certified user (hasCertificated == 1) with at
     * least one company goes to the add-car web page. A certified user with no company gets a
     * notice, and an uncertified user is offered real-name verification.
     */
    private void addVehicle(View viewPopup) {
        DataUserInfoBean userInfo = UserHelper.getInstance().getUserInfoData();
        if(userInfo != null ){
            if (1 == userInfo.getUserInfo().getHasCertificated()) {
                // 如果未加入任何主体企业，点击加车按钮时，弹窗提示：“您还未加入主体企业，请联系企业管理员加入”
                List<DataUserInfoBean.UserInfoBean.CompanysBean> companys = userInfo.getUserInfo().getCompanys();
                if (companys == null || companys.isEmpty()) {
                    // The dialog needs the popup's context to be an AppCompatActivity, since it is
                    // cast to one.
                    MessageDialog.show((AppCompatActivity) viewPopup.getContext(), "提示"
                            , "您还未加入主体企业，请联系企业管理员加入"
                            , "知道了").setCancelable(false);
                    return;
                }
                // 加车
                ActivityLauncher.viewH5WebActivity(viewPopup.getContext(), HttpConfig.getAddCarUrl());
            } else {
                // 如果未实名，弹窗提示去实名认证
                MessageDialog.show((AppCompatActivity) viewPopup.getContext(), "提示"
                        , "您还未进行实名认证，无法使用该服务"
                        , "去实名", "取消").setOnOkButtonClickListener((baseDialog, v1) -> {
                    // Opens verification with the cached user's phone number.
                    ActivityLauncher.viewAttestationActivity(viewPopup.getContext(),UserHelper.getInstance().getUserInfo().getPhoneNumber());
                    return false;
                }).setCancelable(false);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void changeSize(Dialog dialog, Window window) {
        // Keeps the base sizing and adds a slide animation for showing and hiding.
        super.changeSize(dialog, window);
        //动画效果
        window.setWindowAnimations(R.style.gwycsdk_dialogChannelSlideAnim);
    }
}
