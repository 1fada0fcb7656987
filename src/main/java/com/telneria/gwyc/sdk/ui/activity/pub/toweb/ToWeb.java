/*
 * Singleton that turns app actions into web page launches. Most entry points build a JSON object
 * with the logged-in company id and route-specific fields. They ask the backend, through
 * getUrlModel, for a URL for a business/path pair and open it in a web activity, or toast the
 * server message on failure. A few methods join fixed HttpConfig prefixes with an id instead.
 * toFuliH5 first gets tickets, then opens FuliRedEnvelopeHelper screens or a Fuli H5 page. Results
 * arrive asynchronously through the Callback interface. A JSON building error is printed and the
 * request is simply not sent.
 */
package com.telneria.gwyc.sdk.ui.activity.pub.toweb;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataSaveDraft;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.pup.model.GetUrlModel;
import com.telneria.gwyc.sdk.ui.pup.model.PublicModel;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.ticket.TicketUtils;
import com.lansavio.library.FuliRedEnvelopeHelper;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ToWeb {

    private ToWeb() {
    }

    /**
     * Shared instance, created on the first getIntece call and held in a static field for the rest
     * of the process.
     */
    private static ToWeb toWeb;
    /**
     * Only saveRouteDraft uses this instance; getUrlModel creates a fresh GetUrlModel on every
     * call.
     */
    private GetUrlModel model = new GetUrlModel();

    public static ToWeb getIntece() {
        if (toWeb == null) {
            toWeb = new ToWeb();
        }
        return toWeb;
    }


    public static final int TYPE_SQCX = 0;
    public static final int TYPE_CKSPXQ = 1;
    public static final int TYPE_SQBX = 2;
    public static final int TYPE_CKBXXQ = 3;


    /**
     * Targets for toFuliH5, numbered in declaration order: WALLET 0, BILL 1, SIGN 2, BAITIAO 3.
     */
    public static final int FULI_WEB_WALLET = 0;
    public static final int FULI_WEB_BILL = FULI_WEB_WALLET + 1;
    public static final int FULI_WEB_SIGN = FULI_WEB_BILL + 1;
    public static final int FULI_WEB_BAITIAO = FULI_WEB_SIGN + 1;


    /**
     * Holds a PublicModel only weakly, so the garbage collector may clear it between calls.
     */
    private WeakReference<PublicModel> publicModelWeakReference;

    public void toFuliH5(final Context context, final int toWebFuli) {
        if (publicModelWeakReference == null) {
            publicModelWeakReference = new WeakReference(new PublicModel());
        }
        // The first check covers a reference that was never made; this one covers a reference
        // whose PublicModel has already been collected.
        if (publicModelWeakReference == null || publicModelWeakReference.get() == null) {
            publicModelWeakReference = new WeakReference(new PublicModel());
        }
        // Tickets are requested under the "fljr" key with an empty JSON object; only then does the
        // callback choose the destination from toWebFuli.
        TicketUtils.getTickets(context, "fljr", "{}", new TicketUtils.OnCallBackData() {

            @Override
            public void SuccessData(boolean isSuccess, String tickets) {
                if (isSuccess) {
                    // SIGN and WALLET open through FuliRedEnvelopeHelper, which receives context
                    // cast to Activity. A context that is not an Activity therefore throws
                    // ClassCastException inside the callback.
                    if (toWebFuli == FULI_WEB_SIGN) {
                        FuliRedEnvelopeHelper.getInstance().openSalarySign((Activity) context, tickets);
                    } else if (toWebFuli == FULI_WEB_WALLET) {
                        FuliRedEnvelopeHelper.getInstance().openWallet((Activity) context, tickets);
                    }else{
                        // Starts from the default Fuli H5 prefix. BILL and BAITIAO replace it, and
                        // any other value, such as 4 or -1, keeps the default. In every case the
                        // tickets string is appended directly.
                        String url = HttpConfig.RequestUrl.getFuliH5() + tickets;

                        if(toWebFuli == FULI_WEB_BILL){
                            url = HttpConfig.RequestUrl.getFuli_Bill_H5() + tickets;
                        }else if(toWebFuli == FULI_WEB_BAITIAO){
                            url = HttpConfig.RequestUrl.baitiao() + tickets;
                        }
                        ActivityLauncher.viewFuliH5WebActivity(context, url);
                    }
                } else {
                    // A reply with isSuccess false shows a fixed toast, while a transport failure
                    // below shows the error text it received.
                    ToastUtils.showLocalToast("获取票据异常");
                }
            }

            @Override
            public void FailureData(String error) {
                ToastUtils.showLocalToast(error);
            }
        });
    }

    /**
     * Asks for the "discover" business with a null path and a "device" of "android". Unlike the
     * other entry points, it passes the URL to the caller's callback instead of opening a page.
     */
    public void getServiceUrl(final Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("companyId", UserHelper.getInstance().getLoginComId());
            jsonObject.put("device", "android");
            getUrlModel("discover", null, jsonObject, null, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //跳转审批页面
    public void toRouteApplyInfo(final Context context, String applyId, String taskType, String platform) {
        // taskType is sent under the key "status"; the overloads below pass "4", or "1" for audit.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("companyId", UserHelper.getInstance().getLoginComId());
            jsonObject.put("processInstanceId", applyId);
            jsonObject.put("status", taskType);
            getUrlModel("approval", "detail", jsonObject, null, new Callback() {
                @Override
                public void callbackSucc(String url) {
                    // A non-empty platform is joined with "&", so it extends an existing query
                    // string: "...?a=1" with APPLY_PLATFORM_HOME becomes "...?a=1&platform=home".
                    if (!TextUtils.isEmpty(platform)) {
                        url = url + "&platform=" + platform;
                    }
                    ActivityLauncher.viewZtH5WebActivity(context, url);
                }

                @Override
                public void callbackFail(int code, String msg) {
                    ToastUtils.showToast(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳转审批页面
    public void toRouteApplyInfo(final Context context, String applyId) {
        toRouteApplyInfo(context, applyId, "4", null);
    }

    //跳转审批页面
    public void toRouteApplyInfo(final Context context, String applyId, String platform) {
        toRouteApplyInfo(context, applyId, "4", platform);
    }

    //跳转审批页面
    public void toRouteApplyInfoForAudit(final Context context, String applyId, String platform) {
        // Differs from the other overloads only in sending status "1" instead of "4".
        toRouteApplyInfo(context, applyId, "1", platform);
    }

    //跳转审批详情页面
    public void toRouteApplyInfoMy(final Context context, String applyId) {
        // Skips the route lookup and opens a fixed detail prefix with applyId appended directly.
        ActivityLauncher.viewH5WebActivity(context, HttpConfig.RequestUrl.getApplyForDetail() + applyId);
    }

    /**
     * A value callers can pass as the platform argument of toRouteApplyInfo.
     */
    public static final String APPLY_PLATFORM_HOME = "home";

    //跳转到申请首页
    public void toApplyHomeReimbursement(final Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("companyId", UserHelper.getInstance().getLoginComId());

            getUrlModel("approval", "index", jsonObject, null, new Callback() {
                @Override
                public void callbackSucc(String url) {
                    // Hides the progress dialog before navigating, but only when context is a
                    // BaseActivity that is not finishing; a plain Context or a closing screen is
                    // skipped.
                    if (context != null && context instanceof BaseActivity && !((Activity) context).isFinishing()) {
                        ((BaseActivity) context).hideProgressDialog();
                    }
                    ActivityLauncher.viewZtH5WebActivity(context, url);
                }

                @Override
                public void callbackFail(int code, String msg) {
                    if (context instanceof BaseActivity && !((Activity) context).isFinishing()) {
                        ((BaseActivity) context).hideProgressDialog();
                    }
                    ToastUtils.showToast(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A JSON building error never reaches either callback, so the dialog is hidden here as
            // well.
            if (context instanceof BaseActivity && !((Activity) context).isFinishing()) {
                ((BaseActivity) context).hideProgressDialog();
            }
        }

    }

    //跳转到票夹
    public void toReimbursementTicket(final Context context, String codeList) {
        // Passes a null businessIndex, so the request carries only the company id and applyNo.
        toReimbursementTicket(context, codeList, null);
    }

    public void toReimbursementTicket(final Context context, String codeList, String businessIndex) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("companyId", UserHelper.getInstance().getLoginComId());
            jsonObject.put("applyNo", codeList);
            // businessIndex is added only when it is non-empty; otherwise the key is left out
            // entirely rather than sent blank.
            if (!TextUtils.isEmpty(businessIndex)) {
                jsonObject.put("businessIndex", businessIndex);
            }

            getUrlModel("expense", "wallet", jsonObject, null, new Callback() {
                @Override
                public void callbackSucc(String url) {
                    ActivityLauncher.viewZtH5WebActivity(context, url);
                }

                @Override
                public void callbackFail(int code, String msg) {
                    ToastUtils.showToast(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param draftContent 保存草稿内容
     * @param business     业务
     * @param path         业务路径
     * @param jsonObject   携带参数
     * @param backKey      返回到h5的标识
     * @param callback     回掉函数
     */
    private void saveRouteDraft(String draftContent, final String business, final String path, final JSONObject jsonObject,
                                final String backKey, final Callback callback) {
        // Saves the draft first and requests the route only after a successful save. The value the
        // save returns is added as "cacheId" to the caller's own jsonObject, which is therefore
        // modified. A failed save only toasts and never calls callback.
        model.saveRouteDraft(draftContent, new RxCallBack<DataSaveDraft>() {

            @Override
            public void onSuccess(DataSaveDraft dataSaveDraft) {
                if (dataSaveDraft.isSucc()) {
                    try {
                        jsonObject.put("cacheId", dataSaveDraft.getData());
                        getUrlModel(business, path, jsonObject, backKey, callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(dataSaveDraft.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }


    //获取三方路由
    private void getUrlModel(final String business, final String path, final JSONObject jsonObject, final String backKey, final Callback callback) {
        try {
            GetUrlModel model = new GetUrlModel();
            // The JSON is sent as a string together with business and path; path may be null, as
            // in getServiceUrl.
            model.getThridUrl(business, path, jsonObject.toString(), new RxCallBack<DataSaveDraft>() {
                @Override
                public void onSuccess(DataSaveDraft data) {
                    if (data.isSucc()) {
                        String url = data.getData();
                        // A non-empty backKey is appended as formFlag; for example, backKey "b1"
                        // on "...?x=1" gives "...?x=1&formFlag=b1".
                        if (!TextUtils.isEmpty(backKey)) {
                            url += ("&formFlag=" + backKey);
                        }
                        if (callback != null) {
                            callback.callbackSucc(url);
                        }
                    } else {
                        // A reply that reports failure passes the server's own code and message to
                        // callbackFail.
                        callback.callbackFail(data.getCode(), data.getMessage());
                    }
                }

                @Override
                public void onFailed(ResultExceptionUtils.ResponseThrowable error) {
                    // A failed request reports code 0 with the throwable's message.
                    callback.callbackFail(0, error.getMessage());
                }
            });


        } catch (Exception e) {
            // Only errors thrown while building or starting the request are caught here;
            // asynchronous errors arrive through onFailed.
            ToastUtils.showToast(e.getMessage());
            e.printStackTrace();
        }
    }


    //跳转到途虎
    public void getTuHuUrl(final Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("companyId", UserHelper.getInstance().getLoginComId());
            // Sends the staff id as "id" together with the company id, and opens the result in
            // viewTuHuH5WebActivity rather than the usual web activity.
            jsonObject.put("id", UserHelper.getInstance().getStaffId());
            getUrlModel("life", "th", jsonObject, null, new Callback() {
                @Override
                public void callbackSucc(String url) {
                    ActivityLauncher.viewTuHuH5WebActivity(context, url);
                }

                @Override
                public void callbackFail(int code, String msg) {
                    ToastUtils.showToast(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toReimbursementInfo(final Context context, String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("companyId", UserHelper.getInstance().getLoginComId());
            jsonObject.put("id", id);
            // Uses the same "expense" business as the ticket wallet, but with the "detail" path
            // and the item id sent as "id".
            getUrlModel("expense", "detail", jsonObject, null, new Callback() {
                @Override
                public void callbackSucc(String url) {
                    ActivityLauncher.viewZtH5WebActivity(context, url);
                }

                @Override
                public void callbackFail(int code, String msg) {
                    ToastUtils.showToast(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void toReimbursementHomeInfo(final Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("companyId", UserHelper.getInstance().getLoginComId());
            // Asks for the same "expense"/"approval" route as toExpenseListPage and handles both
            // callbacks the same way.
            getUrlModel("expense", "approval", jsonObject, null, new Callback() {
                @Override
                public void callbackSucc(String url) {
                    if (context instanceof BaseActivity && !((Activity) context).isFinishing()) {
                        ((BaseActivity) context).hideProgressDialog();
                    }
                    ActivityLauncher.viewZtH5WebActivity(context, url);
                }

                @Override
                public void callbackFail(int code, String msg) {
                    if (context instanceof BaseActivity && !((Activity) context).isFinishing()) {
                        ((BaseActivity) context).hideProgressDialog();
                    }
                    ToastUtils.showToast(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void toUseCarApplyForInfo(Context context, String applyNo) {
        // These use-car helpers skip the route lookup and join a fixed HttpConfig prefix with the
        // id.
        ActivityLauncher.viewH5WebActivity(context, HttpConfig.RequestUrl.getUseCarApplyfor() + applyNo);
    }
    public void toUseCarNoApplyFor(Context context, String id) {
        ActivityLauncher.viewH5WebActivity(context, HttpConfig.RequestUrl.getUseCarNoApplyForDetail() + id);
    }

    public void toUseCarLease(Context context, String leasNo){
        // "?from=app" follows leasNo, so leasNo ends the path: "L1" becomes prefix +
        // "L1?from=app".
        ActivityLauncher.viewH5WebActivity(context, HttpConfig.RequestUrl.getUseCarLeaseInfo() + leasNo + "?from=app");
    }

    public void toBanner(Context context, String link) {
        // The link is opened exactly as given, with no route lookup, ticket or added parameters.
        ActivityLauncher.viewH5WebActivity(context, link);
    }

    /**
     * Result contract for getUrlModel. callbackSucc receives the final URL, with formFlag already
     * appended. callbackFail receives the server code and message, or code 0 when the request
     * itself failed.
     */
    public interface Callback {
        void callbackSucc(String url);

        void callbackFail(int code, String msg);
    }

    public void toExpenseListPage(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("companyId", UserHelper.getInstance().getLoginComId());
            // Builds only the company id into the request and hides the caller's progress dialog
            // on both outcomes, under the same BaseActivity and not-finishing check as above.
            getUrlModel("expense", "approval", jsonObject, null, new Callback() {
                @Override
                public void callbackSucc(String url) {
                    if (context instanceof BaseActivity && !((Activity) context).isFinishing()) {
                        ((BaseActivity) context).hideProgressDialog();
                    }
                    ActivityLauncher.viewZtH5WebActivity(context, url);
                }

                @Override
                public void callbackFail(int code, String msg) {
                    if (context instanceof BaseActivity && !((Activity) context).isFinishing()) {
                        ((BaseActivity) context).hideProgressDialog();
                    }
                    ToastUtils.showToast(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
