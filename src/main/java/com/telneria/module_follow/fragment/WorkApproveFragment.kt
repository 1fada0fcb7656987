/*
 * Renders one approval card from an ApprovalDataModel passed through the fragment arguments.
 * newInstance stores the model under "approval", and onBundle reads it back. initView then binds
 * the model to the layout, fills a nested RecyclerView with part of its partContent and makes the
 * card open an H5 page. If approval is still null when initView runs, nothing is bound and no
 * click handler is set. The view model comes from Koin, shared with the host activity.
 */
package com.telneria.module_follow.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.common.utils.ToastUtil
import com.telneria.common.base.fragment.BaseDataBindVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_follow.BR
import com.telneria.module_follow.R
import com.telneria.module_follow.databinding.ApprovalItemBinding
import com.telneria.module_follow.model.ApprovalDataModel
import com.telneria.module_follow.model.PartContent
import com.telneria.module_follow.viewmodel.MyShelfPageViewModel
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

open class WorkApproveFragment : BaseDataBindVMFragment<ApprovalItemBinding>() {

    var approval: ApprovalDataModel? = null

    companion object {
        fun newInstance(approval: ApprovalDataModel) = WorkApproveFragment().apply {
            arguments = bundleOf("approval" to approval)
        }
    }

    private val mViewModel: MyShelfPageViewModel by sharedViewModel()

    override fun getLayoutRes(): Int = R.layout.approval_item

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun onBundle(bundle: Bundle) {
        // A missing entry, or a parcelable of another type, leaves approval null.
        approval = bundle.getParcelable<Parcelable>("approval") as? ApprovalDataModel
    }

    override fun initView() {
        approval?.let { app ->
            mDataBind.item = app
            // A null partContent is treated as an empty list.
            val partContentList: List<PartContent> = (app.partContent ?: arrayListOf())
            val initType = Type<ViewDataBinding>(R.layout.approval_child_item_card_content)
            // Only lists longer than four are cut, and then to the first three items. For example,
            // 4 parts show all 4, while 6 parts show 3. subList returns a view backed by
            // partContent, not a copy.
            val mData = if (partContentList.size > 4) partContentList.subList(0, 3)
            else partContentList

            LastAdapter(mData, BR.item)
                .map<PartContent, ViewDataBinding>(type = initType)
                .into(requireView().findViewById<RecyclerView>(R.id.rv_approval_list).apply {
                    layoutManager = LinearLayoutManager(context)
                })
            requireView().findViewById<View>(R.id.approval_views)
                .setOnClickListener {
                    // A toast is shown first, and navigation follows in the same handler.
                    ToastUtil.showToast(mActivity, "点击审批")

                    // The H5 page is built from titleStyle, approvalDetailUrl and auditItemName.
                    // titleStyle, businessId and the whole model are passed as well, with null as
                    // the last argument.
                    ARouterLauncher.launcherH5ChannelActivity(
                        DynamicsAppSample.Builder()
                            .setStyle(app.titleStyle)
                            .setUrl(app.approvalDetailUrl)
                            .setTitle(app.auditItemName)
                            .builder(),
                        app.titleStyle,
                        app.businessId,
                        app,
                        null)
                }
        }
    }
}
