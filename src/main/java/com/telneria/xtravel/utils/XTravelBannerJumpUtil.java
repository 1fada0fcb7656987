/*
 * Turns a banner or other configured entry into a navigation. The address type chooses what opens:
 * a route inside a packaged web app, an H5 page, a page whose ticket parameter is cut off or
 * replaced with a fresh one, the video list, or the wallet opened by FuliRedEnvelopeHelper.
 * jumpByAddress unpacks a BannerInfo and calls navigationJump, which dispatches on that type.
 * Ticket-bearing pages go through an asynchronous getTicket request, and its success callback
 * rebuilds the URL and launches BrowserActivity. Every ticket request shows the shared loading
 * dialog first and dismisses it in both the success and the failure callback.
 */
package com.telneria.xtravel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obrenex.slcommon.login.util.CommonCallBack;
import com.obrenex.slcommon.login.util.CommonRequestUtils;
import com.obrenex.slcommon.login.util.JiexiUrlParamsUtil;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slvideo.ui.list.VideoListActivity;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.xtravel.data.BannerInfo;
import com.lansavio.library.FuliRedEnvelopeHelper;

import java.util.Objects;

/**
 * @desc: banner跳转处理工具类
 */
public class XTravelBannerJumpUtil {

    /**
     * Returns quietly on a null context or a null banner; otherwise the banner's fields are passed
     * on unchanged, and only the title is chosen here.
     */
    public static void jumpByAddress(final Context context, BannerInfo bannerDto) {
        if (context == null) {
            return;
        }
        if (bannerDto == null) {
            return;
        }
        // The title falls back to the ad name when the address name is null or empty.
        String addressName = !TextUtils.isEmpty(bannerDto.getAddressName()) ? bannerDto.getAddressName() : bannerDto.getAdName();

        navigationJump(context, bannerDto, bannerDto.getAddressType(), bannerDto.getAddress(), bannerDto.getLoginState(),
                addressName, bannerDto.getNavigationState(), bannerDto.getScreenState());
    }

    /**
     * Overload for callers without a BannerInfo; it passes null for the banner.
     */
    public static void navigationJump(Context context, int addressType, String address, int loginState, String serverName, int navigationState, int screenState) {
        navigationJump(context, null, addressType, address, loginState, serverName, navigationState, screenState);
    }

    /**
     * 按地址类型进行跳转处理
     *
     * @param addressType    地址类型
     * @param address        地址
     * @param loginState     是否需要登录 0-否，1-是
     * @param navigationState 导航栏状态
     * @param screenState    为1时不适配系统窗口
     */
    public static void navigationJump(Context context, BannerInfo adDto, int addressType, String address, int loginState, String serverName, int navigationState, int screenState) {
        // Address types other than 1 to 5 fall through every branch and do nothing.
        if (addressType == 1) {
            // Because && binds tighter than ||, this gate and the same gates below pass for
            // loginState 0 with no login check, for 1 only when the check succeeds, and never for
            // any other value, so such an entry silently does nothing.
            if (loginState == 0 || loginState == 1 && LoginUtils.getInstance().checkLogin(context)) {
                String packgeName = null;
                String params = null;
                // The address is split at its first slash: "pkg/home?id=3" gives package "pkg" and
                // route params "home?id=3"; with no slash the package stays null.
                if(address.contains("/")){
                    packgeName = address.substring(0, address.indexOf("/"));
                    params = address.substring( address.indexOf("/")+1);
                }
                // A missing slash, or a leading slash that leaves an empty package, ends here with
                // a configuration-error toast.
                if (TextUtils.isEmpty(packgeName)) {
                    ToastUtils.showShort("数据配置错误，请联系客服！");
                    return;
                }
                BrowserActivity.Builder builder = new BrowserActivity.Builder();
                // Title status is fixed at 2 here rather than navigationState, and screenState is
                // not applied to this launch.
                builder.setTitle(serverName)
                        .setTitleStatus(2)
                        .setPackageName(packgeName)
                        .setRouteParams(params)
                        .setLoadType(1)
                        .launch(context);
            }
        } else if (addressType == 2) {
            ToastUtils.showShort("功能拓展中，敬请期待！");
        } else if (addressType == 3) {  //H5的地址通过webview加载原url
            // H5 pages that need login are gated by validUserPermission instead of the checkLogin
            // used by the other types.
            if (loginState == 0 || loginState == 1 && LoginUtils.getInstance().validUserPermission(context, true)) {
                BrowserActivity.Builder builder = new BrowserActivity.Builder();
                builder.setTitle(serverName)
                        .setTitleStatus(navigationState)
                        .setFitsSystemWindows(screenState != 1)
                        .setUrl(address)
                        .launch(context);
            }
        } else if (addressType == 4) {
            // Type 4 needs the text "ticket" somewhere in the address; otherwise it shows a
            // configuration-error toast and nothing opens.
            if(!address.contains("ticket")){
                ToastUtils.showShort("跳转类型配置错误，请联系客服！");
                return;
            }
            if(loginState == 1){//需要登录状态
                LoginStateTicketJump(context, address, serverName, navigationState, screenState);
            }else{//普通地址跳转
                // Without login the old ticket is dropped by cutting everything from the first
                // "ticket=" on, so "page?a=1&ticket=FH" opens as "page?a=1&"; an address
                // containing "ticket" but not "ticket=" opens unchanged.
                BrowserActivity.Builder builder = new BrowserActivity.Builder();
                builder.setTitle(serverName)
                        .setTitleStatus(navigationState)
                        .setUrl(address.indexOf("ticket=") < 0 ? address : address.substring(0,address.indexOf("ticket=")))
                        .setFitsSystemWindows(screenState != 1)
                        .launch(context);
            }
        } else if (addressType == 5) { //获取ticket跳转
            // The businessID and ticket query parameters are read from the address; the ticket
            // value later names the level requested from the server.
            String businessID = (String) JiexiUrlParamsUtil.URLRequest("businessID", address);
            String ticketLevel = (String) JiexiUrlParamsUtil.URLRequest("ticket", address);
            // Any address containing "businessID=XSP" is forced to XSP, whatever the parser
            // returned.
            if (address.contains("businessID=XSP")) {
                businessID = "XSP";
            }
            if(TextUtils.isEmpty(businessID)){
                ToastUtils.showShort("业务线数据不存在");
                return;
            }
            String businessIdNew = null;
            // XFH overrides the level, so "...businessID=XFH&ticket=A" requests level FH, not A.
            if(Objects.equals(businessID, "XFH")){
                businessIdNew = "FH";
            }
            if(!TextUtils.isEmpty(businessIdNew)){
                ticketLevel = businessIdNew;
            }
            // XSP and FLQB are handled before loginState is looked at, so both ignore it.
            if ("XSP".equals(businessID)) {
                goVideoList(context);
            } else if ("FLQB".equals(businessID)) {
                //福利红包
                LoadingDialogUtils.getInstance().showDialog(context);
                // The FLQB ticket is always requested at the fixed level FL, not at the level
                // taken from the address.
                CommonRequestUtils.getInstance().getTicket(null, "FL", new CommonCallBack<String>() {
                    @Override
                    public void onSucceed(String ticket) {
                        LoadingDialogUtils.getInstance().dismissDialog();
                        // The cast needs an Activity context.
                        FuliRedEnvelopeHelper.getInstance().openWallet((Activity) context, ticket);//福利钱包
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // The exception message is shown when it has text; otherwise the generic
                        // retry toast is shown.
                        ToastUtils.showShort(TextUtils.isEmpty(e.getMessage()) ? "获取票据失败，请稍后重试！" : e.getMessage());
                        LoadingDialogUtils.getInstance().dismissDialog();
                    }
                });
            } else if (loginState == 0) {//不需要登录状态
                // loginState 0 opens the address exactly as configured, old ticket included.
                BrowserActivity.Builder builder = new BrowserActivity.Builder();
                builder.setTitle(serverName)
                        .setTitleStatus(navigationState)
                        .setFitsSystemWindows(screenState != 1)
                        .setUrl(address)
                        .launch(context);
            } else if (LoginUtils.getInstance().checkLogin(context)) {//需要登录状态
                // Any loginState other than 0 reaches this branch and needs checkLogin to pass; a
                // fresh ticket at ticketLevel then replaces the one in the address.
                LoadingDialogUtils.getInstance().showDialog(context);
                CommonRequestUtils.getInstance().getTicket(null, ticketLevel, new CommonCallBack<String>() {
                    @Override
                    public void onSucceed(String ticket) {
                        LoadingDialogUtils.getInstance().dismissDialog();
                        // The first "ticket=" value is replaced. "h5?ticket=old&x=1" becomes
                        // "h5?ticket=NEW&x=1".
                        String url = "";
                        // If building the URL throws, the stack trace is printed and the browser
                        // still launches, with an empty URL.
                        try {
                            String[] address1 = address.split("ticket=", 2);
                            // A ticket that is the last parameter has no following '&', so nothing
                            // is appended after it: "h5?ticket=old" becomes "h5?ticket=NEW".
                            int rest = address1.length > 1 ? address1[1].indexOf('&') : -1;
                            url = address1[0] + "ticket=" + ticket + (rest < 0 ? "" : address1[1].substring(rest));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        BrowserActivity.Builder builder = new BrowserActivity.Builder();
                        builder.setTitle(serverName)
                                .setTitleStatus(navigationState)
                                .setFitsSystemWindows(screenState != 1)
                                .setUrl(url)
                                .launch(context);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LoadingDialogUtils.getInstance().dismissDialog();
                        ToastUtils.showShort(TextUtils.isEmpty(e.getMessage()) ? "获取票据失败，请稍后重试！" : e.getMessage());
                    }
                });
            }
        }
    }

    /**
     * 登录后ticket跳转
     *
     * @param navigationState 导航栏状态
     * @param screenState     为1时不适配系统窗口
     */
    public static void LoginStateTicketJump(Context context, String address, String title, int navigationState, int screenState) {
        // A user who is not logged in gets no request and no navigation from this method.
        if (LoginUtils.getInstance().checkLogin(context)) {
            // The address's ticket parameter names the level to request; when it is absent or
            // empty, the method returns without any message.
            String businessIDNew = (String) JiexiUrlParamsUtil.URLRequest("ticket", address);
            if (TextUtils.isEmpty(businessIDNew)) {
                return;
            }
            LoadingDialogUtils.getInstance().showDialog(context);
            CommonRequestUtils.getInstance().getTicket(null, businessIDNew, new CommonCallBack<String>() {
                @Override
                public void onSucceed(String ticket) {
                    LoadingDialogUtils.getInstance().dismissDialog();
                    String url = "";
                    try {
                        // Same rebuild as type 5: parameters after the old ticket stay.
                        String[] address1 = address.split("ticket=", 2);
                        int rest = address1.length > 1 ? address1[1].indexOf('&') : -1;
                        url = address1[0] + "ticket=" + ticket + (rest < 0 ? "" : address1[1].substring(rest));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    BrowserActivity.Builder builder = new BrowserActivity.Builder();
                    builder.setTitle(title)
                            .setTitleStatus(navigationState)
                            .setFitsSystemWindows(screenState != 1)
                            .setUrl(url)
                            .launch(context);
                }

                @Override
                public void onFailed(Throwable e) {
                    LoadingDialogUtils.getInstance().dismissDialog();
                    ToastUtils.showShort(TextUtils.isEmpty(e.getMessage()) ? "获取票据失败，请稍后重试！" : e.getMessage());
                }
            });
        }

    }

    /**
     * 跳转视频列表
     */
    public static void goVideoList(Context context) {
        // The list opens only after checkLogin passes; the cast needs an Activity context, and 0,
        // 0 suppresses the transition animation.
        if (LoginUtils.getInstance().checkLogin(context)) {
            Intent intent = new Intent(context, VideoListActivity.class);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

}
