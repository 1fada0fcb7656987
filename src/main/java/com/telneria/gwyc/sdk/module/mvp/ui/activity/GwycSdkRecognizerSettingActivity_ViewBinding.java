/*
 * Finds the title-bar back and right icons and the switch under a root view and assigns them to
 * the activity's fields. unbind() later clears those fields.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class GwycSdkRecognizerSettingActivity_ViewBinding implements Unbinder {
  private GwycSdkRecognizerSettingActivity target;

  public GwycSdkRecognizerSettingActivity_ViewBinding(
      GwycSdkRecognizerSettingActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkRecognizerSettingActivity_ViewBinding(
      GwycSdkRecognizerSettingActivity target, View source) {
    this.target = target;

    // A required lookup fails at once when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'mIvRight'", ImageView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'mSwitchButton'", Switch.class);
  }

  @Override
  public void unbind() {
    GwycSdkRecognizerSettingActivity target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvRight = null;
    target.mSwitchButton = null;
  }
}
