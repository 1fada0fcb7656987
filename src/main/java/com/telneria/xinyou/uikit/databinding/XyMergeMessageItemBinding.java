/*
 * Binds a forwarded-records item: a LinearLayout root with a content TextView and a title
 * TextView. The bind method checks the two children in order and throws a NullPointerException
 * naming the first missing id, so a returned binding holds both. Inflation always delegates to
 * bind.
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
import com.telneria.xinyou.uikit.R;

/**
 * Binds R.layout.xy_merge_message_item: forwarded chat records, their title and lines.
 */
public final class XyMergeMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView chatRecordContent;
  @NonNull
  public final TextView mergeTitle;
  private XyMergeMessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chatRecordContent, @NonNull TextView mergeTitle) {
    this.rootView = rootView;
    this.chatRecordContent = chatRecordContent;
    this.mergeTitle = mergeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyMergeMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyMergeMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_merge_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyMergeMessageItemBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the throw after the block names exactly the lookup that failed.
    int id;
    missingId: {
      id = R.id.chat_record_content;
      TextView chatRecordContent = rootView.findViewById(id);
      if (chatRecordContent == null) {
        break missingId;
      }
      // Looked up only when chat_record_content was found; a missing content view breaks out
      // before this lookup runs.
      id = R.id.merge_title;
      TextView mergeTitle = rootView.findViewById(id);
      if (mergeTitle == null) {
        break missingId;
      }
      return new XyMergeMessageItemBinding((LinearLayout) rootView, chatRecordContent, mergeTitle);
    }
    // If chat_record_content exists but merge_title does not, id is R.id.merge_title at the break,
    // and the exception text ends with that id's package:id/merge_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
