/*
 * Shows one contract's details: name, number, two dates, a status icon, the signer list and the
 * operation records. start wraps the data in a Parcelable FragmentSingle for ContainerActivity,
 * and FragmentSingle builds the fragment with the data in its arguments under "BEAN_DETAILS". The
 * fragment reads the data back lazily through details, and lazyLoad fills every view from it. No
 * presenter is involved, so all of the work happens in the fragment.
 */
package com.telneria.xqy.open.info

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.signsdk.R
import com.telneria.xqy.base.mvp.BaseLazyMvpFragment
import com.telneria.xqy.base.mvp.setStatusBarColor
import com.telneria.xqy.models.jsondata.OpenContractDetails
import com.telneria.xqy.ui.ContainerActivity
import com.telneria.xqy.ui.Single
import com.telneria.xqy.util.shape
import kotlin.jvm.JvmStatic

class OpenContractInfoFragment : BaseLazyMvpFragment<Nothing>() {


    companion object {

        /**
         * The data has to be Serializable, because it travels both in a Parcel and in the
         * fragment's Bundle.
         */
        @JvmStatic
        fun start(context: Context, data: OpenContractDetails.Data) {
            ContainerActivity.start(context, FragmentSingle(data))
        }
    }

    /**
     * Calls lazyLoad directly, so the screen is filled as part of view setup.
     */
    override fun initViews() {

        lazyLoad()

    }

    /**
     * Read once, on first use. The arguments must hold the Serializable under "BEAN_DETAILS";
     * otherwise the !! or the cast throws.
     */
    val details by lazy {
        arguments!!.getSerializable("BEAN_DETAILS") as OpenContractDetails.Data
    }

    override fun getLayoutId(): Int = R.layout.xqy_open_fragment_contract_info

    /**
     * Must run after the view exists, since every step calls requireView, which throws before
     * then.
     */
    override fun lazyLoad() {

        activity.setStatusBarColor(R.color.xqy_F6F6F8)

        requireView().findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            activity?.finish()
        }

        // Builds one small rounded bar, 3 by 16 with radius 2, from the first section title, then
        // reuses that same drawable as the left icon of all three section titles.
        val fileDrawable = requireView().findViewById<TextView>(R.id.tv_file_info).shape()
            .colorRes(R.color.xqy_2574FF)
            .radius(2f)
            .size(3, 16)
            .getDrawable()

        requireView().findViewById<TextView>(R.id.tv_file_info).setCompoundDrawablesWithIntrinsicBounds(
            fileDrawable,
            null,
            null,
            null
        )

        // Each section card gets a white background with radius 12, and the signer and operation
        // cards below repeat this.
        requireView().findViewById<ConstraintLayout>(R.id.cl_contract_info).shape()
            .colorRes(R.color.white)
            .radius(12f)
            .setBackground()

        requireView().findViewById<TextView>(R.id.tv_contract_name).text = details.contractName

        requireView().findViewById<TextView>(R.id.tv_contract_no).text = details.contractNo

        requireView().findViewById<TextView>(R.id.tv_contract_sign_data).text = details.validityTime

        requireView().findViewById<TextView>(R.id.tv_contract_effective_data).text = details.issueTime

        // A null or unknown status maps to 0, so the icon shows no image.
        requireView().findViewById<ImageView>(R.id.iv_state).setImageResource(getContractStatusIcon(details.contractStatus))


        // 合同签约方

        requireView().findViewById<TextView>(R.id.tv_file_signer)
            .setCompoundDrawablesWithIntrinsicBounds(fileDrawable, null, null, null)

        requireView().findViewById<ConstraintLayout>(R.id.cl_contract_signer).shape()
            .colorRes(R.color.white)
            .radius(12f)
            .setBackground()

        // A signOrderType of "0" picks the sequential-signing label, and any other value, null
        // included, picks the unordered one.
        requireView().findViewById<TextView>(R.id.tv_file_signer).text = "签署方" + if ("0" == details.signOrderType) {
            "（顺序签署）"
        }else {
            "（无序签署）"
        }


        // Signer rows come from contractSignerVOS and are set on the adapter before it is
        // attached.
        val adapter = ContractProcessAdapter()
        adapter.setNewData(details.contractSignerVOS)

        requireView().findViewById<RecyclerView>(R.id.rv)
                .apply {
                    layoutManager = LinearLayoutManager(this@OpenContractInfoFragment.context)
                    this.adapter = adapter}


        // 操作记录

        requireView().findViewById<TextView>(R.id.tv_file_operate)
            .setCompoundDrawablesWithIntrinsicBounds(fileDrawable, null, null, null)


        requireView().findViewById<ConstraintLayout>(R.id.cl_contract_operate).shape()
            .colorRes(R.color.white)
            .radius(12f)
            .setBackground()

        // Unlike the signer list, the operation records are passed straight to the adapter's
        // constructor.
        requireView().findViewById<RecyclerView>(R.id.rv_operate)
            .apply {
                layoutManager = LinearLayoutManager(this@OpenContractInfoFragment.context)
                this.adapter = ContractOperateAdapter(details.contractRecordVOs)
            }

    }

    /**
     * Maps the status codes "0" to "5" to six list icons. Any other value, null included, returns
     * 0.
     */
    private fun getContractStatusIcon(contractStatus: String?): Int {
        return when (contractStatus) {
            "0" -> R.mipmap.xqy_icon_contract_list_txz
            "1" -> R.mipmap.xqy_icon_contract_list_qsz
            "2" -> R.mipmap.xqy_icon_contract_list_qswc
            "3" -> R.mipmap.xqy_icon_contract_list_yth
            "4" -> R.mipmap.xqy_icon_contract_list_ych
            "5" -> R.mipmap.xqy_icon_contract_list_yqwq
            else -> 0
        }
    }

    /**
     * The type argument is Nothing, so null is the only value this can return.
     */
    override fun createPresenter(): Nothing? {
        return null
    }


    /**
     * Carries the contract data to the container screen and builds a new fragment with that data
     * in its arguments each time getFragment is called.
     */
    class FragmentSingle(private val details: OpenContractDetails.Data) :
        Single {

        override fun getFragment(): Fragment = OpenContractInfoFragment().apply {
            arguments = Bundle().also {
                it.putSerializable("BEAN_DETAILS", details)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Writes only the data object, and createFromParcel reads back that single Serializable
         * and casts it, so the two sides must stay in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(details)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<FragmentSingle> {
                override fun createFromParcel(source: Parcel): FragmentSingle =
                    FragmentSingle(
                        source.readSerializable() as OpenContractDetails.Data
                    )

                override fun newArray(size: Int): Array<FragmentSingle?> =
                    arrayOfNulls(size)
            }
        }
    }
}
