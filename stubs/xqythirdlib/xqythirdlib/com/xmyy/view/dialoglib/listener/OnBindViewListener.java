// Stand-in for xqythirdlib's dialog library (private, not served): fills the dialog's views once it is shown.
package xqythirdlib.com.xmyy.view.dialoglib.listener;

import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog;
import xqythirdlib.com.xmyy.view.dialoglib.base.BindViewHolder;

public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder, CommonDialog dialog);
}
