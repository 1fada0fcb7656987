/*
 * Builds a form for creating or editing a business card from a server-supplied field list,
 * optionally prefilled from an OCR result, and then submits it. A companion factory picks the
 * launch mode, and initView reads it. onRefresh asks the presenter for the field list, and
 * onDataSuccessed passes the response to refreshDatas. refreshDatas merges saved or OCR values
 * into mPhoneKookMap on a background coroutine, then gives the visible fields to the adapter on
 * the main thread. Field edits, head-image uploads and the submit button all read or write entries
 * of mPhoneKookMap.
 */
package com.telneria.xxf.mainTab.mine.subCardcase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.draredex.baselibrary.framework.views.EasyLinearLayout
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.JsonUtils
import com.draredex.baselibrary.utils.UUIDUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.componentLibrary.CRMBaseFiledAdapter
import com.telneria.xxf.componentLibrary.CRMCommonFiledAdapter
import com.telneria.xxf.componentLibrary.IResultForCallback.ITextRequireCallback
import com.telneria.xxf.componentLibrary.utils.FieldVerifyUtils
import com.telneria.xxf.dialog.UploadePhotoDialog
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.mainTab.mine.subCardcase.entry.CardcaseEvent
import com.telneria.xxf.mainTab.mine.subCardcase.entry.PhonekookDetails
import com.telneria.xxf.mainTab.mine.subCardcase.present.PhonekookPresent
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.EasyRefreshLayout
import com.telneria.xxf.views.EasyToolBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.telneria.xxf.app.upload.UploadService.OssServiceResponseListener

/**
 * Receives field-list and submit results from the presenter, head-image upload callbacks from
 * UploadService and required-text changes from the adapter.
 */
class CardCaseNewFragment : BaseMainFragment(),OnRefreshListener, OssServiceResponseListener, ITextRequireCallback {

    /**
     * Built in initView with mRequiredMutableList and this fragment as the text callback, so
     * onRequireTextChanged reads the same list the adapter is given.
     */
    private lateinit var mCardCaseNewAdapter: CRMBaseFiledAdapter
    private lateinit var mEasyToolBar: EasyToolBar
    /**
     * Set only in edit mode, inside refreshDatas; submitting in edit mode dereferences it with !!,
     * so the field list must have loaded first.
     */
    private var mPhoneKookDetail : PhonekookDetails ? = null
    private lateinit var mPhoneKookPresent : PhonekookPresent
    private var mUploadePhotoDialog: UploadePhotoDialog? = null
    /**
     * Starts as the new-card mode and is replaced in initView by the value each factory stores
     * under NEW_CARD_TYPE_KEY.
     */
    private var mNewNragmentType = NEW_PARAM_TYPE
    /**
     * Cleared on every refresh before the field list is fetched again, so views from an earlier
     * load are not checked.
     */
    private val mRequiredMutableList =  mutableListOf<TextView>()
    /**
     * Keyed by field code and holding the same item objects given to the adapter, so setting
     * fieldValue on an entry changes what the form shows and what is submitted.
     */
    private var mPhoneKookMap = HashMap<String, BizCardFieldItem>()
    var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")

    companion object{
        private const val NEW_CARD_TYPE_KEY = "new_card_type_key"
        private const val NEW_PARAM_TYPE = "new_param_type"
        private const val EDIT_PARAM_TYPE = "edit_param_type"
        private const val OCR_New_PARAM_TYPE = "ocr_new_param_type"


        // A companion var, so it is created once and shared by every instance; it tags head-image
        // uploads so the upload callbacks can recognise them.
        var mHeadAwardId = UUIDUtils.uuid()

        fun newInstance(): CardCaseNewFragment {
            val cardCaseNewFragment = CardCaseNewFragment()
            val bundle = Bundle()
            bundle.putString(NEW_CARD_TYPE_KEY, NEW_PARAM_TYPE)
            cardCaseNewFragment.arguments = bundle
            return cardCaseNewFragment
        }

        // The OCR result is stored under OCR_New_PARAM_TYPE, the same string used as the mode
        // value, and refreshDatas reads it back from there.
        fun newInstance(cardResponseResult: OCRData): CardCaseNewFragment {
            val cardCaseNewFragment = CardCaseNewFragment()
            val bundle = Bundle()
            bundle.putString(NEW_CARD_TYPE_KEY, OCR_New_PARAM_TYPE)
            bundle.putParcelable(OCR_New_PARAM_TYPE,cardResponseResult)
            cardCaseNewFragment.arguments = bundle
            return cardCaseNewFragment
        }

        // The card arrives as a JSON string and is only parsed later, in refreshDatas.
        fun newEditInstance(cardResponseResult: String): CardCaseNewFragment {
            val cardCaseNewFragment = CardCaseNewFragment()
            val bundle = Bundle()
            bundle.putString(NEW_CARD_TYPE_KEY, EDIT_PARAM_TYPE)
            bundle.putString(EDIT_PARAM_TYPE,cardResponseResult)
            cardCaseNewFragment.arguments = bundle
            return cardCaseNewFragment
        }
    }
    override fun getContentLayoutId(): Int = R.layout.crm_fragmentnew_new_phonekook

    override fun registerRxBus() {

    }
    override fun initPresenter() {
        mPhoneKookPresent = PhonekookPresent()
        addPresenter(mPhoneKookPresent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mEasyToolBar = findViewById(R.id.crm_toolbar) as EasyToolBar
        // Both !! assume the fragment came from one of the factories; an instance without these
        // arguments throws here.
        mNewNragmentType = arguments!!.getString(NEW_CARD_TYPE_KEY)!!
        // Only edit mode gets the edit title; the new and OCR modes share the new-card title.
        when(mNewNragmentType){
            EDIT_PARAM_TYPE ->{
                mEasyToolBar.titleView.text = "编辑名片"
            }
            else ->{
                mEasyToolBar.titleView.text = "新建名片"
            }
        }
        // Submit stays disabled until refreshDatas has merged the field list.
        mEasyToolBar.rightTextView.isEnabled = false
        val simpleRefreshLayout = requireView().findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)
        simpleRefreshLayout.setOnRefreshListener(this)

        mCardCaseNewAdapter = CRMCommonFiledAdapter(this,mRequiredMutableList,this)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * The first load starts after the enter animation, by calling onRefresh directly instead of
     * through a pull gesture.
     */
    override fun initAnimationEndData() {
        val simpleRefreshLayout = requireView().findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)
        onRefresh(simpleRefreshLayout)

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mRequiredMutableList.clear()
        mPhoneKookPresent.listBusinessCardField()
    }

    override fun onRequireTextChanged(view: TextView, content: String?) {
        // Ignores which view changed and rechecks every registered required view; with no required
        // views, all returns true and submit is enabled.
        mEasyToolBar.rightTextView.isEnabled = mRequiredMutableList.all{
            !it.text.isNullOrEmpty()
        }
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        setClickListeners(mEasyToolBar.rightTextView,
            requireView().findViewById<ImageView>(R.id.iv_edit_head_awader),
            requireView().findViewById<ImageView>(R.id.iv_edit_head_awader_arrow)
        )
    }

    override fun onClick(view: View, id: Int) {
        when(id){
            R.id.iv_edit_head_awader,R.id.iv_edit_head_awader_arrow ->{
                // The photo dialog is created once and reused; camera and gallery both use request
                // code 188, which onActivityResult checks.
                if (null == mUploadePhotoDialog) {
                    mUploadePhotoDialog = UploadePhotoDialog.newInstance(activity).onTakeClickListener(View.OnClickListener { // 相机
                        PictureSelectorUtils.openCamera(this, 188)
                    })
                        .onAlbumClickListener(View.OnClickListener { // 从手机相册里面获取
                            PictureSelectorUtils.openGallery(this, 1,  1,188)
                        })
                }
                mUploadePhotoDialog!!.showDialog()
            }
            mEasyToolBar.rightTextView.id ->{
                // Nothing is sent unless FieldVerifyUtils accepts the whole map.
                val verifyFieldRight = FieldVerifyUtils.verifyFieldRights(mPhoneKookMap)
                if(verifyFieldRight){
                    when(mNewNragmentType){
                        // New and OCR cards are added; edit mode updates the existing card using
                        // the id from the parsed details.
                        OCR_New_PARAM_TYPE,NEW_PARAM_TYPE ->{
                            mPhoneKookPresent.addbizCard(mPhoneKookMap)
                        }
                        EDIT_PARAM_TYPE ->{
                            val id = mPhoneKookDetail!!.id
                            mPhoneKookPresent.updateBizCard(mPhoneKookMap,id)
                        }
                    }

                }

            }
        }
    }

    override fun onBusinessFailed(apiUrl: String?, curTime: Int, msg: String?) {
        super.onBusinessFailed(apiUrl, curTime, msg)
        // Only a failed field-list request stops the refresh spinner; other failures are left to
        // the base class.
        if (apiUrl == CRMApiUrl.CRM_BIZCARD_LISTBUSINESSCARDFIELD){
            val simpleRefreshLayout = requireView()?.findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)
            simpleRefreshLayout?.finishRefresh()
        }
    }

    override fun onRequestFailed(apiUrl: String?, exception: CommonException?) {

        super.onRequestFailed(apiUrl, exception)
        if (apiUrl == CRMApiUrl.CRM_BIZCARD_LISTBUSINESSCARDFIELD){
            val simpleRefreshLayout = requireView()?.findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)
            simpleRefreshLayout?.finishRefresh()
        }
    }
    override fun onDataSuccessed(crmApiUrl: String, data: Any?) {
        // A loaded field list stops and hides the refresh layout before the fields are built.
        if (crmApiUrl == CRMApiUrl.CRM_BIZCARD_LISTBUSINESSCARDFIELD){
            val simpleRefreshLayout = requireView().findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)
            simpleRefreshLayout?.finishRefresh()
            requireView().findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)?.visibility = View.GONE
            refreshDatas(data)
        }
        if (crmApiUrl == CRMApiUrl.CRM_BIZCARD_ADDBIZCARD){
            showToast("提交成功")
            // The event code differs for add (100) and update (101), so listeners can tell them
            // apart; the fragment then pops itself.
            RxBus.getDefault().post(CardcaseEvent(100))
            pop()
        }
        if (crmApiUrl == CRMApiUrl.CRM_BIZCARD_UPDATEBIZCARD){
            showToast("提交成功")
            RxBus.getDefault().post(CardcaseEvent(101))
            pop()
        }
    }

    private fun refreshDatas(data: Any?) {
        // Unchecked cast of the presenter's payload; null and an empty list both take the else
        // branch.
        val data = data as List<BizCardFieldItem>?
        if (!data.isNullOrEmpty()){
            // Disabled while the background merge runs, so a half-filled map cannot be submitted.
            mEasyToolBar.rightTextView.isEnabled = false
            //过滤列表
            launch(Dispatchers.Default) {
                if (mNewNragmentType == EDIT_PARAM_TYPE){
                    val cardInfoData = arguments!!.getString(EDIT_PARAM_TYPE)
                    mPhoneKookDetail = JsonUtils.parseJson2Obj(cardInfoData, PhonekookDetails::class.java)
                }

                data!!.forEach {
                    when(mNewNragmentType){
                        EDIT_PARAM_TYPE->{
                            // Fields with no saved value keep the defaults from the field list;
                            // matching ones get the saved value and its record id.
                            val bizCardFieldValueDTOListBean = mPhoneKookDetail!!.appMap[it.code]
                            if (null != bizCardFieldValueDTOListBean){
                                it.bizcardFieldId = bizCardFieldValueDTOListBean.id
                                it.fieldValue = bizCardFieldValueDTOListBean.fieldValue
                            }
                        }
                    }
                    // If two items share a code, the later one replaces the earlier one in the
                    // map.
                    mPhoneKookMap[it.code] = it
                }
                // Runs after the map is filled, because fillOCRDatas writes through map lookups
                // that would find nothing earlier.
                if (mNewNragmentType == OCR_New_PARAM_TYPE){
                    val ocrData = arguments?.getParcelable<OCRData>(OCR_New_PARAM_TYPE)
                    fillOCRDatas(ocrData)
                }
                //过滤 头像
                val filter = data!!.filter {
                    it.code != "bizcard_5ef162e4c2dc2358e896ad46"
                }
                // Changes the field type before the adapter sees the item; nothing happens if that
                // code is not in the list.
                mPhoneKookMap["bizcard_5ef161fac2dc2358e896ad3d"]?.fieldType = 60
                withContext(Dispatchers.Main){
                   mEasyToolBar.rightTextView.isEnabled = true
                   if (mNewNragmentType == EDIT_PARAM_TYPE){
                       // In edit mode, the saved head image is loaded from the merged map entry.
                       CRMImageLoadUtils.getCircleImage(context,requireView().findViewById<ImageView>(R.id.iv_edit_head_awader),mPhoneKookMap["bizcard_5ef162e4c2dc2358e896ad46"]?.fieldValue)
                   }
                    mCardCaseNewAdapter.setNewData(
                        requireView().findViewById<EasyLinearLayout>(R.id.lly_dynamic_parent),
                        filter
                    )

                }
            }
        } else {
            mEasyToolBar.rightTextView.isEnabled = false
            // Passing null clears any dynamic fields from an earlier load.
            mCardCaseNewAdapter.setNewData(
                requireView().findViewById<EasyLinearLayout>(R.id.lly_dynamic_parent), null
            )
        }

    }

    /**
     * Does nothing for a null result. Otherwise it shows the OCR image, starts uploading the local
     * file under mHeadAwardId and copies the recognised values into the map. Codes missing from
     * the field list are skipped by the safe calls, and because this runs before setNewData, the
     * adapter receives the prefilled values.
     */
    suspend  fun fillOCRDatas(ocrData : OCRData?) {
        ocrData ?: return
        withContext(Dispatchers.Main){
            CRMImageLoadUtils.getCircleImage(context,requireView().findViewById<ImageView>(R.id.iv_edit_head_awader),ocrData!!.imgUrl)
            UploadService.instance.uploadFile(mHeadAwardId,ocrData!!.localPath,this@CardCaseNewFragment)
        }
        mPhoneKookMap["bizcard_5ed066c00b4673743630a9a6"]?.fieldValue = ocrData!!.name //名字
        mPhoneKookMap["bizcard_5ed067f00b4673743630a9ad"]?.fieldValue =  ocrData!!.phone//手机号
        mPhoneKookMap["bizcard_5ef162dac2dc2358e896ad45"]?.fieldValue =  ocrData!!.address //地址
        mPhoneKookMap["bizcard_5ef161d5c2dc2358e896ad3b"]?.fieldValue = ocrData!!.office //部门
        mPhoneKookMap["bizcard_5ed066c00b4673743630a9a1"]?.fieldValue =  ocrData!!.company //公司名称
        mPhoneKookMap["bizcard_5ef1622ac2dc2358e896ad40"]?.fieldValue =ocrData!!.fax//传真
        mPhoneKookMap["bizcard_5ef16258c2dc2358e896ad43"]?.fieldValue =   ocrData!!.email//邮箱
        mPhoneKookMap["bizcard_5ef1623dc2dc2358e896ad41"]?.fieldValue = ocrData!!.qQ//qq号
        mPhoneKookMap["bizcard_5ef16249c2dc2358e896ad42"]?.fieldValue = ocrData!!.waChat//wx号
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Forwards results so fields inside the adapter can handle their own requests.
        mCardCaseNewAdapter.onFragmentResult(requestCode, resultCode, data)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the head-image pick; the adapter is still given the same result afterwards.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            val mPictureLocalMedias: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            if (!mPictureLocalMedias.isNullOrEmpty()) {
                // Only the first selected media item is uploaded, even if more were returned.
                UploadService.instance.uploadFile(mHeadAwardId, mPictureLocalMedias[0],  this)
            }

        }
        mCardCaseNewAdapter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStartUpload(id: String?) {
        showLoadingDialog()
    }

    override fun onUploadSuccess(id: String?, fullUrlPath: String?, appUrlPath: String?) {
        // After the fragment is destroyed the callback does nothing, not even dismissing the
        // loading dialog.
        if(mFragmentIsDestroy){
            return
        }
        dismissLoadingDialog()
        if (id == mHeadAwardId){
            // An empty app path counts as a failure and keeps the previous image and field value.
            if (!appUrlPath.isNullOrEmpty()){
                CRMImageLoadUtils.getCircleImage(context,requireView().findViewById<ImageView>(R.id.iv_edit_head_awader),appUrlPath)
                // Stores the path in the head-image entry, which the next submit sends.
                mPhoneKookMap["bizcard_5ef162e4c2dc2358e896ad46"]?.fieldValue = appUrlPath

            } else {
                showToast("更新头像失败，请您重新上传")
            }

        }
    }

    override fun onUploadError(id: String?, e: CommonException?) {
        if(mFragmentIsDestroy){
            return
        }
        dismissLoadingDialog()
        // Only head-image uploads show the failure message; the loading dialog is dismissed for
        // any id.
        if (id == mHeadAwardId){
            showToast("更新头像失败，请您重新上传")
        }
    }
}
