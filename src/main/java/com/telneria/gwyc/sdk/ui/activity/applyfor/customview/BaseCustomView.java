/*
 * Renders a vertical list of rows, one per data item, inflating each row from the layout that
 * getMapLayoutId assigns to the item's type as returned by getType. setData clears all rows and
 * rebuilds them. Each row view is tagged with a Helper whose own tag is the item, and every row
 * click goes to this view's onClick, so subclasses recover the item from the clicked view.
 * getHelps exposes those Helpers in row order.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseCustomView<T, V> extends LinearLayout implements View.OnClickListener {


    private LayoutInflater inflater;

    private List<Helper> helpers;

    private Map<V, Integer> mapLayoutId;

    private Map<String, Integer> mapResId;

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // Runs inside the superclass constructor, so a subclass override executes before the
        // subclass's own fields are set and must not read them.
        mapLayoutId = getMapLayoutId();
    }

    protected abstract Map<V, Integer> getMapLayoutId();

    /**
     * The item's type must be a key of the map; a missing key yields null, which throws
     * NullPointerException when unboxed to int.
     */
    protected int getLauoutId(T t) {
        return mapLayoutId.get(getType(t));
    }

    protected abstract void loadView(Helper helper, T t);

    protected abstract V getType(T t);

    public void setData(List<T> listDate) {
        update(listDate);
        invalidate();
    }

    private void update(List<T> listDate) {

        removeAllViews();

        if (mapLayoutId == null) {
            return;
        }

        if (listDate == null || listDate.size() == 0) {
            return;
        }
        helpers = new ArrayList<>();
        for (T t : listDate) {
            // Items whose type has no layout get no row and no Helper, so later passes over
            // getHelps never see them.
            if (mapLayoutId != null && mapLayoutId.get(getType(t)) != null) {
                int res = mapLayoutId.get(getType(t));

                View contentView = inflater.inflate(res, null);
                if (contentView == null || t == null) {
                    continue;
                }
                contentView.setOnClickListener(this);

                Helper helper = new Helper(contentView);
                helper.setTag(t);
                contentView.setTag(helper);
                loadView(new Helper(contentView), t);
                addView(contentView);
                helpers.add(helper);
            }
        }

    }


    protected List<Helper> getHelps() {
        return helpers;
    }
}
