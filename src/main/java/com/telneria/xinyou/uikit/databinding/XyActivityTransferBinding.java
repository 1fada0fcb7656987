/*
 * A view binding for the transfer screen, shaped differently from the others. Its constructor
 * takes the root twice, once typed as the LinearLayout that getRoot() returns and once as a plain
 * View it searches, and it fills all eight view fields itself. inflate() builds the layout and
 * passes it to bind(), which just hands the root to that constructor.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.transfer.widget.MoneyEditText;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/** Binding for R.layout.xy_activity_transfer: the payee, the amount, the note and the transfer button. */
public final class XyActivityTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CommonTitleBar titleBar;
  @NonNull
  public final LinearLayout layoutKeyboard;
  @NonNull
  public final SingleTextHeadPic singleHeadPic;
  @NonNull
  public final ImageView ivHead;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final MoneyEditText etMoney;
  @NonNull
  public final EditText etComments;
  @NonNull
  public final TextView btnTransfer;

  /**
   * Both arguments are the same view; the generic findViewById takes each field's type from the
   * assignment, so no casts are written.
   */
  private XyActivityTransferBinding(@NonNull LinearLayout rootView, @NonNull View root) {
    this.rootView = rootView;
    this.titleBar = root.findViewById(R.id.title_bar);
    this.layoutKeyboard = root.findViewById(R.id.layout_keyboard);
    this.singleHeadPic = root.findViewById(R.id.single_head_pic);
    this.ivHead = root.findViewById(R.id.iv_head);
    this.tvName = root.findViewById(R.id.tv_name);
    // MoneyEditText and SingleTextHeadPic are this module's own widgets; the layout must use those
    // classes at these ids or the assignment fails at run time.
    this.etMoney = root.findViewById(R.id.et_money);
    this.etComments = root.findViewById(R.id.et_comments);
    this.btnTransfer = root.findViewById(R.id.btn_transfer);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets a parent's layout parameters apply, while adding the view is left to the
    // line below.
    View root = inflater.inflate(R.layout.xy_activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityTransferBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    return new XyActivityTransferBinding((LinearLayout) rootView, rootView);
  }
}
