/*
 * Profile screen for one user, opened with that user's id in the "toId" intent extra. processLogic
 * reads the id and fetches the user's info. dealUI then renders the avatar, name, phone, email and
 * friend status, and chains updateUserBusiness to fill in company, department and position. The
 * fetched UserInfo is kept in info and shared by the click handlers and both bottom sheets, so
 * those handlers have to cope with it being null before the fetch finishes or after onDestroy. A
 * failure in either fetch shows a toast and closes the screen.
 */
package com.telneria.xinyou.uikit.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutToastBinding;
import com.telneria.xinyou.uikit.databinding.XyUserInfoBinding;
import com.telneria.xinyou.uikit.databinding.XyUserinfoCallBinding;
import com.telneria.xinyou.uikit.databinding.XyUserinfoCompanyItemBinding;
import com.telneria.xinyou.uikit.databinding.XyUserinfoMoreBinding;
import com.telneria.xinyou.uikit.ui.im.imagepreview.ImagePreview;
import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;
import com.telneria.xinyou.uikit.ui.im.listener.SimpleLinkClickListener;
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE;
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.widget.RoundedCornersTransformation;
import com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupCacheViewManager;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.bean.UserBusinessInfo;
import com.telneria.xinyoulib.chat.bean.XYCardMessage;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.chat.manager.XYIMTranspondManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.UserInfo;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * getLayoutView must run before initView and initEvents, because both use binding without a null
 * check.
 */
public class UserInfoActivity extends BaseActivity {

    private XyUserInfoBinding binding;
    /**
     * Set by dealUI from the fetch result and cleared in onDestroy, so it stays null until the
     * first fetch succeeds.
     */
    UserInfo              info;
    /**
     * Id of the profile's owner, read from the "toId" extra in loadData. dealUI copies it into
     * info and compares it with the signed-in user's id.
     */
    private String        toId;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Lists every company entry of the business info. It is filled only in the non-empty case of
     * updateUserBusiness.
     */
    private BaseQuickAdapter<UserBusinessInfo.CompanyStaff, BaseViewHolder> companyQuickAdapter;
    /**
     * Starts the screen through ActivityUtils, so the given context is used only to build the
     * intent. The id travels under the "toId" key that loadData reads.
     */
    public static void activityStart(Context context, String toId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("toId", toId);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void releaseOnDestroy() {

    }

    @Override
    protected void initView() {
        // 20 dp converted to pixels for the content card's corner radius.
        int radius = QMUIDisplayHelper.dp2px(this, 20);
        // 3: bottom corners are not rounded
        binding.userInfoContent.setRadius(radius, 3);
        mLinearLayoutManager = new LinearLayoutManager(this);
        binding.rvCompanyInfos.setLayoutManager(mLinearLayoutManager);
        // Each row shows only the company name, and the row layout comes from getItemLayoutId.
        companyQuickAdapter = new BaseQuickAdapter<UserBusinessInfo.CompanyStaff, BaseViewHolder>(getItemLayoutId()) {
            XyUserinfoCompanyItemBinding mItemBinding;
            @Override
            protected void convert(BaseViewHolder holder, UserBusinessInfo.CompanyStaff item) {
                // The row binding is rebound from the holder's item view on every convert, so the
                // field always holds the last row bound.
                mItemBinding = XyUserinfoCompanyItemBinding.bind(holder.itemView);
                mItemBinding.companyName.setText(item.getCompanyName());
            }
        };
        binding.rvCompanyInfos.setAdapter(companyQuickAdapter);
        // The vertical divider between company rows uses its own drawable in place of the platform
        // default.
        DividerItemDecoration dividerItem = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItem.setDrawable(getResources().getDrawable(R.drawable.xy_rv_company_divider_line));
        binding.rvCompanyInfos.addItemDecoration(dividerItem);
    }

    private int getItemLayoutId() {
        return R.layout.xy_userinfo_company_item;
    }

    @Override
    protected void processLogic() {
        loadData();
    }

    /**
     * Rereads the id on every call, so the send-message retry path can call it again. Success
     * hands off to dealUI; failure shows a toast and closes the screen.
     */
    private void loadData() {
        toId = getIntent().getStringExtra("toId");
        XYIMManager.getInstance().getUserInfo(toId, new OnResponseCallback<UserInfo>() {
            @Override
            public void success(UserInfo data) {
                dealUI(data);
            }

            @Override
            public void error(int code, String msg) {
                ToastUtils.showShort("加载失败，请稍后再试");
                finish();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    final void dealUI(UserInfo uInfo) {
        // Stored before rendering so the click handlers and the delete flow work on the same
        // object. The id is overwritten with toId because later code reads info.getUserId() to
        // open chats and build cards.
        this.info = uInfo;
        info.setUserId(toId);
        String imageUrl = info.getAvatar();
        // With no avatar URL, initials from the name are shown and no image is loaded. URLs
        // containing ".gif" go through the GIF loader. Both loaders share requestListener, which
        // swaps between the initials and the image.
        if (TextUtils.isEmpty(imageUrl)) {
            binding.textName.setText(AvatarUtil.getDisplay(info.getName()));
        } else if (imageUrl.contains(".gif")) {
            GlideUtils.with().displayImageToGif(imageUrl, binding.userImage, requestOptions, requestListener);
        } else {
            GlideUtils.with().displayImage(imageUrl, binding.userImage, requestOptions, requestListener);
        }
        String realName = info.getName();
        binding.wholeName.setText(realName);

        // When the user is outside the same company, the personal section is stretched to fill its
        // parent, and requestLayout applies the changed params. If the user is also not a friend,
        // both contact sections are hidden.
        if(!info.isSameCompany()) {
            LinearLayout.LayoutParams llMain = (LinearLayout.LayoutParams) binding.llPersonalInfo.getLayoutParams();
            llMain.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llMain.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.llPersonalInfo.requestLayout();
            if(!info.isFriendship()) {
                binding.llContactMethod.setVisibility(View.GONE);
                binding.llContact.setVisibility(View.GONE);
            }
        }

        //处理电话号码
        String phoneNum = info.getPhoneNumber();
        // Only numbers of exactly 11 characters are split 3-4-4; for example, 12345678901 becomes
        // "123 4567 8901". Any other length, including null or empty, is set unchanged.
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
            String phone1 = phoneNum.substring(0, 3);
            String phone2 = phoneNum.substring(3, 7);
            String phone3 = phoneNum.substring(7, 11);
            String[] phoneArr = new String[]{phone1, phone2, phone3};
            binding.phoneNumber.setText(phoneArr[0] + " " + phoneArr[1] + " " + phoneArr[2]);
        } else {
            binding.phoneNumber.setText(phoneNum);
        }
        String mail = info.getEmail();
        // An empty email leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(mail)) {
            binding.mailAddress.setText(mail);
        }
        // On one's own profile the add-friend button and the more-menu button are hidden.
        // INVISIBLE keeps their space, so the layout does not shift.
        if (XYGlobalVariables.share().obtainUserInfo().getUserId().equals(toId)) {
            binding.addFriend.setVisibility(View.INVISIBLE);
            binding.topBar.getRightImageButton().setVisibility(View.INVISIBLE);
        } else {
            binding.addFriend.setVisibility(View.VISIBLE);
            binding.topBar.getRightImageButton().setVisibility(View.VISIBLE);
        }
        Drawable addIcon;
        // Friend status sets the button's label and icon. A click listener is attached only in the
        // non-friend case, and it opens the add-friend screen for toId.
        if (info.isFriendship()) {
            addIcon = getResources().getDrawable(R.drawable.xy_userinfo_friend_yes);
            binding.addFriend.setText("好友");
        } else {
            binding.addFriend.setText("加好友");
            binding.addFriend.setOnClickListener(view -> {
                Intent intent = new Intent(this, XYAddFriendDetailActivity.class);
                intent.putExtra("id", toId);
                ActivityUtils.startActivity(intent);
            });
            addIcon = getResources().getDrawable(R.drawable.xy_userinfo_friend_no);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to the
        // intrinsic size first; without them the icon would not show.
        addIcon.setBounds(0, 0, addIcon.getIntrinsicWidth(), addIcon.getIntrinsicHeight());
        binding.addFriend.setCompoundDrawables(addIcon, null, null, null);
        // Business info is fetched only after the basic info has been rendered. dealUI also reruns
        // after a friend is deleted, which fetches it again.
        updateUserBusiness(toId);
    }

    private void updateUserBusiness(String id) {
        // The success path has three outcomes: null data, a missing or empty staff list, and a
        // non-empty list.
        XYIMManager.getInstance().getUserBusinessInfo(id, new OnResponseCallback<UserBusinessInfo>() {
            @Override
            public void success(UserBusinessInfo data) {
                if(data == null) {
                    //为null 代表未签约任何主体 、未加入任何公司
                    binding.userItem.llContent.setVisibility(View.GONE);
                    binding.noData.rlView.setVisibility(View.VISIBLE);
                    return;
                }
                binding.userItem.llContent.setVisibility(View.VISIBLE);
                // For an empty staff list, the single placeholder row stays visible and
                // department, post and company are filled with placeholder text.
                if(data.getCompanyStaffVos() == null || data.getCompanyStaffVos().size() == 0) {
                    binding.noData.rlView.setVisibility(View.GONE);
                    binding.tvBranch.setText("暂无数据");
                    binding.tvPost.setText("暂无数据");
                    binding.userItem.companyName.setText("暂无签约主体");
                    return;
                }
                binding.noData.rlView.setVisibility(View.GONE);

                // With real entries, the single placeholder row is hidden and the recycler lists
                // every company. Department and post come from the first entry only.
                binding.userItem.llContent.setVisibility(View.GONE);
                if(companyQuickAdapter != null) {
                    companyQuickAdapter.setList(data.getCompanyStaffVos());
                }
                UserBusinessInfo.CompanyStaff staffVo = data.getCompanyStaffVos().get(0);
                binding.tvBranch.setText(TextUtils.isEmpty(staffVo.getDepartmentName()) ? "暂无数据" : staffVo.getDepartmentName());
                binding.tvPost.setText(!TextUtils.isEmpty(staffVo.getPositionName()) ? staffVo.getPositionName() : "暂无数据");
                // An empty nickname hides both its label and its value.
                if (TextUtils.isEmpty(data.getNickName())) {
                    binding.tvNick.setVisibility(View.GONE);
                    binding.tvNickName.setVisibility(View.GONE);
                } else {
                    binding.tvNickName.setText(data.getNickName());
                }

            }
            @Override
            public void error(int code, String msg) {
                // A business-info failure also closes the screen, even though the basic profile
                // has already rendered.
                ToastUtils.showShort("加载失败，请稍后再试");
                finish();
            }
        });
    }

    /**
     * Avatar load callbacks: a failure shows the initials text and a success hides it. Returning
     * false lets Glide still apply the image or the error drawable to the target.
     */
    RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
            binding.textName.setVisibility(View.VISIBLE);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
            binding.textName.setVisibility(View.GONE);
            return false;
        }
    };

    /**
     * Built as a field initializer with this activity as the context. It applies
     * RoundedCornersTransformation with 360 dp converted to pixels and 0 as the second argument,
     * then fitCenter.
     */
    RequestOptions requestOptions = GlideUtils
            .defaultOptions(this)
            .transform(new RoundedCornersTransformation(
                    ConvertUtils.dp2px(360), 0)).fitCenter();

    @Override
    protected View getLayoutView() {
        // Inflates the binding that every other method uses.
        binding = XyUserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        // The preview opens only once info is loaded and has an avatar. It shows that single image
        // at original resolution, with drag-to-close and no download button.
        binding.userImage.setOnClickListener(v -> {
            if (info != null && !TextUtils.isEmpty(info.getAvatar())) {
                List<ImageInfo> mImageInfo = new ArrayList<>();
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(info.getAvatar());
                mImageInfo.add(imageInfo);
                ImagePreview.getInstance()
                        .setContext(this)
                        .setImageInfoList(mImageInfo)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .setFolderName("im/image")
                        .setZoomTransitionDuration(300)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .setErrorPlaceHolder(R.drawable.xy_load_failed)
                        .setShowDownButton(false)
                        .start();
            }
        });
        binding.topBar.getLeftTextView().setOnClickListener(view -> {
            ActivityUtils.finishActivity(this);
        });
        // The more button opens the sheet with the send-card and add/delete-friend actions.
        binding.topBar.getRightImageButton().setOnClickListener(view -> {
            showMoreBottomDialog();
        });
        binding.phoneNumber.setOnClickListener(view -> {

        });
        binding.mailAddress.setOnClickListener(view -> {

        });
        binding.sendCall.setOnClickListener(view -> {
            showPhoneBottomDialog();
        });
        // If info is not loaded yet, the tap shows a toast and retries loadData instead of opening
        // a chat.
        binding.sendMsg.setOnClickListener(view -> {
            Contact data = new Contact();
            if (info == null) {
                ToastUtils.showShort("请稍后再试.");
                if (toId != null) {
                    loadData();
                }
                return;
            }
            // The contact built from the loaded info is used to get the one-to-one conversation
            // passed to ChatActivity, and then this screen closes.
            data.setContactId(info.getUserId());
            data.setName(info.getName());
            data.setAvatar(info.getAvatar());
            ChatActivity.go2Activity(this, XYIMConversationManager.getInstance().getC2Conversation(data));
            finish();
            // The same check and finish run twice in a row. The second pass acts only if
            // getPreloadActivity still returns non-null after the first finish.
            if(RnGroupCacheViewManager.getPreloadActivity() != null) {
                RnGroupCacheViewManager.finishPreloadActivity();
            }
            if(RnGroupCacheViewManager.getPreloadActivity() != null) {
                RnGroupCacheViewManager.finishPreloadActivity();
            }
        });

    }

    /**
     * Any exception while building or showing the sheet is caught and dropped, so nothing appears.
     * For example, if info is still null, isFriendship throws before show is reached.
     */
    public synchronized void showMoreBottomDialog() {
        try {
            QMUIBottomSheet qmuiBottomSheet = new QMUIBottomSheet(this);
            final XyUserinfoMoreBinding dialogBinding = XyUserinfoMoreBinding.inflate(getLayoutInflater());
            qmuiBottomSheet.addContentView(dialogBinding.getRoot());
            qmuiBottomSheet.setCancelable(true);
            View rootView = qmuiBottomSheet.getRootView();
            rootView.setBackgroundColor(Color.TRANSPARENT);
            // The root is made transparent, with 6 dp of padding on the sides and bottom only.
            int padding = ConvertUtils.dp2px(6);
            rootView.setPadding(padding, 0, padding, padding);
            qmuiBottomSheet.getBehavior().setAllowDrag(true);
            dialogBinding.btnCancel.setOnClickListener(v -> qmuiBottomSheet.dismiss());
            dialogBinding.sendCard.setOnClickListener(v -> {
                XYCardMessage message = new XYCardMessage();
                message.setUserId(info.getUserId());
                message.setUserName(info.getName());
                // Opens the person picker in share mode, passing -1 as the max count. A null
                // persons list closes the picker without sending. Otherwise the card built from
                // info is sent with msgid to every picked person, then the picker closes. The
                // sheet is dismissed right after launch.
                SelectHelper.getInstance().setType(SELECT_TYPE.SHARE).setMaxPersonCount(-1).setLastTitle("个人主页").setCallback(
                        (act, msgid, persons) -> {
                            if (persons == null) {
                                act.finish();
                                return;
                            }
                            XYIMTranspondManager.getInstance().sendUserCardMessage(message, persons, msgid);
                            act.finish();
                        }).lanuch(this);
                qmuiBottomSheet.dismiss();
            });
            // Non-friends get an add-friend action that opens the same screen as the main button;
            // friends get a delete action.
            if (!info.isFriendship()) {
                dialogBinding.deleteFriend.setText("添加好友");
                dialogBinding.deleteFriend.setOnClickListener(v -> {
                    Intent intent = new Intent(this, XYAddFriendDetailActivity.class);
                    intent.putExtra("id", toId);
                    ActivityUtils.startActivity(intent);
                    qmuiBottomSheet.dismiss();
                });
            } else {
                dialogBinding.deleteFriend.setText("删除好友");
                dialogBinding.deleteFriend.setOnClickListener(v -> {
                    // Deletes by info's friend id, not by toId. On success a centered custom toast
                    // appears, the relation is reset to 0, and dealUI re-renders the page and
                    // refetches business info. On failure only a toast shows. The sheet is
                    // dismissed at once, without waiting for the result.
                    XYIMContactsManager.getInstance().deleteFriends(info.getFriendId(), new OnResponseCallback() {
                        @Override
                        public void success(Object data) {
                            XyLayoutToastBinding toastView = XyLayoutToastBinding.inflate(getLayoutInflater());
                            toastView.textView.setText("删除成功");
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(toastView.getRoot());
                            info.setRelation(0);
                            dealUI(info);
                        }

                        @Override
                        public void error(int code, String msg) {
                            ToastUtils.showShort("删除失败，请稍后再试");
                        }
                    });
                    qmuiBottomSheet.dismiss();
                });
            }
            qmuiBottomSheet.show();
        } catch (Exception e) {
        }
    }

    /**
     * 弹出拨打电话对话框
     */
    public void showPhoneBottomDialog() {
        // The sheet is shown even when there is no phone number. In that case only a toast
        // explains it, and the call row keeps its layout text.
        QMUIBottomSheet qmuiBottomSheet = new QMUIBottomSheet(this);
        XyUserinfoCallBinding dialogBinding = XyUserinfoCallBinding.inflate(getLayoutInflater());
        qmuiBottomSheet.addContentView(dialogBinding.getRoot());
        qmuiBottomSheet.setCancelable(true);
        qmuiBottomSheet.getBehavior().setAllowDrag(true);
        if (info != null && !TextUtils.isEmpty(info.getPhoneNumber())) {
            dialogBinding.phoneNumber.setText("呼叫:" + info.getPhoneNumber());
        } else {
            ToastUtils.showShort("用户没有电话号码");
        }
        dialogBinding.btnCancel.setOnClickListener(v -> qmuiBottomSheet.dismiss());
        // The tapped number passed in is ignored; every path dials info's phone number.
        dialogBinding.phoneNumber.setOnLinkClickListener(new SimpleLinkClickListener() {
            @Override
            public void onTelLinkClick(String phoneNumber) {
                //判断下权限
                if (ActivityCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //请求权限
                    PermissionUtils
                            .permission("PHONE")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    // After the group grant, CALL_PHONE itself is checked again,
                                    // and the handler returns silently if it is still missing.
                                    if (ActivityCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    qmuiBottomSheet.dismiss();
                                    if (!TextUtils.isEmpty(info.getPhoneNumber())) {
                                        PhoneUtils.call(info.getPhoneNumber());
                                    } else {
                                        ToastUtils.showShort("用户没有提供手机号");
                                    }
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("没有权限");
                                }
                            }).request();
                } else {
                    // When the permission is already held, the sheet is dismissed and the number
                    // dialed directly, with the same empty-number toast as fallback.
                    qmuiBottomSheet.dismiss();
                    if (info != null && !TextUtils.isEmpty(info.getPhoneNumber())) {
                        PhoneUtils.call(info.getPhoneNumber());
                    } else {
                        ToastUtils.showShort("用户没有提供手机号");
                    }
                }
            }

        });
        qmuiBottomSheet.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, taps on the avatar, send-message or phone actions find info null and treat
        // the profile as not loaded.
        info = null;
    }
}
