/*
 * Backs the editable list of route points: the start first, the end last, and up to three
 * waypoints between them. When collapsed (isShowAll false), at most three rows are shown, and the
 * middle row sums up all waypoints as one text. Tapping or focusing a row goes to
 * holderOnClickListener. That method records clickPosition and posts NaviEvent(7); later,
 * setClickPoint, setStartPoint or setEndPoint fill an entry through setPoint, which posts its own
 * NaviEvent. Each entry keeps its coordinates as a "lat,lng" string in local. The getNavi*Points
 * methods split that string into Poi objects.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.ExpectEndAddressEntity;
import com.telneria.gwyc.sdk.entity.event.ErrorEvent;
import com.telneria.gwyc.sdk.entity.event.NaviEvent;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Poi;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.voice.RecognizerHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * 区间路线起始点列表适配器
 */
public class RestRoutePointAdapter extends BaseRecyclerAdapter<RestRoutePointAdapter.ItemViewHolder, ExpectEndAddressEntity> implements BaseViewHolder.IViewHolderListener {

    /**
     * Text shown in place of the address for entries flagged as current location.
     */
    private static final String TEXT_MY_LOCATION = "我的位置";
    protected Activity mContext;
    /**
     * When true, every entry gets a row. When false, the row count is capped at three by
     * getDataSize.
     */
    private boolean isShowAll = false;
    /**
     * Index into the full data list of the entry being edited. Row taps and the binding of an
     * empty row set it, and setClickPoint and setPoint's duplicate check read it.
     */
    private int clickPosition = 0;
    private RouteTextWatcher routeTextWatcher;
    /**
     * When this equals "3", tapping a row disables its text field instead of starting an edit.
     */
    private String mContinueType;


    public RestRoutePointAdapter(Activity context,List<ExpectEndAddressEntity> data, RouteTextWatcher routeTextWatcher) {
        this.routeTextWatcher = routeTextWatcher;
        this.mContext = context;
        setData4Default(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_navi_point;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View layoutView, int viewType) {
        return new ItemViewHolder(layoutView, this, routeTextWatcher);
    }

    /**
     * Maps a displayed row to its text. In collapsed mode with three rows, row 1 is the waypoint
     * summary and row 2 is the real last entry. Example: five entries collapsed give rows item 0,
     * "经3地:…" and item 4. In expanded mode every row maps directly to its entry.
     */
    private String getItemShowAddress(int position) {
        ExpectEndAddressEntity expectEndAddressEntity;
        if (isShowAll) {
            expectEndAddressEntity = getItem(position);
        } else {
            if (position == 1 && getDataSize() == 3) {
                return getMidAddress();
            }
            if (position == 2) {
                expectEndAddressEntity =  getItem(getRealDataSize() - 1);
            }else{
                expectEndAddressEntity = getItem(position);
            }
        }
        return expectEndAddressEntity.isCurrentLocation() ? TEXT_MY_LOCATION : expectEndAddressEntity.getAddress();
    }

    public void setContinueType(String continueType){
        this.mContinueType = continueType;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        String itemShowAddress = getItemShowAddress(position);
        // Turns off the search callback while setText runs, so filling rows during binding does
        // not start a search. It is turned back on after the text is set.
        holder.setChangeText(false);
        if (position == 0) {
            holder.tvPoint.setHint("起点");
        } else if (position == getDataSize() - 1) {
            holder.tvPoint.setHint("终点");
        } else {
            holder.tvPoint.setHint("途经点" + position);
        }
        if (!TextUtils.isEmpty(itemShowAddress)) {
            holder.tvPoint.setText(itemShowAddress);
            holder.setIsShowAll(mContext, isShowAll, getDataSize());
            holder.setChangeText(true);
        } else {
            // An empty row becomes the edit target. Middle rows also take focus, which through
            // onFocusChange reports the row as tapped.
            holder.tvPoint.setText("");
            holder.setChangeText(true);
            //首个点和末尾点不让选择
            if (position != 0 && position != getDataSize() - 1) {
                holder.tvPoint.requestFocus();
            }
            clickPosition = position;
        }

        // Middle rows show a delete icon only in expanded mode. Tapping that icon removes the
        // entry in holderOnClickListener.
        if (position == 0) {
            holder.ivPoint.setImageResource(R.drawable.gwycsdk_shap_navi_start);
        } else if (position == getDataSize() - 1) {
            holder.ivPoint.setImageResource(R.drawable.gwycsdk_shap_navi_end);
        } else if(isShowAll){
            holder.ivPoint.setImageResource(R.drawable.gwycsdk_rest_reoute_adress_delete);
        }else {
            holder.ivPoint.setImageResource(R.drawable.gwycsdk_navi_point_line);
        }
        //最后一条不显示分割线
        if(position == getDataSize()-1){
            holder.vLine.setVisibility(View.GONE);
        }else {
            holder.vLine.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Displayed row count, as opposed to getRealDataSize, which counts all entries. Example: five
     * entries collapsed give three rows; two or three entries give the same count in both modes.
     */
    @Override
    public int getDataSize() {
        if (!isShowAll&& super.getRealDataSize() > 3) {
            return 3;
        }
        return super.getDataSize();
    }

    /**
     * Fills the entry at clickPosition. There is no duplicate-address scan, and the entry is never
     * marked as current location.
     */
    public void setClickPoint(String poiId, String address, String district, String formatAddress, double latitude, double longitude) {
        setPoint(clickPosition, poiId, address, district, formatAddress, latitude, longitude, false,false);
    }

    /**
     * Checks every entry, including waypoints hidden by the collapsed view.
     */
    public boolean hasEmptyPoint() {
        for (ExpectEndAddressEntity expectEndAddressEntity : getData()) {
            if (expectEndAddressEntity.isEmty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置经纬度及地址信息
     *
     * @param checkIsSame       是否检测地址相同
     * @param isCurrentLocation 是否为我的位置
     */
    private void setPoint(int index, String poiId, String address, String district, String formatAddress, double latitude, double longitude, boolean checkIsSame,boolean  isCurrentLocation) {
        // The guard compares against the entry at clickPosition, not the entry at index, so an
        // address equal to the tapped entry's address is ignored for every target.
        if (!TextUtils.isEmpty(address) && address.equals(getClickPositionAddress())) {
            //不准许重复输入地址
            return;
        }
        // The optional scan over all entries; when it finds a match, it has already posted an
        // ErrorEvent.
        if (checkIsSame && has(address, latitude, longitude)) {
            return;
        }
        // An index past the end of the list is ignored without an error.
        if (index < getRealDataSize()) {
            ExpectEndAddressEntity expectEndAddressEntity = getData().get(index);
            expectEndAddressEntity.setPoiId(poiId);
            expectEndAddressEntity.setAddress(address);
            expectEndAddressEntity.setDistrict(district);
            expectEndAddressEntity.setFormatAddress(formatAddress);
            expectEndAddressEntity.setCurrentLocation(isCurrentLocation);
            // Stored as "lat,lng", with each part formatted by FormatUtils.formatNumber6. The
            // getNavi*Points methods and getAllPoint split this string on the comma.
            expectEndAddressEntity.setLocal(FormatUtils.formatNumber6(latitude) + "," + FormatUtils.formatNumber6(longitude));
            notifyDataSetChanged();
            // Event 14 marks a current-location fill and event 6 marks an ordinary address fill.
            EventBus.getDefault().post(new NaviEvent(isCurrentLocation ? 14 : 6));
        }
    }

    /**
     * Finds an entry, other than current-location ones, whose address equals the given one, and
     * posts ErrorEvent 101. Its message depends on whether the match is a waypoint or the start or
     * end. The latitude and longitude are not compared.
     */
    private boolean has(String address, double latitude, double longitude) {
        if (getData() == null) {
            return false;
        }
        for (int i = 0; i < getRealDataSize(); i++) {
            ExpectEndAddressEntity expectEndAddressEntity = getData().get(i);

            //不是我的位置 并且输入的地址相同
            if (!expectEndAddressEntity.isCurrentLocation() && address.equals(expectEndAddressEntity.getAddress())) {
                if (i != 0 && i != getRealDataSize() - 1) {
                    EventBus.getDefault().post(new ErrorEvent(101, "请输入不同的途经点"));

                } else {
                    EventBus.getDefault().post(new ErrorEvent(101, "途经点和起点不能相同"));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 获取途径点的地址
     */
    private String getMidAddress() {
        // Builds "经N地:" with N = real size − 2, then the non-empty waypoint addresses joined by
        // "、". Example: four entries with waypoints A and B give "经2地:A、B".
        StringBuilder midAddress = new StringBuilder();
        midAddress.append("经" + (getRealDataSize() - 2) + "地:");
        for (int i = 1; i < getRealDataSize() - 1; i++) {
            ExpectEndAddressEntity expectEndAddressEntity = getData().get(i);
            if (!TextUtils.isEmpty(getData().get(i).getAddress())) {
                midAddress.append(expectEndAddressEntity.isCurrentLocation() ? TEXT_MY_LOCATION : expectEndAddressEntity.getAddress());
                if (i != getRealDataSize() - 2) {
                    midAddress.append("、");
                }
            }
        }
        return midAddress.toString();
    }

    public ExpectEndAddressEntity getStartPoint() {
        return getItem(0);
    }

    public ExpectEndAddressEntity getEndPoint() {
        return getItem(getRealDataSize() - 1);
    }

    /**
     * 获取所有的途经点及终点
     */
    public List<ExpectEndAddressEntity> getMidAndEndPoints() {
        List<ExpectEndAddressEntity> expectEndAddressEntities = new ArrayList<>();
        for (int i = 1; i < getRealDataSize(); i++) {
            if (!TextUtils.isEmpty(getData().get(i).getLocal())) {
                getData().get(i).setOrder((i-1)+"");
                expectEndAddressEntities.add(getData().get(i));
            }
        }
        return expectEndAddressEntities;
    }

    /**
     * The start counts as set only once it has coordinates, not just an address.
     */
    public boolean isHasStart() {
        return !TextUtils.isEmpty(getItem(0).getLocal());
    }


    public void setStartPoint(String poiId, String address, String district, String formatAddress, double latitude, double longitude, boolean checkIsSame,boolean isCurrentLocation) {
        setPoint(0, poiId, address, district, formatAddress, latitude, longitude, checkIsSame,isCurrentLocation);
    }

    /**
     * Returns the first entry flagged as current location, or null if there is none or no data.
     */
    @Nullable
    public ExpectEndAddressEntity getMyLocationItem() {
        if (getData() != null) {
            for (ExpectEndAddressEntity bean : getData()) {
                if (bean.isCurrentLocation()) {
                    return bean;
                }
            }
        }
        return null;
    }

    public void setEndPoint(String poiId, String address, String district, String formatAddress, double latitude, double longitude, boolean checkIsSame) {
        // The recognizer gets the end coordinates only when the end entry holds them after
        // setPoint.
        String local = FormatUtils.formatNumber6(latitude) + "," + FormatUtils.formatNumber6(longitude);
        // Uses the real last index, so the end entry is set even when the collapsed view hides
        // waypoints.
        setPoint(getRealDataSize() - 1, poiId, address, district, formatAddress, latitude, longitude, checkIsSame,false);
        if (local.equals(getItem(getRealDataSize() - 1).getLocal())) {
            RecognizerHelper.getInstance().setCurNaviEndAddress(latitude,longitude);
        }
    }

    /**
     * True when the last entry in the full list has coordinates.
     */
    public boolean isHasEnd() {
        return !TextUtils.isEmpty(getItem(getRealDataSize() - 1).getLocal());
    }

    public boolean isHasStartAndEnd() {
        return isHasStart() && isHasEnd();
    }

    /**
     * 输入文字变化时的搜索回调
     */
    public interface RouteTextWatcher {
        void onTextSearchChanged(String s);
    }

    /**
     * Acts as its own click, text and focus listener. The adapter listener is kept here instead of
     * being passed to the base holder.
     */
    static class ItemViewHolder extends BaseViewHolder implements TextWatcher, View.OnFocusChangeListener {
        @BindView(R.id.item_list_navi_point_iv)
        ImageView ivPoint;
        @BindView(R.id.item_list_navi_point)
        EditText tvPoint;
        @BindView(R.id.item_list_navi_point_line)
        View vLine;

        /**
         * Gate for onTextChanged. The adapter clears it while binding and sets it again
         * afterwards.
         */
        private boolean isChangeText = false;
        private RouteTextWatcher routeTextWatcher;
        private IViewHolderListener listener;

        public ItemViewHolder(View itemView, IViewHolderListener iViewHolderListener, RouteTextWatcher routeTextWatcher) {
            super(itemView, null);
            ButterKnife.bind(this, itemView);
            listener = iViewHolderListener;
            this.routeTextWatcher = routeTextWatcher;
            this.ivPoint.setOnClickListener(this);
            this.tvPoint.setOnFocusChangeListener(this);
            this.tvPoint.addTextChangedListener(this);
            isChangeText = false;
        }

        public void setChangeText(boolean isChangeText) {
            this.isChangeText = isChangeText;
        }

        /**
         * Uses the larger text size when expanded or when there are at most two rows, and the
         * smaller size for the collapsed three-row view with its summary text.
         */
        public void setIsShowAll(Context context, boolean isShowAll, int dataSize) {
            if (isShowAll||dataSize<=2) {
                tvPoint.setTextSize(15);
            } else {
                tvPoint.setTextSize(13);
            }
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            if (this.listener != null) {
                listener.holderOnClickListener(v, this, getLayoutPosition());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (routeTextWatcher != null && isChangeText) {
                routeTextWatcher.onTextSearchChanged(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * Gaining focus counts as a tap. This includes focus given by requestFocus during binding,
         * which then posts NaviEvent(7) for that row.
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (listener != null && hasFocus) {
                listener.holderOnClickListener(v, this, getLayoutPosition());
            }
        }
    }

    /**
     * In continue type "3", the tapped field is disabled and nothing else happens. Otherwise the
     * icon removes a middle entry in expanded mode only, so the start and end are never removed. A
     * tap on the text marks the target and posts NaviEvent(7) with it.
     */
    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {
        if(!TextUtils.isEmpty(mContinueType)&&mContinueType.equals("3")){
            EditText editText = holder.itemView.findViewById(R.id.item_list_navi_point);
            editText.setEnabled(false);
        }else{
            if (v.getId() == R.id.item_list_navi_point_iv) {
                if (isShowAll && position != 0 && position != getDataSize() - 1) {
                    getData().remove(position);
                    notifyDataSetChanged();
                }
            } else {
                // In collapsed mode, the last displayed row maps to the real last entry. Example:
                // with five entries, tapping row 2 gives clickPosition 4. The summary row keeps
                // index 1, the first waypoint.
                this.clickPosition = !isShowAll && position == getDataSize() - 1 ? getRealDataSize() - 1 : position;
                NaviEvent naviEvent = new NaviEvent(7);
                naviEvent.setPosition(clickPosition);
                EventBus.getDefault().post(naviEvent);
            }
        }

    }

    public int getClickPosition() {
        return clickPosition;
    }

    /**
     * Returns an empty string when there is no item at clickPosition.
     */
    public String getClickPositionAddress() {
        if (getItem(clickPosition) != null) {
            return getItem(clickPosition).getAddress();
        }
        return "";
    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {
    }


    /**
     * Converts waypoints that have coordinates into Poi objects in list order, taking latitude
     * before the comma and longitude after it. With two or fewer entries there are no waypoints,
     * and the list is empty.
     */
    public List<Poi> getNaviMidPoints() {
        List<Poi> points = new ArrayList<>();
        if (getRealDataSize() <= 2) {
            //无途经点
            return points;
        } else {
            //从1 开始为途经点
            for (int i = 1; i < getRealDataSize() - 1; i++) {
                ExpectEndAddressEntity bean = getItem(i);
                if (TextUtils.isEmpty(bean.getLocal())) {
                    continue;
                }
                Poi<Object> poi = new Poi<>();
                poi.setPoiId(bean.getPoiId());
                poi.setName(bean.getAddress());
                String[] split = bean.getLocal().split(",");
                poi.setLatitude(Double.valueOf(split[0]));
                poi.setLongitude(Double.valueOf(split[1]));
                points.add(poi);
            }
        }
        return points;
    }

    /**
     * Returns a one-element list when the start has coordinates, otherwise an empty list.
     */
    public List<Poi> getNaviStartPoints() {
        List<Poi> poiList = new ArrayList<>();
        if (isHasStart()) {
            ExpectEndAddressEntity startAddressData = getItem(0);
            Poi<Object> poi0 = new Poi<>();
            poi0.setPoiId(startAddressData.getPoiId());
            poi0.setName(startAddressData.getAddress());
            String[] split = startAddressData.getLocal().split(",");
            poi0.setLatitude(Double.valueOf(split[0]));
            poi0.setLongitude(Double.valueOf(split[1]));
            poiList.add(poi0);
        }
        return poiList;
    }

    /**
     * Same as the start, but for the real last entry.
     */
    public List<Poi> getNaviEndPoints() {
        List<Poi> poiList = new ArrayList<>();
        if (isHasEnd()) {
            ExpectEndAddressEntity endAddressData = getItem(getRealDataSize() - 1);
            Poi<Object> poi = new Poi<>();
            poi.setPoiId(endAddressData.getPoiId());
            poi.setName(endAddressData.getAddress());
            String[] split = endAddressData.getLocal().split(",");
            poi.setLatitude(Double.valueOf(split[0]));
            poi.setLongitude(Double.valueOf(split[1]));
            poiList.add(poi);
        }
        return poiList;
    }


    /**
     * Null until the end entry has coordinates.
     */
    public ExpectEndAddressEntity getEndAddressData() {
        if (isHasEnd()) {
            return getItem(getRealDataSize() - 1);
        } else {
            return null;
        }
    }

    /**
     * 获取所有路线点
     *
     * @return localList
     */
    public List<LatLng> getAllPoint() {
        List<LatLng> localList = new ArrayList<>();
        for (ExpectEndAddressEntity expectEndAddressEntity : getData()) {
            String[] split = expectEndAddressEntity.getLocal().split(",");

            LatLng latLng = new LatLng(Double.valueOf(split[0]), Double.valueOf(split[1]));
            localList.add(latLng);
        }

        return localList;
    }

    /**
     * Inserts an empty entry just before the end, so the end stays last. Example: [S, E] becomes
     * [S, new, E]. The list is capped at five entries in total.
     */
    public void addPoint() {
        //起点、终点加最多三个途经点，共五个点
        if (getRealDataSize() >= 5) {
            ToastUtils.showToast("最多只能添加三个途经点");
            return;
        }
        getData().add(getRealDataSize() - 1, new ExpectEndAddressEntity());
        notifyDataSetChanged();
    }

    /**
     * Reverses the whole list, so the start and end swap places and the waypoint order flips.
     */
    public void exChangePoint() {
        Collections.reverse(getData());
        notifyDataSetChanged();
    }

    /**
     * 处理初始化数据，保证有两个可编辑项
     *
     * @param data 传入的数据
     */
    public final void setData4Default(List<ExpectEndAddressEntity> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (data.size() < 2) {
            data.clear();
            data.add(new ExpectEndAddressEntity());
            data.add(new ExpectEndAddressEntity());
        }
        super.setData(data);
    }

    /**
     * Collapsing replaces the data with a list that drops empty waypoints but always keeps the
     * first and last entries. Example: [S, empty, B, E] becomes [S, B, E].
     */
    public void setShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
        //途经点收起时 将内容为空的途经点删除掉
        if (!isShowAll) {
            List<ExpectEndAddressEntity> newData = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                ExpectEndAddressEntity expectEndAddressEntity = getData().get(i);
                //起点和终点要保留不可删除
                if (i == 0 || i == getData().size() - 1 || !expectEndAddressEntity.isEmty()) {
                    newData.add(expectEndAddressEntity);
                }
            }
            setData(newData);
        }
        notifyDataSetChanged();
    }

    public boolean isShowAll() {
        return isShowAll;
    }
}
