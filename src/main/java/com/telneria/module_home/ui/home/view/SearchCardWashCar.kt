/*
 * Fills the shared banner layout with the second car banner image and makes it show a toast on
 * tap. It returns the view unattached.
 */
package com.telneria.module_home.ui.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.telneria.common.utils.ToastUtils
import com.telneria.module_home.R

class SearchCardWashCar() {

    fun getView(context: Context, datas: ArrayList<String>): View {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        // Uses the same banner layout as SearchCardYangCar; only the drawable differs.
        val view = layoutInflater.inflate(R.layout.layout_search_card_banner, null)

        val imvImage = view.findViewById<ImageView>(R.id.imv_image)
        imvImage.setImageResource(R.drawable.pic_search_car_banner_2)
        imvImage.setOnClickListener {
            ToastUtils.shortToast("点击跳转")
        }

        return view
    }
}
