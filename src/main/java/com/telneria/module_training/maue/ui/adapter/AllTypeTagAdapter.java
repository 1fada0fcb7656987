/*
 * Renders course category tags in a TrainFlowLayout. Each ChildrenXX is inflated as a tag view
 * showing its category name. clickPosition toggles a single selected index and then asks
 * FlowAdapter to notify its change listener. The constructor copies the initial list into the base
 * adapter through refreshList.
 */
package com.telneria.module_training.maue.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telneria.module_training.R;
import com.telneria.module_training.comm.basemodule.utils.view.TrainFlowLayout;
import com.telneria.module_training.entity.course.ChildrenXX;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 *
 * @Description: 课程标签adapter
 *
 */
public class AllTypeTagAdapter extends FlowAdapter<ChildrenXX> {

    /**
     * Held weakly so the adapter does not keep the Context alive; getView inflates from whatever
     * get() returns.
     */
    private WeakReference<Context> weakReference;
    /**
     * Selected tag index; -1 means no tag is selected.
     */
    private int mPisiont = -1;

    public AllTypeTagAdapter(Context context, List<ChildrenXX> datas) {
        weakReference = new WeakReference<>(context);
        if (datas != null) {
            refreshList(datas);
        }
    }

    @Override
    public View getView(TrainFlowLayout flowLayout, int position, ChildrenXX datas) {

        View view = LayoutInflater.from(weakReference.get()).inflate(R.layout.item_course_tag, flowLayout, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvContent.setText(datas.getCategoryName());
        return view;
    }

    /**
     * Toggles the selection. With 2 selected, clickPosition(2) sets -1 and clickPosition(5) sets
     * 5. A redraw is requested in both cases.
     */
    public void clickPosition(int currPosition) {
        if (currPosition == mPisiont) {
            mPisiont = -1;   // 取消选中
        } else {
            mPisiont = currPosition;
        }
        notifyDataChanged();
    }

    static class ViewHolder {

        TextView tvContent;

        ViewHolder(View view) {
            tvContent = view.findViewById(R.id.tag_text);
        }

    }
}
