/*
 * Lists the planned routes, one centred TextView per route showing its optional labels, travel
 * time and distance in kilometres. It tracks one selected index, drawn in blue while the others
 * are dark grey. A tap moves the selection and redraws the list. replaceData copies the new routes
 * and resets the selection to the first, and getCurrentRoutePath returns the selected route, or
 * null when the list is empty.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.ui.map.model.RoutePath;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The planned routes side by side (label, time, distance); a tap selects one, and the first is
 * selected after each new set.
 */
public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.Holder> {

    private final Context context;
    /**
     * A private copy: later changes to the caller's list reach the adapter only through another
     * replaceData call.
     */
    private final List<RoutePath<?>> routePaths = new ArrayList<>();
    private int selected;

    public RouteAdapter(Context context, List<RoutePath<?>> routePaths) {
        this.context = context;
        replaceData(routePaths);
    }

    public void replaceData(List<RoutePath<?>> data) {
        routePaths.clear();
        if (data != null) {
            routePaths.addAll(data);
        }
        selected = 0;
        notifyDataSetChanged();
    }

    /**
     * The bounds check covers an empty list, where selected is 0 but there is no route.
     */
    public RoutePath getCurrentRoutePath() {
        return selected < routePaths.size() ? routePaths.get(selected) : null;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RoutePath<?> path = routePaths.get(position);
        // A null label drops the label line, so the row starts with the time.
        String labels = path.getLabels() == null ? "" : path.getLabels() + "\n";
        // The length is in metres, so 12345 is shown as 12.3公里. String.format uses the default
        // locale, so the decimal separator can differ.
        holder.text.setText(labels + FormatDataUtil.formatHm(path.getAllTime()) + "\n"
                + String.format("%.1f公里", path.getAllLength() / 1000f));
        holder.text.setTextColor(position == selected ? Color.rgb(0x37, 0x70, 0xEB) : Color.DKGRAY);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than the one bound here, so the index
            // follows the item if it has moved.
            selected = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return routePaths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
