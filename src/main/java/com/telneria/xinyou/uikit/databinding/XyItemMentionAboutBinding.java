/*
 * Binds a reply row: its own text, a file container, two TextViews for the quoted message and a
 * FrameLayout for the quoted content. The bind method checks each required child in order and
 * stops at the first missing one. It then throws a NullPointerException naming that id, so a
 * returned binding has all five children. Inflation always goes through bind.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.EmojSupportTextView;

/**
 * Binds R.layout.xy_item_mention_about: a reply, its text and the quoted message (sender, body).
 */
public final class XyItemMentionAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * The same object as rootView: bind assigns the root itself to this field, so it has no id
   * lookup of its own.
   */
  @NonNull
  public final LinearLayout xyItemMentionAbout;
  @NonNull
  public final EmojSupportTextView chatContent;
  @NonNull
  public final LinearLayout fileContainer;
  @NonNull
  public final TextView mentionContent1;
  @NonNull
  public final TextView mentionContent2;
  @NonNull
  public final FrameLayout refrenceContainer;
  private XyItemMentionAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout xyItemMentionAbout, @NonNull EmojSupportTextView chatContent, @NonNull LinearLayout fileContainer, @NonNull TextView mentionContent1, @NonNull TextView mentionContent2, @NonNull FrameLayout refrenceContainer) {
    this.rootView = rootView;
    this.xyItemMentionAbout = xyItemMentionAbout;
    this.chatContent = chatContent;
    this.fileContainer = fileContainer;
    this.mentionContent1 = mentionContent1;
    this.mentionContent2 = mentionContent2;
    this.refrenceContainer = refrenceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemMentionAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemMentionAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_item_mention_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemMentionAboutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns id before its findViewById, so
    // after a break id names the first child that came back null.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout xyItemMentionAbout = (LinearLayout) rootView;
      id = R.id.chat_content;
      EmojSupportTextView chatContent = rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }
      // The lookups run in a fixed order, and each null check guards the next; a later child is
      // never looked up once an earlier one is missing.
      id = R.id.file_container;
      LinearLayout fileContainer = rootView.findViewById(id);
      if (fileContainer == null) {
        break missingId;
      }
      id = R.id.mention_content_1;
      TextView mentionContent1 = rootView.findViewById(id);
      if (mentionContent1 == null) {
        break missingId;
      }
      id = R.id.mention_content_2;
      TextView mentionContent2 = rootView.findViewById(id);
      if (mentionContent2 == null) {
        break missingId;
      }
      id = R.id.refrence_container;
      FrameLayout refrenceContainer = rootView.findViewById(id);
      if (refrenceContainer == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded; the root is passed twice, once as rootView
      // and once as xyItemMentionAbout.
      return new XyItemMentionAboutBinding((LinearLayout) rootView, xyItemMentionAbout, chatContent, fileContainer, mentionContent1, mentionContent2, refrenceContainer);
    }
    // Worked case: if chat_content is found but file_container is not, id still equals
    // R.id.file_container. The message then ends with its resource name, of the form
    // package:id/file_container. The local variable may share the label's name because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
