/*
 * Activity for the screen dialog. It hands its Koin-injected ScreenViewModel to the base activity
 * and names its layout. Its initialization, observer setup and back-click overrides have empty
 * bodies.
 */
package com.telneria.todo.ui

import android.os.Bundle
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.todo.R
import com.telneria.todo.viewmodel.ScreenViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScreenDialogActivity : BaseVMActivity() {

    private val mScreenViewModel: ScreenViewModel by viewModel()

    override fun getViewModel(): BaseViewModel  = mScreenViewModel

    override fun getLayoutId(): Int = R.layout.todo_activty_screen_dialog

    override fun initialize(savedInstanceState: Bundle?) {

    }

    override fun initViewObserver() {
    }

    override fun onBackClick() {
    }
}
