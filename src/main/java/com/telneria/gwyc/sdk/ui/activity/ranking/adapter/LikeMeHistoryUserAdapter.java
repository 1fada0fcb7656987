/*
 * Shows a list of users, each with name and portrait, and shows a single placeholder row when the
 * list is null or empty. getItemCount reports one row in the empty case, getItemViewType marks
 * that row as the empty type, onCreateViewHolder inflates the empty layout or the user layout by
 * type, and onBindViewHolder fills only user rows. setData only swaps the list reference and calls
 * no notify method, so the rows change only when the RecyclerView next rebinds.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.response.LikeMeUser;
import com.telneria.gwyc.sdk.utils.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class LikeMeHistoryUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_EMPTY = 0;
    private Context context;
    private List<LikeMeUser> data;

    public LikeMeHistoryUserAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null and zero-size lists are treated alike, so both produce the single placeholder row.
     */
    private boolean isEmpty() {
        return data == null || data.size() == 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 can be the empty type, which matches getItemCount returning one when the
        // list is empty.
        if (isEmpty() && position == 0) {
            return VIEW_TYPE_EMPTY;
        }

        return VIEW_TYPE_NORMAL;
    }

    public void setData(List<LikeMeUser> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            View view = LayoutInflater.from(context).inflate(R.layout.gwycsdk_common_empty_view, parent, false);
            // The placeholder needs no view lookups, so an anonymous subclass of the abstract
            // RecyclerView.ViewHolder just wraps the inflated view.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            return holder;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.gwycsdk_item_like_me_history_user, parent, false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Checking the type first skips the placeholder row, whose holder is not a ViewHolder and
        // which has no element in data to read.
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            ViewHolder viewHolder = (ViewHolder) holder;

            LikeMeUser user = data.get(position);
            viewHolder.tvName.setText(user.getUserName());
            Glide.with(context).load(user.getHeadUrl()).into(viewHolder.ivPortrait);
        }
    }

    @Override
    public int getItemCount() {
        // For example, null or empty data gives 1 for the placeholder, and a list of 3 users gives
        // 3.
        return isEmpty() ? 1 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView ivPortrait;
        private TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPortrait = itemView.findViewById(R.id.civ_portrait);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
