/*
 * A card view for a follow-up record. It inflates its layout once, then fills it from either a
 * list-item bean or from loose fields. The bean overload forwards its fields to the field
 * overload. That overload first hides the address and image area, fills the text views, and shows
 * up to four thumbnails plus a count of any others. Last, it replaces every click listener with
 * one that passes the position and this call's data to the supplied listener. Because of this
 * reset, the same instance can be bound again and again with different records, as in a recycling
 * list.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGetPageListItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmFollowUpRecordItemViewListener
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.views.EasyUserAvatarView

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML; defStyleAttr defaults to -1.
 */
class CrmFollowUpRecordItemView @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {
    /**
     * All child references are nullable because findViewById fills them in init. Every later use
     * goes through ?., so an id missing from the layout leaves that part blank instead of
     * throwing.
     */
    private var mLlRoot: View? = null
    private var mUserAvatar: EasyUserAvatarView? = null
    private var mTvName: TextView? = null
    private var mTvSourceBusinessOpportunityTitle: TextView? = null
    private var mTvSourceBusinessOpportunity: TextView? = null
    private var mTvTime: TextView? = null
    private var mTvEquipment: TextView? = null
    private var mTvTitle: TextView? = null
    private var mTvContent: TextView? = null
    /**
     * Container for the thumbnail row; it is visible only while the current record has at least
     * one image URL.
     */
    private var mClImageView: View? = null
    private var mIvImageOne: ImageView? = null
    private var mIvImageTwo: ImageView? = null
    private var mIvImageThree: ImageView? = null
    private var mIvImageFour: ImageView? = null
    /**
     * Label in the fourth thumbnail slot that shows how many images beyond the first four exist.
     */
    private var mTvImageFour: TextView? = null
    private var mTvAddress: TextView? = null

    /**
     * Inflating with this as the root attaches the layout's children to this view, which must
     * happen before the lookups below can find them.
     */
    init {
        inflate(mContext, R.layout.crm_adapter_follow_up_record_item, this)
        mLlRoot = findViewById(R.id.ll_root)
        mUserAvatar = findViewById(R.id.mUserAvatar)
        mTvName = findViewById(R.id.tv_name)
        mTvSourceBusinessOpportunityTitle = findViewById(R.id.tv_source_business_opportunity_title)
        mTvSourceBusinessOpportunity = findViewById(R.id.tv_source_business_opportunity)
        mTvTime = findViewById(R.id.tv_time)
        mTvEquipment = findViewById(R.id.tv_equipment)
        mTvTitle = findViewById(R.id.tv_title)
        mTvContent = findViewById(R.id.tv_content)
        mClImageView = findViewById(R.id.cl_image_view)
        mIvImageOne = findViewById(R.id.iv_image_one)
        mIvImageTwo = findViewById(R.id.iv_image_two)
        mIvImageThree = findViewById(R.id.iv_image_three)
        mIvImageFour = findViewById(R.id.iv_image_four)
        mTvImageFour = findViewById(R.id.tv_image_four)
        mTvAddress = findViewById(R.id.tv_address)
    }

    /**
     * Convenience binding from a page-list bean. When adapterData is null nothing runs, so the
     * view keeps whatever content and listeners the previous call left.
     */
    fun setData(
        position: Int?,
        maxLines: Int? = 0,
        adapterData: AppFollowRecordGetPageListItem.Bean.DataBean? = null,
        listener: OnCrmFollowUpRecordItemViewListener? = null
    ) {
        adapterData?.let {
            setData(
                position = position,
                id = it.id,
                name = it.createdName,
                avatar = it.createdAvatar,
                businessId = it.businessId,
                businessType = it.businessType,
                businessName = it.businessName,
                createdTime = it.createdTime,
                createdTimeStr = it.createdTimeStr,
                platform = it.platform,
                date = it.date,
                typeName = it.typeName,
                maxLines = maxLines,
                content = it.content,
                address = it.address,
                longitude = it.longitude,
                latitude = it.latitude,
                city = it.address,
                imageUrls = it.imageUrls,
                listener = listener
            )
        }
    }

    /**
     * Binds one record. Every string defaults to empty, so callers pass only what they have; null
     * values pass through CRMDataUtils.transformationNullOrEmpty before display.
     */
    fun setData(
        position: Int?,
        id: String? = "",
        name: String? = "",
        avatar: String? = "",
        businessId: String? = "",
        businessType: String? = "",
        businessName: String? = "",
        createdTime: String? = "",
        createdTimeStr: String? = "",
        platform: String? = "",
        date: String? = "",
        typeName: String? = "",
        maxLines: Int? = 0,
        content: String? = "",
        address: String? = "",
        longitude: String? = "",
        latitude: String? = "",
        city: String? = "",
        imageUrls: ArrayList<String>? = null,
        listener: OnCrmFollowUpRecordItemViewListener? = null
    ) {
        // Resetting both optional sections first matters when the view is rebound. Without it, a
        // record without images or address would still show the previous record's thumbnails or
        // address.
        mClImageView?.visibility = View.GONE
        // 默认隐藏地址
        mTvAddress?.visibility = View.GONE

        //mUserAvatar
        mUserAvatar?.setUserData(mContext, avatar)

        //mTvName
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(name)

        //标题
        mTvSourceBusinessOpportunityTitle?.text =
            "来自 ${CRMDataUtils.getBusinessTypeString(businessType)}"

        //跟进记录来自什么对象
        mTvSourceBusinessOpportunity?.text =
            CRMDataUtils.transformationNullOrEmpty(businessName)

        //mTvTime
        mTvTime?.text = CRMDataUtils.transformationNullOrEmpty(
            CRMTimeUtils.getCheckTimeFriendlyForDetail(
                createdTime.toString(),
                createdTimeStr.toString()
            )
        )

        //mTvEquipment
        mTvEquipment?.text = CRMDataUtils.transformationNullOrEmpty(platform)

        //记录标题 mTvTitle
        mTvTitle?.text =
            "于${CRMTimeUtils.getAllTimeFormatConversionToTwo(date)} " +
                    CRMDataUtils.transformationNullOrEmpty(typeName)

        //设置最多行数
        if (null == maxLines || maxLines != 0) {
            // A null maxLines falls back to 3 and any non-zero value is applied as given, for
            // example 5 gives five lines. Zero leaves maxLines untouched, so the layout's or an
            // earlier call's limit stays in force.
            mTvContent?.maxLines = maxLines ?: 3
        }

        //内容
        CRMViewEditUtils.setInspectCommentSepListEmojiTexts(
            mTvContent,
            CRMDataUtils.transformationNullOrEmpty(content).toString(), mContext
        )

        //设置地址
        if (!address.isNullOrBlank()) {
            // Only a non-blank address reveals the row; an address of only spaces keeps it hidden.
            mTvAddress?.visibility = View.VISIBLE
            mTvAddress?.text = CRMDataUtils.transformationNullOrEmpty(address)
        }

        //图片
        val list = ArrayList<String>()
        // The size check repeats isNotEmpty, so an empty or null list skips the whole image
        // section and leaves the container gone.
        if (imageUrls?.isNotEmpty() == true && imageUrls.size > 0) {
            mClImageView?.visibility = View.VISIBLE
            // All slots start INVISIBLE rather than GONE, so they keep their space in the row
            // while unused slots stay blank.
            mIvImageOne?.visibility = View.INVISIBLE
            mIvImageTwo?.visibility = View.INVISIBLE
            mIvImageThree?.visibility = View.INVISIBLE
            mIvImageFour?.visibility = View.INVISIBLE
            mTvImageFour?.visibility = View.INVISIBLE

            //用于预览图片
            imageUrls?.let {
                for (url in it) {
                    // The preview list holds full URLs made by prefixing the server base URL, in
                    // the same order as imageUrls, so a slot index below maps directly to a
                    // preview index.
                    list.add(UploadService.stsServerBaseUrl + url.toString())
                }
            }

            when {
                // Each when stands alone rather than as an else chain, so every threshold the size
                // reaches reveals its slot. Three URLs show slots one to three and leave slot four
                // and the count hidden. Thumbnails load the stored URL as given, without the base
                // prefix, and a null entry becomes an empty string.
                imageUrls.size >= 1 -> {
                    mIvImageOne?.visibility = View.VISIBLE
                    CRMImageLoadUtils.getRectangleImage(
                        mContext,
                        imageUrls[0] ?: "",
                        mIvImageOne
                    )
                }
            }

            when {
                imageUrls.size >= 2 -> {
                    mIvImageTwo?.visibility = View.VISIBLE
                    CRMImageLoadUtils.getRectangleImage(
                        mContext,
                        imageUrls[1] ?: "",
                        mIvImageTwo
                    )
                }
            }

            when {
                imageUrls.size >= 3 -> {
                    mIvImageThree?.visibility = View.VISIBLE
                    CRMImageLoadUtils.getRectangleImage(
                        mContext,
                        imageUrls[2] ?: "",
                        mIvImageThree
                    )
                }
            }

            when {
                imageUrls.size >= 4 -> {
                    mIvImageFour?.visibility = View.VISIBLE
                    CRMImageLoadUtils.getRectangleImage(
                        mContext,
                        imageUrls[3] ?: "",
                        mIvImageFour
                    )
                }
            }

            when {
                // With five or more URLs the label shows how many are not shown: seven URLs give
                // "+ 3", since four occupy the slots.
                imageUrls.size >= 5 -> {
                    mTvImageFour?.visibility = View.VISIBLE
                    mTvImageFour?.text = "+ ${imageUrls.size - 4}"
                }
            }
        }

        //点击事件

        //跟踪记录点击,查看详情
        mLlRoot?.setOnClickListener(object : OnMultiClickListener() {
            // Each click handler captures this call's parameters, so a later setData replaces it
            // with one holding the new record's values. With a null listener a click does nothing.
            override fun onMultiClick(v: View) {
                listener?.onFollowUpRecordItemClick(position, id)
            }
        })

        //mUserAvatar 点击用户头像,查看用户信息
        mUserAvatar?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The avatar is passed with the server base URL prefixed, unlike the value handed
                // to setUserData above.
                listener?.onFollowUpRecordItemAvatarClick(
                    position,
                    UploadService.stsServerBaseUrl + avatar
                )
            }
        })

        //查看来自的原始跟踪记录的款目
        mTvSourceBusinessOpportunity?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onFollowUpRecordItemSourceBusinessOpportunityClick(
                    position,
                    businessId,
                    businessType
                )
            }
        })

        //跟进地址
        mTvAddress?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Coordinates and city are passed as received, still strings, with no parsing or
                // check.
                listener?.onFollowUpRecordItemAddressClick(
                    position,
                    longitude,
                    latitude,
                    city
                )
            }
        })

        //图片 预览
        mIvImageOne?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The last argument is the index into the preview list where the preview should
                // start; slots one to four pass 0 to 3.
                listener?.onFollowUpRecordItemImageClick(
                    position,
                    list,
                    0
                )
            }
        })

        mIvImageTwo?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onFollowUpRecordItemImageClick(
                    position,
                    list,
                    1
                )
            }
        })

        mIvImageThree?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onFollowUpRecordItemImageClick(
                    position,
                    list,
                    2
                )
            }
        })

        mIvImageFour?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onFollowUpRecordItemImageClick(
                    position,
                    list,
                    3
                )
            }
        })

        // The overflow label passes index 0, so the preview opens at the first image.
        mTvImageFour?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onFollowUpRecordItemImageClick(
                    position,
                    list,
                    0
                )
            }
        })
    }
}
