/*
 * Turns a route's steps into text rows, one per step with its turn, road name and length in
 * metres. The steps sit between a start row and an end row when those names are given, and each
 * row is shown in a padded TextView. The rows are built in setStepList, so binding only sets text.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.ui.map.model.NaviStep;

import java.util.ArrayList;
import java.util.List;

/** A route's steps (turn, road, length), between its start and end names when they are given. */
public class RouteInfoAdapter extends RecyclerView.Adapter<RouteInfoAdapter.Holder> {

    private final Context context;
    private final List<String> rows = new ArrayList<>();

    public RouteInfoAdapter(Context context, List<NaviStep> steps, String start, String end) {
        this.context = context;
        setStepList(steps, start, end);
    }

    /**
     * This form adds no start or end row, since it passes null for both.
     */
    public void setStepList(List<NaviStep> steps) {
        setStepList(steps, null, null);
    }

    public void setStepList(List<NaviStep> steps, String start, String end) {
        rows.clear();
        if (start != null) {
            rows.add("起点 " + start);
        }
        if (steps != null) {
            for (NaviStep step : steps) {
                // A null road name leaves the middle part empty, so the turn is followed by two
                // spaces; a step of length 120 ends its row with 120米.
                rows.add(step.getTurnString() + " " + (step.getRoadName() == null ? "" : step.getRoadName()) + " " + step.getLength() + "米");
            }
        }
        if (end != null) {
            rows.add("终点 " + end);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // 12 dp converted to pixels: at density 2.0 this gives 24 px at the sides and 12 px at the
        // top and bottom.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
