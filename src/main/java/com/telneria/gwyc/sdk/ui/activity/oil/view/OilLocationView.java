/*
 * Shows one gas-station search result as a card with two actions: list more stations, or start a
 * route to the station shown. The constructor inflates the card and sends taps on both buttons to
 * onClick. setData fills the texts and keeps the bean, and setLocation stores the start point. A
 * route opens only once both the bean and the location are set; before that, a navigation tap just
 * shows a toast. The "more" tap is passed out through the OilLocationListen set with setListen.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.DataSearchOil;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;

public class OilLocationView extends RelativeLayout implements View.OnClickListener {
    private OilLocationListen listen;
    private TextView listItemOilTitle;
    private TextView listItemOilSub;
    private TextView listItemOilDistants;
    private TextView listItemOilTime;
    private TextView listItemOilType;
    private TextView listItemOilIsusercom;
    private TextView listItemOilAdress;
    private TextView oilMore;
    private TextView oilNavi;
    private DataSearchOil.DataBean.PoisBean dataBean;
    /**
     * Passed as the route type argument when the route screen is opened from the navigation
     * button.
     */
    private static String CONTINUE_TYPE = "1";
    private Location location;

    public OilLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with a null parent, so the root's layout attributes are not applied; addView
        // below then attaches the tree as this RelativeLayout's only child.
        View rootView = LayoutInflater.from(context).inflate(R.layout.gwycsdk_view_oil_location, null);
        listItemOilTitle = (TextView) rootView.findViewById(R.id.list_item_oil_title);
        listItemOilSub = (TextView) rootView.findViewById(R.id.list_item_oil_sub);
        listItemOilDistants = (TextView) rootView.findViewById(R.id.list_item_oil_distants);
        listItemOilTime = (TextView) rootView.findViewById(R.id.list_item_oil_time);
        listItemOilType = (TextView) rootView.findViewById(R.id.list_item_oil_type);
        listItemOilIsusercom = (TextView) rootView.findViewById(R.id.list_item_oil_canusecard);
        listItemOilAdress = (TextView) rootView.findViewById(R.id.list_item_oil_adress);
        oilMore = (TextView) rootView.findViewById(R.id.oil_more);
        oilNavi = (TextView) rootView.findViewById(R.id.oil_navi);
        oilNavi.setOnClickListener(this);
        oilMore.setOnClickListener(this);
        addView(rootView);
    }

    /**
     * The bean is stored even when null, but a null bean leaves the texts from the previous call
     * on screen.
     */
    public void setData(DataSearchOil.DataBean.PoisBean dataBean) {
        this.dataBean = dataBean;
        if (dataBean != null) {
            listItemOilAdress.setText(dataBean.getAddress());
            try {
                // The distance string is parsed to an int before formatting; for example, "1500"
                // becomes formatKm(1500). A non-numeric value only logs and keeps the previous
                // distance text.
                listItemOilDistants.setText(FormatDataUtil.formatKm(Integer.valueOf(dataBean.getDistance()).intValue()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The badge shows only when the flag equals exactly 1; any other value hides it.
            if (dataBean.getTelneria_recommend() == 1) {
                listItemOilIsusercom.setVisibility(View.VISIBLE);
            } else {
                listItemOilIsusercom.setVisibility(View.GONE);
            }
            // Unlike the distance, a bad duration hides the time row rather than keeping old text,
            // and any exception from parsing or formatting ends up here.
            try {
                listItemOilTime.setVisibility(View.VISIBLE);
                listItemOilTime.setText(FormatDataUtil.formatHm(Integer.valueOf(dataBean.getDuration()).intValue()));
            } catch (Exception e) {
                e.printStackTrace();
                listItemOilTime.setVisibility(View.GONE);
            }
            listItemOilSub.setVisibility(View.GONE);
            listItemOilTitle.setText(dataBean.getName());
            listItemOilType.setText(dataBean.getType());
        }
    }

    public void setListen(OilLocationListen listen) {
        this.listen = listen;
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so they are told apart by view id.
        if (R.id.oil_more == v.getId()) {
            if (listen != null) {
                listen.moreOil();
            }
        } else if (R.id.oil_navi == v.getId()) {
            if (dataBean != null && location != null) {
                // Builds the destination from the station's location and name; the third argument
                // is passed as null.
                Poi end = LatLngUtils.getPoi(dataBean.getLocation(), dataBean.getName(), null);
                // Opens the route screen from the stored current location to the station.
                ActivityLauncher.viewRestRouteShowActivity(v.getContext(), location, end, CONTINUE_TYPE, null, null);
            } else {
                // Reached whenever the station bean or the current location has not been set yet.
                ToastUtils.showLocalToast("正在进行当前定位，请稍后重试");
            }
        }
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Callback for the "more" button; if no listener is set, the tap is dropped.
     */
    public interface OilLocationListen {
        public abstract void moreOil();
    }

}
