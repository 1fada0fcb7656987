/*
 * Shows a full-width bottom sheet from the collectdelete layout. Its cancel item closes the sheet,
 * and its favorite item runs a handler the caller wires through onFavoriteClickListener after
 * newInstance.
 */
package com.telneria.xxf.dialog;

import android.content.Context;
import android.view.View;

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;
import com.draredex.baselibrary.framework.dialog.CommonDialog;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.telneria.xxf.R;

public class CollectDeleteDialog extends CommonBusinessDialog<CollectDeleteDialog> {

    protected CollectDeleteDialog(Context context) {
        super(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        // Tapping outside or on the cancel item closes the sheet without calling the favorite
        // handler.
        mCommonDialog = new  CommonDialog.Builder(context)
                .fullWidth()
                .animateFromBottom()
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.crm_dialog_collectdelete)
                .setOnClickListener(R.id.tv_cancel, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mCommonDialog.dismiss();
                    }
                })
                .build();
        return mCommonDialog;
    }

    public static CollectDeleteDialog newInstance(Context context) {
        return new CollectDeleteDialog(context);
    }

    /**
     * Runs the caller's listener before dismissing, the reverse of the other dialogs in this
     * package, so an exception in the listener leaves the sheet open; a null listener just
     * dismisses.
     */
    public CollectDeleteDialog onFavoriteClickListener(final View.OnClickListener clickListener) {
        getView(R.id.tv_favorite).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dismissDialog();
            }
        });
        return this;
    }

    @Override
    protected void onRecycleDialog() {
    }
}
