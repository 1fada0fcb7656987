/*
 * Adapter for a grid of HR feature tiles. Each item is a code string from "1" to "8". getView
 * looks up the tile's title and icon from that code. Tapping a tile sends one local broadcast
 * action with the same code in the "type" extra, so a receiver can tell which tile was tapped.
 * Sending is gated by ClickUtils.isFastClick. Any other code leaves a recycled view with its
 * previous title and icon, and tapping it sends nothing.
 */
package com.telneria.module_hrm.main;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telneria.commonHrm.utils.ClickUtils;
import com.telneria.module_hrm.R;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    /**
     * Log tag for the click messages.
     */
    public static final String TAG = "GridViewAdapter";

    /**
     * Used to inflate rows, look up drawables and obtain the LocalBroadcastManager.
     */
    private Context context;
    /**
     * The list is held by reference, so getCount and getItem always read its current contents.
     */
    private List<String> gridData;

    /**
     * Holds a row's two views and is stored on the view with setTag, so a reused view skips
     * findViewById.
     */
    class ViewHolder {
        public ImageView iv;
        public TextView tv_title;
    }

    public GridViewAdapter(Context context, List<String> gridData) {
        this.context = context;
        this.gridData = gridData;
    }

    @Override
    public int getCount() {
        return gridData.size();
    }

    @Override
    public Object getItem(int position) {
        return gridData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            // The parent is passed so the root's layout params resolve, and false keeps the row
            // unattached, because the AdapterView attaches the view that is returned.
            convertView = LayoutInflater.from(context).inflate(R.layout.hrm_home_grid_item, parent, false);
            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.iv = convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The variable is final so the click lambda below can capture this row's code.
        final String metaData = gridData.get(position);

        if ("1".equals(metaData)) { //考勤
            holder.tv_title.setText("考勤");
            // The icon is set as the background, so the drawable is stretched to the view's bounds
            // rather than scaled like an image.
            holder.iv.setBackground(context.getResources().getDrawable(R.drawable.icon_attendance));
        } else if ("2".equals(metaData)) { //签到
            holder.tv_title.setText("签到");
            holder.iv.setBackground(context.getResources().getDrawable(R.drawable.icon_sign));
        } else if ("3".equals(metaData)) { //社保
            holder.tv_title.setText("社保");
            holder.iv.setBackground(context.getResources().getDrawable(R.drawable.icon_social_security));
        } else if ("4".equals(metaData)) { //审批
            holder.tv_title.setText("审批");
            holder.iv.setBackground(context.getResources().getDrawable(R.drawable.icon_approval));
        } else if ("5".equals(metaData)) {  //档案
            holder.tv_title.setText("档案");
            holder.iv.setBackground(context.getResources().getDrawable(R.drawable.icon_archives));
        } else if ("6".equals(metaData)) {  //培训
            holder.tv_title.setText("培训");
            holder.iv.setBackground(context.getResources().getDrawable(R.drawable.icon_training));
        } else if ("7".equals(metaData)) {  //招聘
            holder.tv_title.setText("招聘求职");
            holder.iv.setBackground(context.getResources().getDrawable(R.drawable.icon_recruit));
        } else if ("8".equals(metaData)) {  //工资
            holder.tv_title.setText("工资条");
            holder.iv.setBackground(context.getResources().getDrawable(R.drawable.icon_salary));
        }

        // A new listener replaces the old one on each bind, so a recycled view acts on the code it
        // currently shows.
        convertView.setOnClickListener(view -> {
            if ("1".equals(metaData)) { //考勤
                // The broadcast is sent only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    Log.e(TAG , "@@...dev...发送广播...跳转到考勤");
                    //发送广播
                    Intent intent = new Intent();
                    // All tiles share this action string; only the "type" extra tells them apart.
                    intent.setAction("hrm_broadcast_action_query_ticket");
                    intent.putExtra("type", "1");
                    // LocalBroadcastManager delivers only to receivers registered with it in this
                    // app's process.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            } else if ("2".equals(metaData)) { //签到
                if (ClickUtils.isFastClick()) {
                    Log.e(TAG , "@@...dev...发送广播...跳转到签到");
                    //发送广播
                    Intent intent = new Intent();
                    intent.setAction("hrm_broadcast_action_query_ticket");
                    intent.putExtra("type", "2");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            } else if ("3".equals(metaData)) { //社保
                if (ClickUtils.isFastClick()) {
                    Log.e(TAG , "@@...dev...发送广播...跳转到社保");
                    //发送广播
                    Intent intent = new Intent();
                    intent.setAction("hrm_broadcast_action_query_ticket");
                    intent.putExtra("type", "3");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            } else if ("4".equals(metaData)) {  //审批
                if (ClickUtils.isFastClick()) {
                    Log.e(TAG , "@@...dev...发送广播...跳转到审批");
                    //发送广播
                    Intent intent = new Intent();
                    intent.setAction("hrm_broadcast_action_query_ticket");
                    intent.putExtra("type", "4");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            } else if ("5".equals(metaData)) {  //档案
                if (ClickUtils.isFastClick()) {
                    Log.e(TAG , "@@...dev...发送广播...跳转到档案");
                    //发送广播
                    Intent intent = new Intent();
                    intent.setAction("hrm_broadcast_action_query_ticket");
                    intent.putExtra("type", "5");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            } else if ("6".equals(metaData)) {  //培训
                if (ClickUtils.isFastClick()) {
                    Log.e(TAG , "@@...dev...发送广播...跳转到培训");
                    //发送广播
                    Intent intent = new Intent();
                    intent.setAction("hrm_broadcast_action_query_ticket");
                    intent.putExtra("type", "6");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            } else if ("7".equals(metaData)) {  //招聘
                if (ClickUtils.isFastClick()) {
                    Log.e(TAG , "@@...dev...发送广播...跳转到招聘");
                    //发送广播
                    Intent intent = new Intent();
                    intent.setAction("hrm_broadcast_action_query_ticket");
                    intent.putExtra("type", "7");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            } else if ("8".equals(metaData)) {  //工资
                if (ClickUtils.isFastClick()) {
                    Log.e(TAG , "@@...dev...发送广播...跳转到工资");
                    //发送广播
                    Intent intent = new Intent();
                    intent.setAction("hrm_broadcast_action_query_ticket");
                    intent.putExtra("type", "8");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        });

        // Returns either the newly inflated view or the recycled one.
        return convertView;
    }

}
