/*
 * Switches between two contact fragments in one container, adding each on first use and afterwards
 * hiding and showing it. initialize binds the Koin view model to the layout and sets up the
 * toolbar, and initViewObserver captures the fragment manager and makes the first selection. The
 * type field remembers which fragment is showing, and onBack reads it to route both toolbar and
 * system back presses.
 */
package com.telneria.module_contact.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.telneria.common.base.activity.BaseDataBindVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.view.ToolBarView
import com.telneria.module_contact.R
import com.telneria.module_contact.databinding.ActivityContactBinding
import com.telneria.module_contact.fragment.ContactCompanyFragment
import com.telneria.module_contact.fragment.ContactToFragment
import com.telneria.module_contact.viewmodel.ContactViewModel
import com.orhanobut.logger.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactActivity : BaseDataBindVMActivity<ActivityContactBinding>() {


    override fun getViewModel(): BaseViewModel = mViewModel
    private val mViewModel by viewModel<ContactViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_contact

    override fun initialize(savedInstanceState: Bundle?) {
        Logger.d("mViewModel数据：$mViewModel")
        mDataBind.contactViewModel = this@ContactActivity.mViewModel;
        val toolbar = findViewById<ToolBarView>(R.id.contact_toolbar)
        initToolbar(toolbar)

    }


    override fun onBackClick() {
        onBack()
    }

    override fun onBackPressed() {
        onBack()
    }

    fun onBack() {
        // While the company fragment is current, back is handed to it and the activity stays open;
        // if that fragment is still null, the press is simply dropped.
        if(type == OPEN_COMPANY_FRAGMENT){
            contactCompanyFragment?.onBack()
        }else{
            super.onBackPressed()
        }
    }

    override fun initViewObserver() {
        // This must be assigned before showToFragment or showCompanyFragment run, since both use
        // this lateinit property.
        fragmentManager = supportFragmentManager
        setChoiceItem(OPEN_COMPANY_FRAGMENT)
    }

    var contactToFragment: ContactToFragment? = null
    var contactCompanyFragment: ContactCompanyFragment? = null
    lateinit var fragmentManager: FragmentManager
    val OPEN_TO_FRAGMENT = 1
    val OPEN_COMPANY_FRAGMENT = 0
    var type = OPEN_COMPANY_FRAGMENT
    /**
     * Index 0 goes to showToFragment and any other value goes to showCompanyFragment, each of
     * which then sets type to its own constant.
     */
    fun setChoiceItem(index: Int) {
        if (index == 0) {
            showToFragment()
        } else {
            showCompanyFragment()
        }
    }


    fun showToFragment() {
        hideFragment()
        type = OPEN_TO_FRAGMENT
        val transaction = fragmentManager.beginTransaction()
        // Created once; later selections only show this same instance, so it keeps its state.
        if (contactToFragment == null) {
            contactToFragment = ContactToFragment()
            transaction.add(R.id.contact_fragment, contactToFragment!!)
        } else {
            transaction.show(contactToFragment!!)
        }
        transaction.commit()
    }

    fun showCompanyFragment() {
        hideFragment()
        type = OPEN_COMPANY_FRAGMENT
        val transaction = fragmentManager.beginTransaction()
        if (contactCompanyFragment == null) {
            contactCompanyFragment = ContactCompanyFragment()
            transaction.add(R.id.contact_fragment, contactCompanyFragment!!)
        } else {
            transaction.show(contactCompanyFragment!!)
        }
        transaction.commit()
    }

    //隐藏所有Fragment
    fun hideFragment() {
        // Hiding runs in its own transaction, committed before the caller's show transaction, so
        // the two are applied in that order.
        val transaction = supportFragmentManager.beginTransaction()
        if (contactCompanyFragment != null) {
            transaction.hide(contactCompanyFragment!!)
        }
        if (contactToFragment != null) {
            transaction.hide(contactToFragment!!)
        }
        transaction.commit()
    }
}
