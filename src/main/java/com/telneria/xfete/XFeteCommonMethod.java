/*
 * Routes a tap described by a BaseJumpBean to its destination. A non-empty video URL opens the
 * video player; otherwise linkType picks a branch that opens an embedded browser page, a popup, a
 * dialog, or the scan and pay-code helpers. Some branches first call a backend endpoint through
 * HttpManager and show the shared loading dialog until the UI-thread callback arrives, hiding it
 * on both success and failure. The three request methods share one pattern: a Gson converter, the
 * user's token as the Authorization header, and a caller-supplied callback built with the stored
 * LifecycleOwner.
 */
package com.telneria.xfete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;

import com.obrenex.slbase.http.Convert;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slbase.http.request.GetRequest;
import com.obrenex.slbase.http.request.PostJsonRequest;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.base.H5RouteConfig;
import com.telneria.base.XSCInitUtil;
import com.telneria.base.code_helper.HomeScanCodeHelper;
import com.telneria.xfete.network.HttpUrlRouter;
import com.telneria.xfete.response.BaseJumpBean;
import com.telneria.xfete.response.XFeteElemeResponseItem;
import com.telneria.xfete.response.XFeteOrderRspItem;
import com.telneria.xfete.ticket.XFeteTicketItem;
import com.telneria.xfete.ticket.XFeteTicketRequestItem;
import com.telneria.xfete.video.XFeteVideoPlayerActivity;
import com.telneria.xfete.widget.XFeteCPDialog;
import com.telneria.xfete.widget.XFeteCommonWithXDialog;
import com.telneria.xfete.widget.XFeteReservePop;
import com.telneria.xpopup.XPopup;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class XFeteCommonMethod {

    /**
     * Passed to each ResponseCallbackOnUiThread that jumpByTypeAndUrl creates for its network
     * branches.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Built inside createDialog and cleared right after it is shown, so each call builds a new
     * dialog.
     */
    public XFeteCommonWithXDialog noBaobeiDialog;
    /**
     * Likewise built and cleared within each createRecommandDialog call.
     */
    public XFeteCPDialog xFeteCPDialog;

    public XFeteCommonMethod(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Reads the jump fields once, then branches on linkType. A linkType with no case does nothing,
     * and so does a case 20 linkUrl with no match. Cases 3, 4, 6, 7, 8, 9 and 21 cast mContext to
     * Activity without a check, so callers reaching them pass an Activity.
     */
    public void jumpByTypeAndUrl(final Context mContext, BaseJumpBean baseJumpBean, boolean checkVideo) {
        if (baseJumpBean == null) {
            return;
        }

        // The video check wins over linkType only when checkVideo is true and mContext is an
        // Activity; otherwise a bean with a video URL is routed by linkType like any other.
        if (checkVideo && hasVideo(baseJumpBean) && mContext instanceof Activity) {
            jumpVideoFragment(baseJumpBean, (Activity) mContext);
            return;
        }

        // Copied into effectively final locals, so the anonymous callbacks below use the values
        // read at tap time.
        int navigateFlag = baseJumpBean.getNavigateFlag();
        String linkSubType = baseJumpBean.getLinkSubType();
        String ticketClientsign = baseJumpBean.getTicketClientsign();
        String linkUrl = baseJumpBean.getLinkUrl();
        int linkType = baseJumpBean.getLinkType();
        String name = baseJumpBean.getName();
        baseJumpBean.getApplicationName();

        switch (linkType) {
            // Opens only when mContext is an Activity. As with every loadType 1 launch here, the
            // URL is empty and the destination travels in the route params, here linkUrl, with the
            // title bar state taken from navigateFlag.
            case 1: //外链，扩展浏览器
                if (mContext instanceof Activity) {
                    new BrowserActivity.Builder()
                            .setUrl("")
                            .setLoadType(1)
                            .setTitleStatus(navigateFlag)
                            .setTitle("")
                            .setStatusColor(0)
                            .setPackageName("com.telneria.h5.xxf.fete")
                            .setRouteParams(linkUrl)
                            .setFitsSystemWindows(true)
                            .launch((Activity) mContext);
                }
                break;
            case 2: //饿了么,normal load 先查询
                // Shows the loading dialog, asks the backend for the user's no-login page, and
                // opens that page with a fixed title; linkUrl is still passed as route params.
                showProgressDialog(mContext);
                queryElemeUserId(new ResponseCallbackOnUiThread<XFeteElemeResponseItem>(lifecycleOwner) {
                    @Override
                    public void onSuccess(Object tag, HttpResponse<XFeteElemeResponseItem> response) {
                        // A null response, body or data, or an empty noLoginUrl, is sent to
                        // onFailure, so each of these ends with the toast and the loading dialog
                        // hidden.
                        if (response != null && response.body != null) {
                            XFeteElemeResponseItem.Data body = response.body.getData();
                            if (null == body) {
                                onFailure(null);
                                return;
                            }

                            String noLoginUrl = body.getNoLoginUrl();
                            if (TextUtils.isEmpty(noLoginUrl)) {
                                onFailure(null);
                                return;
                            }

                            if (mContext instanceof Activity) {
                                new BrowserActivity.Builder()
                                        .setUrl(noLoginUrl)
                                        .setLoadType(0)
                                        .setTitleStatus(1)
                                        .setTitle("饿了么")
                                        .setStatusColor(0)
                                        .setPackageName("com.telneria.h5.xxf.fete")
                                        .setRouteParams(linkUrl)
                                        .setFitsSystemWindows(true)
                                        .launch((Activity) mContext);
                            }
                            hideProgressDialog();
                        } else {
                            onFailure(null);
                        }
                    }

                    @Override
                    public void onFailure(HttpResponse<XFeteElemeResponseItem> response) {
                        ToastUtils.showShort("系统走神了～");
                        hideProgressDialog();
                    }
                });
                break;
            // Opens linkUrl directly with loadType 0 and title bar state 1, using linkUrl as both
            // the URL and the route params.
            case 3:
                new BrowserActivity.Builder()
                        .setUrl(linkUrl)
                        .setLoadType(0)
                        .setTitleStatus(1)
                        .setTitle("")
                        .setStatusColor(0)
                        .setPackageName("com.telneria.h5.xxf.fete")
                        .setRouteParams(linkUrl)
                        .setFitsSystemWindows(true)
                        .launch((Activity) mContext);
                break;
            case 4://h5跳转小程序
                // Fetches a ticket for the current user and company, then opens linkUrl with the
                // ticket appended as plain text. For example, a linkUrl ending in "?t=" and ticket
                // "abc" gives "...?t=abc", so linkUrl must already end where the ticket belongs.
                showProgressDialog(mContext);
                // A null ticketClientsign falls back to "xyq", and "xyq" is also passed as the
                // channel.
                getTicket(XSCInitUtil.getInstance().getUserInfo().getUserId(), ticketClientsign == null ? "xyq" : ticketClientsign, XSCInitUtil.getInstance().getUserInfo().getUserCompanyId(), "xyq", new ResponseCallbackOnUiThread<XFeteTicketItem>(lifecycleOwner) {
                    @Override
                    public void onSuccess(Object tag, HttpResponse<XFeteTicketItem> response) {
                        if (response != null && response.body != null) {
                            XFeteTicketItem.Data data = response.body.getData();
                            if (data == null) {
                                onFailure(null);
                                return;
                            }

                            String ticket = data.getTicket();
                            // An empty ticket is handled like a failed request: a toast, the
                            // dialog hidden, and no page opened.
                            if (TextUtils.isEmpty(ticket)) {
                                onFailure(null);
                                return;
                            }

                            new BrowserActivity.Builder()
                                    .setUrl(linkUrl + ticket)
                                    .setLoadType(0)
                                    .setTitleStatus(navigateFlag)
                                    .setTitle(name)
                                    .setStatusColor(0)
                                    .setPackageName("com.telneria.h5.xxf.fete")
                                    .setRouteParams(linkUrl)
                                    .setFitsSystemWindows(true)
                                    .launch((Activity) mContext);
                            hideProgressDialog();
                        } else {
                            onFailure(null);
                        }
                    }

                    @Override
                    public void onFailure(HttpResponse<XFeteTicketItem> response) {
                        hideProgressDialog();
                        ToastUtils.showShort("系统走神了～");
                    }
                });
                break;
            // linkUrl fills the second argument of getXFeteShopList and the other three stay null;
            // case 9 instead puts linkSubType in the fourth.
            case 7://商家列表
                new BrowserActivity.Builder()
                        .setUrl("")
                        .setLoadType(1)
                        .setTitleStatus(0)
                        .setTitle("")
                        .setStatusColor(0)
                        .setPackageNameAndRouteParams(H5RouteConfig.getXFeteShopList(null, linkUrl, null, null))
                        .setFitsSystemWindows(true)
                        .launch((Activity) mContext);
                break;
            case 9://标签列表
                new BrowserActivity.Builder()
                        .setUrl("")
                        .setLoadType(1)
                        .setTitleStatus(0)
                        .setTitle("")
                        .setStatusColor(0)
                        .setPackageNameAndRouteParams(H5RouteConfig.getXFeteShopList(null, null, null, linkSubType))
                        .setFitsSystemWindows(true)
                        .launch((Activity) mContext);
                break;
            // Here linkUrl is an action keyword rather than an address: report, banquetOrder,
            // cooperation, scan or payCode. Any other value does nothing.
            case 20:
                if (TextUtils.equals(linkUrl, "report")) {
                    showProgressDialog(mContext);

                    // Asks whether the user has an order waiting to be reported; only an explicit
                    // true opens the order list on tab "1".
                    isReportOrderListExist(new ResponseCallbackOnUiThread<XFeteOrderRspItem>(lifecycleOwner) {
                        @Override
                        public void onSuccess(Object tag, HttpResponse<XFeteOrderRspItem> response) {

                            if (response == null || response.body == null) {
                                onFailure(null);
                                return;
                            }

                            // getData is checked for null before it is unboxed, so a missing value
                            // goes to onFailure instead of throwing; false goes there too.
                            if (response.body.getData() != null && response.body.getData()) {
                                if (mContext instanceof Activity) {
                                    new BrowserActivity.Builder()
                                            .setUrl("")
                                            .setLoadType(1)
                                            .setTitleStatus(0)
                                            .setTitle("")
                                            .setStatusColor(0)
                                            .setPackageNameAndRouteParams(H5RouteConfig.getXFeteOrderListTab("1"))
                                            .setFitsSystemWindows(true)
                                            .launch((Activity) mContext);
                                }
                            } else {
                                // A false or missing answer shows the no-pending-order dialog
                                // through onFailure, and hideProgressDialog then runs a second
                                // time on the next line.
                                onFailure(null);
                            }

                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(HttpResponse<XFeteOrderRspItem> response) {
                            // Hides the loading dialog first, then offers the no-pending-order
                            // dialog, whose right button opens the shop list.
                            hideProgressDialog();

                            if (mContext instanceof Activity) {
                                createDialog((Activity) mContext);
                            }
                        }
                    });
                } else if (TextUtils.equals(linkUrl, "banquetOrder")) {
                    // Same reserve popup as case 25, but with keyboard lifting and edit-text
                    // autofocus turned off.
                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(false)
                            .autoFocusEditText(false)
                            .asCustom(new XFeteReservePop(mContext))
                            .show();
                } else if (TextUtils.equals(linkUrl, "cooperation")) {
                    if (mContext instanceof Activity) {
                        createRecommandDialog((Activity) mContext);
                    }
                }else if(TextUtils.equals(linkUrl,"scan")){//扫一扫
                    if(mContext instanceof Activity){
                        // Starts the shared scanner after setting business line "5" on the helper,
                        // and only when mContext is an Activity.
                        HomeScanCodeHelper.getInstance().businessLine("5").startScan((Activity) mContext,false);
                    }
                }else if(TextUtils.equals(linkUrl,"payCode")){//付款码
                    if(mContext instanceof Activity){
                        HomeScanCodeHelper.getInstance().showPayCode((Activity) mContext,false);
                    }
                }
                break;
            case 6:// 热门搜索
                // An empty linkUrl opens the plain search page; otherwise linkUrl is handed to the
                // search-result route.
                String link = "";
                if (TextUtils.isEmpty(linkUrl)) {
                    link = H5RouteConfig.getXFeteSearch();
                } else {
                    link = H5RouteConfig.getXFeteSearchResult(linkUrl);
                }

                new BrowserActivity.Builder()
                        .setUrl("")
                        .setLoadType(1)
                        .setTitleStatus(0)
                        .setTitle("")
                        .setStatusColor(0)
                        .setPackageNameAndRouteParams(link)
                        .setFitsSystemWindows(true)
                        .launch((Activity) mContext);
                break;

            case 8:
                // An empty linkUrl opens the shop list with all four arguments null; otherwise
                // linkUrl is handed to the shop-info route.
                String shopListOrShopInfo = "";
                if (TextUtils.isEmpty(linkUrl)) {
                    shopListOrShopInfo = H5RouteConfig.getXFeteShopList(null, null, null, null);
                } else {
                    shopListOrShopInfo = H5RouteConfig.getXFeteShopInfo(linkUrl);
                }

                new BrowserActivity.Builder()
                        .setUrl("")
                        .setLoadType(1)
                        .setTitleStatus(0)
                        .setTitle("")
                        .setStatusColor(0)
                        .setPackageNameAndRouteParams(shopListOrShopInfo)
                        .setFitsSystemWindows(true)
                        .launch((Activity) mContext);
                break;

            case 21:
                // Opens a fixed route that takes no input from the bean.
                new BrowserActivity.Builder()
                        .setUrl("")
                        .setLoadType(1)
                        .setTitleStatus(0)
                        .setTitle("")
                        .setStatusColor(0)
                        .setPackageNameAndRouteParams(H5RouteConfig.getXFeteNgcMore())
                        .setFitsSystemWindows(true)
                        .launch((Activity) mContext);
                break;

            case 25: //宴饮预定
                // Shows the reserve popup with XPopup's default settings; no network call or
                // Activity cast is involved.
                new XPopup.Builder(mContext)
                        .asCustom(new XFeteReservePop(mContext))
                        .show();
                break;
        }
    }

    /**
     * True for any non-empty video URL. The bean must be non-null, which jumpByTypeAndUrl checks
     * before calling this.
     */
    public boolean hasVideo(BaseJumpBean baseJumpBean) {
        return !TextUtils.isEmpty(baseJumpBean.getVideoUrl());
    }

    public void jumpVideoFragment(BaseJumpBean baseJumpBean, Activity context) {
        Intent intent = new Intent(context, XFeteVideoPlayerActivity.class);
        // The whole bean is passed as the XFETE_JUMP_DATA extra, so BaseJumpBean must be
        // Parcelable or Serializable for this putExtra call to compile.
        intent.putExtra("XFETE_JUMP_DATA", baseJumpBean);
        context.startActivity(intent);
    }

    private void showProgressDialog(Context context) {
        // A null context skips showing, but the later hideProgressDialog call still runs on the
        // shared LoadingDialogUtils instance.
        if (context == null) {
            return;
        }

        LoadingDialogUtils.getInstance().showDialog(context);
    }

    private void hideProgressDialog() {
        // Acts on the LoadingDialogUtils singleton rather than on a dialog held by this object, so
        // each async branch calls it on every exit path.
        LoadingDialogUtils.getInstance().dismissDialog();
    }

    private void createDialog(Activity mContext){
        if (mContext == null) {
            return;
        }

        // Any exception while building or showing the dialog is printed and dropped, so the tap
        // ends with no dialog instead of propagating the error.
        try{
            if(null==noBaobeiDialog){
                noBaobeiDialog =new XFeteCommonWithXDialog(mContext)
                        .setTitleTxt("提示")
                        .setContentTxt("你还没有待报备的订单")
                        .setContentTextColor(R.color.color_333333)
                        .setXVisiblity(0)
                        .setLeftButtonText("取消")
                        .setLeftBtnTextColor(R.color.color_666666)
                        .setRightButtonText("去预订")
                        .setRightBtnTextColor(R.color.color_4e5ede);
                noBaobeiDialog.setCancelable(true);
                noBaobeiDialog.setOnClickDialogListenter(new XFeteCommonWithXDialog.OnClickDialogListenter() {
                    @Override
                    public void onRightClick(XFeteCommonWithXDialog dialog) {
                        // The right button opens the shop list with all four arguments null, then
                        // closes the dialog if it is still showing.
                        new BrowserActivity.Builder()
                                .setUrl("")
                                .setLoadType(1)
                                .setTitleStatus(0)
                                .setTitle("")
                                .setStatusColor(0)
                                .setPackageNameAndRouteParams(H5RouteConfig.getXFeteShopList(null, null, null, null))
                                .setFitsSystemWindows(true)
                                .launch(mContext);

                        if(dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onLeftClick(XFeteCommonWithXDialog dialog) {
                        if(dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onXClick(XFeteCommonWithXDialog dialog) {
                        if(dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }
                });
            }

            noBaobeiDialog.showSelf(mContext);
            // Cleared right after showing, so the null check above builds a fresh dialog and
            // listener on every call.
            noBaobeiDialog =null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void createRecommandDialog(Activity mContext){
          // The field is cleared at the end of each call, so this check passes every time and each
          // call creates a new dialog and listener.
          if(null==xFeteCPDialog){
              xFeteCPDialog=new XFeteCPDialog(mContext);
              xFeteCPDialog.setmCallbackListener(new XFeteCPDialog.CPDialogListener() {
                  @Override
                  public void company(XFeteCPDialog dialog) {
                      // Both options launch their route first and then cancel the dialog if it is
                      // still showing.
                      new BrowserActivity.Builder()
                              .setUrl("")
                              .setLoadType(1)
                              .setTitleStatus(0)
                              .setTitle("")
                              .setStatusColor(0)
                              .setPackageNameAndRouteParams(H5RouteConfig.getXFeteMeal())
                              .setFitsSystemWindows(true)
                              .launch(mContext);

                      if(dialog.isShowing()){
                          dialog.cancel();
                      }
                  }

                  @Override
                  public void business(XFeteCPDialog dialog) {
                      new BrowserActivity.Builder()
                              .setUrl("")
                              .setLoadType(1)
                              .setTitleStatus(0)
                              .setTitle("")
                              .setStatusColor(0)
                              .setPackageNameAndRouteParams(H5RouteConfig.getXFeteRecommendBusiness())
                              .setFitsSystemWindows(true)
                              .launch(mContext);

                      if(dialog.isShowing()){
                          dialog.cancel();
                      }
                  }
              });
          }

          if(!xFeteCPDialog.isShowing()){
              // Window styling has its own try block, so a failure there still lets the dialog
              // show. It sets bottom gravity and a width equal to the display width in pixels.
              try{
                  Window window =xFeteCPDialog.getWindow();
                  window.setGravity(Gravity.BOTTOM);
                  WindowManager.LayoutParams lp=window.getAttributes();
                  lp.width=mContext.getWindowManager().getDefaultDisplay().getWidth();
                  window.setAttributes(lp);
              }catch (Exception exception){
                  exception.printStackTrace();
              }
              xFeteCPDialog.show();
          }

          xFeteCPDialog=null;
    }

    public void isReportOrderListExist(final ResponseCallbackOnUiThread<XFeteOrderRspItem> callback) {
        // GET request with cache strategy 3 and the user's token as Authorization. The Gson
        // converter parses the raw body into the type the library passes in for the callback.
        GetRequest getRequest = HttpManager.getInstance().get(HttpUrlRouter.Router.isReportOrderListExist()).cacheStrategy(3);
        getRequest.setConverter(new Convert<XFeteOrderRspItem>() {
            @Override
            public XFeteOrderRspItem convert(String value, Type type) {
                return new Gson().fromJson(value, type);
            }
        }).useBaseUrl(false).addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken()).execute(callback);
    }

    public void getTicket(String aUserId, String sign, String companyId, String channel, final ResponseCallbackOnUiThread<XFeteTicketItem> callback) {
        // The JSON body carries the user id and client sign at the top level, with company id and
        // channel in a nested Data object, and is serialized with Gson.
        XFeteTicketRequestItem itemBean = new XFeteTicketRequestItem();
        itemBean.setaUserId(aUserId);
        itemBean.setClientIdSign(sign);
        XFeteTicketRequestItem.Data data = new XFeteTicketRequestItem.Data();
        data.setCompanyId(companyId);
        data.setChannel(channel);
        itemBean.setData(data);
        PostJsonRequest postStringRequest = HttpManager.getInstance().postJson(HttpUrlRouter.Router.xfeteCreateTicket()).setConverter(new Convert<XFeteTicketItem>() {
            @Override
            public XFeteTicketItem convert(String value, Type type) {
                return new Gson().fromJson(value, type);
            }
        });
        // The token is read from XSCInitUtil each time a request is built, so each request uses
        // whatever user info is current at that moment.
        postStringRequest.addJsonStr(new Gson().toJson(itemBean)).useBaseUrl(false).addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken()).execute(callback);
    }

    public void queryElemeUserId(final ResponseCallbackOnUiThread<XFeteElemeResponseItem> callback) {
        // Posts without adding a JSON body; the only user data sent is the Authorization header.
        PostJsonRequest postStringRequest = HttpManager.getInstance().postJson(HttpUrlRouter.Router.queryElemeUserId()).setConverter(new Convert<XFeteElemeResponseItem>() {
            @Override
            public XFeteElemeResponseItem convert(String value, Type type) {
                return new Gson().fromJson(value, type);
            }
        });
        postStringRequest.useBaseUrl(false).addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken()).execute(callback);
    }
}
