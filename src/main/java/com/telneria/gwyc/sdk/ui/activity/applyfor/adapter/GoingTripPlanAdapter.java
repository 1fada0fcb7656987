/*
 * Lists a trip plan with one row for the start point and one row for each destination after the
 * first. setAddressInfo sorts each incoming address body by its order. An empty order replaces
 * start and adds the given entity as a row; any other order is appended to ends and adds a row
 * only when it is not "0". The destination with order "0" is shown inside the start row instead.
 * Destination rows read ends by adapter position, so rows and ends line up only when the start is
 * added first and the order "0" destination comes before the others.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoingTripPlanAdapter extends BaseMultiItemQuickAdapter<GoingTripPlanAdapter.GoingTripPlanMultiEntity, BaseViewHolder> {
    /**
     * 起点位置
     */
    public static final int POSITINSTART = -1;
    /**
     * 起点信息
     */
    private GoingTripAddressBody start = null;

    /**
     * 终点的位置信息
     */
    private List<GoingTripAddressBody> ends= new ArrayList<>();
    /**
     * Static, so every instance shares it; each buildDefault call replaces it with a new empty
     * list.
     */
    public static List<GoingTripPlanMultiEntity> addressMultiEntityList;
    public GoingTripPlanAdapter(List<GoingTripPlanMultiEntity> data) {
        super(data);
        // start is never null after this, because setAddressInfo only assigns the body it has just
        // read the order of.
        start = new GoingTripAddressBody();
        addItemType(GoingTripPlanMultiEntity.ITEM_TYPE_MODEL_TRIP_ADDRESS, R.layout.gwycsdk_item_trip_address);
        addItemType(GoingTripPlanMultiEntity.ITEM_TYPE_MODEL_ADD_TRIP_ADDRESS, R.layout.gwycsdk_item_trip_add_desttination_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoingTripPlanMultiEntity item) {
        switch (item.getItemType()) {
            case GoingTripPlanMultiEntity.ITEM_TYPE_MODEL_TRIP_ADDRESS:
                //起点的地址
                TextView tvStartOffName = helper.getView(R.id.tv_start_off_name);
                TextView tvHeadDestination = helper.getView(R.id.tv_head_destination); //第一个目的地进行替换 和多个目的地进行区别
                tvStartOffName.setText(start!=null?start.getAddress():"");
                View viewLine=helper.getView(R.id.view_line); //该条线是否显示
                // Every body in ends has a non-empty order, so equals is never called on null; if
                // several bodies have order "0", the last one wins.
                for(GoingTripAddressBody body:ends){
                    if(body.getOrder().equals("0")){
                        tvHeadDestination.setText(body.getAddress());
                    }
                }

                // The connecting line shows only when there are destinations beyond the first one
                // held in this row.
                if(ends.size()>1){
                    viewLine.setVisibility(View.VISIBLE);
                }else{
                    viewLine.setVisibility(View.INVISIBLE);
                }

                break;
            case GoingTripPlanMultiEntity.ITEM_TYPE_MODEL_ADD_TRIP_ADDRESS:
                //新增目的地的地址
                TextView tvDestination = helper.getView(R.id.tv_destination);
                LinearLayout llDetete = helper.getView(R.id.ll_delete);
                llDetete.setVisibility(View.GONE);
                View view = helper.getView(R.id.view_end_line);
                // Hides the trailing line on the last row. With start at position 0 and ends [d0,
                // d1, d2], the row for d2 sits at position 2, which equals ends.size() - 1.
                if (ends.size() > 0 && ends.size() - 1 == helper.getLayoutPosition()) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                // Stops before ends.get, which would throw on an empty list.
                if (ends.size() == 0) {
                    return;
                }


                // Adapter position k maps to ends[k], because position 0 is the start row and
                // ends[0] is the order "0" destination shown there.
                GoingTripAddressBody body = ends.get(helper.getAdapterPosition());

                if(ends.size()!=0){
                    String address = body.getAddress();
                    if (address == null) {
                        address = "";
                    }
                    tvDestination.setText(address);
                    break;
                }

        }
    }

    /**
     * 创建新的空数据列表
     */
    public static List<GoingTripPlanMultiEntity> buildDefault(){
        addressMultiEntityList = new ArrayList<>();

        return addressMultiEntityList;
    }


    /**
     * 设置地址信息
     */
    public void setAddressInfo(GoingTripAddressBody addressity, GoingTripPlanMultiEntity multiEntity) {
        // TextUtils.isEmpty also treats a null order as empty, so such a body becomes the start.
        if (TextUtils.isEmpty(addressity.getOrder())) {
            //起点
            start = addressity;

            addData(multiEntity);
            notifyDataSetChanged();


        } else {
            ends.add(addressity);

            //第一个目的地显示在起点条目中 其余目的地单独添加条目
            if (!addressity.getOrder().equals("0")) {
                addData(multiEntity);
            }

        }
        notifyDataSetChanged();

    }


    public static class GoingTripPlanMultiEntity implements MultiItemEntity {
        public static final int ITEM_TYPE_MODEL_TRIP_ADDRESS = 1;
        public static final int ITEM_TYPE_MODEL_ADD_TRIP_ADDRESS = 2;
        private int mItemType;


        public GoingTripPlanMultiEntity(int itemType) {

            setItemType(itemType);

        }

        public void setItemType(int itemType) {
            mItemType = itemType;
        }

        @Override
        public int getItemType() {
            return mItemType;
        }



    }

}
