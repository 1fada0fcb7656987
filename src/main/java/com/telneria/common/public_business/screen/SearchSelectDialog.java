/*
 * Shows a list of SearchSelectItemModel rows and keeps their selection in the models' own
 * isSelected flags. Title, no-data text and confirm visibility are read once, in onCreate, so they
 * must be set before the dialog is created. The select mode and listeners are read at tap time.
 * Each tap goes through select, which may report at once. Otherwise report runs from the confirm
 * button, with the single item through lastSelected or the whole list.
 */
package com.telneria.common.public_business.screen;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.R;
import com.telneria.common.model.SearchSelectItemModel;
import com.telneria.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * The filter list of the search pages. Select mode 0: one item at a time (tapping the selected one
 * clears it); 2: several. Without the confirm button a single choice is reported at once and the
 * dialog closes; with it, the choice is reported on confirm.
 */
public class SearchSelectDialog extends BottomPopupView {

    public interface OnSingleSelectedListener {
        void onSingleSelected(SearchSelectItemModel singleSelected, List<SearchSelectItemModel> list);
    }

    public interface OnMultiSelectedListener {
        void onMultiSelected(List<SearchSelectItemModel> list);
    }

    private final List<SearchSelectItemModel> listData;
    /**
     * 0 is single select; any other value takes the multi-select branches in select and report.
     */
    private int selectMode = 0;
    private boolean showConfirm = true;
    private OnSingleSelectedListener onSingleSelectedListener;
    private OnMultiSelectedListener onMultiSelectedListener;
    /**
     * The item tapped last in single mode, even if that tap unselected it. The listener can then
     * receive an item whose isSelected is false.
     */
    private SearchSelectItemModel lastSelected;
    private String title;
    private String noDataTips;

    public SearchSelectDialog(@NonNull Context context, List<SearchSelectItemModel> listData) {
        super(context);
        this.listData = listData;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.search_select_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView tips = findViewById(R.id.tv_no_data);
        tips.setText(noDataTips);
        // The tip shows for both a null list and an empty list.
        tips.setVisibility(listData == null || listData.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView rv = findViewById(R.id.rv_select);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                // Row height is 44dp scaled by density: at density 3 that is 132 px. The padding
                // of 32 is raw pixels.
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (44 * parent.getResources().getDisplayMetrics().density)));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setPadding(32, 0, 32, 0);
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                SearchSelectItemModel item = listData.get(position);
                TextView tv = (TextView) holder.itemView;
                tv.setText(item.getTitle());
                tv.setTextColor(item.isSelected() ? Color.parseColor("#FF3770EB") : Color.parseColor("#FF34363B"));
                // The listener is set again on every bind, so it always holds the item now at this
                // position.
                tv.setOnClickListener(v -> {
                    select(item);
                    // The whole list is redrawn because single mode may also have cleared another
                    // row.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                // A null list shows no rows instead of throwing.
                return listData == null ? 0 : listData.size();
            }
        });
        View confirm = findViewById(R.id.tv_confirm);
        confirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        // Reports first, so the listener sees the final selection before the dialog closes.
        confirm.setOnClickListener(v -> {
            report();
            dismiss();
        });
    }

    /** Marks the tapped item; in single mode the others are cleared. */
    void select(SearchSelectItemModel item) {
        if (selectMode == 0) {
            // The new state is taken before all rows are cleared. Tapping the selected row yields
            // false, so nothing stays selected. Tapping another row selects only that one.
            boolean selected = !item.isSelected();
            for (SearchSelectItemModel m : listData) m.setSelected(false);
            item.setSelected(selected);
            lastSelected = item;
            // Without a confirm button a single choice takes effect on the tap itself.
            if (!showConfirm) {
                report();
                dismiss();
            }
        } else {
            // In multi mode only the tapped item flips; the others keep their state.
            item.setSelected(!item.isSelected());
        }
    }

    private void report() {
        if (selectMode == 0) {
            // Nothing is reported until an item has been tapped, even if the models arrived
            // preselected.
            if (onSingleSelectedListener != null && lastSelected != null) {
                onSingleSelectedListener.onSingleSelected(lastSelected, listData);
            }
        } else if (onMultiSelectedListener != null) {
            // Gets the whole list; the caller picks the selected ones by isSelected.
            onMultiSelectedListener.onMultiSelected(listData);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNoDataTips() {
        return noDataTips;
    }

    public void setNoDataTips(String noDataTips) {
        this.noDataTips = noDataTips;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public boolean getShowConfirm() {
        return showConfirm;
    }

    public void setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
    }

    public OnSingleSelectedListener getOnSingleSelectedListener() {
        return onSingleSelectedListener;
    }

    public void setOnSingleSelectedListener(OnSingleSelectedListener listener) {
        this.onSingleSelectedListener = listener;
    }

    public void setOnMultiSelectedListener(OnMultiSelectedListener listener) {
        this.onMultiSelectedListener = listener;
    }
}
