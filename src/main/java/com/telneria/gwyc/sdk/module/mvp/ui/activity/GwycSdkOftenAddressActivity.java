/*
 * Manages the user's saved places on one screen: a home slot, a company slot, a reorderable list
 * of commonly used addresses and a list of recommended addresses, all shown in one RecyclerView
 * whose header holds home and company and whose two footers hold the "add" row and a nested
 * recommended list. Every change goes through OftenAddressPresenter: requestNet loads the data,
 * and the view callbacks either refetch or call updateData with the returned OftenAddressBean. The
 * fields type, mPosition and commendId carry the user's selection from a row tap, through the
 * edit/delete dialog or the map picker, to the presenter call made in onActivityResult or in the
 * dialog callbacks. updateData also writes the home and company entries as JSON into SPUtils under
 * "gwyc_cache".
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.Poi;
import com.blankj.utilcode.util.SPUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.CommonlyUsePoi;
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.telneria.gwyc.sdk.module.mvp.contract.OftenAddressContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.FamilyCompanyCache;
import com.telneria.gwyc.sdk.module.mvp.presenter.OftenAddressPresenter;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.CommonUseAddressAdapter;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.RecommendAddressAdapter;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpActivity;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.searchAddress.SelectCommonPoiWithMapActivity;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.StatusBarUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.CompileAndDeleteDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :设置常用地址
 */
public class GwycSdkOftenAddressActivity extends BaseMvpActivity<OftenAddressPresenter> implements OftenAddressContract.View {

    /**
     * Injected by ButterKnife from the layout returned by getLayoutId. Only the back button has a
     * handler, in onClick. recyclerView hosts the whole page, header and footers included.
     */
    @BindView(R.id.titlebar_iv_back)
    ImageView titlebarIvBack;
    @BindView(R.id.titlebar_rl)
    RelativeLayout titlebarRl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Tags written into the CommonlyUsePoi objects built in updateData, one per kind of slot.
     */
    public static final String ADDRESS_TAG_HOME = "家";
    public static final String ADDRESS_TAG_COMPANY = "公司";
    public static final String ADDRESS_TAG_COMMON = "常用";

    /**
     * Request codes passed to the map picker. onActivityResult checks home and company explicitly
     * and sends every other RESULT_OK code to the common-address branch.
     */
    public static final int REQUEST_CODE_SELECT_HOME = 1001;
    public static final int REQUEST_CODE_SELECT_COMPANY = 1002;
    public static final int REQUEST_CODE_SELECT_COMMON = 1003;

    /**
     * Views from the footer inflated in initViewCommon. llAddAddress is hidden once the list holds
     * more than 14 common addresses.
     */
    private LinearLayout llAdd, llAddAddress;
    private CommonUseAddressAdapter commonUseAddressAdapter;
    private RecommendAddressAdapter recommendAddressAdapter;
    /**
     * Second footer, which wraps the nested recommended-address RecyclerView. Its visibility is
     * set in updateData.
     */
    private View recommendAddress;
    /**
     * Rebuilt on every updateData, even when the address name is empty, so after the first load
     * these are non-null. They prefill the picker and supply the ids for updates and deletes.
     */
    private CommonlyUsePoi commonlyUseHomePoi;
    private CommonlyUsePoi commonlyUseCompanyPoi;
    private TextView tvAddCompany;
    private TextView tvAddFamily;
    private ImageView ivCompanyMore, ivFamilyMOre;
    /**
     * Selects which slot the edit/delete dialog acts on: 0 for a common row, 1 for home, 2 for
     * company, 3 after a recommendation is converted. The dialog callbacks read it when tapped,
     * not when the dialog was built.
     */
    private int type = 0;
    /**
     * Built in updateData in the same order as the bean's changYong list, so the same pos or
     * mPosition indexes both lists.
     */
    private List<CommonlyUsePoi> commonList = new ArrayList<>();
    private int mPosition = 0;
    /**
     * recordId is the bean's id from the last updateData. commendId is the common entry being
     * edited, and null means onActivityResult will send an add instead of an edit.
     */
    private String recordId, commendId;
    private LayoutInflater mInflater;//转换器
    /**
     * Latest bean from the presenter. It is null until the first load, and the row handlers
     * dereference it without a check.
     */
    private OftenAddressBean oftenAddressBeanList;
    /**
     * Created once on first use and reused, so its callback always reads the current type and
     * mPosition.
     */
    private CompileAndDeleteDialog.Builder builder;
    private int recommendPosition = 0;
    /**
     * Set by a drag move and cleared after the new order is sent, so a plain tap-and-release sends
     * nothing.
     */
    private boolean isMove = false;


    @Override
    protected OftenAddressPresenter createPresenter() {
        return new OftenAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_often_address;
    }

    /**
     * mInflater must exist before initViewCommon, because that method inflates the header and both
     * footers with it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtils.getInstance().setStatus(this, true);
        //初始化inflater
        mInflater = LayoutInflater.from(getBaseContext());
        initViewCommon();
    }

    /**
     * 初始化常用数据
     */

    private void initViewCommon() {
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data. updateData fills it through setList after each load.
        commonUseAddressAdapter = new CommonUseAddressAdapter(null);
        // 设置适配器
        recyclerView.setAdapter(commonUseAddressAdapter);
        //设置监听
        commonUseAddressAdapter.addChildClickViewIds(R.id.ll_add_company, R.id.iv_company_more);
        // pos indexes the changYong list and the parallel commonList.
        commonUseAddressAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
            // Tapping a common row opens the route page with that place as the destination. No
            // start point is passed.
            if (R.id.ll_add_company == view.getId()) {//跳转到算路页
                List<CommonlyUsePoi> list = new ArrayList<>();
                if (commonList.size() != 0) {
                    //判断id是否为空
                    if (!TextUtils.isEmpty(commonList.get(pos).getId())) {//不为空，查看详情，带出详情信息
                        list.add(commonList.get(pos));
                    }
                }
                //选取对应的数据，进行修改
                if (oftenAddressBeanList.getChangYongList().size() != 0) {
                    // Remembered so that an edit from this row would target this entry.
                    commendId = oftenAddressBeanList.getChangYongList().get(pos).getId();
                }
                mPosition = pos;
                OftenAddressBean.CommonUse changYongList = oftenAddressBeanList.getChangYongList().get(pos);
                LatLng commonLatLng = LatLngUtils.getCommonLatLng(changYongList.getPlaceLocal());
                // The Poi is built from the place name, the stored location string parsed by
                // LatLngUtils.getCommonLatLng, and the place id.
                Poi endPoi = new Poi(changYongList.getPlace(), new com.amap.api.maps.model.LatLng(commonLatLng.latitude, commonLatLng.longitude), changYongList.getPlaceId());
                ActivityLauncher.viewRestRouteShowActivity(this, null, endPoi, "1", null, null);
            } else if (R.id.iv_company_more == view.getId()) {//更多
                // Type 0 makes the dialog act on the common row at mPosition.
                type = 0;
                mPosition = pos;
                showCompileDialog();
            }
        });
        // 设置拖拽事件
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(commonUseAddressAdapter) {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return super.getMovementFlags(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                return super.onMove(recyclerView, source, target);
            }

            // Each move marks isMove and installs a fresh touch listener, which replaces the one
            // set by the previous move.
            @Override
            public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder fromHolder, int fromPos, RecyclerView.ViewHolder toHolder, int toPos, int generateGapX, int generateGapY) {
                super.onMoved(recyclerView, fromHolder, fromPos, toHolder, toPos, generateGapX, generateGapY);
                //标记发生了移动
                isMove = true;
                //松手抬起之后，停止移动去获取排序之后的数据
                recyclerView.setOnTouchListener((v, event) -> {
                    // On finger release after a move, the ids are read from the adapter's current
                    // data, which the drag callback has already reordered.
                    if (event.getAction() == MotionEvent.ACTION_UP && isMove) {
                        List<OftenAddressBean.CommonUse> data = commonUseAddressAdapter.getData();
                        List<String> playIds = new ArrayList<>();
                        for (OftenAddressBean.CommonUse place : data) {
                            playIds.add(place.getId());
                        }
                        // For example, rows with ids a then b produce the JSON array string
                        // ["a","b"], which is sent as the new order.
                        String city = String.valueOf(new Gson().toJson(playIds));
                        //调接口修改顺序
                        mPresenter.getUpdateCommendAddressData(city);
                        //将条件改为false，表示如果不进行移动操作的话，则不会再调接口，只有移动完成之后才会再调接口
                        isMove = false;
                    }
                    // Returning false leaves the event to the RecyclerView and the
                    // ItemTouchHelper, so scrolling and dragging keep working.
                    return false;
                });
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                super.onSwiped(viewHolder, direction);
            }
        };
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // Dragging only works once the helper is attached here and handed to the adapter through
        // enableDragItem.
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        // 开启拖拽事件
        commonUseAddressAdapter.enableDragItem(mItemTouchHelper);
        //获取家、公司布局
        View header = mInflater.inflate(R.layout.gwycsdk_layout_family_company, null);
        // If home has a stored location, the route page opens with home as the destination.
        // Otherwise the picker opens in mode 1, prefilled with the previous home poi when there is
        // one.
        header.findViewById(R.id.ll_add_family).setOnClickListener(view -> {
            //需要跳转到家地址
            if (oftenAddressBeanList != null && !TextUtils.isEmpty(oftenAddressBeanList.getAddressHomeLocal())) {//跳转到算路页
                LatLng commonLatLng = LatLngUtils.getCommonLatLng(oftenAddressBeanList.getAddressHomeLocal());
                Poi endPoi = new Poi(oftenAddressBeanList.getAddressHome(), new com.amap.api.maps.model.LatLng(commonLatLng.latitude, commonLatLng.longitude),
                        oftenAddressBeanList.getAddressHomeLocal());
                ActivityLauncher.viewRestRouteShowActivity(this, null, endPoi, "1", null, null);
            } else {//回到选择搜索地址页面，带出之前的历史搜索数据
                List<CommonlyUsePoi> list = new ArrayList<>();
                if (commonlyUseHomePoi != null) {
                    list.add(commonlyUseHomePoi);
                }
                ActivityLauncher.viewSelectPoiWithMapActivity(this, "设置家", 1, list, REQUEST_CODE_SELECT_HOME);
            }
        });
        tvAddFamily = ((TextView) header.findViewById(R.id.tv_add_family));
        ivFamilyMOre = ((ImageView) header.findViewById(R.id.iv_family_more));
        // The more button is shown only when home has an address (see updateData). Type 1 makes
        // the dialog act on home.
        ivFamilyMOre.setOnClickListener(view -> {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            type = 1;
            showCompileDialog();
        });
        // Same flow as home, but with the company fields, mode 2 and REQUEST_CODE_SELECT_COMPANY.
        header.findViewById(R.id.ll_add_company).setOnClickListener(view -> {
            //需要跳转到公司地址
            if (oftenAddressBeanList != null && !TextUtils.isEmpty(oftenAddressBeanList.getAddressCompanyLocal())) {//跳转到算路页
                LatLng commonLatLng = LatLngUtils.getCommonLatLng(oftenAddressBeanList.getAddressCompanyLocal());
                Poi endPoi = new Poi(oftenAddressBeanList.getAddressCompany(), new com.amap.api.maps.model.LatLng(commonLatLng.latitude, commonLatLng.longitude),
                        oftenAddressBeanList.getAddressCompanyLocal());
                ActivityLauncher.viewRestRouteShowActivity(this, null, endPoi, "1", null, null);
            } else {//回到选择搜索地址页面，带出之前的历史搜索数据
                List<CommonlyUsePoi> list = new ArrayList<>();
                if (commonlyUseCompanyPoi != null) {
                    list.add(commonlyUseCompanyPoi);
                }
                ActivityLauncher.viewSelectPoiWithMapActivity(this, "设置公司", 2, list, REQUEST_CODE_SELECT_COMPANY);
            }
        });
        tvAddCompany = ((TextView) header.findViewById(R.id.tv_add_company));
        ivCompanyMore = ((ImageView) header.findViewById(R.id.iv_company_more));
        ivCompanyMore.setOnClickListener(view -> {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            // Type 2 makes the dialog act on company.
            type = 2;
            showCompileDialog();
        });
        commonUseAddressAdapter.addHeaderView(header);
        View view = mInflater.inflate(R.layout.gwycsdk_layout_add_address, null);
        llAdd = view.findViewById(R.id.ll_add);
        llAddAddress = view.findViewById(R.id.ll_add_address);
        // Opens an empty picker in mode 3. The result comes back through the common branch of
        // onActivityResult.
        llAddAddress.setOnClickListener(view1 -> {
            // 跳转到设置常用地址页面，不带数据
            List<CommonlyUsePoi> list = new ArrayList<>();
            //id为空，确认并保存的时候根据id的空否判断是添加还是修改保存
            commendId = null;//置空表示新增
            ActivityLauncher.viewSelectPoiWithMapActivity(this, "设置常用", 3, list, REQUEST_CODE_SELECT_COMMON);
        });
        // This footer comes first, so the add row sits above the recommended block added later.
        commonUseAddressAdapter.addFooterView(view);//添加脚布局
        //推荐地址
        recommendAddress = mInflater.inflate(R.layout.gwycsdk_layout_recommend_address, null);
        RecyclerView recycler_view_recommend = recommendAddress.findViewById(R.id.recycler_view_recommend);
        // The recommended list lives in its own RecyclerView inside the footer, with its own
        // adapter and listeners.
        recommendAddressAdapter = new RecommendAddressAdapter(null);
        recycler_view_recommend.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_recommend.setAdapter(recommendAddressAdapter);
        //设置监听
        recommendAddressAdapter.addChildClickViewIds(R.id.ll_commend, R.id.tv_add_often_address, R.id.iv_delete);
        // position indexes the bean's place list, which is the list set on
        // recommendAddressAdapter.
        recommendAddressAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            OftenAddressBean.PlaceData placeData = oftenAddressBeanList.getPlaceList().get(position);
            if (R.id.ll_commend == childView.getId()) {//跳转到算路页
                //点击条目调到算路页面，不带当前位置
                if (!TextUtils.isEmpty(placeData.getPlaceLocal())) {
                    LatLng commonLatLng = LatLngUtils.getCommonLatLng(placeData.getPlaceLocal());
                    Poi endPoi = new Poi(placeData.getPlace(), new com.amap.api.maps.model.LatLng(commonLatLng.latitude, commonLatLng.longitude),
                            placeData.getPlaceLocal());
                    ActivityLauncher.viewRestRouteShowActivity(this, null, endPoi, "1", null, null);
                } else {
                    ToastUtils.showLocalToast("未获取到经纬度");
                }
            } else if (R.id.tv_add_often_address == childView.getId()) {//修改为常用地址
                // Converting sends only the common-entry arguments (flag "1", name, location,
                // place id) with no record id. The reply arrives in showUpdateOftenAddressData,
                // which dismisses the waiting dialog.
                WaitingDialog.show(this, "");
                type = 3;
                //修改推荐为常用地址
                mPresenter.updateOftenAddressData(null, null, null,
                        null, null, null,
                        null, "1", placeData.getPlace(), placeData.getPlaceLocal(), placeData.getPlaceId());
            } else if (R.id.iv_delete == childView.getId()) {//删除推荐地址
                // The delete runs only after the user confirms. Cancel just closes the tip dialog.
                TipUtils.showTip(this, "提示", "确定删除“推荐”地点吗？", "取消", "确认", R.color.gwycsdk_color_3770eb,
                        R.color.gwycsdk_color_34363b, true, (view11, dialog) -> {
                            if (ClickUtil.isQuickClick()) {
                                return;
                            }
                            dialog.dismiss();
                        }, (view1, dialog) -> {
                            if (ClickUtil.isQuickClick()) {
                                return;
                            }
                            recommendPosition = position;
                            dialog.dismiss();
                            //删除推荐地址
                            WaitingDialog.show(GwycSdkOftenAddressActivity.this, "");
                            // A recommendation is deleted with its own id and flag "2" in the
                            // fourth argument, where common entries use "1". The list refreshes
                            // through showDeleteOftenAddressData.
                            mPresenter.deleteOftenAddressData(placeData.getId(), "", "", "2", placeData.getPlace(), placeData.getPlaceLocal());
                        });

            }
        });
        commonUseAddressAdapter.addFooterView(recommendAddress);
    }

    /**
     * Shows the edit/delete dialog for the slot chosen by type. Edit reopens the picker, and
     * delete asks for confirmation and then calls the presenter.
     */
    private void showCompileDialog() {
        if (builder == null) {
            builder = new CompileAndDeleteDialog.Builder(this, new CompileAndDeleteDialog.OnClick() {
                @Override
                public void onCompile() {
                    // Home and company edits prefill the picker with the current slot's poi and
                    // return through their own request codes.
                    if (type == 1) {//修改家
                        List<CommonlyUsePoi> list = new ArrayList<>();
                        if (commonlyUseHomePoi != null) {
                            list.add(commonlyUseHomePoi);
                        }
                        ActivityLauncher.viewSelectPoiWithMapActivity(GwycSdkOftenAddressActivity.this, "设置家", 1, list, REQUEST_CODE_SELECT_HOME);
                    } else if (type == 2) {//修改公司
                        List<CommonlyUsePoi> list = new ArrayList<>();
                        if (commonlyUseCompanyPoi != null) {
                            list.add(commonlyUseCompanyPoi);
                        }
                        ActivityLauncher.viewSelectPoiWithMapActivity(GwycSdkOftenAddressActivity.this, "设置公司", 2, list, REQUEST_CODE_SELECT_COMPANY);
                    } else {//修改常用
                        List<CommonlyUsePoi> list = new ArrayList<>();
                        // Any other type edits the common row at mPosition. commendId is set so
                        // that onActivityResult sends an edit instead of an add.
                        if (commonList.size() != 0) {
                            list.add(commonList.get(mPosition));
                        }
                        if (oftenAddressBeanList.getChangYongList().size() != 0) {
                            commendId = oftenAddressBeanList.getChangYongList().get(mPosition).getId();
                        }
                        //重新选地址
                        ActivityLauncher.viewSelectPoiWithMapActivity(GwycSdkOftenAddressActivity.this, "设置常用", 3, list, REQUEST_CODE_SELECT_COMMON);
                    }
                }

                @Override
                public void onDelete() {
                    // The wording follows type. For example, type 2 gives "确定删除“公司”当前的地点吗？", and
                    // type 0 falls to the "常用" wording.
                    String content = "确定删除";
                    if (type == 1) {
                        content += "“家”当前的地点吗？";
                    } else if (type == 2) {
                        content += "“公司”当前的地点吗？";
                    } else if (type == 3) {
                        content += "“推荐”当前的地点吗？";
                    } else {
                        content += "“常用”当前的地点吗？";
                    }
                    TipUtils.showTip(GwycSdkOftenAddressActivity.this, "提示", content, "取消", "确认", R.color.gwycsdk_color_3770eb,
                            R.color.gwycsdk_color_34363b, true, (view, dialog) -> {
                                if (ClickUtil.isQuickClick()) {
                                    return;
                                }
                                dialog.dismiss();
                            }, (view, dialog) -> {
                                if (ClickUtil.isQuickClick()) {
                                    return;
                                }
                                //删除数据
                                dialog.dismiss();
                                // Each slot sets "1" in a different argument: the third for home,
                                // the second for company and the fourth for a common entry.
                                if (type == 1) {
                                    if (commonlyUseHomePoi == null) {
                                        ToastUtils.showLocalToast("您还未设置家庭地址");
                                        return;
                                    }
                                    WaitingDialog.show(GwycSdkOftenAddressActivity.this, "");
                                    mPresenter.deleteOftenAddressData(commonlyUseHomePoi.getId(), null, "1",
                                            null, null, null);
                                } else if (type == 2) {
                                    if (commonlyUseHomePoi == null) {
                                        ToastUtils.showLocalToast("您还未设置公司地址");
                                        return;
                                    }
                                    WaitingDialog.show(GwycSdkOftenAddressActivity.this, "");
                                    mPresenter.deleteOftenAddressData(commonlyUseCompanyPoi.getId(), "1",
                                            null, null, null, null);
                                } else {
                                    // A common entry is deleted with its own id from the changYong
                                    // list, not with the record id.
                                    OftenAddressBean.CommonUse place = oftenAddressBeanList.getChangYongList().get(mPosition);
                                    WaitingDialog.show(GwycSdkOftenAddressActivity.this, "");
                                    mPresenter.deleteOftenAddressData(place.getId(), "",
                                            "", "1", null, null);
                                }
                            });
                }
            });
            // A new dialog is created from the same builder on every show.
            builder.create().show();
        } else {

            builder.create().show();
        }
    }

    @Override
    protected void requestNet() {
        mPresenter.getOftenAddressData();
    }

    @OnClick({R.id.titlebar_iv_back})
    public void onClick(View view) {
        // Quick repeat taps on the back button are ignored.
        if (ClickUtil.isQuickClick()) {
            return;
        }
        if (view.getId() == R.id.titlebar_iv_back) {
            finish();
        }
    }

    @Override
    public void showOftenAddressData(OftenAddressBean bean) {
        WaitingDialog.dismiss();
        oftenAddressBeanList = bean;
        ivCompanyMore.setVisibility(View.GONE);
        ivFamilyMOre.setVisibility(View.GONE);
        tvAddFamily.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_b4b8be));
        tvAddFamily.setText("添加家的地点");
        tvAddCompany.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_b4b8be));
        tvAddCompany.setText("添加公司的地点");
        commonUseAddressAdapter.getData().clear();
        commonUseAddressAdapter.notifyDataSetChanged();
        recommendAddressAdapter.getData().clear();
        recommendAddressAdapter.notifyDataSetChanged();
        if (bean == null) {
            return;
        }
        updateData(bean);
    }

    /**
     * Fills the header, rebuilds commonList and the cache, and sets both list adapters from the
     * bean. It reads oftenAddressBeanList, so callers assign the bean there first.
     */
    private void updateData(OftenAddressBean bean) {
        //家
        try {
            recordId = bean.getId();
            //存储常用
            CommonlyUsePoi usePoi = new CommonlyUsePoi();
            usePoi.setId(bean.getId());
            usePoi.setAddressTag(ADDRESS_TAG_HOME);
            usePoi.setPoiId(bean.getAddressHomeId());
            usePoi.setName(bean.getAddressHome());
            //设置缓存
            FamilyCompanyCache cache = new FamilyCompanyCache();
            FamilyCompanyCache.Info family = new FamilyCompanyCache.Info();
            family.poiId = bean.getAddressHomeId();
            // Coordinates are set only when a location string exists. Otherwise the poi keeps its
            // default latitude and longitude and the cache entry has no location.
            if (!TextUtils.isEmpty(bean.getAddressHomeLocal())) {
                LatLng latLng = LatLngUtils.getCommonLatLng(bean.getAddressHomeLocal());
                usePoi.setLatitude(latLng.latitude);
                usePoi.setLongitude(latLng.longitude);
                // For example, latitude 30.5 and longitude 114.3 are cached as "30.5,114.3",
                // latitude first.
                family.location = latLng.latitude + "," + latLng.longitude;
            }
            commonlyUseHomePoi = usePoi;
            // The header text and the more button depend only on the address name. A name without
            // a location still shows as set.
            if (!TextUtils.isEmpty(bean.getAddressHome())) {
                //家
                tvAddFamily.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_34363b));
                tvAddFamily.setText(bean.getAddressHome());
                ivFamilyMOre.setVisibility(View.VISIBLE);
                //家
                family.address = bean.getAddressHome();
                cache.family = family;
            } else {
                tvAddFamily.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_b4b8be));
                tvAddFamily.setText("添加家的地点");
                ivFamilyMOre.setVisibility(View.GONE);
                // A null entry tells readers of the cache that home is unset.
                cache.family = null;
            }
            //存储常用
            CommonlyUsePoi commonlyUsePoi = new CommonlyUsePoi();
            commonlyUsePoi.setId(bean.getId());
            commonlyUsePoi.setAddressTag(ADDRESS_TAG_COMPANY);
            commonlyUsePoi.setPoiId(bean.getAddressCompanyId());
            commonlyUsePoi.setName(bean.getAddressCompany());
            //公司
            FamilyCompanyCache.Info company = new FamilyCompanyCache.Info();
            company.poiId = bean.getAddressCompanyId();
            if (!TextUtils.isEmpty(bean.getAddressCompanyLocal())) {
                LatLng latLng = LatLngUtils.getCommonLatLng(bean.getAddressCompanyLocal());
                commonlyUsePoi.setLatitude(latLng.latitude);
                commonlyUsePoi.setLongitude(latLng.longitude);
                company.location = latLng.latitude + "," + latLng.longitude;
            }
            commonlyUseCompanyPoi = commonlyUsePoi;
            if (!TextUtils.isEmpty(bean.getAddressCompany())) {
                //公司
                tvAddCompany.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_34363b));
                tvAddCompany.setText(bean.getAddressCompany());
                ivCompanyMore.setVisibility(View.VISIBLE);
                //公司
                company.address = bean.getAddressCompany();
                cache.company = company;
            } else {
                tvAddCompany.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_b4b8be));
                tvAddCompany.setText("添加公司的地点");
                ivCompanyMore.setVisibility(View.GONE);
                cache.company = null;
            }
            // Overwrites the home/company cache on every load with only the entries set above.
            SPUtils.getInstance("gwyc_cache").put("cache_family_company", new Gson().toJson(cache));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //常用
        commonList.clear();
        if (bean.getChangYongList() != null) {
            for (OftenAddressBean.CommonUse common : bean.getChangYongList()) {
                CommonlyUsePoi usePoi = new CommonlyUsePoi();
                // Each common poi carries the bean's record id, not the entry's own id.
                usePoi.setId(bean.getId());
                usePoi.setAddressTag(ADDRESS_TAG_COMMON);
                usePoi.setPoiId(common.getPlaceId());
                usePoi.setName(common.getPlace());
                // Unlike home and company, the location is parsed without an emptiness check.
                LatLng latLng = LatLngUtils.getCommonLatLng(common.getPlaceLocal());
                usePoi.setLatitude(latLng.latitude);
                usePoi.setLongitude(latLng.longitude);
                commonList.add(usePoi);
            }
        }
        if (oftenAddressBeanList != null&&oftenAddressBeanList.getChangYongList() != null) {
            // With 15 or more common entries, the add row is hidden. With exactly 14, it is still
            // shown.
            if (oftenAddressBeanList.getChangYongList().size() > 14) {
                llAddAddress.setVisibility(View.GONE);
            } else {
                llAddAddress.setVisibility(View.VISIBLE);
            }
        }
        // The adapter shows the bean's list directly, so adapter rows, commonList and the bean
        // list stay in the same order.
        commonUseAddressAdapter.setList(oftenAddressBeanList.getChangYongList());
        if (bean.getPlaceList() != null && bean.getPlaceList().size() != 0) {
            if (oftenAddressBeanList != null&&oftenAddressBeanList.getChangYongList() != null) {
                // The same 14-entry limit also hides the recommended block. With no
                // recommendations, the block is hidden at any count.
                if (oftenAddressBeanList.getChangYongList().size() > 14) {
                    recommendAddress.setVisibility(View.GONE);
                } else {
                    recommendAddress.setVisibility(View.VISIBLE);
                }
            }
            recommendAddressAdapter.setList(bean.getPlaceList());
        } else {
            recommendAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpdateCommonAddressData() {
        mPresenter.getOftenAddressData();
    }

    @Override
    public void showDeleteOftenAddressData(Object o) {
        WaitingDialog.dismiss();
        // 删除成功需要重新查询数据
        mPresenter.getOftenAddressData();
    }

    @Override
    public void showUpdateOftenAddressData(OftenAddressBean bean) {
        WaitingDialog.dismiss();
        if (bean == null) {
            return;
        }
        oftenAddressBeanList = bean;
        updateData(bean);
    }

    @Override
    public void showError(String errorMsg, boolean isNetError, String tag) {
        WaitingDialog.dismiss();
        if ("deleteOftenAddressData".equals(tag)){//删除失败弹出提示信息
            ToastUtils.showLocalToast(errorMsg);
        }else if ("updateOftenAddressData".equals(tag)){//修改失败弹出提示信息
            ToastUtils.showLocalToast(errorMsg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_HOME) {//修改家地址
                com.telneria.gwyc.sdk.ui.map.model.Poi poi = SelectCommonPoiWithMapActivity.parseData(data);
                // Falls back to recordId. The last load sets it to the record id. Once a home poi
                // id is known, the home entry's own id is used instead.
                String id = recordId;
                if (commonlyUseHomePoi != null && !TextUtils.isEmpty(commonlyUseHomePoi.getPoiId())) {//已设置家时传家的id
                    //直接覆盖
                    id = commonlyUseHomePoi.getId();
                }
                try {
                    // The picked poi's coordinates become one location string. Any exception there
                    // or in the call below is caught and printed, and nothing is sent.
                    String localLonLat = LatLngUtils.getLngLatStr2(poi.getLatitude(), poi.getLongitude());
                    // Home uses the second, third and seventh arguments (name, location, poi id).
                    // The result arrives in showUpdateOftenAddressData.
                    mPresenter.updateOftenAddressData(id, poi.getName(),
                            localLonLat, null, null,
                            null, poi.getPoiId(), null, null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CODE_SELECT_COMPANY) {//修改公司地址
                com.telneria.gwyc.sdk.ui.map.model.Poi poi = SelectCommonPoiWithMapActivity.parseData(data);
                try {
                    String id = recordId;
                    if (commonlyUseCompanyPoi != null && !TextUtils.isEmpty(commonlyUseCompanyPoi.getPoiId())) {//已设置公司时传公司的id
                        //直接覆盖
                        id = commonlyUseCompanyPoi.getId();
                    }
                    String localLonLat = LatLngUtils.getLngLatStr2(poi.getLatitude(), poi.getLongitude());
                    // Company uses the fourth to sixth arguments (name, location, poi id), with
                    // the same choice of id as home.
                    mPresenter.updateOftenAddressData(id, null, null,
                            poi.getName(), localLonLat, poi.getPoiId(),
                            null, null, null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {//修改常用地址
                com.telneria.gwyc.sdk.ui.map.model.Poi poi = SelectCommonPoiWithMapActivity.parseData(data);
                try {
                    String localLonLat = LatLngUtils.getLngLatStr2(poi.getLatitude(), poi.getLongitude());
                    // A null commendId, set by the add row, means a new common entry. A non-null
                    // one, set by the edit dialog, updates that entry.
                    mPresenter.updateOftenAddressData(commendId, null, null,
                            null, null, null,
                            null, "1", poi.getName(), localLonLat, poi.getPoiId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
