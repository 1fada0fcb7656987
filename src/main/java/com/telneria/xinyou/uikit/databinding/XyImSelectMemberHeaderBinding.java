/*
 * Binds the xy_im_select_member_header layout, whose root must be a LinearLayout, to typed
 * references. Both inflate overloads inflate the layout and end in bind, and bind resolves each
 * required id before handing them to the private constructor. The inc_at_all subtree is not stored
 * as a view but wrapped in an XyImSelectMemberItemBinding, so the header reuses the member item
 * binding for that part.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImSelectMemberHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included inc_at_all subtree. Its root view is reachable through
   * incAtAll.getRoot().
   */
  @NonNull
  public final XyImSelectMemberItemBinding incAtAll;

  @NonNull
  public final LinearLayout llEnterprise;

  @NonNull
  public final RecyclerView rcvEnterprise;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCreateGroup;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvGroup;

  private XyImSelectMemberHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull XyImSelectMemberItemBinding incAtAll, @NonNull LinearLayout llEnterprise,
      @NonNull RecyclerView rcvEnterprise, @NonNull TextView tvCompany,
      @NonNull TextView tvCreateGroup, @NonNull TextView tvFriend, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.incAtAll = incAtAll;
    this.llEnterprise = llEnterprise;
    this.rcvEnterprise = rcvEnterprise;
    this.tvCompany = tvCompany;
    this.tvCreateGroup = tvCreateGroup;
    this.tvFriend = tvFriend;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImSelectMemberHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImSelectMemberHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching, when asked, happens explicitly, so the
    // layout root rather than the parent is what gets bound.
    View root = inflater.inflate(R.layout.xy_im_select_member_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImSelectMemberHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is set before the search, so a failed lookup leaves it naming the absent view.
      id = R.id.inc_at_all;
      View incAtAll = rootView.findViewById(id);
      if (incAtAll == null) {
        break missingId;
      }
      // XyImSelectMemberItemBinding.bind requires its own eleven ids inside this subtree and casts
      // the subtree root to LinearLayout. An incomplete include therefore throws from there,
      // naming the inner view's id, before ll_enterprise and the rest are checked.
      XyImSelectMemberItemBinding binding_incAtAll = XyImSelectMemberItemBinding.bind(incAtAll);

      id = R.id.ll_enterprise;
      LinearLayout llEnterprise = rootView.findViewById(id);
      if (llEnterprise == null) {
        break missingId;
      }

      id = R.id.rcv_enterprise;
      RecyclerView rcvEnterprise = rootView.findViewById(id);
      if (rcvEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_create_group;
      TextView tvCreateGroup = rootView.findViewById(id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new XyImSelectMemberHeaderBinding((LinearLayout) rootView, binding_incAtAll,
          llEnterprise, rcvEnterprise, tvCompany, tvCreateGroup, tvFriend, tvGroup);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
