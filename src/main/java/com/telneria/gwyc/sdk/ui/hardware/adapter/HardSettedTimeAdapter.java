/*
 * Builds the rows of a ListView that shows each time gap of one hardware item as one line of text
 * with a delete button. getView recycles rows through a ViewHolder kept in the view tag. It turns
 * the gap's comma-separated supervise cycle into sorted day numbers, then into day names, and tags
 * both buttons with the row position. Clicks on either button go through onClick to the shared
 * listener, along with the hardware index fixed at construction.
 */
package com.telneria.gwyc.sdk.ui.hardware.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.HardwareBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HardSettedTimeAdapter
        extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, and getCount reads its size on each call, so later changes to
     * the caller's list show once the ListView asks again.
     */
    private List<HardwareBean.TimeGap> data_list;
    /**
     * Position of the owning hardware card in the outer list, passed as the position argument on
     * every click so the listener can tell which hardware the gap belongs to.
     */
    private int hardware_index;

    private BaseViewHolder.IViewHolderListener listener;

    public HardSettedTimeAdapter(Context context, List<HardwareBean.TimeGap> list, BaseViewHolder.IViewHolderListener listener, int hardware_index) {
        this.context = context;
        this.data_list = list;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.hardware_index = hardware_index;
    }

    @Override
    public int getCount() {
        return data_list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vholder = null;
        View newview;
        // Inflation, lookups and click listeners are set up only for a new row; a recycled row
        // reuses the holder from its tag and keeps the listeners already attached.
        if (convertView == null) {
            vholder = new ViewHolder();
            convertView = inflater.inflate(R.layout.gwycsdk_item_datedescribe, null);
            vholder.date_show = convertView.findViewById(R.id.date_show);
            vholder.date_show.setOnClickListener(this);
            vholder.date_delete = convertView.findViewById(R.id.date_delete);
            vholder.date_delete.setOnClickListener(this);
            convertView.setTag(vholder);
        } else {
            vholder = (ViewHolder) convertView.getTag();
        }

        newview = convertView;

        HardwareBean.TimeGap time_gap = data_list.get(position);

        // Tags are set on every bind because a recycled button would otherwise still carry the
        // position of the row it last showed; the listener reads the position from the clicked
        // view's tag.
        vholder.date_delete.setTag(position);
        vholder.date_show.setTag(position);


        // For example ",4,,2" splits to "", "4", "", "2", and the empty items are skipped below;
        // any item that is not a whole number makes Integer.valueOf throw NumberFormatException.
        String[] superviseCycle = time_gap.getSuperviseCycle().split(",");

        List<Integer> weekNums = new ArrayList<>();

        for (String item:superviseCycle) {
            if(item.equals("")){
                continue;
            }
            weekNums.add(Integer.valueOf(item));
        }

        //从小到大排序
        Collections.sort(weekNums, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                int result = 0;
                try {
                    result = o1 - o2;
                } catch (Exception e) {
                }
                return result;
            }
        });

        String weekName = "星期";


        // "1" is Sunday, "2" to "7" are Monday to Saturday
        for (int i = 0; i < weekNums.size(); i++) {
            // Numbers outside 1 to 7 fall to default and add nothing, while a repeated number adds
            // its day name twice.
            switch (String.valueOf(weekNums.get(i))) {
                case "2":
                    weekName = weekName + "一，";
                    break;
                case "3":
                    weekName = weekName + "二，";
                    break;
                case "4":
                    weekName = weekName + "三，";
                    break;
                case "5":
                    weekName = weekName + "四，";
                    break;
                case "6":
                    weekName = weekName + "五，";
                    break;
                case "7":
                    weekName = weekName + "六，";
                    break;
                case "1":
                    weekName = weekName + "日，";
                    break;
                default:
                    break;
            }
        }


        String time = time_gap.getBeginTime() + "～" + time_gap.getEndTime() + "  " + weekName;

        // This drops the trailing "，": "08:00～18:00  星期一，三，" becomes "08:00～18:00  星期一，三". If
        // there is no day from 1 to 7, there is no "，" and the text is kept as it is.
        int lastComma = time.lastIndexOf("，");
        if (lastComma >= 0) {
            time = time.substring(0, lastComma);
        }

        vholder.date_show.setText(time);

        return newview;
    }


    public class ViewHolder {
        public TextView date_show;
        public Button date_delete;
    }

    @Override
    public void onClick(View v) {
        // The clicked view, whose tag holds the row position, is passed with a null holder; both
        // date_show and date_delete end here, so the listener must tell them apart by view id.
        listener.holderOnClickListener(v, null, hardware_index);
    }
}
