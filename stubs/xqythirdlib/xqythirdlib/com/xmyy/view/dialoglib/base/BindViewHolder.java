// Stand-in for xqythirdlib's dialog library (private, not served): the dialog's root view and view lookups.
package xqythirdlib.com.xmyy.view.dialoglib.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog;

public class BindViewHolder extends RecyclerView.ViewHolder {
    public View bindView;
    public CommonDialog dialog;
    private final SparseArray<View> views = new SparseArray<>();

    public BindViewHolder(View view, CommonDialog dialog) {
        super(view);
        this.bindView = view;
        this.dialog = dialog;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = bindView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
