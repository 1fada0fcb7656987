/*
 * Shows a bottom dialog for picking an insured place as province, then city, and opens a website
 * page for the chosen city. The province list and a type flag arrive through the arguments built
 * by newInstance, and onViewCreated reads them before any list or listener is set up. Clicking a
 * province loads its cities into the second list and switches tabs. Confirming sends the selected
 * city's location code to SocialViewModel, and a non-empty reply launches an H5 activity whose
 * title depends on the type. The click handlers share mCityDataList and mCityPosition, and the
 * confirm button reads them to decide what happens.
 */
package com.telneria.social.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.social.R
import com.telneria.social.SocialLauncher
import com.telneria.social.SocialSDK
import com.telneria.social.adapter.ChooseCityAdapter
import com.telneria.social.adapter.ChooseProviceAdapter
import com.telneria.social.model.InsuranceArea
import com.telneria.social.model.SocietyWebsite
import com.telneria.social.model.queryInsuranceAreaAll
import com.telneria.social.util.SpHelper
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.social.viewmodel.SocialViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseInsuredLandDialog : BaseBottomDialog(), TextWatcher {

    private var mProviceAdapter: ChooseProviceAdapter? = null
    private var mCityAdapter: ChooseCityAdapter? = null
    private val mSocialViewModel: SocialViewModel by viewModel()

    /**
     * Read from the "type" argument; it is passed to the area search, and the value 1 selects the
     * social_website title when the website page opens.
     */
    private var mType = 0
    private var mProvicePosition = 0

    /**
     * Holds the cities of the last clicked province; it is replaced only when that province has a
     * non-null city list, and it stays empty until then.
     */
    private var mCityDataList = ArrayList<InsuranceArea>()
    private var mProviceDataList = ArrayList<queryInsuranceAreaAll>()

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            // The dialog is full width and 80% of the screen height, so a 2000 px tall display
            // gives a 1600 px dialog.
            val height = (0.8 * metrics.heightPixels).toInt()
            dialog.window!!.setLayout(width, height)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.social_dialog_choose_insured_land, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the dialog was built without arguments, so instances must come from
        // newInstance.
        mProviceDataList = arguments?.getParcelableArrayList<queryInsuranceAreaAll>("dataList")!!
        mType = arguments?.getInt("type")!!
        initDialog()
        initListener()
    }

    private fun initDialog() {

        // Confirm stays hidden until a province has been chosen.
        view?.findViewById<TextView>(R.id.tv_sure)!!.visibility = View.GONE

        view!!.findViewById<RecyclerView>(R.id.recyclerView_address).layoutManager =
            LinearLayoutManager(SocialSDK.mApplication)
        mProviceAdapter = ChooseProviceAdapter(mProviceDataList)
        view!!.findViewById<RecyclerView>(R.id.recyclerView_address).adapter = mProviceAdapter

        view!!.findViewById<RecyclerView>(R.id.recyclerView_city).layoutManager =
            LinearLayoutManager(SocialSDK.mApplication)
        // The city list starts with no data; setNewData fills it when a province is clicked.
        mCityAdapter = ChooseCityAdapter(null)
        view!!.findViewById<RecyclerView>(R.id.recyclerView_city).adapter = mCityAdapter

    }

    private fun initListener() {
        view!!.findViewById<TextView>(R.id.edt_search).addTextChangedListener(this)
        view!!.findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            view!!.findViewById<TextView>(R.id.edt_search).text = ""
        }

        // A province click swaps to the city tab, with the name header emphasized at 18sp and the
        // city header at 16sp. It only acts when the province has a city list.
        mProviceAdapter?.setOnItemClickListener{_, itemView, position ->

            val data = mProviceAdapter?.getItem(position)?.insuranceArea
            if (data != null) {
                mCityDataList = data
                view!!.findViewById<TextView>(R.id.tv_sure).visibility = View.VISIBLE
                // The city list takes the clicked row's visibility, and a row that received a
                // click is visible, so the city list is shown.
                view!!.findViewById<RecyclerView>(R.id.recyclerView_city).visibility = itemView.visibility
                view!!.findViewById<RecyclerView>(R.id.recyclerView_address).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tv_city_name)
                    .setTextColor(ContextCompat.getColor(SocialSDK.mApplication!!,R.color.color_353739))
                view!!.findViewById<TextView>(R.id.tv_name)
                    .setTextColor(ContextCompat.getColor(SocialSDK.mApplication!!, R.color.color_353739))
                view!!.findViewById<TextView>(R.id.tv_city_name).textSize = 16f
                view!!.findViewById<TextView>(R.id.tv_name).textSize = 18f
                view!!.findViewById<View>(R.id.line_address).visibility = View.GONE
                view!!.findViewById<View>(R.id.line_city).visibility = View.VISIBLE
                mCityAdapter?.setNewData(mCityDataList)
                mProviceAdapter?.clickProvicePosition(position)
            }

        }

        // Stores the index that the confirm handler later uses to look up the city.
        mCityAdapter?.setOnItemClickListener { adapter, view, position ->
            mCityAdapter?.clickPosition(position)
            mCityPosition = position

        }

        // Returning to the province tab resets the selection to -1 and passes it to the adapter,
        // so a later confirm shows a toast instead of querying.
        view!!.findViewById<TextView>(R.id.tv_city_name).setOnClickListener {
            view!!.findViewById<RecyclerView>(R.id.recyclerView_city).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.recyclerView_address).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_sure).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_city_name)
                .setTextColor(ContextCompat.getColor(SocialSDK.mApplication!!,R.color.color_353739))
            view!!.findViewById<TextView>(R.id.tv_city_name).textSize = 18f
            view!!.findViewById<TextView>(R.id.tv_name).textSize = 16f
            view!!.findViewById<TextView>(R.id.tv_name)
                .setTextColor(ContextCompat.getColor(SocialSDK.mApplication!!,R.color.color_353739))
            view!!.findViewById<View>(R.id.line_address).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.line_city).visibility = View.GONE
            mCityPosition = -1
            mCityAdapter?.clickPosition(mCityPosition)

        }

        // Returning to the city tab keeps the current selection, and confirm is offered only when
        // cities are already loaded.
        view!!.findViewById<TextView>(R.id.tv_name).setOnClickListener {
            view!!.findViewById<RecyclerView>(R.id.recyclerView_city).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.recyclerView_address).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_city_name)
                .setTextColor(ContextCompat.getColor(SocialSDK.mApplication!!,R.color.color_353739))
            view!!.findViewById<TextView>(R.id.tv_name)
                .setTextColor(ContextCompat.getColor(SocialSDK.mApplication!!,R.color.color_353739))
            view!!.findViewById<TextView>(R.id.tv_city_name).textSize = 16f
            view!!.findViewById<TextView>(R.id.tv_name).textSize = 18f
            view!!.findViewById<View>(R.id.line_address).visibility = View.GONE
            view!!.findViewById<View>(R.id.line_city).visibility = View.VISIBLE
            if (mCityDataList.size != 0) {
                view!!.findViewById<TextView>(R.id.tv_sure).visibility = View.VISIBLE
            } else {
                view!!.findViewById<TextView>(R.id.tv_sure).visibility = View.GONE
            }
        }


        view!!.findViewById<TextView>(R.id.tv_sure).setOnClickListener {

            // -1 means no city has been picked since the last reset, so a centered toast is shown
            // and nothing is queried.
            if (mCityPosition == -1) {
                ToastUtils.showCenterToast("请选择参保地")
                return@setOnClickListener
            }
            if (mCityDataList.size > 0) {
                // The stored index is applied to the adapter's current data, which is the list set
                // from mCityDataList at the last province click.
                mCityAdapter?.data?.get(mCityPosition)?.let {
                    val locationCode = it.joinLocationCode
                    // The observer is bound to viewLifecycleOwner, so the reply is delivered only
                    // while the dialog's view exists.
                    mSocialViewModel.queryInsuranceSocietyWebsite(
                        1,
                        SpHelper.getCompanyCode(), locationCode
                    ).observe(
                        viewLifecycleOwner,
                        mQueryAddressObserver
                    )
                }

            }

        }

        view!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            this.dismiss()
        }

    }

    /**
     * Starts a search of insurance areas for the keyword using mType and the fixed arguments 1 and
     * 10, and returns early when the reply code is not 200.
     */
    fun queryArea(keyword: String) {
        mSocialViewModel.queryInsuranceAreaAll(mType, keyword, 1, 10).observe(
            this,
            Observer {
                if (it.code != 200) {
                    return@Observer
                }

            }
        )
    }

    /**
     * Index into the current city list; -1 marks that no city is selected.
     */
    private var mCityPosition = -1

    /**
     * Handles the website reply. Non-200 codes and empty data leave the dialog open.
     */
    protected val mQueryAddressObserver =
        Observer<SocietyWebsite> { societyWebsite ->
            if (societyWebsite.code != 200) {
                return@Observer
            }
            if (societyWebsite.data.isNotEmpty()) {

                // Type 1 opens the page titled with social_website; every other type uses
                // social_money_website.
                if (mType == 1) {
                    SocialLauncher.goToSocialH5WebKtActivity(
                        activity!!,
                        getString(R.string.social_website),
                        societyWebsite
                    )
                } else {
                    SocialLauncher.goToSocialH5WebKtActivity(
                        activity!!,
                        getString(R.string.social_money_website),
                        societyWebsite
                    )
                }
                // Dismisses only after a page was launched.
                this.dismiss()
            }
        }

    override fun afterTextChanged(s: Editable?) {
        // Blank or whitespace-only text starts no search, so clearing the field with the delete
        // icon sends no query.
        if (!s.isNullOrBlank()) {
            queryArea(s.toString())
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // The delete icon is shown only while the field has text.
        if (s == null || s.isEmpty()) {
            view!!.findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
        } else {
            view!!.findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
        }


    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    companion object {
        /**
         * Packs the province list under "dataList" and the type under "type", which are the keys
         * onViewCreated reads with non-null assertions.
         */
        fun newInstance(data: ArrayList<queryInsuranceAreaAll>, type: Int): ChooseInsuredLandDialog {
            val bankFragment = ChooseInsuredLandDialog()
            val args = Bundle()
            args.putParcelableArrayList("dataList", data)
            args.putInt("type", type)
            bankFragment.arguments = args
            return bankFragment
        }
    }

}
