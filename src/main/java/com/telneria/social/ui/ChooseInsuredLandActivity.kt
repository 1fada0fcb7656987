/*
 * Lets the user pick an insured location, either from a province list that leads to a city list or
 * from a short stored history of recent picks, and then looks up that location's website and opens
 * it in a web page. initView reads the "type" extra and requests the province list. It then builds
 * the province, city and history adapters and wires their listeners. It loads the stored history,
 * listens on the "insured_record" bus key, and taps the province tab so the screen opens in its
 * initial state. A city pick and a history pick exclude each other through mCityPosition and
 * mRecordPosition. The confirm button queries the website for whichever one is set, and a chosen
 * city is also added to the stored history.
 */
package com.telneria.social.ui

import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.telneria.social.R
import com.telneria.social.SocialLauncher
import com.telneria.social.SocialSDK
import com.telneria.social.adapter.ChooseCityAdapter
import com.telneria.social.adapter.ChooseProviceAdapter
import com.telneria.module_training.maue.ui.adapter.FlowAdapter
import com.telneria.social.adapter.SocialLocalHistoryAdapter
import com.telneria.social.base.SCBaseVMActivity
import com.telneria.social.base.SCBaseViewModel
import com.telneria.social.model.InsuranceArea
import com.telneria.social.model.InsuranceSocietyModel
import com.telneria.social.model.SocietyWebsite
import com.telneria.social.model.queryInsuranceAreaAll
import com.telneria.social.util.PreferenceUtil
import com.telneria.social.util.SpHelper
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.social.viewmodel.SocialViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.android.synthetic.main.social_dialog_choose_insured_land.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseInsuredLandActivity : SCBaseVMActivity(){

    /**
     * Read from the intent extra "type" (default 0) and passed to the area query, the website
     * query and the search screen; the value 1 picks the social_website title for the web page,
     * and any other value picks social_money_website.
     */
    private var mType: Int = 0

    private var mCityAdapter: ChooseCityAdapter? = null
    private var mProviceAdapter: ChooseProviceAdapter? = null
    private var mSocialLocalHistoryAdapter: SocialLocalHistoryAdapter? = null

    /**
     * Cities of the last province that was tapped with non-null areas; it stays empty until then,
     * and mCityPosition indexes into it when saving history.
     */
    private var mCityDataList: ArrayList<InsuranceArea> = ArrayList()

    //最近区域
    private var mRecordDataList: MutableList<InsuranceArea> = ArrayList()

    /**
     * Replaced as a whole by each 200 response that has a non-empty list.
     */
    private var mProviceDataList: ArrayList<queryInsuranceAreaAll> = ArrayList()

    private val mSocialViewModel: SocialViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.social_dialog_choose_insured_land
    }

    override fun setTitle(): String {
        return "选择参保地"
    }

    override fun initView() {
        mType = intent.getIntExtra("type", 0)
        // The keyword is empty here, and paging is fixed at page 1 with size 10.
        getData("")
        initRecyclerView()
        initListener()
        setReocrdInsured()
        initEvent()
        // Runs tv_city_name's listener, which shows the province list, hides confirm and clears
        // any city selection.
        tv_city_name.performClick()
    }

    /**
     * Responses with a code other than 200, and those with null or empty data, leave the current
     * province list on screen unchanged.
     */
    private fun getData(keyWord: String) {
        mSocialViewModel.queryInsuranceAreaAll(mType, keyWord,1,10)
            .observe(this, object : Observer<InsuranceSocietyModel> {
                override fun onChanged(model: InsuranceSocietyModel) {
                    when (model.code) {
                        200 -> {
                            if (model.data == null) {
                                return
                            }
                            if (model.data.size > 0) {
                                mProviceDataList = model.data
                                mProviceAdapter?.setNewInstance(mProviceDataList)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Hands the Koin-provided SocialViewModel to the base activity.
     */
    override fun getViewModel(): SCBaseViewModel? {
        return mSocialViewModel
    }

    private fun initRecyclerView() {
        // Confirm stays hidden until a province with cities or a history entry is tapped.
        tv_sure.visibility = View.GONE
        recyclerView_address.layoutManager = LinearLayoutManager(SocialSDK.mApplication)
        mProviceAdapter = ChooseProviceAdapter(null)
        recyclerView_address.adapter = mProviceAdapter

        recyclerView_city.layoutManager = LinearLayoutManager(SocialSDK.mApplication)
        mCityAdapter = ChooseCityAdapter(null)
        recyclerView_city.adapter = mCityAdapter

        // Seeded with the stored history list straight from preferences, which may be null.
        mSocialLocalHistoryAdapter =
            SocialLocalHistoryAdapter(this, PreferenceUtil.getInstance().insuranceArea)
        mSocialLocalHistoryAdapter?.setOnItemClickListener(object :
            FlowAdapter.OnItemClickListener<InsuranceArea> {

            // Marks the entry, shows confirm and clears the city selection, so confirm takes the
            // history path.
            override fun onItemClick(position: Int, data: InsuranceArea?) {
                mSocialLocalHistoryAdapter?.clickPosition(position)
                mRecordPosition = position
                tv_sure.visibility = View.VISIBLE
                mCityPosition = -1
                mCityAdapter?.clickPosition(mCityPosition)
            }
        })
        recyclerView_record.setAdapter(mSocialLocalHistoryAdapter)
    }

    private fun initListener() {
        edt_search.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SocialLauncher.goToSearchInsuredActivity(this@ChooseInsuredLandActivity,mType)
            }
        })
        // The tapped province's insuranceArea becomes the city list, and the screen switches to
        // the city tab styling. If that list is null, the province is still marked, but the tab,
        // the cities and the confirm button stay as they were.
        mProviceAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = mProviceAdapter?.getItem(position)?.insuranceArea
                if (data != null) {
                    mCityDataList = data
                    tv_sure.visibility = View.VISIBLE
                    // The city list takes the visibility of the tapped row view.
                    recyclerView_city.visibility = view.visibility
                    recyclerView_address.visibility = View.GONE
                    tv_city_name.setTextColor(
                        ContextCompat.getColor(
                            SocialSDK.mApplication!!,
                            R.color.search_edit_color
                        )
                    )
                    tv_name.setTextColor(
                        ContextCompat.getColor(
                            SocialSDK.mApplication!!,
                            R.color.area_province
                        )
                    )
                    tv_city_name.textSize = 16f
                    tv_name.textSize = 18f
                    line_address.visibility = View.GONE
                    line_city.visibility = View.VISIBLE
                    mCityAdapter?.setNewData(mCityDataList)
                    mProviceAdapter?.clickProvicePosition(position)
                }
                mProviceAdapter?.clickProvicePosition(position)
            }
        })

        // Marks the city and clears the history selection through setRecordAdapter, so confirm
        // takes the city path.
        mCityAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                mCityAdapter?.clickPosition(position)
                mCityPosition = position
                setRecordAdapter()
            }
        })

        // Province tab: it clears the city selection and hides confirm, but leaves any history
        // selection in place.
        tv_city_name.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                recyclerView_city.visibility = View.GONE
                recyclerView_address.visibility = View.VISIBLE
                tv_sure.visibility = View.GONE
                tv_city_name.setTextColor(
                    ContextCompat.getColor(
                        SocialSDK.mApplication!!,
                        R.color.choose_province_v
                    )
                )
                tv_city_name.textSize = 18f
                tv_name.textSize = 16f
                tv_name.setTextColor(
                    ContextCompat.getColor(
                        SocialSDK.mApplication!!,
                        R.color.search_edit_color
                    )
                )
                line_address.visibility = View.VISIBLE
                line_city.visibility = View.GONE
                mCityPosition = -1
                mCityAdapter?.clickPosition(mCityPosition)
            }
        })

        // City tab: confirm reappears only if a province has already filled mCityDataList; no
        // selection is cleared here.
        tv_name.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                recyclerView_city.visibility = View.VISIBLE
                recyclerView_address.visibility = View.GONE
                tv_city_name.setTextColor(
                    ContextCompat.getColor(
                        SocialSDK.mApplication!!,
                        R.color.search_edit_color
                    )
                )
                tv_name.setTextColor(
                    ContextCompat.getColor(
                        SocialSDK.mApplication!!,
                        R.color.area_province
                    )
                )
                tv_city_name.textSize = 16f
                tv_name.textSize = 18f
                line_address.visibility = View.GONE
                line_city.visibility = View.VISIBLE
                if (mCityDataList == null || mCityDataList.size == 0) {
                    tv_sure.visibility = View.GONE
                } else {
                    tv_sure.visibility = View.VISIBLE
                }
            }
        })
        tv_sure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //判断是否点击最近使用地
                if (mRecordPosition != -1 && mSocialLocalHistoryAdapter?.getItem(mRecordPosition)?.isRecordCheck!!) {
                    mSocialLocalHistoryAdapter?.getItem(mRecordPosition)?.let {
                        // Each tap makes a new LiveData query with the company code and the
                        // entry's joinLocationCode, and attaches the shared result observer to it.
                        var mQueryAddressLive = mSocialViewModel.queryInsuranceSocietyWebsite(
                            mType,
                            SpHelper.getCompanyCode(),
                            it.joinLocationCode
                        )
                        mQueryAddressLive.observe(this@ChooseInsuredLandActivity,mQueryAddressObserver)
                    }
                    return
                }
                //点击全省可选数据
                if (mCityPosition != -1 && mCityAdapter?.data?.get(mCityPosition)?.isCheck!!) {
                    if (mCityDataList.size > 0) {
                        mCityAdapter?.data?.get(mCityPosition)?.let {
                            var mQueryAddressLive = mSocialViewModel.queryInsuranceSocietyWebsite(
                                mType,
                                SpHelper.getCompanyCode(),
                                it.joinLocationCode
                            )
                            mQueryAddressLive.observe(this@ChooseInsuredLandActivity,mQueryAddressObserver)
                        }
                        // The city is saved to history once the query has started, whatever the
                        // website result turns out to be.
                        addRcoreData()
                    }
                    return
                }
                ToastUtils.showCenterToast(
                    "请选择参保地"
                )
            }
        })
    }

    //查询官网接口
    private val mQueryAddressObserver =
        Observer<SocietyWebsite> {
            // Shared by both confirm paths. On code 200 a non-empty data list opens the web page
            // with the whole response model, and an empty list shows an unsupported-location
            // toast; other codes do nothing.
            when (it.code) {
                200 -> {
                    if (it.data.isNotEmpty()) {
                        //跳转h5
                        if(mType==1){
                            SocialLauncher.goToSocialH5WebKtActivity(this, getString(R.string.social_website), it)
                        }else{
                            SocialLauncher.goToSocialH5WebKtActivity(this, getString(R.string.social_money_website), it)
                        }
                    } else {
                        ToastUtils.showCenterToast("暂不支持该参保地的官网查询")
                    }
                }

            }

        }

    /**
     * -1 means nothing is selected; the listeners keep at most one of these two indexes set at a
     * time.
     */
    private var mCityPosition = -1
    private var mRecordPosition = -1

    /**
     * Clears the history highlight by passing -1 to the adapter.
     */
    private fun setRecordAdapter() {
        mRecordPosition = -1
        mSocialLocalHistoryAdapter?.clickPosition(mRecordPosition)
    }

    /**
     * Puts the selected city at the front of the stored history and keeps at most three entries.
     * For example, with [A,B,C] stored, picking D saves [D,A,B]; with [A,B] stored it saves
     * [D,A,B]; with [A] stored it saves [D,A]. With nothing stored it saves [D].
     */
    private fun addRcoreData() {
        val mLoaclList: MutableList<InsuranceArea> = java.util.ArrayList()
        if (null == PreferenceUtil.getInstance().insuranceArea) {
            mLoaclList.add(mCityDataList[mCityPosition])
            PreferenceUtil.getInstance().saveInsuranceArea(mLoaclList)
        } else {
            for (i in 0 until PreferenceUtil.getInstance().insuranceArea.size) {
                // Duplicates are matched by joinLocationName; a match returns before anything is
                // saved or refreshed, so the existing order stays.
                if (mCityDataList[mCityPosition].joinLocationName == PreferenceUtil.getInstance().insuranceArea[i].joinLocationName) {
                    return
                }
            }
            if (PreferenceUtil.getInstance().insuranceArea.size == 3) {
                mLoaclList.add(mCityDataList[mCityPosition])
                mLoaclList.add(PreferenceUtil.getInstance().insuranceArea[0])
                mLoaclList.add(PreferenceUtil.getInstance().insuranceArea[1])
                PreferenceUtil.getInstance().saveInsuranceArea(mLoaclList)
            } else if (PreferenceUtil.getInstance().insuranceArea.size == 2) {
                mLoaclList.add(mCityDataList[mCityPosition])
                mLoaclList.add(PreferenceUtil.getInstance().insuranceArea[0])
                mLoaclList.add(PreferenceUtil.getInstance().insuranceArea[1])
                PreferenceUtil.getInstance().saveInsuranceArea(mLoaclList)
            } else {
                mLoaclList.add(mCityDataList[mCityPosition])
                mLoaclList.add(PreferenceUtil.getInstance().insuranceArea[0])
                PreferenceUtil.getInstance().saveInsuranceArea(mLoaclList)
            }
        }
        // Reloads the history strip from the list just saved.
        setReocrdInsured()
    }

    /**
     * When nothing is stored, the history heading is hidden and the adapter is left as it was;
     * otherwise the stored list replaces mRecordDataList and the adapter's items.
     */
    private fun setReocrdInsured() {
        if (null == PreferenceUtil.getInstance().insuranceArea) {
            tv_addredd_text.visibility = View.GONE
        } else {
            tv_addredd_text.visibility = View.VISIBLE
            mRecordDataList = PreferenceUtil.getInstance().insuranceArea
            mSocialLocalHistoryAdapter?.refreshList(mRecordDataList)
        }
    }

    /**
     * Any post on the "insured_record" key reloads the history from preferences while this
     * activity's lifecycle is active.
     */
    private fun initEvent(){
        LiveEventBus.get<Any>("insured_record")
            .observe(this, object : Observer<Any?>{
                override fun onChanged(t: Any?) {
                    setReocrdInsured()
                }
            })
    }
}
