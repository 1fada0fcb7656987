/*
 * Wraps the cabin row's root, title and description. inflate() inflates the layout detached,
 * optionally adds it to the parent, and passes it to bind(). bind() finds both text views by id,
 * and the binding stays tied to that tree.
 */
package com.telneria.xtravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xtravel.R;

/** View binding of R.layout.xtravel_adapter_train_cabin_item, as the view binding compiler generates it: a train cabin. */
public final class XtravelAdapterTrainCabinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private; instances come only from bind().
   */
  private XtravelAdapterTrainCabinItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XtravelAdapterTrainCabinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row, not the parent, comes back.
    View root = inflater.inflate(R.layout.xtravel_adapter_train_cabin_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XtravelAdapterTrainCabinItemBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, and tv_title and tv_desc must be found under it for the
    // fields to be set.
    return new XtravelAdapterTrainCabinItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv_title), rootView.findViewById(R.id.tv_desc));
  }
}
