/*
 * Binds each tab's name and icon from a list the caller keeps and this adapter reads by reference.
 * The selected entry is fixed when the adapter is built and marked only through the name view's
 * selected state. A tap on any other entry posts its index to LiveDataBus with setValue, and a tap
 * repeated too fast is dropped. Nothing here changes the selection; the page showing the row stays
 * as it was.
 */
package com.telneria.xfete.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slui.util.FastClickUtils;
import com.obrenex.slutils.LiveDataBus;
import com.obrenex.slutils.PixUtils;
import com.telneria.xfete.EventSet;
import com.telneria.xfete.GlideUtils;
import com.telneria.xfete.R;
import com.telneria.xfete.response.XFeteIndex2Rsp;

import java.util.List;

/**
 * The banquet home's second-level navigation row (one icon and name per tab). The entry of the
 * page showing it is selected; a tap on another asks the home to show that tab
 * (EventSet.FRAGMENT_ITEM_CLICK).
 */
public class XFeteNgc2Adapter extends RecyclerView.Adapter<XFeteNgc2Adapter.Holder> {
    /**
     * 60 dp converted to pixels once, when the class is first loaded.
     */
    public static final int NGC_ITEM_WIDTH = PixUtils.dp2px(60);

    public final List<XFeteIndex2Rsp.Common2Rsp> dataList;
    public final LifecycleOwner owner;
    public final int selectedPosition;

    public XFeteNgc2Adapter(List<XFeteIndex2Rsp.Common2Rsp> dataList, LifecycleOwner owner, int selectedPosition) {
        this.dataList = dataList;
        this.owner = owner;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xfete_index_ngc2_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        XFeteIndex2Rsp.Common2Rsp data = dataList.get(position);
        holder.nameTv.setText(data.getName());
        // Only the entry at selectedPosition is marked selected.
        holder.nameTv.setSelected(position == selectedPosition);
        GlideUtils.loadImage(holder.iconIv, data.getPicUrl(), R.mipmap.xfete_index_ngc1_default, R.mipmap.xfete_index_ngc1_default);
        // The listener captures the bind-time position, which stays right only while the list is
        // not changed without a rebind.
        holder.itemView.setOnClickListener(v -> {
            // Tapping the current tab posts nothing; setValue needs the main thread, where click
            // callbacks run.
            if (position != selectedPosition && !FastClickUtils.isFastClick()) {
                LiveDataBus.get().with(EventSet.FRAGMENT_ITEM_CLICK).setValue(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView iconIv;
        public final TextView nameTv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.xfete_index_ngc2_item_iv);
            nameTv = itemView.findViewById(R.id.xfete_index_ngc2_item_tv);
        }
    }
}
