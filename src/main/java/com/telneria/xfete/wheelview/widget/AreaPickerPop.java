/*
 * Shows a bottom popup with one wheel listing district full names and reports the choice through
 * ClickCallbackListener. The constructor stores the districts and an optional index to preselect.
 * onCreate then binds the views, sizes the wheel, creates the adapter in initPramas, and fills and
 * styles the wheel in initWheel, in that order. The sure button passes the district at the
 * adapter's current position, together with that position, to the listener. The cancel button
 * calls fromCancel. With no listener set, clicks do nothing.
 */
package com.telneria.xfete.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telneria.xfete.R;
import com.telneria.xfete.shop_menu.model.javabean.District;
import com.telneria.xfete.wheelview.adapter.ArrayWheelAdapter;
import com.telneria.xfete.wheelview.adapter.BaseWheelAdapter;
import com.telneria.xpopup.core.BottomPopupView;
import com.telneria.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaPickerPop extends BottomPopupView implements View.OnClickListener {

    public TextView xfete_common_area_reserve_picker_sure;
    public TextView xfete_common_area_reserve_picker_cancel;
    public TextView xfete_common_area_reserve_picker_time;
    public WheelView wheelView;
    public BaseWheelAdapter areaAdapter;
    /**
     * Positions match wheel rows because createL maps the list in order. The list stays null until
     * onCreate when the one-argument constructor is used.
     */
    public List<District> areaList;
    public ClickCallbackListener mCallbackListener;
    /**
     * -1 means no initial selection; any other value is applied once after layout and then reset
     * to -1.
     */
    public int inPosition = -1;

    public interface ClickCallbackListener {
        void fromCancel(AreaPickerPop areaPickerPop);

        void fromSure(AreaPickerPop areaPickerPop, District district, int position);
    }

    /**
     * in is the index to preselect; pass -1 for none.
     */
    public AreaPickerPop(Context context, List<District> areaList, int in) {
        super(context);
        this.areaList = areaList;
        this.inPosition = in;
    }

    public AreaPickerPop(Context context) {
        super(context);
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.xfete_common_area_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The one-argument constructor leaves areaList null. Replacing it with an empty list keeps
        // initWheel and fromSure from dereferencing null.
        if (areaList == null) {
            areaList = new ArrayList<>();
        }
        xfete_common_area_reserve_picker_sure = findViewById(R.id.xfete_common_area_reserve_picker_sure);
        xfete_common_area_reserve_picker_cancel = findViewById(R.id.xfete_common_area_reserve_picker_cancel);
        xfete_common_area_reserve_picker_time = findViewById(R.id.xfete_common_area_reserve_picker_time);
        wheelView = findViewById(R.id.xfete_common_area_reserve_picker);
        ViewGroup.LayoutParams layoutParams = wheelView.getLayoutParams();
        // The wheel height is 40% of the window height; for example, a 2000 px window gives 800
        // px.
        layoutParams.height = (int) (XPopupUtils.getWindowHeight(getContext()) * .4);
        wheelView.setLayoutParams(layoutParams);
        xfete_common_area_reserve_picker_sure.setOnClickListener(this);
        xfete_common_area_reserve_picker_cancel.setOnClickListener(this);

        // initPramas must run first, since initWheel hands areaAdapter to the wheel and the
        // adapter would otherwise be null.
        initPramas(getContext());
        initWheel(areaList);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.xfete_common_area_reserve_picker_cancel) {
            fromCancel();
        } else if (view.getId() == R.id.xfete_common_area_reserve_picker_sure) {
            fromSure();
        }
    }

    /**
     * If the adapter position is outside areaList (for example, an empty list), get throws. The
     * exception is caught and the listener receives a null district with that position, so
     * callbacks must handle null. Neither this method nor fromCancel dismisses the popup; the
     * instance is handed to the listener instead.
     */
    public void fromSure() {
        if (mCallbackListener != null) {
            District district = null;
            try {
                district = areaList.get(areaAdapter.getmCurrentPositon());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCallbackListener.fromSure(this, district, areaAdapter.getmCurrentPositon());
        }
    }

    public void fromCancel() {
        if (mCallbackListener != null) {
            mCallbackListener.fromCancel(this);
        }
    }

    /**
     * Clicks that arrive while no listener is set are ignored.
     */
    public void setClickCallbackListener(ClickCallbackListener callback) {
        this.mCallbackListener = callback;
    }

    private void initPramas(Context context) {
        areaAdapter = new ArrayWheelAdapter<>(context);
        ((ArrayWheelAdapter) areaAdapter).setTagName("");
    }

    /**
     * A null or empty list still installs the adapter, skin and style, just with no rows.
     */
    private void initWheel(List<District> list) {
        List<String> result = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            result.addAll(createL(list));
        }
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#FF333333");
        style.textColor = Color.parseColor("#FFC5C4C4");
        style.selectedTextSize = 18;
        wheelView.setWheelAdapter(areaAdapter);
        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setWheelData(result);
        wheelView.setStyle(style);
        if (inPosition != -1) {
            // 等布局完成后再定位到传入的位置，只生效一次
            wheelView.post(new Runnable() {
                @Override
                public void run() {
                    wheelView.setSelection(inPosition);
                    inPosition = -1;
                }
            });
        }
    }

    /**
     * Takes getFullName of each district in list order, which keeps wheel indices aligned with
     * areaList for fromSure.
     */
    private List<String> createL(List<District> list) {
        List<String> resultList = new ArrayList<>();
        for (District s:list){
            resultList.add(s.getFullName());
        }
        return resultList;
    }
}
