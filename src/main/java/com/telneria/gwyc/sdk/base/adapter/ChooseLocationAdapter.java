/*
 * Lists usage locations in a ListView, each row built from a map of values. A "selectedPoi" entry
 * shows one place name, a "selectedStartPoi" entry with "selectedEndPoi" shows a start and an end
 * name, and a row with neither shows a prompt. setData replaces the rows, first sorting them
 * latest date first when the first map has a "toshow_date" key; that date then replaces the
 * numbered row title. Tapping a row opens the map address search screen with request code 99 and
 * the row position, read from the tag getView stores on the row's clickable layout, unless
 * ClickUtil reports a quick repeat click.
 */
package com.telneria.gwyc.sdk.base.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ClickUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

public class ChooseLocationAdapter extends BaseAdapter implements View.OnClickListener {

    private Activity context;
    private ArrayList<HashMap<String, Object>> data;
    private LayoutInflater inflater;
    private String applyType = "2";

    public ChooseLocationAdapter(ArrayList<HashMap<String, Object>> data, Activity context) {

        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Sorts the given list in place, so the caller's list is reordered too; an empty list makes
     * data.get(0) throw, and a null one throws on the same call. Both are caught by the outer
     * catch, so the list is stored unsorted, and a null list gives getCount 0.
     */
    public void setData(ArrayList<HashMap<String, Object>> data) {
        try {
            // 有日期时按日期倒序排列
            if (data.get(0).containsKey("toshow_date")) {
                Collections.sort(data, new Comparator<HashMap<String, Object>>() {
                    @Override
                    public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
                        try {
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                            Date dt1 = df.parse((String) o1.get("toshow_date"));
                            Date dt2 = df.parse((String) o2.get("toshow_date"));
                            // The arguments are compared in reverse (dt2 against dt1), so an entry
                            // with a later date sorts before one with an earlier date; a missing
                            // or unparsable date returns 0 and counts as equal.
                            if (dt2.compareTo(dt1) > 0) {
                                return 1;
                            } else if (dt2.compareTo(dt1) < 0) {
                                return -1;
                            } else {
                                return 0;
                            }
                        } catch (Exception e) {
                            return 0;
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through the adapter: getItem always returns null and getItemId
        // always 0, so callers read entries from their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            // The holder is built once per inflated row and kept in the view's tag, so recycled
            // rows skip the findViewById lookups.
            convertView = inflater.inflate(R.layout.gwycsdk_item_choose_location, null);
            vh.choose_location_index = (TextView) convertView.findViewById(R.id.choose_location_index);
            vh.choose_location_vs = (ConstraintLayout) convertView.findViewById(R.id.choose_location_vs);
            vh.tv_choose_location = (TextView) convertView.findViewById(R.id.tv_choose_location);
            vh.tv_select_one_address = (TextView) convertView.findViewById(R.id.tv_select_one_address);
            vh.choose_start_location_name = (TextView) convertView.findViewById(R.id.choose_start_location_name);
            vh.choose_end_location_name = (TextView) convertView.findViewById(R.id.choose_end_location_name);
            vh.cl_select_two_address = (ConstraintLayout) convertView.findViewById(R.id.cl_select_two_address);

            // The adapter itself handles clicks for every row; which row was tapped comes only
            // from the position tag set in getView.
            vh.choose_location_vs.setOnClickListener(this);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        HashMap<String, Object> item = data.get(position);
        // Titles are 1-based, so position 0 shows "用车地点1".
        vh.choose_location_index.setText("用车地点" + (position + 1));
        vh.choose_location_vs.setTag(position);

        // All three address views are hidden first because a recycled row can still carry the
        // visibility of the item it showed before.
        vh.tv_choose_location.setVisibility(View.GONE);
        vh.tv_select_one_address.setVisibility(View.GONE);
        vh.cl_select_two_address.setVisibility(View.GONE);
        if (item.containsKey("selectedPoi")) {
            Poi p = (Poi) item.get("selectedPoi");
            vh.tv_select_one_address.setText(p.getName());
            vh.tv_select_one_address.setVisibility(View.VISIBLE);
        } else if (item.containsKey("selectedStartPoi")) {
            Poi p1 = (Poi) item.get("selectedStartPoi");
            Poi p2 = (Poi) item.get("selectedEndPoi");
            vh.choose_start_location_name.setText(p1.getName());
            vh.choose_end_location_name.setText(p2.getName());
            vh.cl_select_two_address.setVisibility(View.VISIBLE);
        } else {
            vh.tv_choose_location.setVisibility(View.VISIBLE);
        }
        // When a date is present it overwrites the numbered title set above.
        if (item.containsKey("toshow_date")) {
            vh.choose_location_index.setText((String)item.get("toshow_date"));
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {

        if (ClickUtil.isQuickClick()) {
            return;
        }
        // The tag is the Integer stored in getView, unboxed back to the row index that the search
        // screen receives.
        int position = (int) v.getTag();
        ActivityLauncher.viewSearchAddressWithMapActivity(context, 99, position, false);
    }

    public class ViewHolder {
        public TextView choose_location_index;
        public ConstraintLayout choose_location_vs;
        public TextView tv_choose_location;
        public TextView tv_select_one_address;
        public TextView choose_start_location_name;
        public TextView choose_end_location_name;
        public ConstraintLayout cl_select_two_address;
    }
}
