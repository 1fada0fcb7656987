/*
 * Fills an ExtensionSettingActivity's model, posModel and flag from the extras of the intent that
 * started it. If the "flag" extra is absent, flag keeps its current value.
 */
package com.telneria.core.ui.enterprise.recommend.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `ExtensionSettingActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any?) {
    val activity = target as ExtensionSettingActivity
    activity.model = activity.intent.getParcelableExtra("object")
    activity.posModel = activity.intent.getParcelableExtra("position_model")
    activity.flag = activity.intent.getIntExtra("flag", activity.flag)
  }
}
