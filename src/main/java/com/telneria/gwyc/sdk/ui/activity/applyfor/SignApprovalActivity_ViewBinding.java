/*
 * Binds the views of a SignApprovalActivity layout to the activity's fields and sends clicks on
 * six of them to the activity's single onClick(View) method, using ButterKnife's Utils lookups and
 * DebouncingOnClickListener. The constructor lets the base binding run first and then looks up
 * each view by id under the given root, failing at once if a required view is missing or has the
 * wrong type. The six clickable views are also kept in fields of this object so that unbind can
 * detach their listeners later. unbind clears the activity fields, removes those listeners and
 * then hands over to the base class, and it can run only once.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.activity.applyfor.staff.view.ShowStaffView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SignApprovalActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as cleared, so a second
   * unbind call throws instead of clearing twice.
   */
  private SignApprovalActivity target;

  /**
   * This field and the five like it each keep one clickable view for a single reason: unbind has
   * to reach the same view again to remove its click listener.
   */
  private View view7f09034a;

  private View view7f09034c;

  private View view7f0903e9;

  private View view7f0903e6;

  private View view7f0903e3;

  private View view7f090225;

  /**
   * Uses the window's decor view as the root, so each id lookup searches the whole activity window
   * rather than a subtree.
   */
  public SignApprovalActivity_ViewBinding(SignApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignApprovalActivity_ViewBinding(final SignApprovalActivity target, View source) {
    // The base binding runs before any lookup here, so the fields it binds are set before this
    // subclass binds its own.
    super(target, source);

    this.target = target;

    // Reused for each clickable view. findRequiredView returns it untyped so it can be stored in a
    // view7f... field and given a listener, and castView then checks the type for the activity
    // field.
    View view;
    // findRequiredViewAsType fails with the quoted field description in its message when the id is
    // absent or the view is not a TextView.
    target.selectStaffTitlebarTvTitle = Utils.findRequiredViewAsType(source, R.id.select_staff_titlebar_tv_title, "field 'selectStaffTitlebarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_staff_titlebar_tv_back, "field 'selectStaffTitlebarTvBack' and method 'onClick'");
    target.selectStaffTitlebarTvBack = Utils.castView(view, R.id.select_staff_titlebar_tv_back, "field 'selectStaffTitlebarTvBack'", TextView.class);
    view7f09034a = view;
    // The debouncing listener drops rapid repeated clicks. All six listeners call the same
    // target.onClick, so the activity has to tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_staff_titlebar_tv_right, "field 'selectStaffTitlebarTvRight' and method 'onClick'");
    target.selectStaffTitlebarTvRight = Utils.castView(view, R.id.select_staff_titlebar_tv_right, "field 'selectStaffTitlebarTvRight'", TextView.class);
    view7f09034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectStaffTitlebarRl = Utils.findRequiredViewAsType(source, R.id.select_staff_titlebar_rl, "field 'selectStaffTitlebarRl'", RelativeLayout.class);
    target.selectStaffTitlebar = Utils.findRequiredViewAsType(source, R.id.select_staff_titlebar, "field 'selectStaffTitlebar'", LinearLayout.class);
    target.selectStaffTitlebarEt = Utils.findRequiredViewAsType(source, R.id.select_staff_titlebar_et, "field 'selectStaffTitlebarEt'", EditText.class);
    target.homeFragmentTop = Utils.findRequiredViewAsType(source, R.id.home_fragment_top, "field 'homeFragmentTop'", LinearLayout.class);
    target.tvSingNum = Utils.findRequiredViewAsType(source, R.id.tv_sing_num, "field 'tvSingNum'", TextView.class);
    target.llSingPeople = Utils.findRequiredViewAsType(source, R.id.ll_sing_people, "field 'llSingPeople'", LinearLayout.class);
    // The three check boxes get no listener here. Only the ll_in_turn, ll_meet_sign and ll_or_sign
    // rows are wired to onClick.
    target.cbTurn = Utils.findRequiredViewAsType(source, R.id.cb_turn, "field 'cbTurn'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_in_turn, "field 'llInTurn' and method 'onClick'");
    target.llInTurn = Utils.castView(view, R.id.ll_in_turn, "field 'llInTurn'", LinearLayout.class);
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbMeet = Utils.findRequiredViewAsType(source, R.id.cb_meet, "field 'cbMeet'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_meet_sign, "field 'llMeetSign' and method 'onClick'");
    target.llMeetSign = Utils.castView(view, R.id.ll_meet_sign, "field 'llMeetSign'", LinearLayout.class);
    view7f0903e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbOr = Utils.findRequiredViewAsType(source, R.id.cb_or, "field 'cbOr'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_or_sign, "field 'llOrSign' and method 'onClick'");
    target.llOrSign = Utils.castView(view, R.id.ll_or_sign, "field 'llOrSign'", LinearLayout.class);
    view7f0903e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change, "field 'rlChange' and method 'onClick'");
    target.rlChange = Utils.castView(view, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout must hold a ShowStaffView at this id, or the typed lookup fails.
    target.showStaffView = Utils.findRequiredViewAsType(source, R.id.select_staff_showstaffview, "field 'showStaffView'", ShowStaffView.class);
    target.selectStaffTvSearchStaff = Utils.findRequiredViewAsType(source, R.id.select_staff_tv_search_staff, "field 'selectStaffTvSearchStaff'", TextView.class);
    target.selectStaffRlSearchStaff = Utils.findRequiredViewAsType(source, R.id.select_staff_rl_search_staff, "field 'selectStaffRlSearchStaff'", RelativeLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvSearchStaff = Utils.findRequiredViewAsType(source, R.id.select_staff_rv_search_staff, "field 'rvSearchStaff'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared, so a repeated call
    // hits the null check and throws.
    SignApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectStaffTitlebarTvTitle = null;
    target.selectStaffTitlebarTvBack = null;
    target.selectStaffTitlebarTvRight = null;
    target.selectStaffTitlebarRl = null;
    target.selectStaffTitlebar = null;
    target.selectStaffTitlebarEt = null;
    target.homeFragmentTop = null;
    target.tvSingNum = null;
    target.llSingPeople = null;
    target.cbTurn = null;
    target.llInTurn = null;
    target.cbMeet = null;
    target.llMeetSign = null;
    target.cbOr = null;
    target.llOrSign = null;
    target.rlChange = null;
    target.showStaffView = null;
    target.selectStaffTvSearchStaff = null;
    target.selectStaffRlSearchStaff = null;
    target.flContent = null;
    target.llSign = null;
    target.smartRefreshLayout = null;
    target.rvSearchStaff = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable once the binding is released.
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
    view7f0903e6.setOnClickListener(null);
    view7f0903e6 = null;
    view7f0903e3.setOnClickListener(null);
    view7f0903e3 = null;
    view7f090225.setOnClickListener(null);
    view7f090225 = null;

    // The base class clears its own bindings last, after this subclass has cleared the views it
    // added.
    super.unbind();
  }
}
