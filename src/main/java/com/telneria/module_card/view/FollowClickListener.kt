/*
 * Opens the follow screen for a recommended user through ARouterLauncher when the whole child row
 * is tapped.
 */
package com.telneria.module_card.view

import android.view.View
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_card.databinding.FollowItemCardChildRecommendBinding
import com.telneria.module_card.model.ModuleInfo
import com.github.nitrico.lastadapter.Holder

/**
 * 点击跳转 FollowActivity
 */
internal class FollowClickListener(
    private val info: ModuleInfo,
    private val holder: Holder<FollowItemCardChildRecommendBinding>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The holder's current item is checked at click time, but the userId comes from the info
        // captured at bind time.
        if (holder.binding.item != null) {
            info.userId?.let {
                ARouterLauncher.launcherFollowActivity(it)
            }
        }
    }
}
