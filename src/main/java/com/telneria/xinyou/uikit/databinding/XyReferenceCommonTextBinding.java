/*
 * Binds a FrameLayout root holding one EmojSupportTextView. The bind method returns a binding only
 * when that text view is found and otherwise throws a NullPointerException with its id's resource
 * name. Both inflate overloads go through bind.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.EmojSupportTextView;

/**
 * Binds R.layout.xy_reference_common_text: a text with its mentions and links.
 */
public final class XyReferenceCommonTextBinding implements ViewBinding {
  /**
   * A FrameLayout, so getRoot returns that type; bind casts the given view to it only after the
   * text view was found.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final EmojSupportTextView supportEmojiText;
  private XyReferenceCommonTextBinding(@NonNull FrameLayout rootView, @NonNull EmojSupportTextView supportEmojiText) {
    this.rootView = rootView;
    this.supportEmojiText = supportEmojiText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyReferenceCommonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyReferenceCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_reference_common_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyReferenceCommonTextBinding bind(@NonNull View rootView) {
    // Assigned before the lookup so that, if the lookup fails, the code after the block can turn
    // this same id into a readable name.
    int id;
    missingId: {
      id = R.id.support_emoji_text;
      EmojSupportTextView supportEmojiText = rootView.findViewById(id);
      if (supportEmojiText == null) {
        break missingId;
      }
      return new XyReferenceCommonTextBinding((FrameLayout) rootView, supportEmojiText);
    }
    // With support_emoji_text absent, the message reads "Missing required view with ID: " followed
    // by a name of the form package:id/support_emoji_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
