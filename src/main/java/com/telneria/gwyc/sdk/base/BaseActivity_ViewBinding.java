/*
 * Binds the title bar views of a BaseActivity to its fields and sends clicks on the back, right
 * text, left and right icon views to the activity's click(View). The constructor looks up each
 * view under the source root, stores it in the target, and keeps the four clickable views so
 * unbind can detach their listeners. unbind clears the target's fields and listeners and may run
 * only once per binding.
 */
package com.telneria.gwyc.sdk.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BaseActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove this listener after the target
   * reference is dropped.
   */
  private View titlebarIvBackView;

  private View titlebarTvRightView;

  private View titlebarIvLeftView;

  private View titlebarIvRightView;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity view tree.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'", TextView.class);
    // findRequiredView fails with this description if the id is absent, and castView then checks
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_back, "field 'titlebarIvBack' and method 'click'");
    target.titlebarIvBack = Utils.castView(view, R.id.titlebar_iv_back, "field 'titlebarIvBack'", ImageView.class);
    titlebarIvBackView = view;
    // The same target.click handles all four views, so that method has to tell them apart by the
    // view or its id; ButterKnife's debouncing listener drops quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_tv_right, "field 'titlebarTvRight' and method 'click'");
    target.titlebarTvRight = Utils.castView(view, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    titlebarTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'click'");
    target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    titlebarIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", RelativeLayout.class);
    // Bound as a plain View with no type cast, so any view type under this id is accepted.
    target.vTitlebar = Utils.findRequiredView(source, R.id.titlebar_rl, "field 'vTitlebar'");
    view = Utils.findRequiredView(source, R.id.titlebar_iv_right, "field 'titlebarIvRight' and method 'click'");
    target.titlebarIvRight = Utils.castView(view, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    titlebarIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarTvTitle = null;
    target.titlebarIvBack = null;
    target.titlebarTvRight = null;
    target.titlebarIvLeft = null;
    target.layoutBase = null;
    target.vTitlebar = null;
    target.titlebarIvRight = null;

    // The anonymous listeners capture the target, so they are removed to stop the views holding on
    // to the activity.
    titlebarIvBackView.setOnClickListener(null);
    titlebarIvBackView = null;
    titlebarTvRightView.setOnClickListener(null);
    titlebarTvRightView = null;
    titlebarIvLeftView.setOnClickListener(null);
    titlebarIvLeftView = null;
    titlebarIvRightView.setOnClickListener(null);
    titlebarIvRightView = null;
  }
}
