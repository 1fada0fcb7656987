/*
 * Lets the user search insurance areas by keyword, pick one, and open that area's website page.
 * Each edit of edt_search goes through afterTextChanged to getData, which asks SocialViewModel for
 * the first page of up to 10 matching provinces and flattens their areas into mCityDataList for
 * ChooseCityAdapter. Tapping a row stores its index in mCityPosition. tv_sure then queries the
 * website for that area's joinLocationCode, passes the result to mQueryAddressObserver, and
 * records the area in a short recent list kept by PreferenceUtil. mType, read from the "type"
 * intent extra, is passed to both queries and picks the page title.
 */
package com.telneria.social.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.telneria.social.R
import com.telneria.social.SocialLauncher
import com.telneria.social.adapter.ChooseCityAdapter
import com.telneria.social.base.SCBaseVMActivity
import com.telneria.social.base.SCBaseViewModel
import com.telneria.social.model.InsuranceArea
import com.telneria.social.model.SocietyWebsite
import com.telneria.social.model.queryInsuranceAreaAll
import com.telneria.social.util.PreferenceUtil
import com.telneria.social.util.SpHelper
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.social.viewmodel.SocialViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.android.synthetic.main.social_activity_search_insrued.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchInsuredActivity : SCBaseVMActivity(), TextWatcher, OnItemClickListener {
    //定义变量
    private val mSocialViewModel: SocialViewModel by viewModel()
    private var mCityAdapter: ChooseCityAdapter? = null
    /**
     * Holds the province list from the last accepted search response, and its size drives the
     * outer flattening loop in getData.
     */
    private var mProviceDataList: ArrayList<queryInsuranceAreaAll> =
        ArrayList<queryInsuranceAreaAll>()
    /**
     * Holds the flattened areas shown in the list. mCityPosition indexes into it, and it is
     * emptied whenever the search text changes.
     */
    private var mCityDataList: ArrayList<InsuranceArea> = ArrayList<InsuranceArea>()
    /**
     * Holds the query type from the launching intent, defaulting to 0. The value 1 picks the
     * social_website title, and any other value picks social_money_website.
     */
    private var mType = 0
    /**
     * Holds the index of the tapped row, or -1 until a row is tapped. It is not reset when the
     * list is cleared, so tv_sure checks it against the current list size.
     */
    private var mCityPosition = -1
    /**
     * Only code 200 is handled, and other codes are ignored silently. An empty data payload shows
     * a toast instead of opening the page.
     */
    protected val mQueryAddressObserver = Observer<SocietyWebsite> {
        when (it.code) {
            200 -> {
                if (it.data.isNotEmpty()) {
                    if (mType == 1) {
                        SocialLauncher.goToSocialH5WebKtActivity(
                            this as Context,
                            getString(R.string.social_website),
                            it
                        )
                    } else {
                        SocialLauncher.goToSocialH5WebKtActivity(
                            this as Context,
                            getString(R.string.social_money_website),
                            it
                        )
                    }
                } else {
                    ToastUtils.showCenterToast("暂不支持该参保地的官网查询")
                }
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.social_activity_search_insrued
    }


    override fun setTitle(): String? {
        return "选择参保地"
    }

    override fun getViewModel(): SCBaseViewModel? {
        return mSocialViewModel
    }

    override fun initView() {
        // This must be read before any query, since both requests and the result title depend on
        // it.
        mType = intent.getIntExtra("type", 0)
        //列表
        recyclerView_city.layoutManager = LinearLayoutManager(mActivity)
        // The adapter starts empty, and rows arrive through setNewData once a search returns.
        mCityAdapter = ChooseCityAdapter(null)
        recyclerView_city.adapter = mCityAdapter
        initListener()
    }


    //设置点击事件
    private fun initListener() {
        //搜索结果列表点击事件
        mCityAdapter?.setOnItemClickListener(this)
        //监听输入框
        edt_search.addTextChangedListener(this)
        //删除
        iv_delete.setOnClickListener {
            // Clearing the text also hides this button through onTextChanged.
            edt_search.setText("")
            mCityDataList.clear()
            mCityAdapter?.notifyDataSetChanged()
        }
        //确定
        tv_sure.setOnClickListener {
            if (mCityPosition == -1) {
                ToastUtils.showCenterToast("请选择参保地")
                return@setOnClickListener
            } else {
                // Guards against an index left over from an earlier, longer list.
                if (mCityPosition < mCityDataList.size) {
                    val location_code = mCityAdapter?.data?.get(mCityPosition)?.joinLocationCode
                    if (location_code != null) {
                        mSocialViewModel.queryInsuranceSocietyWebsite(
                            mType,
                            SpHelper.getCompanyCode(),
                            location_code
                        )
                            .observe(this as LifecycleOwner, mQueryAddressObserver)
                    }
                    // Runs right after the request is started, not after its answer, so the area
                    // is recorded even if no website is found.
                    addRcoreData()
                }
            }
        }
    }

    /**
     * Keeps at most three recent areas, newest first, and skips an area whose joinLocationName is
     * already stored. For example, stored [A, B, C] with D chosen gives [D, A, B]. Stored [A, B]
     * with C chosen gives [C, A, B]. Stored [A] with B chosen gives [B, A].
     */
    private fun addRcoreData() {
        val mCityChooseDataList = ArrayList<InsuranceArea>()
        // With nothing stored yet, the saved list holds just the chosen area.
        if (PreferenceUtil.getInstance().insuranceArea == null) {
            mCityChooseDataList.add(mCityDataList.get(mCityPosition))
            PreferenceUtil.getInstance().saveInsuranceArea(mCityChooseDataList)
        } else {
            for (i in 0 until PreferenceUtil.getInstance().insuranceArea.size) {
                if (mCityDataList.get(mCityPosition).joinLocationName == PreferenceUtil.getInstance().insuranceArea.get(i).joinLocationName) {
                    // A duplicate leaves the stored list unchanged and posts no event.
                    return
                }
            }
            if (PreferenceUtil.getInstance().insuranceArea.size == 3) {
                mCityChooseDataList.add(mCityDataList.get(mCityPosition))
                mCityChooseDataList.add(PreferenceUtil.getInstance().insuranceArea.get(0))
                mCityChooseDataList.add(PreferenceUtil.getInstance().insuranceArea.get(1))
                PreferenceUtil.getInstance().saveInsuranceArea(mCityChooseDataList)
            } else if (PreferenceUtil.getInstance().insuranceArea.size == 2) {
                mCityChooseDataList.add(mCityDataList.get(mCityPosition))
                mCityChooseDataList.add(PreferenceUtil.getInstance().insuranceArea.get(0))
                mCityChooseDataList.add(PreferenceUtil.getInstance().insuranceArea.get(1))
                PreferenceUtil.getInstance().saveInsuranceArea(mCityChooseDataList)
            } else {
                mCityChooseDataList.add(mCityDataList.get(mCityPosition))
                mCityChooseDataList.add(PreferenceUtil.getInstance().insuranceArea.get(0))
                PreferenceUtil.getInstance().saveInsuranceArea(mCityChooseDataList)
            }
        }
        // Tells listeners of "insured_record" that the stored list changed; the payload is an
        // empty string.
        LiveEventBus.get<String>("insured_record").post("")
    }

    /**
     * 搜索结果点击回调
     * @param adapter
     * @param view
     * @param position
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only records the choice and tells the adapter to mark the row; nothing is queried until
        // tv_sure is tapped.
        mCityPosition = position
        mCityAdapter?.clickPosition(position)
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


    //输入框变化监听
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The delete button shows only while the box holds text.
        if (s == null || s.length == 0) {
            iv_delete.visibility = View.GONE
        } else {
            iv_delete.visibility = View.VISIBLE
        }
    }


    //输入框变化监听
    override fun afterTextChanged(editable: Editable?) {
        if (editable.isNullOrBlank()) {
            mCityDataList.clear()
            mCityAdapter?.notifyDataSetChanged()
        } else {
            // Drops old results before the new request, so the list does not show matches for a
            // previous key while waiting.
            if (mCityDataList.size > 0) {
                mCityDataList.clear()
                mCityAdapter?.notifyDataSetChanged()
            }
            getData(editable.toString())
        }
    }


    private fun getData(key: String) {
        // Requests page 1 with at most 10 provinces. Each keystroke starts its own request and its
        // own observer.
        mSocialViewModel.queryInsuranceAreaAll(mType, key, 1, 10)
            .observe(this as LifecycleOwner, {
                when (it.code) {
                    200 -> {
                        // Drops responses for a key that no longer matches the box, so a slow
                        // reply to an earlier keystroke cannot overwrite newer results.
                        if (it.data == null || key != edt_search.text.toString()) {
                            return@observe
                        }
                        if (it.data.size > 0) {
                            mProviceDataList = it.data
                            mCityDataList.clear()
                            for (i in 0 until mProviceDataList.size) {
                                for (i1 in 0 until it.data.get(i).insuranceArea.size) {
                                    // Builds a new item for each area, copying only cityName,
                                    // joinLocationName and joinLocationCode.
                                    val all = InsuranceArea()
                                    all.cityName = it.data.get(i).insuranceArea.get(i1).cityName
                                    all.joinLocationName =
                                        it.data.get(i).insuranceArea.get(i1).joinLocationName
                                    all.joinLocationCode =
                                        it.data.get(i).insuranceArea.get(i1).joinLocationCode
                                    mCityDataList.add(all)
                                }
                            }
                            // When every province has an empty area list, the adapter keeps
                            // whatever it showed before.
                            if (mCityDataList.size > 0) {
                                mCityAdapter?.setNewData(mCityDataList)
                            }
                        }
                    }
                }
            })
    }
}
