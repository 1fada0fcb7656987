/*
 * Binds backlog entries to notice marquee rows, setting each row's business name and a shortened
 * push time. onCreateView inflates a fresh row layout on each call, and onBindView fills that row
 * from mDatas at the given position. Push times are parsed with a full date-time pattern and shown
 * as month, day, hour and minute only.
 */
package com.telneria.xxf.views.marquee;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telneria.xxf.R;
import com.telneria.xxf.mainTab.superHome.entry.HomeItemsData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeMarqueeViewAdapter extends CRMMarqueeViewAdapter<HomeItemsData.BACKLOGBean.LowerBean> {
    /**
     * Parser for incoming push times and formatter for the shorter shown form; both use the
     * default locale and time zone.
     */
    private DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private DateFormat mSDateFormat = new SimpleDateFormat("MM-dd HH:mm");


    public NoticeMarqueeViewAdapter() {

    }

    public NoticeMarqueeViewAdapter(List<HomeItemsData.BACKLOGBean.LowerBean> data) {
        super(data);
    }

    @Override
    public View onCreateView(CRMMarqueeView marqueeView) {
        // Inflating with a null parent ignores the layout params of the XML root; the marquee adds
        // the view with default params.
        return LayoutInflater.from(marqueeView.getContext()).inflate(R.layout.crm_item_notice_marquee, null);
    }


    @Override
    public void onBindView(CRMMarqueeView marqueeView, View root, int position) {

        HomeItemsData.BACKLOGBean.LowerBean data = mDatas.get(position);


        TextView tv_notice = root.findViewById(R.id.tv_notice);
        {
            //设置轮播内容
            tv_notice.setText(data.getBusinessName());
        }


        TextView tv_notice_time = root.findViewById(R.id.tv_notice_time);
        {
            String pushTime = data.getPushTime();
            String time = formatTime(pushTime);

            //设置时间
            tv_notice_time.setText(time);
        }


    }

    /**
     * If parsing throws for any reason, the exception is swallowed and the original string is
     * returned unchanged.
     */
    private String formatTime(String pushTime) {
        String ss = pushTime;
        try {
            Date parse = mDateFormat.parse(pushTime);
            ss = mSDateFormat.format(parse);
        } catch (Exception e) {

        }

        return ss;
    }


}
