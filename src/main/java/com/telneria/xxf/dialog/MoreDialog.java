/*
 * Shows a bottom-sheet menu with favorite and delete actions and a cancel button. Callers attach a
 * handler to each action, and that handler runs before the dialog closes. They can also set the
 * favorite label and hide either action together with the divider.
 */
package com.telneria.xxf.dialog;

import android.content.Context;
import android.view.View;

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;
import com.draredex.baselibrary.framework.dialog.CommonDialog;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.telneria.xxf.R;

public class MoreDialog extends CommonBusinessDialog<MoreDialog> {
    protected MoreDialog(Context context) {
        super(context);
    }

    @Override
    protected void onRecycleDialog() {

    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        mCommonDialog = new CommonDialog.Builder(context).fullWidth().animateFromBottom()
                .setCanceledOnTouchOutside(true).setContentView(R.layout.crm_dialog_more)
                .setOnClickListener(R.id.tv_cancel, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mCommonDialog.dismiss();
                    }
                }).build();
        return mCommonDialog;
    }

    public static MoreDialog newInstance(Context context) {
        return new MoreDialog(context);
    }

    public MoreDialog onFavoriteClickListener(View.OnClickListener clickListener) {
        // Replaces the click handler on tv_favorite: the caller's listener runs first if it is
        // present, then the dialog closes. A null listener still closes the dialog.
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

    public MoreDialog onDeleteClickListener(View.OnClickListener clickListener) {
        // Same order as the favorite action: the caller's handler runs, then the dialog closes.
        getView(R.id.tv_delete).setOnClickListener(new OnMultiClickListener() {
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

    public MoreDialog updateFavoriteDes(boolean clickable) {
        // Gives the same result as setTvFavorite: true shows the cancel-favorite text and false
        // shows the favorite text.
        setText(R.id.tv_favorite, clickable ? "取消收藏" : "收藏");
        return this;
    }

    public MoreDialog setTvFavorite(boolean isFavorite) {
        setText(R.id.tv_favorite, isFavorite ? "取消收藏" : "收藏");
        return this;
    }

    public MoreDialog justShowFavorite() {
        // Hides the divider together with the delete row so that no separator is left under the
        // single action.
        setViewVisible(R.id.view_divide_line, false);
        setViewVisible(R.id.tv_delete, false);
        return this;
    }

    public MoreDialog justShowDel() {
        setViewVisible(R.id.view_divide_line, false);
        setViewVisible(R.id.tv_favorite, false);
        return this;
    }
}
