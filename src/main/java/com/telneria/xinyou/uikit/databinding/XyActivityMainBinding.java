/*
 * Wraps the view tree of the xy_activity_main layout, whose root must be a RelativeLayout, and
 * exposes fourteen of its child views as final fields so callers reach them without repeated
 * lookups. Callers either inflate the layout through an inflate overload, which always ends in
 * bind, or pass an already inflated root straight to bind. bind resolves every field before
 * constructing the object, so a returned instance never holds a null view, and it throws if any id
 * is absent.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.NoScrollViewPager;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class XyActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPermission;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final QMUIFrameLayout contentContainer;

  @NonNull
  public final NoScrollViewPager contentViewPager;

  @NonNull
  public final AppCompatImageView homeMore;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final LinearLayout rootHomeFragment;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final View statusView;

  @NonNull
  public final QMUITabSegment tabSegment;

  @NonNull
  public final TextView tvHint;

  /**
   * Private so instances come only from bind, after each argument was found under the root.
   */
  private XyActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPermission,
      @NonNull TextView btnRefresh, @NonNull QMUIFrameLayout contentContainer,
      @NonNull NoScrollViewPager contentViewPager, @NonNull AppCompatImageView homeMore,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llPermission,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlError,
      @NonNull LinearLayout rootHomeFragment, @NonNull AppCompatImageView search,
      @NonNull View statusView, @NonNull QMUITabSegment tabSegment, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.btnRefresh = btnRefresh;
    this.contentContainer = contentContainer;
    this.contentViewPager = contentViewPager;
    this.homeMore = homeMore;
    this.ivEmpty = ivEmpty;
    this.llPermission = llPermission;
    this.refreshLayout = refreshLayout;
    this.rlError = rlError;
    this.rootHomeFragment = rootHomeFragment;
    this.search = search;
    this.statusView = statusView;
    this.tabSegment = tabSegment;
    this.tvHint = tvHint;
  }

  /**
   * The covariant return type gives callers the RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static XyActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then attaches by hand. The parent therefore only
   * supplies the root's layout params, and bind receives the layout's own root rather than the
   * parent. When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static XyActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static XyActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the error
    // path while id still holds the id just tried. Ids are checked in field order, so only the
    // first absent one is reported. For example, if btn_permission is found but btn_refresh is
    // not, the second break leaves id as R.id.btn_refresh.
    missingId: {
      id = R.id.btn_permission;
      TextView btnPermission = rootView.findViewById(id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.content_container;
      QMUIFrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentViewPager;
      NoScrollViewPager contentViewPager = rootView.findViewById(id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.home_more;
      AppCompatImageView homeMore = rootView.findViewById(id);
      if (homeMore == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = rootView.findViewById(id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_error;
      RelativeLayout rlError = rootView.findViewById(id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.root_home_fragment;
      LinearLayout rootHomeFragment = rootView.findViewById(id);
      if (rootHomeFragment == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabSegment;
      QMUITabSegment tabSegment = rootView.findViewById(id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root is cast only after
      // every id was found.
      return new XyActivityMainBinding((RelativeLayout) rootView, btnPermission, btnRefresh,
          contentContainer, contentViewPager, homeMore, ivEmpty, llPermission, refreshLayout,
          rlError, rootHomeFragment, search, statusView, tabSegment, tvHint);
    }
    // getResourceName gives the package-qualified name, such as one ending in id/btn_refresh, so
    // the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
