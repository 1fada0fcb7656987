/*
 * Shows a full-screen quick-entry menu with three parts: a fixed three-column grid of shortcut
 * actions, a per-user row of "new record" chips, and a blurred screenshot of the activity behind
 * it as background. A caller creates it with newInstance and then calls init with the host
 * fragment and activity, which looks up the views and fills the grid. The other up methods refresh
 * the chips, the background and the permission flags. Every click handler reads the shared
 * mCommonEditJurisdictionData flags, which upJurisdictionData replaces when its request returns. A
 * handler then either shows a no-permission toast and keeps the dialog open, or opens the target
 * screen and dismisses the dialog, while isFist decides whether the content or a progress view is
 * shown.
 */
package com.telneria.xxf.dialog

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.okhttp.OkHttpUtils
import com.draredex.baselibrary.okhttp.callback.CommonCallback
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.dialog.adapter.HomeQuickEntryMenuFunctionDialogAdapter
import com.telneria.xxf.dialog.entry.HomeQuickEntryMenuFunctionDialogItem
import com.telneria.xxf.dialog.listener.OnHomeQuickEntryMenuFunctionDialogAdapterListener
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityEditFragment
import com.telneria.xxf.mainFunctionModule.clock.fragment.PunchInRecordFragment
import com.telneria.xxf.mainFunctionModule.clock.fragment.PunchTheClockFragment
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueEditFragment
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsEditFragment
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractModuleFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.SelectFollowUpObjectFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonEditJurisdictionData
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.JurisdctionDetailsItem
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.JurisdictionBaseData
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerEditFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainTab.home.HomeFragment
import com.telneria.xxf.mainTab.mine.subSchedule.NewScheduleFragment
import com.telneria.xxf.mainTab.mine.subSchedule.dialog.NewScheduleTypeDialog
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.CRMBitmapUtils
import com.telneria.xxf.utils.CRMUIUtils
import com.telneria.xxf.views.CRMFloatLayout
import com.telneria.xxf.views.NoPullRecycleView
import com.lansavio.base.utils.RxPermissionsUtil

class HomeQuickEntryMenuDialog : CommonBusinessDialog<HomeQuickEntryMenuDialog>,
        OnHomeQuickEntryMenuFunctionDialogAdapterListener {

    /**
     * Used to inflate the chips and to build the grid's layout manager.
     */
    private lateinit var mContext: Context
    /**
     * Source of the background screenshot and the activity given to the permission check and
     * schedule picker; while it is null the background falls back to a flat colour.
     */
    private var mActivity: Activity? = null
    /**
     * Host fragment set by init; every navigation hands the new screen to it through
     * CRMFunctionUtils.onCustomFuncItemClick, so init must run before any item is clicked.
     */
    private var mCRMBaseFragment: Fragment? = null
    /**
     * View fields stay null until init looks them up, so view-updating calls made earlier do
     * nothing through their safe calls.
     */
    private var homeQuickEntryMenuBgIv: ImageView? = null
    private var homeQuickEntryMenuFunctionRv: NoPullRecycleView? = null
    private var homeQuickEntryMenuAddTv: TextView? = null
    private var homeQuickEntryMenuAddFl: CRMFloatLayout? = null
    private var listContentLl: View? = null
    private var pbLl: View? = null
    private var mHomeQuickEntryMenuFunctionDialogAdapter: HomeQuickEntryMenuFunctionDialogAdapter? = null
    /**
     * Permission flags read by every click handler; it starts as a default instance and is
     * replaced, not mutated, whenever upJurisdictionData gets a response, an error or an
     * exception.
     */
    private var mCommonEditJurisdictionData: CommonEditJurisdictionData = CommonEditJurisdictionData()
    private var mOnPreDismissListener: OnPreDismissListener? = null
    /**
     * Reset to false by init and set to true only by a successful permission response; while it is
     * false, upContentView shows the progress view instead of the list.
     */
    private var isFist: Boolean = false

    /**
     * The non-null assertion throws right away when the context is null.
     */
    constructor(context: Context?) : super(context) {
        mContext = context!!
    }

    override fun getCustomCommonDialog(context: Context): CommonDialog {
        // Built with setCancelable(false) and setCanceledOnTouchOutside(false), so within this
        // class the dialog closes through the cancel icon handler or through dismissDialog after
        // an item click.
        return CommonDialog.Builder(context)
                .fullWidth()
                .fullHeight()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setContentView(R.layout.crm_dialog_home_quick_entry_menu)
                .setOnClickListener(R.id.home_quick_entry_menu_cancel_iv, object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        // Only this handler notifies mOnPreDismissListener; item clicks close
                        // through dismissDialog, which cannot reach this private listener.
                        if (null != mOnPreDismissListener) {
                            mOnPreDismissListener!!.onDismiss()
                        }
                        mCommonDialog!!.dismiss()
                    }
                })
                .build()
    }

    override fun onRecycleDialog() {}

    fun init(fragment: Fragment, activity: Activity): HomeQuickEntryMenuDialog {
        mCRMBaseFragment = fragment
        mActivity = activity
        // Reset here so that, after each init, the next upCommonEditJurisdictionData shows the
        // progress view until a fresh permission response arrives.
        isFist = false
        homeQuickEntryMenuBgIv = getView<View>(R.id.home_quick_entry_menu_bg_iv) as ImageView
        homeQuickEntryMenuFunctionRv = getView<View>(R.id.home_quick_entry_menu_function_rv) as NoPullRecycleView
        homeQuickEntryMenuAddTv = getView<View>(R.id.home_quick_entry_menu_add_tv) as TextView
        homeQuickEntryMenuAddFl = getView<View>(R.id.home_quick_entry_menu_add_fl) as CRMFloatLayout
        listContentLl = getView<View>(R.id.list_content_ll)
        pbLl = getView<View>(R.id.pb_ll)

        // The adapter gets this dialog as its listener, so grid taps come back to
        // onHomeQuickEntryMenuFunctionDialogClick with the item's type.
        mHomeQuickEntryMenuFunctionDialogAdapter = HomeQuickEntryMenuFunctionDialogAdapter(this)
        // Three columns, so the six fixed items fill two rows.
        homeQuickEntryMenuFunctionRv?.layoutManager = GridLayoutManager(mContext, 3)
        homeQuickEntryMenuFunctionRv?.adapter = mHomeQuickEntryMenuFunctionDialogAdapter

        homeQuickEntryMenuAddFl?.setChildVerticalSpacing(20)
        homeQuickEntryMenuAddFl?.setChildHorizontalSpacing(25)

        // Only the grid is filled here; the chips, background and permission data are left to
        // their own up methods.
        upQuickEntryMenuFunctionView()
        return this
    }

    /**
     * 更新快捷入口菜单路由
     */
    fun upQuickEntryMenuFunctionView() {
        // The first constructor argument is the type sent back on click and handled in
        // onHomeQuickEntryMenuFunctionDialogClick; list order is display order, so type 4 appears
        // first and type 2 last.
        val stringList = ArrayList<HomeQuickEntryMenuFunctionDialogItem>()
        stringList.add(HomeQuickEntryMenuFunctionDialogItem(4, R.mipmap.crm_icon_1849, UIUtils.getString(R.string.crm_name_visit_clock_in)))
        stringList.add(HomeQuickEntryMenuFunctionDialogItem(5, R.mipmap.crm_icon_1848, UIUtils.getString(R.string.crm_name_punch_in_record)))
        stringList.add(HomeQuickEntryMenuFunctionDialogItem(3, R.mipmap.crm_icon_1846, UIUtils.getString(R.string.crm_name_scan_business_card_two)))
        stringList.add(HomeQuickEntryMenuFunctionDialogItem(1, R.mipmap.crm_icon_1845, UIUtils.getString(R.string.crm_name_write_follow_up)))
        stringList.add(HomeQuickEntryMenuFunctionDialogItem(6, R.mipmap.crm_icon_1850, UIUtils.getString(R.string.crm_name_write_report)))
        stringList.add(HomeQuickEntryMenuFunctionDialogItem(2, R.mipmap.crm_icon_1847, UIUtils.getString(R.string.crm_name_write_an_agenda)))
        mHomeQuickEntryMenuFunctionDialogAdapter?.setNewData(stringList)
    }

    /**
     * 更新快捷新增路由
     */
    fun upQuickEntryMenuAddView() {
        // Cleared first so that repeated calls rebuild the chips instead of appending duplicates.
        homeQuickEntryMenuAddFl?.removeAllViews()

        // The list is looked up by the current user's id; a null or empty result hides both the
        // section title and the chip layout, leaving it without chips.
        val quickEntryMenuAddStringList = CRMDataUtils.getHomeQuickEntryMenuAddStringList(APPHelp.getInstance().userData.id)
        if (quickEntryMenuAddStringList == null || quickEntryMenuAddStringList.size <= 0) {
            homeQuickEntryMenuAddTv?.visibility = View.GONE
            homeQuickEntryMenuAddFl?.visibility = View.GONE
            return
        }

        homeQuickEntryMenuAddTv?.visibility = View.VISIBLE
        homeQuickEntryMenuAddFl?.visibility = View.VISIBLE
        // One chip is added per stored type, in stored order; for example, a list [2, 12] gives
        // two chips whose clicks go to the type 2 and type 12 branches of
        // onQuickEntryMenuAddClick.
        for (type in CRMDataUtils.getHomeQuickEntryMenuAddStringList(APPHelp.getInstance().userData.id)) {
            addQuickEntryMenuAddView(type)
        }
    }

    /**
     * 更新高斯模糊图片
     */
    fun upGaussianBlurImageView() {
        // Every fallback ends on the same crm_alpha_15_white background: no activity, an SDK level
        // below KITKAT, a null screenshot, or an exception from capture or blur.
        if (null != homeQuickEntryMenuBgIv) {
            if (null == mActivity) {
                homeQuickEntryMenuBgIv?.setBackgroundColor(UIUtils.getColor(R.color.crm_alpha_15_white))
            } else {
                try {
                    val bitmap = CRMUIUtils.getScreenshot(mActivity, false)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && bitmap != null) {
                        // The screenshot is set on the view first; blurImageView then receives the
                        // ImageView together with 25f and the overlay colour.
                        homeQuickEntryMenuBgIv?.setImageBitmap(bitmap)
                        CRMBitmapUtils.blurImageView(
                                mActivity, homeQuickEntryMenuBgIv, 25f, UIUtils.getColor(R.color.crm_alpha_15_white))
                    } else {
                        homeQuickEntryMenuBgIv?.setBackgroundColor(UIUtils.getColor(R.color.crm_alpha_15_white))
                    }
                } catch (e: Exception) {
                    homeQuickEntryMenuBgIv?.setBackgroundColor(UIUtils.getColor(R.color.crm_alpha_15_white))
                }
            }
        }
    }

    /**
     * 更新相关权限并初始化界面
     */
    fun upCommonEditJurisdictionData() {
        // Order matters: the progress or list view is chosen from the current isFist before the
        // request starts, so after a success since the last init, later calls show the list at
        // once while the flags refresh.
        upContentView()
        upJurisdictionData()
    }

    /**
     * 内容界面显示--首次也无需加载时显示列表否则显示加载进度
     */
    private fun upContentView() {
        // False means no successful permission load has happened since the last init.
        if (!isFist) {
            listContentLl?.visibility = View.GONE
            pbLl?.visibility = View.VISIBLE
        } else {
            listContentLl?.visibility = View.VISIBLE
            pbLl?.visibility = View.GONE
        }
    }

    /**
     * 添加快捷添加视图
     */
    private fun addQuickEntryMenuAddView(type: Int) {
        // Inflated with a null parent, so layout attributes on the item's root element are not
        // applied.
        val view = LayoutInflater.from(mContext).inflate(R.layout.crm_view_quick_entry_menu_add_item, null)
        val tvTitle = view.findViewById<View>(R.id.tv_title) as EasyButton

        // The title is the placeholder string formatted with this type's module name from
        // CRMDataUtils.
        val title = UIUtils.getString(R.string.crm_name_placeholder_new).format(CRMDataUtils.getModuleName(type))
        tvTitle.text = title

        tvTitle.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The type is captured per chip, so each chip routes to its own branch.
                onQuickEntryMenuAddClick(type)
            }
        })

        homeQuickEntryMenuAddFl?.addView(view)
    }

    /**
     * 快捷添加目标点击
     */
    private fun onQuickEntryMenuAddClick(type: Int?) {
        // Each branch checks its own create flag; a missing flag shows a toast and returns,
        // keeping the dialog open. For example, type 12 with isAddContractJurisdiction false only
        // toasts, while with it true ContractModuleFragment opens and the dialog closes.
        if (type != null && type == 1) {
            //线索
            if (!mCommonEditJurisdictionData!!.isNewlyBuildClueJurisdiction) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_no_permission_please_contact_the_administrator))
                return
            }
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment!!, ClueEditFragment.newInstance())
        } else if (type != null && type == 2) {
            //客户
            if (!mCommonEditJurisdictionData!!.isNewlyBuildCustomerJurisdiction) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_no_permission_please_contact_the_administrator))
                return
            }
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment!!, CustomerEditFragment.newInstance())
        } else if (type != null && type == 3) {
            //联系人
            if (!mCommonEditJurisdictionData!!.isNewlyBuildContactJurisdiction) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_no_permission_please_contact_the_administrator))
                return
            }
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment!!, ContactsEditFragment.newInstance())
        } else if (type != null && type == 4) {
            //合作伙伴
            if (!mCommonEditJurisdictionData!!.isNewlyBuildPartnerJurisdiction) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_no_permission_please_contact_the_administrator))
                return
            }
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment!!, PartnerEditFragment.newInstance())
        } else if (type != null && type == 11) {
            //关联商机
            if (!mCommonEditJurisdictionData!!.isAddAssociatedBusinessJurisdiction) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_no_permission_please_contact_the_administrator))
                return
            }
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment!!, BusinessOpportunityEditFragment.newInstance())
        } else if (type != null && type == 12) {
            //合同
            if (!mCommonEditJurisdictionData!!.isAddContractJurisdiction) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_no_permission_please_contact_the_administrator))
                return
            }
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment!!, ContractModuleFragment.newInstance())
        } else if (type != null && type == 13) {
            //产品
            if (!mCommonEditJurisdictionData!!.isAddProductJurisdiction) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_no_permission_please_contact_the_administrator))
                return
            }
            ToastUtil.show("新增产品")
        }
        // Reached after a permitted branch or for a type matching no branch, such as 7, which just
        // closes the dialog.
        dismissDialog()
    }

    /**
     * 快捷入口菜单路由点击之后的事件处理
     */
    override fun onHomeQuickEntryMenuFunctionDialogClick(type: Int?) {
        // Types 1, 4 and 5 all check isNewFollowUpRecordJurisdiction, so that single flag gates
        // follow-up, visit clock-in and the clock-in record.
        if (type != null && type == 1) {
            //写跟进
            if (!mCommonEditJurisdictionData!!.isNewFollowUpRecordJurisdiction) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_no_permission_please_contact_the_administrator))
                return
            }
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment!!, SelectFollowUpObjectFragment.newInstance())
        } else if (type != null && type == 2) {
            //写日程
            NewScheduleTypeDialog
                    .newInstance(mActivity!!)
                    .onNewScheduleTypeListener(object : NewScheduleTypeDialog.NewScheduleTypeListener {
                        // The chosen schedule time type is passed into NewScheduleFragment; this
                        // dialog's dismissDialog runs right after the picker is shown, not after
                        // this callback.
                        override fun onNewScheduleTypeCallBack(scheduleTimeType: String) {
                            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment!!, NewScheduleFragment.newInstance(scheduleTimeType))
                        }
                    })!!
                    .showDialog()
        } else if (type != null && type == 3) {
            //扫名片
            if (!mCommonEditJurisdictionData!!.isBusinessCardFolderJurisdiction) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_no_permission_please_contact_the_administrator))
                return
            }
            // The host fragment is handed to CardCaseAddDialog.gotoCameraActivity to start the
            // capture.
            CardCaseAddDialog.gotoCameraActivity(mCRMBaseFragment!!)
        } else if (type != null && type == 4) {
            //拜访打卡
            if (!mCommonEditJurisdictionData!!.isNewFollowUpRecordJurisdiction) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_no_permission_please_contact_the_administrator))
                return
            }
            // The clock-in screen opens only from onSucceed, once HomeFragment.mPermissions pass
            // the check; onFailed does nothing, and dismissDialog below runs as soon as check
            // returns, whatever the outcome.
            RxPermissionsUtil.check(mActivity, HomeFragment.mPermissions, object : RxPermissionsUtil.OnPermissionRequestListener {
                override fun onSucceed() {
                    CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment!!, PunchTheClockFragment.Companion.newInstance())
                }

                override fun onFailed() {}
            })
        } else if (type != null && type == 5) {
            //打卡纪录
            if (!mCommonEditJurisdictionData!!.isNewFollowUpRecordJurisdiction) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_no_permission_please_contact_the_administrator))
                return
            }
            CRMFunctionUtils.onCustomFuncItemClick(mCRMBaseFragment!!, PunchInRecordFragment.newInstance())
        } else if (type != null && type == 6) {
            //写报告
            if (!mCommonEditJurisdictionData!!.isReportJurisdiction) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_no_permission_please_contact_the_administrator))
                return
            }
            // Gated by the report flag before CRMH5Help opens the report page.
            CRMH5Help.getInstance().jumpReportH5()
        }
        dismissDialog()
    }

    /**
     * 更新权限
     */
    fun upJurisdictionData() {
        try {
            // The permission list arrives through callbacks, so clicks made before it arrives use
            // the previous flags object.
            OkHttpUtils.get()
                    .baseUrl("")
                    .url(CRMApiUrl.CRM_JURISDCTION_LIST)
                    .build()
                    .enqueue(object : CommonCallback<JurisdctionDetailsItem>(JurisdctionDetailsItem::class.java) {

                        override fun onResponse(s: String, baseData: JurisdctionDetailsItem?) {
                            // Only code 10200 counts as success: it sets isFist and converts data
                            // into the flags object, with the safe cast giving null when data is
                            // not an ArrayList.
                            if (baseData != null && 10200 == baseData.code) {
                                isFist = true
                                mCommonEditJurisdictionData = ModularJurisdictionUtils.getCommonEditJurisdictionData(baseData.data as? ArrayList<JurisdictionBaseData>)
                            } else {
                                // Any other code resets the flags to a default instance and leaves
                                // isFist as it was.
                                mCommonEditJurisdictionData = CommonEditJurisdictionData()
                            }
                            // Called for both outcomes, so a successful response swaps the
                            // progress view for the list.
                            upContentView()
                        }

                        override fun onError(s: String, e: CommonException) {
                            // Errors reset the flags to a default instance and leave isFist
                            // unchanged.
                            mCommonEditJurisdictionData = CommonEditJurisdictionData()
                        }
                    })
        } catch (e: Exception) {
            // Catches exceptions thrown while building or enqueueing the request, with the same
            // reset as onError.
            mCommonEditJurisdictionData = CommonEditJurisdictionData()
        }
    }

    /**
     * 设置取消前监听器---可用于告诉其他界面对话框已被取消拦截
     */
    fun setOnPreDismissListener(onPreDismissListener: OnPreDismissListener) {
        // Stored for the cancel-icon handler, the only place it is invoked.
        mOnPreDismissListener = onPreDismissListener
    }

    /**
     * 取消前监听器---可用于告诉其他界面对话框已被取消拦截
     */
    interface OnPreDismissListener {
        /**
         * Invoked just before the dialog closes through the cancel icon.
         */
        fun onDismiss()
    }

    companion object {
        /**
         * Passes the nullable context on to the constructor, which throws when it is null; init
         * must follow before the dialog is used.
         */
        fun newInstance(context: Context?): HomeQuickEntryMenuDialog {
            return HomeQuickEntryMenuDialog(context)
        }
    }
}
