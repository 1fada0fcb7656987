/*
 * Manages a trip's route as a multi-type list. The type-1 row shows the start point and the first
 * destination; each type-2 row shows one further destination with a delete control. Address data
 * lives outside the adapter's item list: start holds the departure, and ends holds one
 * GoingTripAddressBody per row, read by adapter position. addPoint, addEndData and the delete
 * branch change ends and the row list together to keep the two the same length. Tapping an address
 * stores which slot was tapped in selectPosition and opens the route screen with request code 100.
 * The chosen address comes back through setAddressInfo, which writes it into that slot.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FirstAddressAdapter extends BaseMultiItemQuickAdapter<FirstAddressAdapter.AddressMultiEntity, BaseViewHolder>
        implements OnItemChildClickListener {
    /**
     * Value stored in selectPosition when the start-point slot was tapped.
     */
    public static final int POSITINSTART = -1;
    /**
     * Static, so it is shared by every instance. Each buildDefault call replaces it with a new
     * one-row list.
     */
    public static List<FirstAddressAdapter.AddressMultiEntity> addressMultiEntityList;
    /**
     * -2 means no slot has been tapped yet, -1 (POSITINSTART) means the start, and 0 or more is an
     * index into ends.
     */
    public int selectPosition = -2;
    private AddOnItem mAddOnItem;
    private LinearLayout llStartOff = null;
    private GoingTripAddressBody start = null;
    /**
     * Starts with one empty destination to match the single default row from buildDefault.
     */
    private List<GoingTripAddressBody> ends = new ArrayList<>();
    private OnRemoveOnItemClickListener mOnRemoveOnItemClickListener;
    /**
     * When false, delete buttons are hidden and taps no longer open the route screen. It is set
     * through addStartData.
     */
    private boolean mIsClick = true;
    private Activity mActivity;
    private String mCityName;


    public FirstAddressAdapter(Activity mActivity, List<AddressMultiEntity> data) {
        super(data);
        this.mActivity = mActivity;
        start = new GoingTripAddressBody();
        ends.add(new GoingTripAddressBody());
        addItemType(AddressMultiEntity.ITEM_TYPE_MODEL_TRIP_ADDRESS, R.layout.gwycsdk_item_trip_address);
        addItemType(AddressMultiEntity.ITEM_TYPE_MODEL_ADD_TRIP_ADDRESS, R.layout.gwycsdk_item_trip_add_desttination_address);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressMultiEntity item) {
        int i = item.getItemType();
        if (AddressMultiEntity.ITEM_TYPE_MODEL_TRIP_ADDRESS == i) {
            TextView tvStartName = helper.getView(R.id.tv_start_off_name);
            TextView tvDestination = helper.getView(R.id.tv_head_destination);
            View lineView = helper.getView(R.id.view_line);
            // The connector under the first destination is shown only when more destinations
            // follow it.
            if (ends.size()>1){
                lineView.setVisibility(View.VISIBLE);
            }else {
                lineView.setVisibility(View.INVISIBLE);
            }
            View llStart = helper.getView(R.id.ll_start_off);
            View llEnd = helper.getView(R.id.ll_head_destination);
            llStart.setTag(tvStartName);
            llEnd.setTag(tvDestination);
            tvStartName.setText(start == null ? "" : start.getAddress());
            // Row 0 always reads ends.get(0). This relies on ends and the row list staying
            // index-aligned.
            GoingTripAddressBody body = ends.get(helper.getAdapterPosition());
            tvDestination.setText(body.getAddress() != null ? body.getAddress() : "");
        } else if (AddressMultiEntity.ITEM_TYPE_MODEL_ADD_TRIP_ADDRESS == item.getItemType()) {
            TextView tvDestination = helper.getView(R.id.tv_destination);
            LinearLayout llDelete = helper.getView(R.id.ll_delete);
            View view = helper.getView(R.id.view_end_line);
            // The last destination row hides its trailing line. For example, with three ends, the
            // row at layout position 2 hides it.
            if (ends.size() > 0 && ends.size() - 1 == helper.getLayoutPosition()) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            if (mIsClick) {
                llDelete.setVisibility(View.VISIBLE);
            } else {
                llDelete.setVisibility(View.GONE);
            }
            GoingTripAddressBody body = ends.get(helper.getAdapterPosition());
            tvDestination.setText(body.getAddress() != null ? body.getAddress() : "");
        }
    }

    public static List<FirstAddressAdapter.AddressMultiEntity> buildDefault() {
        addressMultiEntityList = new ArrayList<>();
        AddressMultiEntity multiEntity = new AddressMultiEntity(AddressMultiEntity.ITEM_TYPE_MODEL_TRIP_ADDRESS);
        addressMultiEntityList.add(multiEntity);
        return addressMultiEntityList;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (R.id.ll_start_off == view.getId()) {
            // selectPosition is updated before the quick-click check, so even a throttled tap
            // changes which slot setAddressInfo fills.
            selectPosition = POSITINSTART;
            if (ClickUtil.isQuickClick()) {
                return;
            }
            if (mIsClick) {
                // Passes every destination that has an address to the route screen, along with the
                // current city.
                List<GoingTripAddressBody> positions = new ArrayList<>();
                Log.i("fyyy", "List<GoingTripAddressBody>---" + new Gson().toJson(ends));
                for (GoingTripAddressBody data : ends) {
                    if (data.getAddress() != null && data.getAddress() != null) {
                        positions.add(data);
                    }
                }
                ActivityLauncher.viewRestRouteShowActivity(mActivity, positions, 100, mCityName);
            }
        } else if (R.id.ll_head_destination == view.getId()) {
            selectPosition = position;
            if (ClickUtil.isQuickClick()) {
                return;
            }
            if (mIsClick) {
                List<GoingTripAddressBody> positions = new ArrayList<>();
                for (GoingTripAddressBody data : ends) {
                    if (data.getAddress() != null && data.getAddress() != null) {
                        positions.add(data);
                    }
                }
                // The start is included only when it has both an address and a location.
                if (start != null && start.getAddress() != null && start.getLocal() != null) {
                    positions.add(start);
                }
                if (positions.size() != 0) {
                    // Drops the tapped destination itself from the list. For example, with ends
                    // [A, B] and start S, tapping B sends [A, S].
                    positions.remove(ends.get(position));
                }
                ActivityLauncher.viewRestRouteShowActivity(mActivity, positions, 100, mCityName);
            }
        } else if (R.id.ll_destination == view.getId()) {
            // In this branch the throttle check comes first, so a throttled tap leaves
            // selectPosition unchanged.
            if (ClickUtil.isQuickClick()) {
                return;
            }
            selectPosition = position;
            if (mIsClick) {
                List<GoingTripAddressBody> positions = new ArrayList<>();
                for (GoingTripAddressBody data : ends) {
                    if (data.getAddress() != null && data.getAddress() != null) {
                        positions.add(data);
                    }
                }
                if (start != null && start.getAddress() != null && start.getLocal() != null) {
                    positions.add(start);
                }
                if (positions.size() != 0) {
                    positions.remove(ends.get(position));
                }
                ActivityLauncher.viewRestRouteShowActivity(mActivity, positions, 100, mCityName);
            }
        } else if (R.id.iv_delete == view.getId()) {
            Log.i("fyyy", "ends-----" + ends.size());
            Log.i("fyyy", "position-----" + position);
            GoingTripAddressBody end = ends.get(position);
            // The remove listener is told only when the deleted destination had both a location
            // and an address. It must be set before a filled destination can be deleted.
            if (!TextUtils.isEmpty(end.getLocal()) && !TextUtils.isEmpty(end.getAddress())) {
                mOnRemoveOnItemClickListener.onRemove(ends.get(position));
            }

            // Removes from ends and from the row list at the same index, keeping the two aligned.
            ends.remove(position);
            remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Applies a picked address to the slot chosen by the last tap. The start is replaced by the
     * passed object, while an existing destination is updated in place by copying its address and
     * location. A selectPosition of -2 or one out of range only triggers a refresh.
     */
    public void setAddressInfo(GoingTripAddressBody body) {
        if (selectPosition == POSITINSTART) {
            start = body;
            notifyDataSetChanged();
            return;
        }
        if (selectPosition >= 0 && selectPosition < ends.size()) {
            GoingTripAddressBody end = ends.get(selectPosition);
            end.setAddress(body.getAddress());
            end.setLocal(body.getLocal());
        }
        notifyDataSetChanged();
    }

    private void addPlanAddress() {
        AddressMultiEntity multiEntity = new AddressMultiEntity(AddressMultiEntity.ITEM_TYPE_MODEL_TRIP_ADDRESS);
        addressMultiEntityList.add(multiEntity);
    }

    /**
     * Appends an empty destination alongside the new row, so the row's convert finds a matching
     * entry.
     */
    public void addPoint(AddressMultiEntity attrs) {
        ends.add(new GoingTripAddressBody());
        addData(attrs);
    }

    public GoingTripAddressBody getStart() {
        return start;
    }

    /**
     * Does not refresh the list. The new start appears on the next bind.
     */
    public void addStartData(GoingTripAddressBody addr, boolean isClick) {
        start = addr;
        mIsClick = isClick;
    }

    public void setNowCity(String cityName) {
        mCityName = cityName;
    }

    public void addEndData(GoingTripAddressBody addr, AddressMultiEntity multiEntity) {
        // An order of "0" replaces the first destination. Any other value appends to the end
        // whatever its number, so order "3" on a two-destination list becomes the third. getOrder
        // must not be null here.
        if (addr.getOrder().equals("0")) {
            ends.set(0, addr);
            notifyDataSetChanged();
        } else {
            ends.add(addr);//目的地增加
            addData(multiEntity);
            notifyDataSetChanged();
        }
    }

    //获取目的地列表
    public List<GoingTripAddressBody> getEnds() {
        // Renumbers each order field from "0" in list order and returns the live list, not a copy.
        // For example, after deleting the middle of three destinations, the remaining two read "0"
        // and "1".
        int j = 0;
        for (GoingTripAddressBody end : ends) {
            end.setOrder(String.valueOf(j));
            j++;
        }
        return ends;
    }

    public void setOnRemoveClickListener(OnRemoveOnItemClickListener listener) {
        mOnRemoveOnItemClickListener = listener;
    }

    public void setOnAddItem(AddOnItem addOnItem) {
        mAddOnItem = addOnItem;
    }

    public interface OnRemoveOnItemClickListener {
        void onRemove(GoingTripAddressBody body);
    }

    public interface AddOnItem {
        void addItem();
    }

    /**
     * Holds only the row type. Type 1 maps to the start-and-first-destination layout, and type 2
     * maps to an added-destination layout.
     */
    public static class AddressMultiEntity implements MultiItemEntity {
        public static final int ITEM_TYPE_MODEL_TRIP_ADDRESS = 1;
        public static final int ITEM_TYPE_MODEL_ADD_TRIP_ADDRESS = 2;
        private int itemType;

        public AddressMultiEntity(int itemType) {
            setItemType(itemType);
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

    }
}
