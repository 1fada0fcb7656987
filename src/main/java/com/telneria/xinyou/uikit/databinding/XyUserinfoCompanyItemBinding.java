/*
 * Binds the xy_userinfo_company_item layout, a LinearLayoutCompat root holding a company-name text
 * view and a logo image view. inflate creates the layout and passes it to bind, which checks both
 * children and throws NullPointerException naming the first missing id. The root is exposed both
 * through getRoot and through llContent.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyUserinfoCompanyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView companyName;

  /**
   * Not a child view: bind fills it with the root cast to LinearLayoutCompat, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatImageView logo;

  private XyUserinfoCompanyItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView companyName, @NonNull LinearLayoutCompat llContent,
      @NonNull AppCompatImageView logo) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.llContent = llContent;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyUserinfoCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyUserinfoCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. A given parent only supplies layout params, and addView below attaches
    // the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_userinfo_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyUserinfoCompanyItemBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the id of the first missing view to the exception. Lookups run in the order
    // company_name, root cast, logo.
    missingId: {
      id = R.id.company_name;
      AppCompatTextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat. XyUserInfoBinding
      // passes its user_item view here, so that view must be one.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      return new XyUserinfoCompanyItemBinding((LinearLayoutCompat) rootView, companyName, llContent,
          logo);
    }
    // Resolves the missing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
