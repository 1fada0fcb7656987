/*
 * Creates or edits a clue record on top of the shared edit screen. initView reads the arguments
 * from newInstance, and after the enter animation the presenter requests the field definitions.
 * They return through onDataSuccessed, are built into editable rows off the main thread and shown
 * in clv_view. The save tap sends the rows to the save or update endpoint. On success it posts
 * refresh events, then either pops or replaces itself with the details screen.
 */
package com.telneria.xxf.mainFunctionModule.clue.fragment

import android.os.Bundle
import android.view.View
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.dialog.ClueBatchCreationDialog
import com.telneria.xxf.dialog.entry.CustomerBatchCreationDialogItem
import com.telneria.xxf.dialog.listener.OnCustomerBatchCreationDialogListener
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.clue.entry.BatchCreationItem
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.presenter.CluePresenter
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditFragment
import com.telneria.xxf.mainFunctionModule.currency.fragment.BatchCreationFragment
import com.telneria.xxf.mainFunctionModule.event.ClueDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ClueEvent
import com.telneria.xxf.mainFunctionModule.event.CluePoolEvent
import com.telneria.xxf.mainFunctionModule.event.CommonSearchListEvent
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.utils.ClipboardUtils
import com.telneria.xxf.views.componentlist.ComponentListView
import com.telneria.xxf.views.componentlist.util.ComponentListUtil
import com.platform.h5.pulgin.bus.RxBus
import kotlinx.android.synthetic.main.crm_fragment_common_edit.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem

/**
 * 线索编辑
 */
class ClueEditFragment :
    CommonEditFragment() {
    /**
     * Read from the INTO argument in initView. Only the value 2 changes what happens after a
     * successful save; any other value just pops.
     */
    private var intoType = 1

    private val mCluePresenter = CluePresenter()
    /**
     * Id of the clue being edited, copied from mBean only once the field list arrives. It stays
     * empty when creating, and is passed to the update call and to the ClueEvent posted after
     * saving.
     */
    private var mId = ""

    var mBean: AppCluesListPageItem.Bean? = null

    companion object {
        /**
         * intoType 1 默认值直接返回；2 跳转详情返回列表页
         */
        fun newInstance(
            isEdit: Boolean = false,
            mBean: AppCluesListPageItem.Bean? = null,
            ocrParam: OCRData? = null,
            intoType: Int? = 1
        ): ClueEditFragment {
            val fragment = ClueEditFragment()
            val bundle = Bundle()
            bundle.putBoolean("EDIT", isEdit)
            // A null intoType is not stored, so initView's getInt falls back to 0, which behaves
            // like 1 and pops after saving.
            intoType?.run { bundle.putInt("INTO", intoType) }
            ocrParam?.run { bundle.putParcelable("OCR_PARAM", ocrParam) }
            mBean?.run { bundle.putSerializable("BEAN", mBean) }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter() {
        addPresenter(mCluePresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_common_edit
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The elvis fallback applies only when there are no arguments at all; a missing INTO key
        // yields 0 from getInt.
        intoType = arguments?.getInt("INTO") ?: 1
        isEdit = arguments?.getBoolean("EDIT", false) ?: false
        // The safe cast yields null when the key is absent or holds another type, and the form
        // then starts without prefilled values.
        mBean = arguments?.getSerializable("BEAN") as? AppCluesListPageItem.Bean
        mBusinessCardResponseResult = arguments?.getParcelable("OCR_PARAM")
        // Kept hidden until setAdminCluesFieldNameList finishes, so the toolbar action cannot be
        // used before the field list has loaded.
        crm_toolbar.rightTextView.visibility = View.GONE
    }

    override fun initAnimationEndData() {
        // The response arrives in onDataSuccessed under CRM_ADMIN_CLUES_FIELD_NAME_LIST.
        mCluePresenter.getAdminCluesFieldNameList()
    }

    override fun getComponentListView(): ComponentListView {
        return clv_view;
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (isEdit) {
            crm_toolbar.setTitle(
                getString(
                    R.string.crm_name_placeholder_edit,
                    CRMDataUtils.getModuleName(1)
                )
            )
        } else {
            crm_toolbar.setTitle(
                getString(
                    R.string.crm_name_placeholder_new,
                    CRMDataUtils.getModuleName(1)
                )
            )
        }
    }


    override fun initEventListener() {
        setClickListeners(
            R.id.crm_btn_back,
            R.id.tv_save
        )
    }


    /**
     * 弹出批量创建弹窗
     */
    private var mClueBatchCreationDialog: ClueBatchCreationDialog? = null;


    /**
     * The dialog is built once and reused, so the clipboard text is read only on the first call. A
     * quick creation with a non-empty list replaces this fragment with the batch creation screen;
     * a null or empty list does nothing.
     */
    private fun showBatchCreationDialog() {
        if (mClueBatchCreationDialog == null) {
            mClueBatchCreationDialog =
                ClueBatchCreationDialog.newInstance(context)
                    ?.setQuickCreationListener(object :
                        OnCustomerBatchCreationDialogListener {
                        override fun onQuickCreationClick(list: ArrayList<CustomerBatchCreationDialogItem>?) {
                            list?.run {
                                if (size <= 0) return
                                startWithPop(BatchCreationFragment.newInstance(BatchCreationItem(list)))
                            }
                        }
                    })
                    ?.setEditText(
                        ClipboardUtils.getClipboardContent(context) ?: ""
                    )
        }
        mClueBatchCreationDialog?.showDialog();
    }


    private fun setAdminCluesFieldNameList(data: Any?) {
        // Unchecked cast: a null, non-list or empty result sends the user to the abnormal screen,
        // and this fragment is popped.
        val fieldList = (data as? ArrayList<ComponentLibraryListItem.Bean>)
        if (null == fieldList || fieldList.isEmpty()) {
            startWithPop(AbnormalFragment.newInstance())
            return
        }
        mBean?.run {
            mId = id.toString()
        }
        // Rows are built on the Default dispatcher and handed back to Main because clv_view may
        // only be touched on the UI thread. The steps after this block do not wait for it, so the
        // dialog and the toolbar text can appear before the rows are filled.
        launch(Dispatchers.Default) {
            val itemList = ComponentListUtil().getEditItemListView(
                fieldList,
                mBean?.cluesFieldValueDOList,
                mBusinessCardResponseResult
            )
            withContext(Dispatchers.Main) {
                clv_view.upListData(itemList)
            }
        }
        // Offered only for new clues, and only when inspectBatchCreationString returns true for
        // this context.
        if (!isEdit && CRMDataUtils.inspectBatchCreationString(context)) {
            showBatchCreationDialog()
        }
        crm_toolbar.rightTextView.visibility = View.VISIBLE
    }

    override fun onInspectRequiredClick(isInspectRequiredList: Boolean) {
        // The toolbar text is disabled whenever the base class reports true here.
        crm_toolbar.rightTextView.isEnabled = !isInspectRequiredList
    }

    override fun onClick(v: View?, viewId: Int) {
        hideKeyboard()
        if (viewId == R.id.tv_save) {
            // When isSubmit is false, no request is sent.
            val item = clv_view.submitListData()
            if (item.isSubmit) {
                if (isEdit) {
                    mCluePresenter.getAppCluesUpdate(mId, item.list)
                } else {
                    mCluePresenter.getAppCluesSave(item.list)
                }
            }
        }
    }


    /**
     * A single callback serves every presenter request, and the branch is chosen by comparing the
     * URL.
     */
    override fun onDataSuccessed(apiURL: String?, dataResult: Any?) {
        if (apiURL == CRMApiUrl.CRM_ADMIN_CLUES_FIELD_NAME_LIST) {
            setAdminCluesFieldNameList(dataResult)
        } else if (apiURL == CRMApiUrl.CRM_APP_CLUES_SAVE || apiURL == CRMApiUrl.CRM_APP_CLUES_UPDATE) {
            // Edits post four refresh events for the details, list, pool and search screens. New
            // records instead update the home quick-entry list for the current user id, with
            // module 1.
            if (isEdit) {
                RxBus.getDefault().post(ClueDetailsEvent(true))
                RxBus.getDefault().post(ClueEvent(true))
                RxBus.getDefault().post(CluePoolEvent(true))
                RxBus.getDefault().post(CommonSearchListEvent(true))
                ToastUtil.show(getString(R.string.crm_name_saved_successfully));
            } else {
                ToastUtil.show(getString(R.string.crm_name_added_successfully));
                CRMDataUtils.addHomeQuickEntryMenuAddStringList(
                    APPHelp.getInstance().userData.id,
                    1
                )
            }
            // Posted after both saves and updates; for a new clue mId is still empty here.
            RxBus.getDefault().post(ClueEvent(mId, true))
            if (intoType == 2) {
                // The response's first element is taken as the clue id. For example, ["123"] opens
                // the details screen for "123", while a null, non-list or empty result just pops.
                val idList = dataResult as? ArrayList<*>
                if (null == dataResult || idList == null || idList.isEmpty()) {
                    pop()
                } else {
                    startWithPop(
                        ClueDetailsFragment.newInstance(
                            ClueDetailsInstanceBean(id = idList[0].toString())
                        )
                    )
                }
            } else {
                pop()
            }
        }
    }
}
