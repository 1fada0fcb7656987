/*
 * A view binding for one contact row. Its LinearLayout root holds a rounded avatar image, a
 * SingleTextHeadPic avatar, the name text and a header text; bind() looks up all four by id once,
 * so code filling the row reaches them through fields without searching again.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;

/** Binding for R.layout.xy_contact_list_item. */
public final class XyContactListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both an image avatar and a text avatar are bound; this binding does not choose which one
   * shows.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView header;

  private XyContactListItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar, @NonNull SingleTextHeadPic avatarText, @NonNull TextView name, @NonNull TextView header) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarText = avatarText;
    this.name = name;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps a parent's layout parameters in use, while adding the view is done by
    // hand below.
    View root = inflater.inflate(R.layout.xy_contact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyContactListItemBinding bind(@NonNull View rootView) {
    // The four ids are searched under this row's own root, so bindings of two rows never share
    // views.
    return new XyContactListItemBinding((LinearLayout) rootView,
        (RoundedImageView) rootView.findViewById(R.id.avatar),
        (SingleTextHeadPic) rootView.findViewById(R.id.avatar_text),
        (TextView) rootView.findViewById(R.id.name),
        (TextView) rootView.findViewById(R.id.header));
  }
}
