/*
 * Binds the views of the xy_user_info layout to typed fields so callers can reach them without
 * their own lookups. inflate creates the layout from its resource and passes the root to bind.
 * bind finds each required child by id, wraps the no_data and user_item views in their own binding
 * classes, and builds the instance through the private constructor. bind either returns an
 * instance whose every field is non-null or throws NullPointerException naming the first id it
 * could not find. The root view is exposed twice, through getRoot and through the bindRoot field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyUserInfoBinding implements ViewBinding {
  /**
   * Same object as bindRoot; getRoot returns this field.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final QMUIRoundButton addFriend;

  /**
   * Not found among the children: bind casts the root view itself into this field, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 bindRoot;

  @NonNull
  public final QMUILinearLayout llContact;

  @NonNull
  public final LinearLayoutCompat llContactMethod;

  @NonNull
  public final LinearLayoutCompat llPersonalInfo;

  @NonNull
  public final AppCompatTextView mailAddress;

  @NonNull
  public final QMUIFrameLayout nameContainer;

  /**
   * Nested binding for the view with id no_data. Its bind runs inside this class's bind, so that
   * included view must also meet XyLayoutDifferentCompanyBinding's requirements.
   */
  @NonNull
  public final XyLayoutDifferentCompanyBinding noData;

  @NonNull
  public final AppCompatTextView phoneNumber;

  @NonNull
  public final RecyclerView rvCompanyInfos;

  @NonNull
  public final QMUIRoundLinearLayout sendCall;

  @NonNull
  public final LinearLayoutCompat sendMsg;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final CommonTitleBar topBar;

  @NonNull
  public final AppCompatImageView translucentTopBg;

  @NonNull
  public final AppCompatTextView tvBranch;

  @NonNull
  public final AppCompatTextView tvNick;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvPost;

  @NonNull
  public final QMUIRadiusImageView2 userImage;

  @NonNull
  public final QMUILinearLayout userInfoContent;

  /**
   * Nested binding of the user_item view. XyUserinfoCompanyItemBinding.bind casts that view to
   * LinearLayoutCompat and requires company_name and logo views beneath it.
   */
  @NonNull
  public final XyUserinfoCompanyItemBinding userItem;

  @NonNull
  public final AppCompatTextView wholeName;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null.
   */
  private XyUserInfoBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull QMUIRoundButton addFriend, @NonNull QMUIWindowInsetLayout2 bindRoot,
      @NonNull QMUILinearLayout llContact, @NonNull LinearLayoutCompat llContactMethod,
      @NonNull LinearLayoutCompat llPersonalInfo, @NonNull AppCompatTextView mailAddress,
      @NonNull QMUIFrameLayout nameContainer, @NonNull XyLayoutDifferentCompanyBinding noData,
      @NonNull AppCompatTextView phoneNumber, @NonNull RecyclerView rvCompanyInfos,
      @NonNull QMUIRoundLinearLayout sendCall, @NonNull LinearLayoutCompat sendMsg,
      @NonNull AppCompatTextView textName, @NonNull CommonTitleBar topBar,
      @NonNull AppCompatImageView translucentTopBg, @NonNull AppCompatTextView tvBranch,
      @NonNull AppCompatTextView tvNick, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvPost, @NonNull QMUIRadiusImageView2 userImage,
      @NonNull QMUILinearLayout userInfoContent, @NonNull XyUserinfoCompanyItemBinding userItem,
      @NonNull AppCompatTextView wholeName) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.bindRoot = bindRoot;
    this.llContact = llContact;
    this.llContactMethod = llContactMethod;
    this.llPersonalInfo = llPersonalInfo;
    this.mailAddress = mailAddress;
    this.nameContainer = nameContainer;
    this.noData = noData;
    this.phoneNumber = phoneNumber;
    this.rvCompanyInfos = rvCompanyInfos;
    this.sendCall = sendCall;
    this.sendMsg = sendMsg;
    this.textName = textName;
    this.topBar = topBar;
    this.translucentTopBg = translucentTopBg;
    this.tvBranch = tvBranch;
    this.tvNick = tvNick;
    this.tvNickName = tvNickName;
    this.tvPost = tvPost;
    this.userImage = userImage;
    this.userInfoContent = userInfoContent;
    this.userItem = userItem;
    this.wholeName = wholeName;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static XyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root is inflated without layout params from any parent
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true: the parent only supplies
    // layout params, and addView below does the attaching. attachToParent true therefore needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.xy_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks any required id fails here.
    return bind(root);
  }

  @NonNull
  public static XyUserInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step sets it before findViewById, so on a break it names
    // the view that was missing.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the exception
    // below, while reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.add_friend;
      QMUIRoundButton addFriend = rootView.findViewById(id);
      if (addFriend == null) {
        break missingId;
      }

      // The root itself is bound here, not looked up by id. The cast throws ClassCastException if
      // the layout's root is not a QMUIWindowInsetLayout2, and it runs only after add_friend has
      // been found.
      QMUIWindowInsetLayout2 bindRoot = (QMUIWindowInsetLayout2) rootView;

      id = R.id.ll_contact;
      QMUILinearLayout llContact = rootView.findViewById(id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_contact_method;
      LinearLayoutCompat llContactMethod = rootView.findViewById(id);
      if (llContactMethod == null) {
        break missingId;
      }

      id = R.id.ll_personal_info;
      LinearLayoutCompat llPersonalInfo = rootView.findViewById(id);
      if (llPersonalInfo == null) {
        break missingId;
      }

      id = R.id.mail_address;
      AppCompatTextView mailAddress = rootView.findViewById(id);
      if (mailAddress == null) {
        break missingId;
      }

      id = R.id.name_container;
      QMUIFrameLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.no_data;
      // Fetched as a plain View because the next step wraps it in its own binding class.
      View noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }
      // A missing child inside no_data throws from the nested bind with that child's id, not with
      // one of this layout's ids.
      XyLayoutDifferentCompanyBinding binding_noData = XyLayoutDifferentCompanyBinding.bind(noData);

      id = R.id.phone_number;
      AppCompatTextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.rv_company_infos;
      RecyclerView rvCompanyInfos = rootView.findViewById(id);
      if (rvCompanyInfos == null) {
        break missingId;
      }

      id = R.id.send_call;
      QMUIRoundLinearLayout sendCall = rootView.findViewById(id);
      if (sendCall == null) {
        break missingId;
      }

      id = R.id.send_msg;
      LinearLayoutCompat sendMsg = rootView.findViewById(id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.textName;
      AppCompatTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTitleBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.translucent_top_bg;
      AppCompatImageView translucentTopBg = rootView.findViewById(id);
      if (translucentTopBg == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      AppCompatTextView tvBranch = rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      AppCompatTextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_post;
      AppCompatTextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.user_image;
      QMUIRadiusImageView2 userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_info_content;
      QMUILinearLayout userInfoContent = rootView.findViewById(id);
      if (userInfoContent == null) {
        break missingId;
      }

      id = R.id.user_item;
      // Fetched as a plain View, like no_data, and handed to the nested binding below.
      View userItem = rootView.findViewById(id);
      if (userItem == null) {
        break missingId;
      }
      // Fails with ClassCastException if user_item is not a LinearLayoutCompat, or with
      // NullPointerException if it lacks company_name or logo.
      XyUserinfoCompanyItemBinding binding_userItem = XyUserinfoCompanyItemBinding.bind(userItem);

      id = R.id.whole_name;
      AppCompatTextView wholeName = rootView.findViewById(id);
      if (wholeName == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and bindRoot hold the same
      // object.
      return new XyUserInfoBinding((QMUIWindowInsetLayout2) rootView, addFriend, bindRoot,
          llContact, llContactMethod, llPersonalInfo, mailAddress, nameContainer, binding_noData,
          phoneNumber, rvCompanyInfos, sendCall, sendMsg, textName, topBar, translucentTopBg,
          tvBranch, tvNick, tvNickName, tvPost, userImage, userInfoContent, binding_userItem,
          wholeName);
    }
    // Example: if tv_post is absent, id still holds R.id.tv_post, so getResourceName returns that
    // view's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
