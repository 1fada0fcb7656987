/*
 * Lets the user pick special additional tax deductions from five categories, each a collapsible
 * list, and hands the picks back to the screen that opened it. init gives each category its own
 * adapter, numbered by mode 0 to 4. Every item click updates that category's header check view and
 * amount text, then recomputes the total in tvSpecialAmount from all five adapters' selectBean
 * values. Mortgage and rent are kept apart by reading the other category's header selection before
 * a pick is accepted. Adapters must be set up before the beans passed in the intent are replayed
 * into them, and the confirm button packs the selected beans into a result and closes the screen.
 */
package com.telneria.model.home.ui

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.telneria.lib.common.module_base.base.BaseView
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack
import com.telneria.lib.common.module_base.manager.ViewManager
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.model.home.R
import com.telneria.model.home.adapter.XszTaxSpecialAddtionalDeductionAdapter
import com.telneria.model.home.databinding.XszMainHomeActivityTaxSpecialAdditionalDeductionBinding
import com.telneria.model.home.utils.XszTaxCalculatorUtils

import java.io.Serializable

/**
 * @describe 专项附加扣除
 */
class XszTaxSpecialAdditionalDeductionActivity : BaseView() {
    /**
     * Cast from the base class's getDataBinding. Every view access in this class goes through it,
     * so it is assigned first in init.
     */
    private var dataBinding: XszMainHomeActivityTaxSpecialAdditionalDeductionBinding? = null

    /**
     * One adapter per category. The constructor argument is the mode, the same 0 to 4 number
     * stored in each bean's mode and matched when restoring a selection.
     */
    private var childAdapter: XszTaxSpecialAddtionalDeductionAdapter? = null
    private var continueAdapter: XszTaxSpecialAddtionalDeductionAdapter? = null
    private var mortgageAdapter: XszTaxSpecialAddtionalDeductionAdapter? = null
    private var rentAdapter: XszTaxSpecialAddtionalDeductionAdapter? = null
    private var supportAdapter: XszTaxSpecialAddtionalDeductionAdapter? = null
    /**
     * Selection received through the intent extra. It is only read in init to restore earlier
     * picks.
     */
    private var lastSelectedSpecialBeans: List<XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean>? =
        null

    override fun getView(): Int {
        return R.layout.xsz_main_home_activity_tax_special_additional_deduction
    }

    /**
     * Order matters here. Adapters and their click listeners are created first, then the header
     * toggles and the confirm button, and only then is the incoming selection replayed, because
     * the replay writes into adapter data and header views.
     */
    override fun init() {
        dataBinding = this.getDataBinding() as XszMainHomeActivityTaxSpecialAdditionalDeductionBinding?
        dataBinding?.xszTaxBtnSure?.setEnabled(true)

        (dataBinding?.recyclerViewEducation?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Change animations were switched off just above, so notifyItemChanged rebinds a row in
        // place instead of cross-fading it. The same pattern repeats for each list.
        dataBinding?.recyclerViewEducation?.layoutManager = LinearLayoutManager(ctx)
        childAdapter = XszTaxSpecialAddtionalDeductionAdapter(0)
        dataBinding?.recyclerViewEducation?.adapter = childAdapter
        childAdapter?.setOnItemClickCallBack(object :
            OnItemClickCallBack<XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean> {
            override fun onItemClick(
                view: Int,
                t: XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean,
                indexes: IntArray
            ) {
                // The handler reads t.isSelected as the state after the click. The header mirrors
                // it, then the total is recomputed from scratch over all five adapters rather than
                // adjusted by this one item.
                changeViewSelectedState(dataBinding?.checkEducation!!, dataBinding?.tvEducationMore, t)
                dataBinding?.tvSpecialAmount?.text = StringUtils.formatDecimal(getSpecialAmount())
            }

        })

        (dataBinding?.recyclerViewContinueEducation?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        dataBinding?.recyclerViewContinueEducation?.layoutManager = LinearLayoutManager(ctx)
        continueAdapter = XszTaxSpecialAddtionalDeductionAdapter(1)
        dataBinding?.recyclerViewContinueEducation?.adapter = continueAdapter
        continueAdapter?.setOnItemClickCallBack(object :
            OnItemClickCallBack<XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean> {
            override fun onItemClick(
                view: Int,
                t: XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean,
                indexes: IntArray
            ) {
                changeViewSelectedState(dataBinding?.checkContinueEducation, dataBinding?.tvContinueEducationMore, t)
                dataBinding?.tvSpecialAmount?.text = StringUtils.formatDecimal(getSpecialAmount())
            }

        })

        (dataBinding?.recyclerViewMortgage?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        dataBinding?.recyclerViewMortgage?.layoutManager = LinearLayoutManager(ctx)
        mortgageAdapter = XszTaxSpecialAddtionalDeductionAdapter(2)
        dataBinding?.recyclerViewMortgage?.adapter = mortgageAdapter
        mortgageAdapter?.setOnItemClickCallBack(object :
            OnItemClickCallBack<XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean> {
            override fun onItemClick(
                view: Int,
                t: XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean,
                indexes: IntArray
            ) {
                // 住房贷款利息与住房租金不能同时选择
                if (dataBinding?.checkRent!!.isSelected && t.isSelected) {
                    // A mortgage pick made while the rent header is selected is undone. The bean
                    // is cleared, its row at indexes[0] is rebound, and a hint dialog is shown.
                    // Returning early leaves the mortgage header and the total unchanged.
                    t.isSelected = false
                    mortgageAdapter?.notifyItemChanged(indexes[0])
                    XszCommonHintDialog.Builder(ctx)
                        .setTvContent("住房贷款利息和住房租金专项附加扣除不能同时享受")
                        .singleClick().setSureDismiss().showTitle(false)
                        .setCanceledOnTouchOutside(false).build().show()
                    return
                }
                changeViewSelectedState(
                    dataBinding?.checkMortgage,
                    dataBinding?.tvMortgageMore,
                    t
                )
                dataBinding?.tvSpecialAmount?.text = StringUtils.formatDecimal(getSpecialAmount())
            }
        })

        (dataBinding?.recyclerViewRent?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        dataBinding?.recyclerViewRent?.layoutManager = LinearLayoutManager(ctx)
        rentAdapter = XszTaxSpecialAddtionalDeductionAdapter(3)
        dataBinding?.recyclerViewRent?.adapter = rentAdapter
        rentAdapter?.setOnItemClickCallBack(object :
            OnItemClickCallBack<XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean> {
            override fun onItemClick(
                view: Int,
                t: XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean,
                indexes: IntArray
            ) {
                // This mirrors the mortgage check. It relies on checkMortgage reflecting the
                // current mortgage choice, which changeViewSelectedState keeps up to date on every
                // accepted click.
                if (dataBinding?.checkMortgage!!.isSelected && t.isSelected) {
                    t.isSelected = false
                    rentAdapter?.notifyItemChanged(indexes[0])
                    XszCommonHintDialog.Builder(ctx)
                        .setTvContent("住房贷款利息和住房租金专项附加扣除不能同时享受")
                        .singleClick().setSureDismiss().showTitle(false)
                        .setCanceledOnTouchOutside(false).build().show()
                    return
                }
                changeViewSelectedState(
                    dataBinding?.checkRent,
                    dataBinding?.tvRentMore,
                    t
                )
                dataBinding?.tvSpecialAmount?.text = StringUtils.formatDecimal(getSpecialAmount())
            }

        })

        (dataBinding?.recyclerViewSupport?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        dataBinding?.recyclerViewSupport?.layoutManager = LinearLayoutManager(ctx)
        supportAdapter = XszTaxSpecialAddtionalDeductionAdapter(4)
        dataBinding?.recyclerViewSupport?.adapter = supportAdapter
        supportAdapter?.setOnItemClickCallBack(object :
            OnItemClickCallBack<XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean> {
            override fun onItemClick(
                view: Int,
                t: XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean,
                indexes: IntArray
            ) {
                changeViewSelectedState(dataBinding?.checkSupport, dataBinding?.tvSupportMore, t)
                dataBinding?.tvSpecialAmount?.text = StringUtils.formatDecimal(getSpecialAmount())
            }

        })

        // Header rows only show or hide their list. They never change what is selected.
        dataBinding?.rlEducation?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                changeViewVisibilityState(dataBinding?.recyclerViewEducation, dataBinding?.tvEducationMore)
            }
        })
        dataBinding?.rlContinueEducation?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                changeViewVisibilityState(dataBinding?.recyclerViewContinueEducation, dataBinding?.tvContinueEducationMore)
            }
        })
        dataBinding?.rlMortgage?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                changeViewVisibilityState(dataBinding?.recyclerViewMortgage, dataBinding?.tvMortgageMore)
            }
        })
        dataBinding?.rlRent?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                changeViewVisibilityState(dataBinding?.recyclerViewRent, dataBinding?.tvRentMore)
            }
        })
        dataBinding?.rlSupport?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                changeViewVisibilityState(dataBinding?.recyclerViewSupport, dataBinding?.tvSupportMore)
            }
        })
        dataBinding?.xszTaxBtnSure?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(ctx, XszTaxCalculatorActivity::class.java)
                val bundle = Bundle()
                // The same extra key is read back in init, so the list returned here can be passed
                // in again later to restore the screen.
                bundle.putSerializable(
                    XszTaxCalculatorUtils.Const.specialAmountBean,
                    getSpecialSelectList() as Serializable
                )
                intent.putExtras(bundle)
                // The intent goes back with result code 100, and closing the screen is handed to
                // ViewManager.
                setResult(100, intent)
                ViewManager.getInstance().finishView()
            }

        })
        // The extra is read with an unchecked cast to a list of beans.
        val specialSelectList =
            intent.getSerializableExtra(XszTaxCalculatorUtils.Const.specialAmountBean) as List<XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean>
        lastSelectedSpecialBeans = specialSelectList
        // When the list is empty, nothing is replayed and the total text keeps its layout value.
        if (!CommonUtils.isListEmpty(lastSelectedSpecialBeans)) {
            lastSelectedSpecialBeans!!.forEach { bean ->
                if (bean.mode == 0) {
                    // bean.position must be a valid index into that adapter's data. The adapter
                    // row is flagged selected, while the header takes the incoming bean's own
                    // isSelected and subsidie. For example, a bean with mode 2, position 1 and
                    // subsidie 1000.0 selects row 1 of the mortgage list and sets tvMortgageMore
                    // from doubleText("1000.0").
                    childAdapter?.data?.get(bean.position)?.isSelected = true
                    childAdapter?.notifyItemChanged(bean.position)
                    changeViewSelectedState(
                        dataBinding?.checkEducation,
                        dataBinding?.tvEducationMore,
                        bean
                    )
                }
                // The modes are tested with separate ifs, so a bean with a mode outside 0 to 4 is
                // skipped.
                if (bean.mode == 1) {
                    continueAdapter?.data?.get(bean.position)?.isSelected = true
                    continueAdapter?.notifyItemChanged(bean.position)
                    changeViewSelectedState(
                        dataBinding?.checkContinueEducation, dataBinding?.tvContinueEducationMore, bean
                    )
                }
                if (bean.mode == 2) {
                    mortgageAdapter?.data?.get(bean.position)?.isSelected = true
                    mortgageAdapter?.notifyItemChanged(bean.position)
                    changeViewSelectedState(
                        dataBinding?.checkMortgage, dataBinding?.tvMortgageMore, bean
                    )
                }
                if (bean.mode == 3) {
                    rentAdapter?.data?.get(bean.position)?.isSelected = true
                    rentAdapter?.notifyItemChanged(bean.position)
                    changeViewSelectedState(
                        dataBinding?.checkRent, dataBinding?.tvRentMore, bean
                    )
                }
                if (bean.mode == 4) {
                    supportAdapter?.data?.get(bean.position)?.isSelected = true
                    supportAdapter?.notifyItemChanged(bean.position)
                    changeViewSelectedState(
                        dataBinding?.checkSupport, dataBinding?.tvSupportMore, bean
                    )
                }
            }
            // The total is computed once, after every bean has been replayed.
            dataBinding?.tvSpecialAmount?.text = StringUtils.formatDecimal(getSpecialAmount())
        }
    }

    /**
     * This toggles one category list between shown and hidden and swaps the arrow on its label to
     * match.
     */
    private fun changeViewVisibilityState(recyclerViewEducation: View?, tvEducationMore: TextView?) {
        val drawable: Drawable
        if (recyclerViewEducation?.visibility == View.VISIBLE) {
            recyclerViewEducation?.visibility = View.GONE
            drawable = ContextCompat.getDrawable(ctx, R.mipmap.xsz_ic_arrow_down)!!
        } else {
            recyclerViewEducation?.visibility = View.VISIBLE
            drawable = ContextCompat.getDrawable(ctx, R.mipmap.xsz_ic_arrow_up)!!
        }
        // setCompoundDrawables draws only inside the bounds already set, so the bounds are sized
        // to the drawable's minimum size. The arrow goes in the right-hand slot.
        drawable.setBounds(
            0, 0,
            drawable.minimumWidth, drawable.minimumHeight
        )
        tvEducationMore?.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Copies a bean onto a category header. The check view's selected flag takes item.isSelected,
     * and the text becomes doubleText(subsidie) when selected or the fixed "0.00" otherwise. The
     * mortgage/rent check and hasOptionSelect both read those flags, so this must run on every
     * accepted selection change.
     */
    private fun changeViewSelectedState(
        isSelected: View?,
        tvChildEducation: TextView?,
        item: XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean
    ) {
        isSelected?.isSelected = item.isSelected
        if (item.isSelected) {
            tvChildEducation?.text = StringUtils.doubleText(item.subsidie.toString())
        } else {
            tvChildEducation?.text = "0.00"
        }
    }

    /**
     * Returns true when any of the five header check views is selected. The !! on each flag
     * requires the binding and all five views to be present.
     */
    private fun hasOptionSelect(): Boolean {
        return dataBinding!!.checkEducation?.isSelected!! || dataBinding!!.checkContinueEducation?.isSelected!! ||
                dataBinding!!.checkMortgage?.isSelected!! || dataBinding!!.checkRent?.isSelected!! ||
                dataBinding!!.checkSupport?.isSelected!!
    }

    /**
     * Walks the adapters in mode order and keeps each selectBean whose isSelected is true, so the
     * list holds at most one bean per category and at most five in all. mutableListOf yields an
     * ArrayList, which is why the caller's cast to Serializable holds. Every adapter and its
     * selectBean must be non-null when confirm is pressed.
     */
    private fun getSpecialSelectList(): List<XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean>? {
        val selectList: MutableList<XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean> =
            mutableListOf()
        val adapters: List<XszTaxSpecialAddtionalDeductionAdapter> =
            listOf(childAdapter!!, continueAdapter!!, mortgageAdapter!!, rentAdapter!!, supportAdapter!!)
        adapters.forEach {
            if (it.selectBean?.isSelected!!) {
                selectList.add(it.selectBean!!)
            }
        }
        return selectList
    }

    /**
     * Adds each adapter's selectBean.subsidie without checking isSelected, and each selectBean
     * must be non-null. For example, subsidies of 1000.0, 0.0, 1000.0, 0.0 and 2000.0 sum to
     * 4000.0, which formatDecimal then renders into tvSpecialAmount.
     */
    private fun getSpecialAmount(): Double {
        val adapters: List<XszTaxSpecialAddtionalDeductionAdapter?> =
            listOf(childAdapter, continueAdapter, mortgageAdapter, rentAdapter, supportAdapter)
        var specialAmount = 0.0
        adapters.forEach {
            specialAmount = specialAmount.plus(it?.selectBean?.subsidie!!)
        }
        return specialAmount
    }

    /**
     * This is the title shown in the navigation bar that isNeedNavigation turns on.
     */
    override fun getNavigationTitleText(): String {
        return "专项附加扣除"
    }

    /**
     * 需要 navigation
     */
    override fun isNeedNavigation(): Boolean {
        return true
    }

    /**
     * This goes with init's cast of getDataBinding to this screen's generated binding type.
     */
    override fun useDataDingMode(): Boolean {
        return true
    }
}
