/*
 * Shows a searchable list of insured places and hands the tapped one back to the activity that
 * launched it. initView binds the status view, registers the search field's listener and builds
 * the adapter over the view model's mListData, and startRequest then asks the view model for the
 * place list. Each text change reruns the adapter's filter, and the loading and error hooks switch
 * the MultiStateView between LOADING, CONTENT and ERROR.
 */
package com.telneria.social.ui

import android.app.Activity
import android.text.Editable
import androidx.lifecycle.Observer
import com.telneria.social.R
import com.telneria.social.adapter.SocialSecurityPlaceAdapter
import com.telneria.social.base.SCBaseVMActivity
import com.telneria.social.base.SCBaseViewModel
import com.telneria.approval.views.PowerfulEditText
import com.telneria.social.viewmodel.SocialViewModel
import com.kennyc.view.MultiStateView
import org.koin.androidx.viewmodel.ext.android.viewModel

class SocialSecurityPlaceActivity : SCBaseVMActivity(), PowerfulEditText.TextListener {

    private val mViewModel by viewModel<SocialViewModel>()
    private var mPlaceAdapter: SocialSecurityPlaceAdapter? = null
    override fun getLayoutId() = R.layout.social_security_place

    override fun getViewModel(): SCBaseViewModel? = mViewModel

    override fun setTitle(): String = "参保地"

    override fun initView() {
        // This must be set before any request starts, because the loading and error hooks reach
        // the status view only through this field, and their safe calls leave it unchanged while
        // it is null.
        mLayoutStatusView = findViewById(R.id.mMultipleStatusView)
        findViewById<PowerfulEditText>(R.id.search_edit).addTextListener(this)
        initRecyclerView()
    }

    override fun startRequest() {
        getInsuredPlaceList()
    }

    private fun initRecyclerView() {
        mPlaceAdapter = SocialSecurityPlaceAdapter(
            this,
            mViewModel.mListData,
            findViewById(R.id.recycler_place)
        ).apply {
            // Return the selected place to the caller
            typeContent.onClick { holder ->
                val item = holder.binding.item
                if (item != null) {
                    // The launching intent is reused as the result; the caller reads the "name"
                    // and "code" extras as strings.
                    intent.putExtra("name", item.joinLocationName)
                    // A null code is stored as a null string extra rather than left out.
                    intent.putExtra("code", item.joinLocationCode?.toString())
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        mPlaceAdapter?.initRecyclerView()
    }


    override fun handleError() {
        mLayoutStatusView?.viewState = MultiStateView.ViewState.ERROR
    }

    override fun showLoading() {
        mLayoutStatusView?.viewState = MultiStateView.ViewState.LOADING
    }

    override fun dismissLoading() {
        mLayoutStatusView?.viewState = MultiStateView.ViewState.CONTENT
    }

    private fun getInsuredPlaceList() {
        mViewModel.getInsuredPlaceList().observe(this, Observer {


        })
    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The filter receives the whole current text on every keystroke, not just the changed
        // range.
        mPlaceAdapter?.filter?.filter(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
