/*
 * Shows one employee's personal archive record on a single screen. initData reads the company code
 * from the launching intent and asks the presenter to query the record for the cached user's
 * employee code. queryEmployeeRecordSucc copies the record's fields into the layout's text views
 * and formats the two timestamps as dates. It also loads the head photo with Glide and takes the
 * ID card front and back photo URLs and names out of the electronic info list into fields.
 * Underlined links open the face info, ID card image and contract screens, and the image links
 * read those fields at tap time.
 */
package com.telneria.archives.personal

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.telneria.archives.bean.DataQueryEmployeeRecordBean
import com.telneria.attendance.ActivityLauncher
import com.telneria.attendance.R
import com.telneria.attendance.base.LibBaseMvpActivity
import com.telneria.attendance.calendarview.utils.CalendarUtils
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.utils.RequestOptionsUtils
import com.telneria.commonHrm.utils.StringUtils
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_personal_archives.*

/**
 * 个人档案页面
 */
class PersonalArchivesActivity : LibBaseMvpActivity<IPersonalArchivesContract.IPresenter>(), IPersonalArchivesContract.IView {
    // URL and file name of the front and back ID card photos. The electronic info loop in
    // queryEmployeeRecordSucc fills them, and the two photo click listeners read them. They stay
    // empty strings unless an entry arrives with a matching field code and a non-null first
    // content item.
    var frontOfIdCardPhotoUrl = ""
    var frontOfIdCardPhotoName = ""
    var backOfIdCardPhotoUrl = ""
    var backOfIdCardPhotoName = ""
    // Company code from the launch intent. It is sent with the record query and also passed to the
    // face info and contract screens.
    var mCompanyCode = ""

    // Supplies the presenter for the base class and passes this activity to it as the view.
    override fun createPresenter(): IPersonalArchivesContract.IPresenter {
        return PersonalArchivesPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_archives
    }

    // Only the title text is changed here; mBack and toolbar are not touched.
    override fun configToolBar(mBack: LinearLayout?, toolbar: Toolbar?, title: TextView?) {
        title!!.text = "个人档案"
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent?) {
        // If the intent or the extra is missing, calling toString on the null result gives the
        // four-character string "null", not an empty string, and that text is sent with the query.
        mCompanyCode = intent?.getStringExtra("companyCode").toString()
        // The employee code comes from the cached user-center info, not from the intent. Only the
        // company code depends on how this screen was launched.
        mPresenter.queryEmployeeRecord(ApplicationCache.getUserCenterInfo().employeeCode, mCompanyCode)
    }

    override fun queryEmployeeRecordSucc(dataQueryEmployeeRecordBean: DataQueryEmployeeRecordBean) {
        // When data or infoMap is null the method does nothing. No view is filled and no click
        // listener is attached, so every label keeps what the layout defines.
        if (dataQueryEmployeeRecordBean.data != null && dataQueryEmployeeRecordBean.data.infoMap != null) {
            // One underlined label is built here and set on the face, ID card front, ID card back
            // and electronic contract views, so all four links show the same text.
            val content = "点击查看"
            val spanString = SpannableString(content)
            // 设置下划线文字
            spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)

            // Glide ties this load to the activity's lifecycle. If the photo cannot be loaded, the
            // error option shows the default user head icon instead.
            Glide.with(this)
                    .load(dataQueryEmployeeRecordBean.data.infoMap.photo)
                    .apply(RequestOptionsUtils.error(R.mipmap.icon_user_head_normal))
                    .into(head_icon)

            // Most text fields go through StringUtils.getNotNull before display, one view per
            // infoMap property.
            tv_personal_name.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.employeeName)
            tv_phone.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.phoneNumber)
            tv_card_number.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.idCardNo)
            // A birthTime of 0 is treated as "no date" and leaves the label empty. Any other value
            // is formatted with the pattern yyyy-MM-dd, so a date shows as, for example,
            // 1990-05-01.
            tv_birthday.text = if (dataQueryEmployeeRecordBean.data.infoMap.birthTime != 0L) CalendarUtils.getDateToString(dataQueryEmployeeRecordBean.data.infoMap.birthTime, "yyyy-MM-dd") else ""
            tv_sex.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.sex)
            tv_country.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.nationality)
            tv_personal_archives_detail_pinyin.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.nameSpelling)
            tv_personal_archives_detail_englishName.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.englishName)
            tv_personal_archives_detail_nation.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.nation)
            tv_personal_archives_base_native_place.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.nationPlace)
            tv_personal_archives_detail_political_outlook.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.politicalAppearance)
            tv_personal_archives_detail_education.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.education)
            tv_personal_archives_detail_marriageState.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.maritalStatus)
            tv_personal_archives_detail_graduateUniversity.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.graduationSchool)
            tv_personal_archives_detail_shcoolHour.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.schoolingTime)
            tv_personal_archives_detail_major.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.major)
            tv_personal_archives_detail_working_year.setText(StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.workingYears))
            tv_personal_archives_detail_social_age.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.socialWorkingYears)
            tv_personal_archives_detail_permanent_address.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.registerAddress)
            tv_personal_archives_detail_common_address.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.permanentAddress)
            tv_personal_archives_detail_home_phone.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.homePhone)
            tv_personal_archives_detail_personal_email.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.personalMailbox)
            tv_personal_archives_detail_emergency_contact.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.emergencyContact)
            tv_personal_archives_detail_emergency_contact_phone.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.emergencyContactPhone)

            tv_personal_archives_workState_jobNumber.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.jobNumber)
            tv_personal_archives_workState_staffId.text = dataQueryEmployeeRecordBean.data.infoMap.id
            tv_personal_archives_workState_incumbency.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.jobStatus)
            // Uses the same zero check as the birthday: an initiationTime of 0 leaves the entry
            // date blank instead of formatting it.
            tv_personal_archives_workState_entryTime.text = if (dataQueryEmployeeRecordBean.data.infoMap.initiationTime != 0L) CalendarUtils.getDateToString(dataQueryEmployeeRecordBean.data.infoMap.initiationTime, "yyyy-MM-dd") else ""
            tv_personal_archives_workState_affiliated_company.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.companyName)
            tv_contract_signing.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.contractSubjectEmployee)
            tv_personal_archives_workState_contractType.text = ""
            tv_personal_archives_workState_contractTime.text = ""
            tv_personal_archives_workState_employment_form.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.jobWay)
            tv_personal_archives_departments.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.deptName)
            tv_personal_archives_workState_organization.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.virtualName)
            tv_personal_archives_workState_post.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.position)
            tv_personal_archives_workState_postName.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.positionName)
            tv_personal_archives_workState_postType.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.jobType)
            tv_personal_archives_workState_rank.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.rank)
            tv_personal_archives_workState_superiorName.text = ""
            tv_personal_archives_workState_employee_type.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.employeeType)
            tv_personal_archives_workState_face_credentials.text = spanString
            tv_personal_archives_workState_internal_references.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.internalReferee)
            tv_personal_archives_workState_external_references.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.externalReferee)
            tv_personal_archives_workState_recruitment_source.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.recruitmentSources)
            tv_personal_archives_workState_office_phone.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.officePhone)
            tv_personal_archives_workState_company_email.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.mail)
            tv_personal_archives_workState_ic_card.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.icCardNo)
            tv_personal_archives_id_card_photo.text = spanString
            tv_personal_archives_id_card_photo_behind.text = spanString
            tv_personal_archives_electronic_contract.text = spanString
            tv_personal_archives_social_id_card.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.personalProvidentFundNumber)
            tv_personal_archives_social_insurance_area.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.providentFundPaymentPlace)
            tv_personal_archives_Accumulation_fund_card_number.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.personalProvidentFundNumber)
            tv_personal_archives_Accumulation_fund_area.text = StringUtils.getNotNull(dataQueryEmployeeRecordBean.data.infoMap.providentFundPaymentPlace)
            // Opens the face info screen with the same company code that was used for the record
            // query.
            tv_personal_archives_workState_face_credentials.setOnClickListener {
                // 查看人脸信息
                ActivityLauncher.viewFaceMessageActivity(this, mCompanyCode)
            }

            //电子信息列表
            val electronicInfoList = dataQueryEmployeeRecordBean.data.electronicInfoList
            // If electronicInfoList is null, the four photo fields keep their earlier values,
            // which are empty strings after the first response.
            if (electronicInfoList != null) {
                for (electronicInfoListBean in electronicInfoList) {
                    // Null entries are skipped so the field code and content list are never read
                    // from a missing item.
                    if (electronicInfoListBean == null) continue
                    // Only the first element of contentList is read for these field codes. An entry
                    // with an empty list is skipped. If several entries share a code, the last match wins.
                    if ("frontOfIdCardPhoto" == electronicInfoListBean.fieldCode && electronicInfoListBean.contentList.getOrNull(0) != null) {
                        frontOfIdCardPhotoUrl = electronicInfoListBean.contentList[0].fileUrl
                        frontOfIdCardPhotoName = electronicInfoListBean.contentList[0].fileName
                    }
                    // Tested separately from the front photo check. An entry can match at most one
                    // of the two codes, and each code updates only its own URL and name pair.
                    if ("backOfIdCardPhoto" == electronicInfoListBean.fieldCode && electronicInfoListBean.contentList.getOrNull(0) != null) {
                        backOfIdCardPhotoUrl = electronicInfoListBean.contentList[0].fileUrl
                        backOfIdCardPhotoName = electronicInfoListBean.contentList[0].fileName
                    }
                }
            }

            // The listener reads the photo fields when tapped, not when attached, so it passes
            // whatever the loop above stored. If no front photo entry arrived, it passes empty
            // strings under the photoUrl and photoName keys.
            tv_personal_archives_id_card_photo.setOnClickListener {
                // 身份证照片（正面）
                val bundle = Bundle()
                bundle.putString("title", "身份证照片（正面）")
                bundle.putString("photoUrl", frontOfIdCardPhotoUrl)
                bundle.putString("photoName", frontOfIdCardPhotoName)
                ActivityLauncher.viewImageShowActivity(this, bundle)
            }

            // Works the same way as the front photo listener but uses the back photo fields and
            // title.
            tv_personal_archives_id_card_photo_behind.setOnClickListener {
                // 身份证照片（背面）
                val bundle = Bundle()
                bundle.putString("title", "身份证照片（背面）")
                bundle.putString("photoUrl", backOfIdCardPhotoUrl)
                bundle.putString("photoName", backOfIdCardPhotoName)
                ActivityLauncher.viewImageShowActivity(this, bundle)
            }

            // Opens the contract screen with only the stored company code; no contract data from
            // this response is passed along.
            tv_personal_archives_electronic_contract.setOnClickListener {
                // 电子劳动合同
                ActivityLauncher.viewMyContractActivity(this, mCompanyCode)
            }
        }
    }

    override fun queryEmployeeRecordFail(error: String) {

    }
}
