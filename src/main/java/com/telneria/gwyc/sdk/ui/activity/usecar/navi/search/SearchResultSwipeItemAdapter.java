/*
 * Backs a RecyclerView list of addresses whose rows can slide sideways to uncover a delete button,
 * optionally followed by a single clear-all footer row. The adapter reads the caller's PoiAddress
 * list directly and shrinks it in remove. Positions below data.size() are address rows. The one
 * position after them is the footer, present only when showClear is set and the list is non-empty.
 * Clicks on a row, its route controls, its delete button or the footer go to one
 * OnClickItemViewListener together with the row's current adapter position. The two view holders
 * report how far a row may slide and move their content as it slides.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.ui.widget.SwipeItemTouchHelperCallback;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.List;

/**
 * @package: com.telneria.gwyc.sdk.ui.activity.usecar.navi.search
 * @Description: 搜索结果条目可滑动删除的列表适配器
 */
public class SearchResultSwipeItemAdapter extends RecyclerView.Adapter<SwipeItemTouchHelperCallback.SwipeItemViewHolder> {

    /**
     * View types returned by getItemViewType: 0 for an address row, 1 for the clear footer that
     * follows the last address.
     */
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_CLEAR = 1;

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The caller's own list is held by reference, so removals made here are seen by the caller and
     * the reverse.
     */
    private List<PoiAddress> data;
    /**
     * Optional; every click handler checks it for null first, so with no listener set clicks do
     * nothing, not even the fixed-address toast.
     */
    private OnClickItemViewListener clickItemViewListener;
    /**
     * Whether the footer row is counted; off by default.
     */
    private boolean showClear = false;

    public SearchResultSwipeItemAdapter(Context context, List<PoiAddress> data) {
        this.context = context;
        this.data = data;
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnClickItemViewListener(OnClickItemViewListener listener) {
        clickItemViewListener = listener;
    }

    public void setData(List<PoiAddress> data) {
        this.data = data;
        // Every row is rebound, since the new list may differ in size and content anywhere.
        notifyDataSetChanged();
    }

    /**
     * Only the removed row is animated out, and with it the clear footer when the list is left
     * empty, as getItemCount then drops the footer too.
     */
    public void remove(int position) {
        data.remove(position);
        notifyItemRangeRemoved(position, data.isEmpty() && showClear ? 2 : 1);
    }

    /**
     * Only the flag is stored; getItemCount reads it when the adapter is next refreshed, for
     * example through setData, and only then does the footer appear or vanish.
     */
    public void setShowClear(boolean showClear) {
        this.showClear = showClear;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows at all, footer included; otherwise the footer adds
        // one, so three addresses with showClear give 4 rows and the footer sits at position 3.
        if (data != null && data.size() > 0) {
            return data.size() + (showClear ? 1 : 0);
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the last address counts as the footer, which holds because
        // getItemCount adds at most one extra row.
        if (position < data.size()) {
            return VIEW_TYPE_NORMAL;
        }
        return VIEW_TYPE_CLEAR;
    }

    /**
     * Returns null instead of throwing for positions past the data, such as the footer position.
     */
    private PoiAddress getItem(int position) {
        if (data != null && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public SwipeItemTouchHelperCallback.SwipeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_NORMAL) {
            View view = layoutInflater.inflate(R.layout.gwycsdk_item_search_result_swipe_to_delete, null);
            return new SearchItemViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.gwycsdk_item_search_result_clear_histories, null);
            return new ClearFootViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(SwipeItemTouchHelperCallback.SwipeItemViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            SearchItemViewHolder viewHolder = (SearchItemViewHolder) holder;
            PoiAddress data = getItem(position);
            viewHolder.tvTitle.setText(data.getName());
            viewHolder.tvCommonlyUseFlag.setVisibility(data.isCommonlyUse() ? View.VISIBLE : View.GONE);
            viewHolder.tvFlagFixed.setVisibility(data.isFixed ? View.VISIBLE : View.GONE);
            // District and street address are joined with no separator, with a null or empty part
            // left out: a district "Chaoyang" and address "Main Road 1" give "ChaoyangMain Road
            // 1", and when both are missing the address line is hidden.
            String address = (TextUtils.isEmpty(data.getDistrictName()) ? "" : data.getDistrictName()) +
                    (TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress());
            if (TextUtils.isEmpty(address)) {
                viewHolder.tvAddress.setVisibility(View.GONE);
            } else {
                viewHolder.tvAddress.setVisibility(View.VISIBLE);
                viewHolder.tvAddress.setText(address);
            }

            //点击条目
            viewHolder.contentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickItemViewListener) {
                        // The position is read from the holder at click time rather than captured
                        // at bind time, so the click still reports the right row after earlier
                        // rows were removed without this one being rebound.
                        int pos = holder.getAdapterPosition();
                        clickItemViewListener.onClickItem(pos, getItem(pos));
                    }
                }
            });

            // One listener is shared by the route icon and the route label, so both report
            // onClickRoute.
            View.OnClickListener routeListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickItemViewListener) {
                        int pos = holder.getAdapterPosition();
                        clickItemViewListener.onClickRoute(pos, getItem(pos));
                    }
                }
            };
            viewHolder.vToRoute.setOnClickListener(routeListener);
            viewHolder.tvToRoute.setOnClickListener(routeListener);

            //点击删除
            viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickItemViewListener) {
                        int pos = holder.getAdapterPosition();
                        PoiAddress address = getItem(pos);
                        // Fixed addresses only get a toast, so onClickDelete is never called for
                        // an entry made by the four-argument PoiAddress constructor.
                        if (address != null && address.isFixed) {
                            ToastUtils.showLocalToast("该地址不可删除");
                        } else {
                            clickItemViewListener.onClickDelete(pos, address);
                        }
                    }
                }
            });
        } else {
            ((ClearFootViewHolder) holder).tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickItemViewListener) {
                        // The footer click carries no position because it maps to no address.
                        clickItemViewListener.onClickClear();
                    }
                }
            });
        }
    }

    /**
     * Reports zero action width and ignores translation changes, so its content stays in place
     * while address rows can slide.
     */
    protected static class ClearFootViewHolder extends SwipeItemTouchHelperCallback.SwipeItemViewHolder {

        private TextView tvClear;

        public ClearFootViewHolder(View itemView) {
            super(itemView);
            tvClear = itemView.findViewById(R.id.tv_clear);
        }

        @Override
        public float getActionWidth() {
            return 0;
        }

        @Override
        public void onTranslateXChanged(float translationX) {

        }
    }

    /**
     * Translation moves only the content container while the delete button stays where it is; the
     * action width reported is the delete button's width, which View.getWidth gives as 0 until
     * that button has been laid out.
     */
    protected static class SearchItemViewHolder extends SwipeItemTouchHelperCallback.SwipeItemViewHolder {

        private View contentContainer;
        private TextView tvTitle, tvAddress, tvToRoute, tvDelete;
        private TextView tvCommonlyUseFlag, tvFlagFixed;
        private View vToRoute;

        public SearchItemViewHolder(View itemView) {
            super(itemView);
            contentContainer = itemView.findViewById(R.id.cl_content);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvCommonlyUseFlag = (TextView) itemView.findViewById(R.id.tv_commonly_use_flag);
            tvFlagFixed = (TextView) itemView.findViewById(R.id.tv_flag_fixed);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            vToRoute = itemView.findViewById(R.id.v_to_route_logo);
            tvToRoute = (TextView) itemView.findViewById(R.id.tv_to_route);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }

        @Override
        public void onTranslateXChanged(float translationX) {
            contentContainer.setTranslationX(translationX);
        }

        @Override
        public float getActionWidth() {
            return tvDelete.getWidth();
        }

    }

    /**
     * 点击条目监听
     */
    public static interface OnClickItemViewListener {

        /**
         * The position comes from getAdapterPosition at click time, and the data from getItem at
         * that same position.
         */
        void onClickItem(int position, PoiAddress data);// 点击条目

        void onClickRoute(int position, PoiAddress data);// 点击去这里

        void onClickDelete(int position, PoiAddress data);// 删除历史

        void onClickClear(); // 清除历史
    }

    /**
     * One address entry. isFixed marks entries the delete button refuses to remove: the
     * no-argument constructor leaves it false, and the name, address and coordinate constructor
     * sets it true.
     */
    public static class PoiAddress {
        public boolean isFixed = false;
        private String poiId;
        private String name;
        private String address;
        private String provinceName;
        private String cityName;
        private String districtName;
        private double latitude;
        private double longitude;
        private boolean commonlyUse;

        public PoiAddress(){
            isFixed = false;
        }

        public PoiAddress(String name, String address, double lat, double lng) {
            this.name = name;
            this.address = address;
            this.latitude = lat;
            this.longitude = lng;
            isFixed = true;
        }

        public String getPoiId() {
            return poiId;
        }

        public void setPoiId(String poiId) {
            this.poiId = poiId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public boolean isCommonlyUse() {
            return commonlyUse;
        }

        public void setCommonlyUse(boolean commonlyUse) {
            this.commonlyUse = commonlyUse;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }
    }
}
