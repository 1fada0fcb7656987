/*
 * When invoked, sets the toolbar title in the client's fragment view to the captured title; that
 * view must already exist.
 */
package com.telneria.common.utils.floatwin

import com.telneria.common.R
import com.telneria.common.view.ToolBarView

internal class SetToolbarTitleAction(
    private val title: String,
    private val client: SettingWebViewClient,
) : Function0<Unit> {
    override fun invoke() {
        client.fragment.requireView().findViewById<ToolBarView>(R.id.toolbar).setTitle(title)
    }
}
