/*
 * A view binding for the conversation list's refresh header: a LinearLayout root with a Lottie
 * animation view and a tip text. bind() finds those two by id and passes the root itself as
 * rootAnim, so getRoot() and rootAnim are the same view.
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
import com.airbnb.lottie.LottieAnimationView;
import com.telneria.xinyou.uikit.R;

/** Binding for R.layout.xy_conversation_refresh_header. */
public final class XyConversationRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView headerTips;

  /**
   * A public field for the root, which rootView otherwise exposes only through getRoot().
   */
  @NonNull
  public final LinearLayout rootAnim;

  private XyConversationRefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animation, @NonNull TextView headerTips, @NonNull LinearLayout rootAnim) {
    this.rootView = rootView;
    this.animation = animation;
    this.headerTips = headerTips;
    this.rootAnim = rootAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyConversationRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyConversationRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps a parent's layout parameters in use, while adding the view is done by
    // hand below.
    View root = inflater.inflate(R.layout.xy_conversation_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyConversationRefreshHeaderBinding bind(@NonNull View rootView) {
    // The last argument casts the root once more instead of searching for an id.
    return new XyConversationRefreshHeaderBinding((LinearLayout) rootView,
        (LottieAnimationView) rootView.findViewById(R.id.animation),
        (TextView) rootView.findViewById(R.id.header_tips),
        (LinearLayout) rootView);
  }
}
