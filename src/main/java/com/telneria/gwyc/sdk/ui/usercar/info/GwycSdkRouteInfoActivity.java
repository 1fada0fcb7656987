/*
 * Shows the details of one trip: a map with start and end markers and recorded track lines, plus a
 * RouteInfoView panel. An IRouteInfoPresenter does the loading, and this activity receives its
 * success and failure callbacks. initData reads the intent extras and sets up the AMap view, then
 * waits for the first sized layout before asking for the route detail. getRouteDetailSucc then
 * requests the track, fills the panel, sets the title-bar action and may open the end-of-trip pop
 * with a rental-fee estimate. Panel callbacks and the two EventBus events lead back to
 * getRouteDetail, and each reload clears the markers and polylines kept in two lists before
 * drawing again.
 */
package com.telneria.gwyc.sdk.ui.usercar.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.telneria.gwyc.comm.lib.photoview.Info;
import com.telneria.gwyc.comm.lib.photoview.PhotoView;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.config.Const;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.DataTrack;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.bean.RescuePlaceBean;
import com.telneria.gwyc.sdk.entity.bean.RouteTipBean;
import com.telneria.gwyc.sdk.entity.body.EndRouteBillBody;
import com.telneria.gwyc.sdk.entity.body.TrackPointBody;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.entity.event.RouteInfoUpdateEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.pop.EndRecordRoutePop;
import com.telneria.gwyc.sdk.ui.usercar.info.view.RouteInfoView;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.DownloadUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.EndRouteDialog;
import com.telneria.gwyc.sdk.utils.dialog.RescuePlaceDialog;
import com.telneria.gwyc.sdk.utils.img.ImgUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view and as the panel's callback target, so presenter results and
 * panel actions (delete, cancel, mileage edit) both end up in this class.
 */
public class GwycSdkRouteInfoActivity extends BaseMvpActivity<IRouteInfoPresenter> implements IRouteInfoView, RouteInfoView.Callback {
    /**
     * Trip id from the intent, used by every reload this screen issues itself; panel callbacks
     * such as deleteSubRoute and cancelLation pass their own id instead.
     */
    private String routeId;
    @BindView(R.id.view_route_info)
    RouteInfoView viewRouteInfo;
    @BindView(R.id.textureMapView)
    TextureMapView textureMapView;
    /**
     * Intent extra keys read in initData; a launcher must use exactly these names for the values
     * to be picked up.
     */
    public static final String PARAM_ROUTE_ID = "routeId";
    /**
     * When this extra is "1", the info panel is hidden and the title-bar action is hidden unless
     * the screen is in task mode.
     */
    public static final String PARAM_TYPE = "routeType";
    public static final String APPROVAL_TASK_ID = "taskId";
    /**
     * A value of "1" puts the screen in task mode: the title-bar action reads "查看任务" and opens the
     * task detail.
     */
    public static final String APPROVAL_IS_TASK = "isTask";
    public static final String APPROVAL_DATA = "approvalData";
    /**
     * A value of "1" makes the next successful detail load show the end-of-trip pop once.
     */
    public static final String PARAM_IS_END = "isEndRoute";

    /**
     * Reset to "0" as soon as the end pop is built, so later reloads don't show it again;
     * ApprovalListUpdateEvent can set it anew.
     */
    private String mIsEndRoute;

    private AMap mAmap;
    private Marker mStartMarker;
    private Marker mEndMarker;

    private String mType;
    /**
     * Static sizes measured once from vAll and the title bar on the first sized layout. They stay
     * zero until then, and drawTrackOnMap draws nothing while displayHeight is zero.
     */
    public static float displayHeight;
    public static float displayWidth;
    /**
     * Title-bar height at measurement time, used in OnChange both as a term in the formula and as
     * the upper limit of the title-bar height.
     */
    public static float vTopHeight;
    public static float vTopWidth;

    /**
     * Request code checked in onActivityResult to route picked pictures to the upload path.
     */
    public static final int PICTURE_REQUEST = 102;

    /**
     * Root view whose measured size feeds displayHeight and displayWidth.
     */
    @BindView(R.id.v_all)
    View vAll;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_route_info;
    }

    @Override
    protected void configToolBar(View view, TextView textView) {
        textView.setText("行程详情");
    }

    /**
     * Picks the target of the title-bar action from the task flag and the loaded detail. It
     * debounces fast repeat taps first.
     */
    @Override
    public void clickTitlebarTvRight() {
        super.clickTitlebarTvRight();
        if (ClickUtil.isQuickClick())
            return;
        // Task mode reads the purpose id from mDataBean, so this branch relies on a finished
        // detail load.
        if ("1".equals(mIsTask)) {
            ActivityLauncher.viewTaskDetailActivity(this, mTaskId, mDataBean.getRouteApply().getCarPurposeId());
        } else {
            DataRouteInfo.DataBean vo = this.viewRouteInfo.getData();
            // A non-empty batch approval id opens the in-app apply-route screen by route id;
            // otherwise the approval info opens as a web page through toWeb.
            if (vo != null && vo.getRouteApply() != null && !TextUtils.isEmpty(vo.getRouteApply().getBatchApprpvalId())) {
                if (!TextUtils.isEmpty(vo.getRoute().getId())) {
                    ActivityLauncher.viewApplyRouteInfoActivity(this, vo.getRoute().getId());
                }
            } else {
                toWeb.toRouteApplyInfo(this, this.mDataBean.getRouteApply().getRouteApprovalInfoId());
            }
        }
    }

    /**
     * Sets up state in a fixed order: event registration, intent extras, map, panel callbacks,
     * then a deferred detail request once the layout has a size.
     */
    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ActivityManager.getInstance().registerActivity(this);
        if (intent != null) {
            routeId = intent.getStringExtra(PARAM_ROUTE_ID);
            mType = intent.getStringExtra(PARAM_TYPE);
            mIsTask = intent.getStringExtra(APPROVAL_IS_TASK);
            mTaskId = intent.getStringExtra(APPROVAL_TASK_ID);
            // The approval snapshot is optional; the panel gets it only when the caller passed
            // one.
            ApprovalRouteBean.ApprovalBean.RouteData routeData = (ApprovalRouteBean.ApprovalBean.RouteData) intent.getSerializableExtra(APPROVAL_DATA);
            if (routeData != null) {
                viewRouteInfo.setApprovalData(routeData);
            }
            if (!TextUtils.isEmpty(mType) && "1".equals(mType)) {
                this.viewRouteInfo.setVisibility(View.GONE);
            } else {
                this.viewRouteInfo.setVisibility(View.VISIBLE);
            }
            mIsEndRoute = intent.getStringExtra(PARAM_IS_END);
        }
        // The map view must get onCreate with the saved state before getMap; the other lifecycle
        // calls are forwarded in onPause, onResume, onSaveInstanceState and onDestroy.
        textureMapView.onCreate(savedInstanceState);
        mAmap = textureMapView.getMap();
        mAmap.setMapType(ThemeModeUtils.getMapType(this));
        UiSettings uiSettings = mAmap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Starting zoom only; setMapFitRoute later animates the camera to the route bounds.
        this.mAmap.moveCamera(CameraUpdateFactory.zoomTo(17));
        // This dialog stays up until getRouteDetailSucc or getRouteDetailFail hides it.
        showProgressDialog();
        viewRouteInfo.setCallback(this);
        // The panel's apply action calls getNoApplyFor. On success an ApprovalListUpdateEvent is
        // posted, and this activity's own subscriber reloads the detail.
        viewRouteInfo.setOnClickListenerCallBack(new RouteInfoView.OnClickCallBack() {
            @Override
            public void onClick() {
                showProgressDialog();
                mPresenter.getNoApplyFor(routeId);
            }
        });
        initOnClickImageView();
        toWeb = ToWeb.getIntece();
        // The first detail request waits for layout because setMapFitRoute and OnChange compute
        // from displayHeight, which is zero before measurement.
        vAll.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Layout passes with zero size are ignored and the listener stays attached
                        // until a real size arrives.
                        if (vAll.getHeight() == 0 || vAll.getWidth() == 0) {
                            return;
                        }
                        // The listener is removed so the request below fires only once from here;
                        // later reloads come from events and callbacks.
                        vAll.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        displayHeight = vAll.getHeight();
                        displayWidth = vAll.getWidth();
                        vTopHeight = getTitlebar().getHeight();
                        vTopWidth = getTitlebar().getWidth();
                        // The panel's scroll height is half the measured height; for example, 1800
                        // px gives 900.
                        viewRouteInfo.setScHeight((int) (displayHeight / 2));
                        mPresenter.getRouteDetail(routeId);
                    }
                });
    }

    /**
     * Routes panel attachment taps by type: 0 previews the image list from the tapped index, 1
     * opens the first entry by its extension, 2 lists all entries in a picker dialog, and any
     * other type shows an unsupported toast.
     */
    private void initOnClickImageView() {
        viewRouteInfo.setOnClickImageListenerCallBack(new RouteInfoView.OnClickImageCallBack() {
            @Override
            public void onClickImage(List<String> mList, int type, int index) {
                if (type == 0) {
                    //图片
                    ActivityLauncher.viewPreviewPictureActivity(GwycSdkRouteInfoActivity.this, mList, index);
                } else if (type == 1) {
                    // An empty list for type 1 does nothing.
                    if (mList.size() != 0) {
                        getFileJudge(mList.get(0));
                    }
                } else if (type == 2) {
                    //文件
                    List<RescuePlaceBean> file = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        // Titles are numbered from 1, so two URLs give "文件1" and "文件2".
                        file.add(new RescuePlaceBean("文件" + (i + 1), mList.get(i)));
                    }
                    showFileDialog(file);
                } else {
                    ToastUtils.showToastCenter(ToastUtils.State.COMMON, "暂不支持该文件预览");
                    return;
                }
            }
        });
    }

    /**
     * Chooses a viewer by the file's ending. PDFs are downloaded and opened, image types open the
     * picture preview, and everything else shows a toast. The check uses endsWith with all-lower
     * or all-upper constants, so an ending like "Pdf" matches neither and falls through to the
     * toast.
     */
    private void getFileJudge(String mFilePath) {
        if (mFilePath.endsWith(SMALL_PDF) || mFilePath.endsWith(BIG_PDF)) {
            showProgressDialog();
            // The PDF is saved under Const.FILE_PATH_PDF and opened from the local path; both
            // outcomes hide the progress dialog.
            DownloadUtils.downloadFile(mFilePath, Const.FILE_PATH_PDF, new DownloadUtils.CallBack() {
                @Override
                public void downloadProgress(int progress) {
                }

                @Override
                public void downloadError(String errorMessage) {
                    hideProgressDialog();
                    Log.i("fyyy", "下载失败");
                }

                @Override
                public void downloadComplete(String filePath) {
                    hideProgressDialog();
                    Log.i("fyyy", "下载成功-------" + filePath);
                    ActivityLauncher.viewPdfWebActivity(GwycSdkRouteInfoActivity.this, filePath);
                }
            });
        } else if (mFilePath.endsWith(SMALL_PNG) || mFilePath.endsWith(BIG_PNG) || mFilePath.endsWith(SMALL_JPG) || mFilePath.endsWith(BIG_JPG) ||
                mFilePath.endsWith(SMALL_JPEG) || mFilePath.endsWith(BIG_JPEG) || mFilePath.endsWith(SMALL_BMP) || mFilePath.endsWith(BIG_BMP)
                || mFilePath.endsWith(SMALL_SVG) || mFilePath.endsWith(BIG_SVG)) {
            // A single image is wrapped in a one-item list and previewed from index 0.
            List<String> mImgUrl = new ArrayList<>();
            mImgUrl.add(mFilePath);
            ActivityLauncher.viewPreviewPictureActivity(GwycSdkRouteInfoActivity.this, mImgUrl, 0);
        } else {
            ToastUtils.showToastCenter(ToastUtils.State.COMMON, "暂不支持该文件预览");
        }
    }

    /**
     * Each picked entry goes back through getFileJudge, so files in the dialog follow the same
     * extension rules as a single file. The listener is attached after show(), before any user
     * tap.
     */
    private void showFileDialog(List<RescuePlaceBean> file) {
        final RescuePlaceDialog.Builder builder = new RescuePlaceDialog.Builder(this);
        builder.setData(file);
        builder.create().show();
        builder.setOnItemClickListener(new RescuePlaceDialog.Builder.OnItemClickListener() {
            @Override
            public void onItemResult(String title, String url) {
                getFileJudge(url);
            }
        });
    }

    /**
     * Reloads the detail; its success handler also requests the track again, so one event
     * refreshes both panel and map.
     */
    @Subscribe()
    public void update(RouteInfoUpdateEvent event) {
        LogUtil.writeDefaultLog("route", "RouteInfoUpdateEvent");
        mPresenter.getRouteDetail(this.routeId);
    }

    @Override
    protected IRouteInfoPresenter createPresenter() {
        return new RouteInfoPresenter(this);
    }

    /**
     * Latest loaded detail, null until the first success. The title-bar action, track marker
     * matching and the route-tip fee all read it.
     */
    private DataRouteInfo.DataBean mDataBean;

    @Override
    public void getRouteDetailSucc(DataRouteInfo.DataBean dataBean) {
        // The track request goes out before mDataBean is assigned below; getgetTraceByRouteSucc
        // reads mDataBean to match tracks to sub-routes.
        mPresenter.getTraceByRoute(routeId, null);
        LogUtil.writeDefaultLog("route", "getRouteDetailSucc：" + new Gson().toJson(dataBean));
        hideProgressDialog();
        this.viewRouteInfo.setData(dataBean, mIsTask);
        mDataBean = dataBean;
        // Title action: apply status "0" hides it, any other status shows "查看申请", and route type
        // "1" hides it. Task mode then overrides all of these with "查看任务".
        if (!"1".equals(mType)) {
            if ("0".equals(dataBean.getRouteApply().getApplyStatus())) {
                //不需要申请
                getTitlebarTvRight().setVisibility(View.GONE);
            } else {
                setTitlebarTvRight("查看申请", R.color.gwycsdk_color_415294);
            }
        } else {
            getTitlebarTvRight().setVisibility(View.GONE);
        }
        if ("1".equals(mIsTask)) {
            setTitlebarTvRight("查看任务", R.color.gwycsdk_color_415294);
            getTitlebarTvRight().setVisibility(View.VISIBLE);
        }

        // Old markers are removed here and the camera is refitted, but new markers are only added
        // when the track result arrives.
        clearMarkers();
        this.setMapFitRoute(dataBean);

        // End-of-trip branch, run at most once per "1" value of mIsEndRoute.
        if (!TextUtils.isEmpty(mIsEndRoute) && mIsEndRoute.equals("1")) {
            mIsEndRoute = "0";
            // popInfo is reset to the base message, so fee lines from an earlier run are not
            // prefixed twice.
            popInfo = mEndPopInfo;
            endRecordRoutePop = new EndRecordRoutePop(this);
            if (mDataBean.getRoute() != null) {
                endRecordRoutePop.setTextInfo(popInfo);
                endRecordRoutePop.setRouteId(mDataBean.getRoute().getId(), mDataBean.getRoute().hasRoute());
                if (mDataBean.getRoute().hasRoute()) {
                    endRecordRoutePop.setApplyVisibility(View.VISIBLE);
                } else {
                    endRecordRoutePop.setApplyVisibility(View.GONE);
                }
            }
            // A fee estimate needs route type "2", car type "0" and a non-zero run distance;
            // otherwise the pop shows the base message.
            if (mDataBean.getRoute() != null && mDataBean.getRoute().getRouteType() != null && mDataBean.getRouteApply().getCarType() != null && mDataBean.getRouteDetail().getRunRoad() != null) {
                double mileage = Double.valueOf(mDataBean.getRouteDetail().getRunRoad());
                if (mileage != 0 && mDataBean.getRoute().getRouteType().equals("2") && mDataBean.getRouteApply().getCarType().equals("0")) {
                    String staffId = UserHelper.getInstance().getStaffId();
                    // Unit "0" fetches the average fee from the server. The early return leaves
                    // the pop to getRouteTipSuccess, with the progress dialog covering the wait.
                    if ("0".equals(mDataBean.getRouteDetail().getRentalFeeUnit())) {
                        showProgressDialog();
                        mPresenter.getRouteTip(staffId);
                        return;
                    } else if ("1".equals(mDataBean.getRouteDetail().getRentalFeeUnit())) {
                        String avgFee = mDataBean.getRouteDetail().getRentalAvgFee();
                        if (!TextUtils.isEmpty(avgFee)) {
                            Double aDouble = Double.valueOf(avgFee);
                            String mReimbursement = StringUtils.formatDecimal(mileage * aDouble);
                            popInfo = "本次出行" + String.valueOf(mileage) + "公里\n" + "如按照" + aDouble + "元/公里\n" + "您预计可获得租赁费" + mReimbursement + "元\n\n" + popInfo;
                            if (endRecordRoutePop != null) {
                                endRecordRoutePop.setTextInfo(popInfo);
                                endRecordRoutePop.show(getLayoutContent());
                            }
                        }

                    } else {
                        // Any other unit charges the average fee once, whatever the distance: 80
                        // per day gives 80. The suffix is "元/日" for "2", "元/次" for "3" and empty
                        // otherwise.
                        String avgFee = mDataBean.getRouteDetail().getRentalAvgFee();
                        if (!TextUtils.isEmpty(avgFee)) {
                            Double aDouble = Double.valueOf(avgFee);
                            double rentalFee = aDouble * 1;
                            String dataType = "";
                            if("2".equals(mDataBean.getRouteDetail().getRentalFeeUnit())){
                                dataType = "元/日";
                            }else if("3".equals(mDataBean.getRouteDetail().getRentalFeeUnit())){
                                dataType = "元/次";
                            }
                            String mReimbursement = StringUtils.formatDecimal(rentalFee);
                            popInfo = "本次出行" + String.valueOf(mileage) + "公里\n" + "如按照" + aDouble + dataType + "\n" + "您预计可获得租赁费" + mReimbursement + "元\n\n" + popInfo;
                            if (endRecordRoutePop != null) {
                                endRecordRoutePop.setTextInfo(popInfo);
                                endRecordRoutePop.show(getLayoutContent());
                            }
                        }
                    }
                }
            }
            // Paths that did not return early end here, so the pop is shown with whatever text it
            // holds.
            if (endRecordRoutePop != null) {
                endRecordRoutePop.show(getLayoutContent());
            }
        }
    }

    /**
     * 调整地图显示轨迹的缩放大小
     */
    private void setMapFitRoute(DataRouteInfo.DataBean routeInfo) {
        if (routeInfo == null || routeInfo.getRouteSub() == null || routeInfo.getRouteSub().isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder1 = new LatLngBounds.Builder();
        for (DataRouteInfo.DataBean.RouteSubBean dataBean : routeInfo.getRouteSub()) {
            // Null or disabled sub-routes add no points to the bounds.
            if (null != dataBean && dataBean.isEnabled()) {
                LatLng startPoint = LatLngUtils.getLatLng2(dataBean.getStartLocal());
                if (null != startPoint) {
                    builder1.include(startPoint);
                }
                LatLng endPoint = LatLngUtils.getLatLng2(dataBean.getEndLocal());
                if (null != endPoint) {
                    builder1.include(endPoint);
                }
            }
        }
        // Fixed 150 px margin on the first three sides.
        final int padding = 150;
        // The cast applies before the integer maths: a height of 2001 gives 2001 × 7 / 10 = 1400
        // px, passed as the fifth padding argument, which keeps the route clear of that share of
        // the screen.
        int paddingTop = (int) displayHeight * 7 / 10;
        textureMapView.getMap()
                .animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder1.build(), padding, padding, padding, paddingTop));
    }

    /**
     * Places start and end markers from a sub-route's own start and end strings; null or disabled
     * sub-routes get none.
     */
    private void addStartEndPointWithSubRouteData(DataRouteInfo.DataBean.RouteSubBean dataBean) {

        if (null == dataBean || !dataBean.isEnabled()) {
            return;
        }

        LatLng startPoint = LatLngUtils.getLatLng2(dataBean.getStartLocal());
        if (null != startPoint) {
            MarkerOptions markerOptions =
                    new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.gwycsdk_start)));
            Marker startMarker = textureMapView.getMap().addMarker(markerOptions);
            // Start markers also go into endMarkers, so clearMarkers removes both kinds with a
            // single list.
            endMarkers.add(startMarker);
        }

        LatLng endPoint = LatLngUtils.getLatLng2(dataBean.getEndLocal());
        if (null != endPoint) {
            MarkerOptions markerOptions =
                    new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.gwycsdk_end)));
            Marker endMarker = textureMapView.getMap().addMarker(markerOptions);
            endMarkers.add(endMarker);
        }

    }

    /**
     * Adds sub-route based markers for every sub-route in the detail; it returns at once when
     * there are none.
     */
    private void addStartEndPointWithRouteData(DataRouteInfo.DataBean routeInfo) {

        if (routeInfo == null || routeInfo.getRouteSub() == null || routeInfo.getRouteSub().isEmpty()) {
            return;
        }

        for (DataRouteInfo.DataBean.RouteSubBean dataBean : routeInfo.getRouteSub()) {
            addStartEndPointWithSubRouteData(dataBean);
        }
    }


    /**
     * Places markers at the first and last points of one track, parsed with getLatLng rather than
     * getLatLng2. The caller only passes items with a non-empty point list; a one-point track puts
     * both markers on the same spot.
     */
    private void addStartEndPointWithTrackDataItem(DataTrack.DataBean data) {
        String startLocalString = data.getPointVoList().get(0);
        String endLocalString = data.getPointVoList().get(data.getPointVoList().size() - 1);

        LatLng startPoint = LatLngUtils.getLatLng(startLocalString);
        LatLng endPoint = LatLngUtils.getLatLng(endLocalString);

        if (null != startPoint) {
            MarkerOptions markerOptions =
                    new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.gwycsdk_start)));
            Marker startMarker = textureMapView.getMap().addMarker(markerOptions);
            endMarkers.add(startMarker);
        }

        if (null != endPoint) {
            MarkerOptions markerOptions =
                    new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.gwycsdk_end)));
            Marker endMarker = textureMapView.getMap().addMarker(markerOptions);
            endMarkers.add(endMarker);
        }
    }

    /**
     * For each sub-route, uses the first track whose routeSubId equals the sub-route id and has
     * points; if none matches, falls back to the sub-route's own endpoints. A matched track draws
     * markers even for a disabled sub-route, since only the fallback checks isEnabled.
     */
    private void addStartEndPointWithTrackData(DataRouteInfo.DataBean routeInfo, List<DataTrack.DataBean> data) {

        if (routeInfo == null || routeInfo.getRouteSub() == null || routeInfo.getRouteSub().isEmpty()) {
            return;
        }

        for (DataRouteInfo.DataBean.RouteSubBean dataBean : routeInfo.getRouteSub()) {

            DataTrack.DataBean foundData = null;

            for (DataTrack.DataBean d : data) {

                // Null tracks and blank ids on either side are skipped, so they never match.
                if (null == d || TextUtils.isEmpty(d.getRouteSubId()) || TextUtils.isEmpty(dataBean.getId()))
                    continue;

                if (d.getRouteSubId().equals(dataBean.getId()) && d.getPointVoList() != null && !d.getPointVoList().isEmpty()) {
                    foundData = d;
                    break;
                }
            }

            if (null != foundData) {
                addStartEndPointWithTrackDataItem(foundData);
            } else {
                addStartEndPointWithSubRouteData(dataBean);
            }
        }
    }

    /**
     * Hides the dialog opened in initData or by the caller and shows the server message; the map
     * and panel keep their previous content.
     */
    @Override
    public void getRouteDetailFail(String errorMsg) {
        LogUtil.writeDefaultLog("route", "getRouteDetailFail：" + errorMsg);
        hideProgressDialog();
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Latest track list from the presenter.
     */
    private List<DataTrack.DataBean> beans;

    /**
     * Replaces the markers from getRouteDetailSucc with track-based ones and redraws every track
     * line.
     */
    @Override
    public void getgetTraceByRouteSucc(List<DataTrack.DataBean> dataBean) {
        LogUtil.writeDefaultLog("route", "getgetTraceByRouteSucc：" + new Gson().toJson(dataBean));

        this.beans = dataBean;

        clearMarkers();
        addStartEndPointWithTrackData(mDataBean, dataBean);

        drawTrackOnMap(dataBean);
    }

    /**
     * A failed track load leaves the current markers and lines on the map and only shows the
     * message.
     */
    @Override
    public void getgetTraceByRouteFail(String errorMsg) {
        LogUtil.writeDefaultLog("route", "getgetTraceByRouteFail：" + errorMsg);
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Reloads this screen and posts ApprovalListUpdateEvent. This activity also receives that
     * event and issues a second detail load with the event's end flag.
     */
    @Override
    public void removeRouteSubByIdSucc() {
        mPresenter.getRouteDetail(this.routeId);
        EventBus.getDefault().post(new ApprovalListUpdateEvent());
    }

    /**
     * The detail is reloaded even on failure so the panel matches the server again.
     */
    @Override
    public void removeRouteSubByIdFail(String errorMsg) {
        TipUtils.showTip(this, "路程删除失败，原因：" + errorMsg);
        mPresenter.getRouteDetail(this.routeId);
    }

    /**
     * The posted event reloads other subscribers and, through update(ApprovalListUpdateEvent),
     * this screen as well.
     */
    @Override
    public void getNoApplyForSuccess() {
        hideProgressDialog();
        EventBus.getDefault().post(new ApprovalListUpdateEvent());
    }

    /**
     * The event's end flag overwrites mIsEndRoute: "1" makes the reload show the end pop, and any
     * other value or null suppresses it.
     */
    @Subscribe()
    public void update(ApprovalListUpdateEvent event) {
        mIsEndRoute = event.getIsEnd();
        mPresenter.getRouteDetail(this.routeId);
    }

    @Override
    public void getNoApplyForFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    /**
     * Uses the returned detail directly without touching the map, and sets the title action from
     * apply status and task mode only, with no route-type check. The posted event then triggers a
     * full reload.
     */
    @Override
    public void getCancelLationSuccess(DataRouteInfo routeInfo) {
        hideProgressDialog();
        this.viewRouteInfo.setData(routeInfo.getData(), mIsTask);
        mDataBean = routeInfo.getData();
        EventBus.getDefault().post(new ApprovalListUpdateEvent());
        if (!"0".equals(routeInfo.getData().getRouteApply().getApplyStatus()))
            setTitlebarTvRight("查看申请", R.color.gwycsdk_color_415294);
        else
            getTitlebarTvRight().setVisibility(View.GONE);
        if ("1".equals(mIsTask)) {
            setTitlebarTvRight("查看任务", R.color.gwycsdk_color_415294);
            getTitlebarTvRight().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the update event even on failure, so lists and this screen reload from the server.
     */
    @Override
    public void getCancelLationFailure(String msg) {
        hideProgressDialog();
        EventBus.getDefault().post(new ApprovalListUpdateEvent());
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void updatePointSucc() {
    }

    @Override
    public void updatePointFail(String error) {
    }

    /**
     * Shows the mileage that compileMileage stored before the request.
     */
    @Override
    public void getRefundMileageSuccess() {
        this.viewRouteInfo.setRefundMileage(mExpenseRoad);
    }

    // 报销里程
    private String mExpenseRoad;

    @Override
    public void getRefundMileageFailure(String msg) {
        ToastUtils.showLocalToast(msg);
    }

    /**
     * Handles the server's average fee for unit "0": fee = average × run distance (10 km at 1.5
     * gives 15), shown in a dialog and put in front of the end pop's text.
     */
    @Override
    public void getRouteTipSuccess(RouteTipBean item) {
        hideProgressDialog();
        if (item.getData() != null) {
            double avgFee = item.getData().getRentalAvgFee();
            if (mDataBean.getRouteDetail() != null) {
                String mileage = mDataBean.getRouteDetail().getRunRoad();
                if (!TextUtils.isEmpty(mileage)) {
                    double rentalFee = avgFee * Double.valueOf(mileage);
                    showMileageDialog(mileage, avgFee, rentalFee, "元/公里");
                    String mReimbursement = StringUtils.formatDecimal(rentalFee);
                    String rentalAvgFee = StringUtils.formatDecimal(avgFee);
                    // popInfo still holds the base message here, reset in getRouteDetailSucc, so
                    // the fee lines are added once.
                    popInfo = "本次出行" + mileage + "公里\n" + "如按照" + rentalAvgFee + "元/公里\n" + "您预计可获得租赁费" + mReimbursement + "元\n\n" + popInfo;
                    if (endRecordRoutePop != null) {
                        endRecordRoutePop.setTextInfo(popInfo);
                        endRecordRoutePop.show(getLayoutContent());
                    }
                }

            }
        }
    }

    @Override
    public void getRouteTipFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    /**
     * Shrinks the title bar as the panel grows: height = displayHeight − panel height −
     * RouteInfoView.headHeight − vTopHeight, kept between 0 and vTopHeight.
     */
    @Override
    public void OnChange(boolean isOpen, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getTitlebar().getLayoutParams();
        params.height = (int) (displayHeight - height - RouteInfoView.headHeight - vTopHeight);
        // For example, 2000 − 1700 − 200 − 150 = −50, which becomes 0 and hides the title bar.
        if (params.height < 0) {
            params.height = 0;
        }
        // With a small panel the result can exceed the measured title bar; it is capped at
        // vTopHeight, the full original height.
        if (params.height > vTopHeight) {
            params.height = (int) vTopHeight;
        }
        getTitlebar().setLayoutParams(params);
    }

    /**
     * Both ids are required; if either is blank the call is dropped without any message.
     */
    @Override
    public void deleteSubRoute(String routeId, String uuid) {
        if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(routeId)) {
            mPresenter.removeRouteSubById(routeId, uuid);
        }
    }

    /**
     * Starts two requests; the cancel callbacks hide the progress dialog and the track result
     * redraws the map.
     */
    @Override
    public void cancelLation(String routeId) {
        if (!TextUtils.isEmpty(routeId)) {
            showProgressDialog();
            mPresenter.getCancelLation(routeId);
            mPresenter.getTraceByRoute(routeId, null);
        }
    }

    /**
     * Stores the value before the request because getRefundMileageSuccess gets no argument and
     * reads it from this field.
     */
    @Override
    public void compileMileage(String routeId, String mReimbursement) {
        this.mExpenseRoad = mReimbursement;
        mPresenter.getRefundMileage(routeId, mReimbursement);
    }

    /**
     * The only references to what is drawn on the map; the clear methods walk these lists to
     * remove markers and lines.
     */
    private List<Polyline> polylines = new LinkedList();
    private List<Marker> endMarkers = new LinkedList<>();

    /**
     * Parses "a,b" point strings into LatLng(b, a), so the second number is latitude and the first
     * longitude. Blank entries and entries that don't split into exactly two parts are skipped.
     */
    private List<LatLng> getLatLngs(DataTrack.DataBean item) {
        List<LatLng> tempLatlngs = new ArrayList<>();
        if (item != null && item.getPointVoList() != null) {
            for (String localPoint : item.getPointVoList()) {
                if (TextUtils.isEmpty(localPoint)) {
                    continue;
                }
                String[] temp = localPoint.split(",");
                if (temp != null && temp.length == 2) {
                    tempLatlngs.add(new LatLng(Double.valueOf(temp[1]), Double.valueOf(temp[0])));
                }
            }
        }
        return tempLatlngs;
    }

    /**
     * Draws one polyline per track item, replacing earlier lines. Nothing is drawn before the
     * first layout measurement or when the list is null.
     */
    private void drawTrackOnMap(List<DataTrack.DataBean> beans) {
        if (displayHeight == 0)
            return;
        if (beans == null)
            return;
        clearTracksOnMap();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (DataTrack.DataBean temp : beans) {
            Polyline polyline = getPolyline(temp, builder);
            polylines.add(polyline);
        }
    }

    /**
     * Parses a JSON string into a TrackPointBody and turns each trace array entry into a
     * DataTrack.DataBean. The route id comes from trid, the sub-route id is shared by all items,
     * and the points are the entry's location strings in order.
     */
    public List<DataTrack.DataBean> getBens() {
        String s = "{\"routeSubId\":\"1199150321562066945\",\"tid\":\"180272610\",\"traceArray\":[{\"isException\":\"0\",\"uploadJson\":[{\"accuracy\":\"4.000\",\"direction\":\"57.3900\",\"height\":\"0.83\",\"locatetime\":\"1574734691999\",\"location\":\"113.331028,22.812366\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.040\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"63.4500\",\"height\":\"0.43\",\"locatetime\":\"1574734693999\",\"location\":\"113.331048,22.812377\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.080\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"48.3200\",\"height\":\"0.68\",\"locatetime\":\"1574734695999\",\"location\":\"113.331074,22.812379\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.130\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"75.5900\",\"height\":\"0.36\",\"locatetime\":\"1574734697999\",\"location\":\"113.331105,22.812391\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.770\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"89.9000\",\"height\":\"0\",\"locatetime\":\"1574734699999\",\"location\":\"113.331124,22.812392\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.950\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"100.2200\",\"height\":\"0.19\",\"locatetime\":\"1574734701999\",\"location\":\"113.331157,22.812387\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.200\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"81.8900\",\"height\":\"0.04\",\"locatetime\":\"1574734703999\",\"location\":\"113.331183,22.812383\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.100\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"86.3400\",\"height\":\"0.23\",\"locatetime\":\"1574734705999\",\"location\":\"113.331205,22.812380\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.080\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"86.8800\",\"height\":\"0.21\",\"locatetime\":\"1574734707999\",\"location\":\"113.331242,22.812382\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.090\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"86.6900\",\"height\":\"-0.2\",\"locatetime\":\"1574734709999\",\"location\":\"113.331264,22.812374\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.080\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"121.3200\",\"height\":\"0.07\",\"locatetime\":\"1574734711999\",\"location\":\"113.331285,22.812355\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.040\",\"trustedLevel\":1}]},{\"isException\":\"0\",\"uploadJson\":[{\"accuracy\":\"6.000\",\"direction\":\"81.8500\",\"height\":\"-0.24\",\"locatetime\":\"1574734713999\",\"location\":\"113.331303,22.812353\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.000\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"74.8900\",\"height\":\"1.41\",\"locatetime\":\"1574734715999\",\"location\":\"113.331326,22.812368\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.990\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"102.8200\",\"height\":\"1.57\",\"locatetime\":\"1574734717999\",\"location\":\"113.331348,22.812363\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.960\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"93.3300\",\"height\":\"1.7\",\"locatetime\":\"1574734719999\",\"location\":\"113.331363,22.812359\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.760\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"87.7400\",\"height\":\"1.6\",\"locatetime\":\"1574734721999\",\"location\":\"113.331382,22.812361\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.650\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"87.8400\",\"height\":\"1.61\",\"locatetime\":\"1574734723999\",\"location\":\"113.331397,22.812359\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.880\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"83.6200\",\"height\":\"1.48\",\"locatetime\":\"1574734725999\",\"location\":\"113.331432,22.812356\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.900\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"93.3800\",\"height\":\"2.24\",\"locatetime\":\"1574734727999\",\"location\":\"113.331462,22.812356\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.880\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"95.8500\",\"height\":\"1.88\",\"locatetime\":\"1574734729999\",\"location\":\"113.331481,22.812348\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.870\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"93.7600\",\"height\":\"2.42\",\"locatetime\":\"1574734731999\",\"location\":\"113.331506,22.812353\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.830\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"98.5000\",\"height\":\"2.52\",\"locatetime\":\"1574734733999\",\"location\":\"113.331531,22.812352\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.810\",\"trustedLevel\":1}]},{\"isException\":\"0\",\"uploadJson\":[{\"accuracy\":\"6.000\",\"direction\":\"127.2800\",\"height\":\"3.17\",\"locatetime\":\"1574734735999\",\"location\":\"113.331548,22.812354\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.820\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"87.7100\",\"height\":\"3.41\",\"locatetime\":\"1574734737999\",\"location\":\"113.331568,22.812348\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.820\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"122.5400\",\"height\":\"3.43\",\"locatetime\":\"1574734739999\",\"location\":\"113.331589,22.812357\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.850\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"100.1900\",\"height\":\"3.77\",\"locatetime\":\"1574734741999\",\"location\":\"113.331611,22.812362\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.870\",\"trustedLevel\":1},{\"accuracy\":\"6.000\",\"direction\":\"98.5300\",\"height\":\"3.42\",\"locatetime\":\"1574734743999\",\"location\":\"113.331650,22.812353\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.870\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"104.0300\",\"height\":\"3.68\",\"locatetime\":\"1574734745999\",\"location\":\"113.331692,22.812353\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.870\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"102.8700\",\"height\":\"3.51\",\"locatetime\":\"1574734747999\",\"location\":\"113.331721,22.812352\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.870\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"98.7600\",\"height\":\"4.02\",\"locatetime\":\"1574734749999\",\"location\":\"113.331749,22.812346\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.920\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"71.0800\",\"height\":\"4.84\",\"locatetime\":\"1574734751999\",\"location\":\"113.331777,22.812360\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"0.990\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"76.2900\",\"height\":\"5.02\",\"locatetime\":\"1574734753999\",\"location\":\"113.331815,22.812366\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.030\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"64.1400\",\"height\":\"4.6\",\"locatetime\":\"1574734755999\",\"location\":\"113.331841,22.812378\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.080\",\"trustedLevel\":1}]},{\"isException\":\"0\",\"uploadJson\":[{\"accuracy\":\"4.000\",\"direction\":\"57.5000\",\"height\":\"4.34\",\"locatetime\":\"1574734757999\",\"location\":\"113.331862,22.812392\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.110\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"61.8100\",\"height\":\"4.04\",\"locatetime\":\"1574734759999\",\"location\":\"113.331883,22.812406\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.130\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"59.1500\",\"height\":\"4.31\",\"locatetime\":\"1574734761999\",\"location\":\"113.331904,22.812417\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.150\",\"trustedLevel\":1},{\"accuracy\":\"4.000\",\"direction\":\"56.8600\",\"height\":\"4.3\",\"locatetime\":\"1574734762999\",\"location\":\"113.331915,22.812423\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.160\",\"trustedLevel\":2},{\"accuracy\":\"32.000\",\"direction\":\"134.8900\",\"height\":\"176.23\",\"locatetime\":\"1574734864359\",\"location\":\"113.332569,22.811254\",\"locationType\":1,\"props\":{\"route_sub_id\":\"1199150321562066945\"},\"speed\":\"1.660\",\"trustedLevel\":1}]}],\"trid\":\"14219\"}\n";
        Gson gson = new Gson();
        TrackPointBody bean = gson.fromJson(s, TrackPointBody.class);
        List<DataTrack.DataBean> list = new ArrayList<>();
        for (TrackPointBody.TraceArrayBean item : bean.getTraceArray()) {
            DataTrack.DataBean item1 = new DataTrack.DataBean();
            item1.setRouteId(bean.getTrid());
            item1.setRouteSubId(bean.getRouteSubId());
            List<String> temp = new ArrayList<>();
            for (TrackPointBody.UploadJsonBean j : item.getUploadJson()) {
                temp.add(j.getLocation());
            }
            item1.setPointVoList(temp);
            list.add(item1);
        }
        return list;
    }

    /**
     * Builds a blue, 20 px wide line through every parsed point of the track and adds the same
     * points to the given bounds builder.
     */
    private Polyline getPolyline(DataTrack.DataBean item, LatLngBounds.Builder builder) {
        List<LatLng> tempLatlngs = getLatLngs(item);
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.BLUE).width(20f);
        for (LatLng latLng : tempLatlngs) {
            polylineOptions.add(latLng);
            builder.include(latLng);
        }
        Polyline polyline = textureMapView.getMap().addPolyline(polylineOptions);
        return polyline;
    }


    /**
     * Removes each marker from the map, then empties the list so list and map stay in step.
     */
    private void clearMarkers() {
        for (Marker marker : this.endMarkers) {
            marker.remove();
        }
        this.endMarkers.clear();
    }

    /**
     * Same pattern as clearMarkers, for the track lines.
     */
    private void clearTracksOnMap() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

    /**
     * The map view needs the activity's lifecycle forwarded to it to pause and resume its
     * rendering.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (textureMapView != null) {
            textureMapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (textureMapView != null) {

            textureMapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (textureMapView != null) {
            textureMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Destroys the map view and undoes the EventBus registration made in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (textureMapView != null) {
            textureMapView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * A new pop is built each time the end branch runs; the fee paths update and show this
     * instance.
     */
    private EndRecordRoutePop endRecordRoutePop;
    /**
     * Kept so dismissMileageDialog can close the dialog from its confirm button.
     */
    private EndRouteDialog endRouteDialog;
    private ToWeb toWeb;

    private String mTaskId;
    private String mIsTask;
    /**
     * Base end-of-trip message; the fee paths put estimate lines in front of it.
     */
    private String popInfo = "您的行程已结束，如需进行报销，请记得提交申请审批哦～";


    /**
     * Field initializers run in order, so this captures popInfo's starting text and keeps it while
     * popInfo gains prefixes; it must stay declared after popInfo.
     */
    private final String mEndPopInfo = popInfo;

    /**
     * The track banner opens the self-drive start screen, and its close button hides the banner.
     */
    @OnClick({R.id.route_info_track, R.id.route_info_track_close})
    public void onViewClicked(View view) {
        if (R.id.route_info_track == view.getId()) {
            ActivityLauncher.viewStartUpSelfActivity(view.getContext());
        } else if (R.id.route_info_track_close == view.getId()) {
            vTrack.setVisibility(View.GONE);
        }
    }

    private AlphaAnimation in = new AlphaAnimation(0, 1);

    /**
     * Fades the background out when back closes the picture overlay.
     */
    private AlphaAnimation out = new AlphaAnimation(1, 0);

    private Info mInfo;

    @BindView(R.id.route_info_track)
    View vTrack;

    @BindView(R.id.bg)
    ImageView bg;

    @BindView(R.id.photoView)
    PhotoView photoView;

    @BindView(R.id.parent)
    FrameLayout parent;


    /**
     * Back first closes the full-screen picture overlay by animating the photo to mInfo and hiding
     * the container afterwards; the normal back action runs only when the overlay is hidden.
     */
    @Override
    public void onBackPressed() {
        if (parent.getVisibility() == View.VISIBLE) {
            bg.startAnimation(out);
            photoView.animaTo(mInfo, new Runnable() {
                @Override
                public void run() {
                    parent.setVisibility(View.GONE);
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only successful results for PICTURE_REQUEST are handled. The list under "select_result" is
     * uploaded, and the first uploaded file's URL is passed to the panel's end().
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        if (requestCode == PICTURE_REQUEST) {
            ArrayList<String> picList = (ArrayList<String>) data.getSerializableExtra("select_result");
            // A missing or empty selection ends handling without an upload.
            if (picList == null || picList.size() == 0) {
                return;
            }
            ImgUtils.dealwithCoss(this, true, picList, null, new ImgUtils.ImgFilesIfc() {
                @Override
                public void dealwithImgs(boolean isSuccess, String error, List<DataUploadFiles.DataBean> imgList) {
                    hideProgressDialog();
                    // On failure a toast is shown, but any images that were returned are still
                    // used below.
                    if (!isSuccess) {
                        ToastUtils.showLocalToast(error);
                    }
                    if (imgList != null && imgList.size() != 0) {
                        viewRouteInfo.end(imgList.get(0).getFileUrl());
                    }
                }
            });

        }
    }

    /**
     * Extension endings checked with endsWith in getFileJudge; no dot is required, so a name
     * ending in "xpng" also counts as a PNG.
     */
    private final static String SMALL_PNG = "png";
    private final static String BIG_PNG = "PNG";
    private final static String SMALL_JPG = "jpg";
    private final static String BIG_JPG = "JPG";
    private final static String SMALL_JPEG = "jpeg";
    private final static String BIG_JPEG = "JPEG";
    private final static String SMALL_BMP = "bmp";
    private final static String BIG_BMP = "BMP";
    private final static String SMALL_SVG = "svg";
    private final static String BIG_SVG = "SVG";
    private final static String SMALL_PDF = "pdf";
    private final static String BIG_PDF = "PDF";

    /**
     * Opens the fee summary dialog. The fee is formatted, the average fee is passed as plain
     * String.valueOf, and the unit label comes from the caller. The confirm button dismisses it
     * through the stored reference.
     */
    private void showMileageDialog(String mileage, double avgFee, double rentalFee, String content) {
        EndRouteDialog.Builder builder = new EndRouteDialog.Builder(this, new EndRouteDialog.OnClick() {
            @Override
            public void affirm() {
                dismissMileageDialog();
            }
        });
        String s = StringUtils.formatDecimal(rentalFee);
        builder.setContentData(new EndRouteBillBody(mileage, String.valueOf(avgFee), String.valueOf(s), content));
        endRouteDialog = builder.create();
        endRouteDialog.show();
    }


    /**
     * Safe to call when no dialog has been created yet, because it checks for null.
     */
    private void dismissMileageDialog() {
        if (endRouteDialog != null)
            endRouteDialog.dismiss();
    }
}
