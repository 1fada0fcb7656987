/*
 * Shows one certificate, chosen by the id that ARouter injects, as a banner of images with the
 * first entry's remark underneath. initView asks TrainCertificateViewModel for the details and
 * observes the result. Each non-null emission fills the banner and appends every item's
 * backgroundPic to dataList. Tapping a banner item opens BigImageShowActivity with the tapped url,
 * id and position, plus the whole dataList so the viewer can page through every image.
 */
package com.telneria.module_training.maue.ui.certificate

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseVMActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.comm.basemodule.utils.view.banner.YBannerView
import com.telneria.module_training.comm.basemodule.utils.view.banner.indicator.CircleIndicator
import com.telneria.module_training.entity.certemplate.CertificateDetailModel
import com.telneria.module_training.maue.action.viewmodel.TrainCertificateViewModel
import com.telneria.module_training.util.cusview.bigImage.BigImageShowActivity
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CertificateDetailActivity : BaseVMActivity(), YBannerView.ItemClickListener {
    // Filled from the "id" intent extra by CertificateDetailActivity$$ARouter$$Autowired
    @JvmField
    var id: Int? = -1

    /**
     * The view model is created on first access, and getViewModel below returns this same
     * instance, so the base class and this screen share it.
     */
    private val mViewModel: TrainCertificateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(TrainCertificateViewModel::class)
    }
    val url = "https://download.example/training/common/download?fileId=1334016591909748736&fileName=2020/12/02/e6f40c88-a450-443e-aff8-ad5adabeee2a.jpg"
    /**
     * URLs are stored in result order, so index i matches banner position i. The list is never
     * cleared, so a later emission appends after the earlier URLs.
     */
    var dataList: ArrayList<String> = ArrayList()
    override fun getViewModel(): TrainBaseViewModel {
        return mViewModel
    }

    override fun setTitle(): String {
        return resources.getString(R.string.training_main_tab_11)
    }

    override fun getLayoutId(): Int {
        return R.layout.train_activity_certificate_detail
    }

    override fun initView() {
        (findViewById(R.id.banner_view) as YBannerView).setIndicator(CircleIndicator(this))
        // id must already be non-null when initView runs, because it is dereferenced with !! here.
        mViewModel.getCertificateListDetails(id!!).observe(this, Observer<List<CertificateDetailModel>?> {
            if (it != null) {
                (findViewById(R.id.banner_view) as YBannerView).setBannerData(it)
                for (index in 0 until it.size) {
                    // If backgroundPic is null, toString stores the text "null" in its slot.
                    dataList.add(it[index].backgroundPic.toString())
                }
                // The remark comes from the first item; an empty list has none to show.
                if (it.isNotEmpty()) findViewById<TextView>(R.id.certificate_resume_text).text = it[0].certificateRemark.toString()
            }

        })
        (findViewById(R.id.banner_view) as YBannerView).setItemClickListener(this)
    }
    /**
     * The banner calls this for each item tap. It passes dataList as collected so far, not only
     * the tapped URL.
     */
    override fun click(position: Int, url_id: Int, url: String?) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putInt("id", url_id)
        bundle.putInt("position", position)
        bundle.putStringArrayList("url_list", dataList)
        CertificateDetailActivity@ this@CertificateDetailActivity.startActivity(Intent(this@CertificateDetailActivity, BigImageShowActivity::class.java).putExtras(bundle))
    }
}
