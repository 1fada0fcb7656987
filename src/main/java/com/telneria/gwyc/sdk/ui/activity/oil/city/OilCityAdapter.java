/*
 * Drives a city picker list in which adapter position 0 is a header row and every later position
 * shows the city entity at data index position minus one. The header holds a search box, whose
 * text is sent on each change to the OnCallBack set by setCallBackResult, the current or located
 * city, a relocate button and a four-column hot-city grid. Every tap comes back through
 * holderOnClickListener, and choosing a city posts an OilCitySelectEvent on the EventBus default
 * bus. Relocating creates an ILocationClient that is released when the adapter detaches from its
 * RecyclerView. Because mOnCallBack is called without a null check, setCallBackResult must be
 * called before the user types in the search box.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.city;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataCity;
import com.telneria.gwyc.sdk.entity.event.OilCitySelectEvent;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.utils.GpsUtils;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.ToLocationOpenStatusSettingPageDialog;
import com.telneria.gwyc.sdk.utils.inputfilter.InputEmailLegalFilter;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the listener for its own holders, so their clicks reach holderOnClickListener. As a
 * SectionIndexer, it uses the character code of a city's first letter as the section number.
 */
public class OilCityAdapter extends BaseRecyclerAdapter<BaseViewHolder, DataCity.DataBean.CitiesListBean.CityEntity> implements BaseViewHolder.IViewHolderListener<BaseViewHolder>, SectionIndexer {

    /**
     * View type returned for every position after 0, meaning every city row.
     */
    private static final int ITEM_FOOT = 1;
    private static final int ITEM_HEAD = 0;

    /**
     * When true, the first city of each letter group shows its letter heading; the default is
     * true.
     */
    private boolean isShowZM = true;

    private Context mContext;
    private List<DataCity.DataBean.CitiesListBean.CityEntity> cityLiatBeans;
    private List<DataCity.DataBean.CitiesListBean.CityLiatBean> citiesHotListBeans;

    private ILocationClient locationClient;
    private Location location;

    /**
     * City text set through setCurrentCity; when it is not empty, the header shows it in
     * preference to the located city.
     */
    private String currentAdress;

    public OilCityAdapter(Context context,DataCity.DataBean data,  List<DataCity.DataBean.CitiesListBean.CityEntity> cityLiatBeans){
        mContext = context;
        // With null data the list is not filled and citiesHotListBeans stays null, so the header
        // binds no hot cities.
        if(data==null){
            return;
        }
        citiesHotListBeans = data.getCitiesHotList();
        replace(cityLiatBeans);
    }



    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops and frees any client left running by a relocation, so that no location callbacks
        // arrive after detach.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public void setShowZM(boolean showZM) {
        isShowZM = showZM;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public void replace(List<DataCity.DataBean.CitiesListBean.CityEntity> list) {
        super.replace(list);
    }

    public boolean isShowZM() {
        return isShowZM;
    }

    @Override
    public int getDataSize() {
        // Adds one slot for the header, so 30 cities give 31 rows.
        return super.getDataSize() + 1;
    }


    public void updateListView(List<DataCity.DataBean.CitiesListBean.CityEntity> list) {
        setData(list);
        // Rebinds every row, the header included.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        if(holder instanceof ItemHeadViewHolder){
            ItemHeadViewHolder itemViewHolder = (ItemHeadViewHolder) holder;
            // A city set through setCurrentCity is shown first. Otherwise the located city shows
            // only while GPS is on, and the header reads "定位失败" even when a location was stored
            // earlier.
            if (!TextUtils.isEmpty(currentAdress)) {
                itemViewHolder.tvAddress.setText(currentAdress);
            } else if (location != null && GpsUtils.isOPen(mContext)) {
                itemViewHolder.tvAddress.setText(location.getCity());
            } else {
                itemViewHolder.tvAddress.setText("定位失败");
            }
            if(citiesHotListBeans != null) {
                ((ItemHeadViewHolder) holder).setData(citiesHotListBeans);
            }
        }else if(holder instanceof ItemViewHolder){
            // Moves past the header: adapter position 1 reads data index 0.
            int position2 = position - 1;
            DataCity.DataBean.CitiesListBean.CityEntity item = getItem(position2);
            if (item == null) {
                return;
            }
            if (item.getCityLiatBean() == null) {
                return;
            }
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.tvAddress.setText(item.getCityLiatBean().getCityName());

            // For letters "beijing" the section is 'b' (98). getPositionForSection upper-cases it
            // to 'B' and returns the first index whose letters begin with B. When that index is
            // this row, the row starts its letter group and may show the heading.
            int sectionPosition = getSectionForPosition(position2);
            if (position2 == getPositionForSection(sectionPosition)) {
                if (isShowZM) {
                    itemViewHolder.llCatalog.setVisibility(View.VISIBLE);
                    String letter = item.getLetters();
                    if (!TextUtils.isEmpty(letter)) {
                        // Letters that consist only of ASCII letters, digits or common Chinese
                        // characters show their upper-cased first character, so "shanghai" gives
                        // "S"; any other letters show "#". Empty letters leave the heading empty.
                        if (isLetterDigitOrChinese(letter)) {
                            //转大写
                            String ZM = letter.toUpperCase();
                            letter = String.valueOf(ZM.charAt(0));
                        } else {
                            letter = "#";
                        }
                    }
                    itemViewHolder.catalog.setText(letter);
                } else {
                    itemViewHolder.llCatalog.setVisibility(View.GONE);
                }

            } else {
                // Rows that do not start a letter group always hide the heading, whatever isShowZM
                // is.
                if (isShowZM) {
                    itemViewHolder.llCatalog.setVisibility(View.GONE);
                } else {
                    itemViewHolder.llCatalog.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * ITEM_HEAD must map to the header layout here and to ItemHeadViewHolder in obtainViewHolder,
     * in step with getItemViewType.
     */
    @Override
    public int getItemLayoutId(int viewType) {

        if(viewType==ITEM_HEAD){
            return R.layout.gwycsdk_item_foot_oil_city;
        }

        return R.layout.gwycsdk_item_oil_city;
    }

    @Override
    public BaseViewHolder obtainViewHolder(View root, int viewType) {
        if(viewType==ITEM_HEAD){
            return new ItemHeadViewHolder(root, this);
        }
        return new ItemViewHolder(root, this);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header, so getItemLayoutId and obtainViewHolder pick the
        // header layout and holder for it alone.
        if (position == 0) {
            return ITEM_HEAD;
        }
        return ITEM_FOOT;
    }

    @Override
    public Object[] getSections() {
        // No section labels are given; section numbers exist only as character codes between the
        // two methods below.
        return new Object[0];
    }

    public int getCount() {
        return getData().size()-1;
    }

    /**
     * Returns the first index whose upper-cased first letter equals the upper-cased char of
     * sectionIndex, e.g. 66 matches "B...". Returns -1 when none does.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {

        for (int i = 0; i < getData().size(); i++) {

            String letters = getData().get(i).getLetters();
            if (letters == null) {
                continue;
            }
            String sortStr = letters.toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == Character.toUpperCase((char) sectionIndex)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the code of the first character of the entry's letters, or 0 when data is null,
        // the position fails the bound check or the letters are null.
        if(getData() != null && position < getDataSize()){
            if(getData().get(position).getLetters() != null){
                return getData().get(position).getLetters().charAt(0);
            }
        }
        return 0;
    }

    public void setCurrentCity(String currentAdress) {
        this.currentAdress = currentAdress;
        // Rebinds only the header, which is where the city text is shown.
        notifyItemChanged(0);
    }

    public class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.catalog)
        TextView catalog;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.ll_catalog)
        View llCatalog;

        public ItemViewHolder(View view, IViewHolderListener holderListener) {
            super(view, holderListener);
            // Fills the fields marked with BindView through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }

    }


    public class ItemHeadViewHolder extends BaseViewHolder implements TextWatcher {

        @BindView(R.id.tv_address)
        TextView tvAddress;

        @BindView(R.id.et_search_store)
        EditText etSearchStore;

        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        @BindView(R.id.rv_city_hot)
        RecyclerView rv;

        @BindView(R.id.ll_reset)
        LinearLayout llReset;

        @BindView(R.id.iv_location)
        ImageView ivLocation;

        private HotCityAdapter hotCityAdapter;

        public ItemHeadViewHolder(View view, IViewHolderListener holderListener) {
            super(view, holderListener);
            ButterKnife.bind(this, view);
            // Each edit goes to onTextChanged, which passes the full text to mOnCallBack.
            etSearchStore.addTextChangedListener(this);
            // Replaces any filters set on the field with this single filter.
            etSearchStore.setFilters(new InputFilter[]{new InputEmailLegalFilter()});
            // The holder is the click listener for the delete icon, the relocate button and the
            // address text; the adapter tells them apart by view id.
            ivDelete.setOnClickListener(this);
            rv.setHasFixedSize(false);
            rv.setNestedScrollingEnabled(true);
            // Hot cities are laid out four per row, scrolling vertically.
            rv.setLayoutManager(new GridLayoutManager(view.getContext(), 4, GridLayoutManager.VERTICAL, false));
            // Starts empty; setData fills it whenever the header is bound with a hot list.
            hotCityAdapter = new HotCityAdapter(view.getContext(), null);
            rv.setAdapter(hotCityAdapter);
            llReset.setOnClickListener(this);
            tvAddress.setOnClickListener(this);
        }

        public void setData(List<DataCity.DataBean.CitiesListBean.CityLiatBean> cityLiatBeans){
            hotCityAdapter.replace(cityLiatBeans);
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mOnCallBack.onResult(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {

        int viewId = v.getId();
        // Posts one event for each entity whose city name equals the located city. Nothing is
        // posted when no location has been stored or no name matches.
        if (viewId == R.id.tv_address) {
            if(location != null){
                for (DataCity.DataBean.CitiesListBean.CityEntity entity : getData()){
                    if(entity.getCityLiatBean() != null && entity.getCityLiatBean().getCityName().equals(location.getCity())){
                        EventBus.getDefault().post(new OilCitySelectEvent(entity.getCityLiatBean()));
                    }
                }
            }

        } else if(viewId == R.id.ll_reset){

            /*跳转定位开关页面*/
            if(!SystemUtils.checkLocationOpenStatus(mContext)){
                final ToLocationOpenStatusSettingPageDialog dialog = ToLocationOpenStatusSettingPageDialog.newInstance(mContext, new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                    @Override
                    public void onPositive() {
                        SystemUtils.toOpenLocationPage(mContext);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                return;
            }

            if(!showTipGps()){
                return;
            }

            ItemHeadViewHolder itemViewHolder = (ItemHeadViewHolder) holder;
            // 旋转动画
            RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            itemViewHolder.ivLocation.startAnimation(rotate);

            // Stops and frees the previous client so that only one location request runs at a
            // time.
            if (locationClient != null) {
                locationClient.stop();
                locationClient.onDestroy();
            }
            // The client implementation is chosen from the user's map type configuration.
            locationClient = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
            locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        // Storing the fix lets later header binds and address taps use it.
                        OilCityAdapter.this.location = location;
                        // Writes the text only if this holder is still at the tapped position, so
                        // a holder that was recycled for another row is left alone.
                        if (itemViewHolder.getAdapterPosition() == position){
                            itemViewHolder.tvAddress.setText(location.getCity());
                        }
                        ToastUtils.showToastCenter(ToastUtils.State.COMMON, "定位成功，当前所在" + location.getCity());
                    } else {
                        ToastUtils.showToastCenter(ToastUtils.State.COMMON, "定位失败，请重试");
                    }
                    // Stops after the first result, so each tap gives a single location fix.
                    if (locationClient != null) {
                        locationClient.stop();
                    }
                }

                @Override
                public void onLocationFailed(String message) {
                    ToastUtils.showToast("操作失败，请重试");
                    if (locationClient != null) {
                        locationClient.stop();
                    }
                }
            });
            locationClient.init(1, 5000L, true, true);
            locationClient.start();

        } else {
            // Any other tap is treated as a city row and mapped to its data index by subtracting
            // one for the header.
            int position2 = position - 1;
            if (getItem(position2) != null) {
                EventBus.getDefault().post(new OilCitySelectEvent(getItem(position2).getCityLiatBean()));
            }
        }
    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {

    }


    public boolean isLetterDigitOrChinese(String str) {
        // Accepts one or more characters, each an ASCII letter, a digit or a character in U+4E00
        // to U+9FA5; matches requires the whole string to fit.
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
        return str.matches(regex);
    }

    private OnCallBack mOnCallBack;

    public void setCallBackResult(OnCallBack onCallBack) {
        this.mOnCallBack = onCallBack;
    }

    public interface OnCallBack {
        void onResult(String result);
    }

    private boolean showTipGps() {
        // Returns false and shows the GPS tip when GPS is off; the tip's button only closes the
        // dialog.
        if (!GpsUtils.isOPen(mContext)) {
            TipUtils.showTip(mContext, mContext.getString(R.string.gwycsdk_tip_gps),
                    new ConfirmDialog.PositiveListener() {
                        @Override
                        public void onClick(View view, ConfirmDialog confirmDialog) {
                            confirmDialog.dismiss();
                        }
                    });
            return false;
        }
        return true;
    }

    private void dealwithData() {

    }

}
