/*
 * A vertical list of approvers shown as a custom RelativeLayout. The constructor inflates a layout
 * holding a RecyclerView, builds a header with the current user's avatar and name and a footer
 * with an add button, and hands both to an ApprovalAdapter along with itself as the item callback.
 * Setters cache settings in fields and forward them to the adapter, and the footer's add button
 * passes the cached values to the approver selection screen. Results come back through setDatas or
 * setAddData, which wrap staff lists in SignStaffBean items; type 1 splits a list into one item
 * per staff member.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.SignStaffBean;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.ApprovalAdapter;
import com.telneria.gwyc.sdk.utils.CircleImageView;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ApprovalView extends RelativeLayout implements ApprovalAdapter.OnClickItemCallBack {
    public RecyclerView recyclerView;
    private View footView;
    private ApprovalAdapter approvalAdapter;
    /**
     * Maximum number of approvers sent to the selection screen; stays 0 until setLimitSize is
     * called.
     */
    private int mLimitSize = 0;
    /**
     * Read when the add button is tapped, so a value set after construction still reaches the
     * selection screen.
     */
    private int REQUEST_CODE;
    /**
     * Replaced with a fresh empty list on each add-button tap and passed to the selection screen.
     */
    private List<StaffEntity> mStaffEntities;
    private String mText;
    private boolean mIsShowArrow;
    /**
     * 为 true 时为可编辑
     */
    private boolean mIsCompile = true;
    private boolean mIsShowSite = true;
    private boolean mIsAdd;

    public ApprovalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent, so its layout params are set by hand on the next line before
        // it is added to this view at the end of the constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.gwycsdk_view_approval, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        approvalAdapter = new ApprovalAdapter(context, this);
        recyclerView.setAdapter(approvalAdapter);
        recyclerView.setHasFixedSize(false);
        // Nested scrolling is off, so scrolling is left to an enclosing scrolling parent rather
        // than this list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        // Header and footer must exist before the next lines hand them to the adapter.
        initHeader(context);
        initFooter(context);
        approvalAdapter.setHeader(headView);
        approvalAdapter.setFooter(footView);
        // REQUEST_CODE still holds its default 0 here; setRequestCode forwards the real value
        // later.
        approvalAdapter.setRequestCode(REQUEST_CODE);
        addView(view);
    }

    public void setRequestCode(int requestCode) {
        this.REQUEST_CODE = requestCode;
        if (approvalAdapter != null) {
            approvalAdapter.setRequestCode(requestCode);
        }
    }

    public void setLimitSize(int limiSize) {
        this.mLimitSize = limiSize;
        if (approvalAdapter != null) {
            approvalAdapter.setLimitNum(limiSize);
        }
    }
    public void setTitleText(String text) {
        this.mText = text;
        if (approvalAdapter != null) {
            approvalAdapter.setTitleText(text);
        }
    }
    /**
     * Only changes the footer's visibility; the add button's launch values are untouched.
     */
    public void setAddUse(boolean add) {
        footView.setVisibility(add ? View.VISIBLE : View.GONE);
    }

    public void setShowArrow(boolean isShowArrow) {
        this.mIsShowArrow = isShowArrow;
        if (approvalAdapter != null) {
            approvalAdapter.setShowArrow(isShowArrow);
        }
    }

    /**
     * Wraps the whole staff list into a single bean marked num -1. For type 1, initBean instead
     * appends one bean per staff member. Example: three staff with type 1 give three list items,
     * and with type 2 give one item.
     */
    public void setDatas(List<StaffEntity> staffs, int num, int type) {
        List<SignStaffBean> signStaffBeans = new ArrayList<>();
        SignStaffBean signStaffBean = new SignStaffBean();
        signStaffBean.setNum(-1);
        signStaffBean.setType(type);
        signStaffBean.setStaffEntity(staffs);
        signStaffBeans.add(signStaffBean);
        if (type == 1) {
            initBean(staffs, -1, type);
        } else {
            approvalAdapter.addDatas(signStaffBeans);
        }
    }

    /**
     * When num is -1 the result is appended, as in setDatas; any other value targets that position
     * in the adapter's list.
     */
    public void setAddData(List<StaffEntity> staffs, int num, int type) {
        List<SignStaffBean> signStaffBeans = new ArrayList<>();
        SignStaffBean signStaffBean = new SignStaffBean();
        signStaffBean.setNum(num);
        signStaffBean.setType(type);
        signStaffBean.setStaffEntity(staffs);
        signStaffBeans.add(signStaffBean);
        if (num == -1) {
            if (type == 1) {
                initBean(staffs, num, type);
            } else {
                approvalAdapter.addDatas(signStaffBeans);
            }
        } else {
            // A type-1 result with several staff replaces the item at num with one item per staff
            // member, inserted from num onward. Example: num 2 with three staff removes item 2,
            // then inserts new items at 2, 3 and 4.
            if (type == 1 && staffs.size() > 1) {
                approvalAdapter.getData().remove(num);
                initBean(staffs, num, type);
            } else {
                // With no list or an empty one there is nothing to replace, so the bean is
                // appended instead of set at num.
                if (approvalAdapter.getData() == null || approvalAdapter.getData().size() == 0) {
                    approvalAdapter.addDatas(signStaffBeans);
                } else {
                    approvalAdapter.setPositionData(num, signStaffBean);
                }
            }
        }
    }

    /**
     * Copies only flag, name and staff id into a new StaffEntity for each entry and wraps each in
     * its own bean marked num -1. When num is not -1, entry i goes to position num + i, which
     * keeps the input order; otherwise each bean is appended.
     */
    private void initBean(List<StaffEntity> staffs, int num, int type) {
        StaffEntity staffEntity;
        for (int i = 0; i < staffs.size(); i++) {
            staffEntity = staffs.get(i);
            List<SignStaffBean> signStaffBeans = new ArrayList<>();
            SignStaffBean signStaffBean = new SignStaffBean();
            List<StaffEntity> staffEntities = new ArrayList<>();
            StaffEntity entity = new StaffEntity();
            entity.setFlag(staffEntity.getFlag());
            entity.setName(staffEntity.getName());
            entity.setStaffId(staffEntity.getStaffId());
            staffEntities.add(entity);
            signStaffBean.setNum(-1);
            signStaffBean.setType(type);
            signStaffBean.setStaffEntity(staffEntities);
            signStaffBeans.add(signStaffBean);
            if (num != -1) {
                approvalAdapter.addPositionDatas(signStaffBeans, num + i);
            } else {
                approvalAdapter.addDatas(signStaffBeans);
            }
        }
    }

    private View headView;

    /**
     * Reads the logged-in user from UserHelper. A null avatar falls back to the bundled default
     * head image, and Glide loads either one into the circular view.
     */
    private void initHeader(Context context) {
        DataUserInfoBean.UserInfoBean userInfo = UserHelper.getInstance().getUserInfo();
        headView = LayoutInflater.from(context).inflate(R.layout.gwycsdk_item_approval_head, recyclerView, false);
        CircleImageView civHead = headView.findViewById(R.id.civ_head);
        Glide.with(getContext())
                .load(userInfo.getAvatar() == null ? (Object) R.mipmap.gwycsdk_icon_default_head : (Object) userInfo.getAvatar())
                .into(civHead);
        TextView tvUser = (TextView) headView.findViewById(R.id.tv_user);
        tvUser.setText(userInfo.getUserName());
    }

    /**
     * The add button is debounced by ClickUtil and only launches when the view sits in an
     * Activity. The launch passes the values the setters cached at tap time, plus -1 and 1.
     */
    private void initFooter(Context context) {
        footView = LayoutInflater.from(context).inflate(R.layout.gwycsdk_item_approval_foot, recyclerView, false);
        ImageView ivAdd = footView.findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                if (view.getContext() instanceof Activity) {
                    mStaffEntities = new ArrayList<>();
                    ActivityLauncher.viewSignApprovalActivity((Activity) context, mText, mIsShowArrow, mLimitSize, mStaffEntities, mIsCompile, -1, 1, REQUEST_CODE, true);
                }
            }
        });
    }

    /**
     * The edit flag reaches the adapter as its delete switch and is also passed to the selection
     * screen on the next add.
     */
    public void setIsCompile(boolean isCompile) {
        this.mIsCompile = isCompile;
        if (approvalAdapter != null) {
            approvalAdapter.setIsDelete(isCompile);
        }
    }

    public void setIsShowSite(boolean isShowSite) {
        this.mIsShowSite = isShowSite;
        if (approvalAdapter != null) {
            approvalAdapter.setShowSite(isShowSite);
        }
    }

    /**
     * Called by the adapter. Position must be a valid index into getData(), and the whole list is
     * refreshed afterwards.
     */
    @Override
    public void onRemoveCallBack(int position) {
        approvalAdapter.getData().remove(position);
        approvalAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's current beans, reflecting every add, replace and remove made above.
     */
    public List<SignStaffBean> getEntityData() {
        return approvalAdapter.getData();
    }

}
