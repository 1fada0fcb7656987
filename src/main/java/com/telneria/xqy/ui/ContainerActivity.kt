/*
 * Hosts one fragment described by a Single passed as a Parcelable extra. start puts the Single
 * into the intent, initData places its fragment in layout_content under its tag, and back presses
 * go to the Single.
 */
package com.telneria.xqy.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.telneria.signsdk.R
import com.telneria.xqy.base.BaseActivity

class ContainerActivity : BaseActivity<Nothing>() {

    /**
     * Read from the intent on first use; the !! and the cast fail if the activity was started
     * without the extra.
     */
    val single: Single by lazy { intent!!.getParcelableExtra<Single>(SINGLE) as Single }

    override fun configToolBar(toolbar: Toolbar?, title: TextView?) {
        hideToolBarLayout(true)
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent?) {
        val single = intent!!.getParcelableExtra<Single>(SINGLE) as Single
        val fragment = single.getFragment()
        // replace removes any fragment already in layout_content.
        supportFragmentManager.beginTransaction().replace(R.id.layout_content, fragment, single.tag()).commit()
    }

    /**
     * super is not called, so leaving the screen depends on the Single; by default it finishes the
     * activity.
     */
    override fun onBackPressed() {
        single.onBackPressed(this)
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun getLayoutId(): Int {
        return 0
    }

    companion object {

        private const val SINGLE = "SINGLE"
        @JvmStatic
        fun start(context: Context, single: Single) {
            context.startActivity(Intent(context, ContainerActivity::class.java).putExtra(SINGLE, single))
        }
    }


}
