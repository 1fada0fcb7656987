/*
 * Builds a ride-request search card with start, destination and submit views, each wired only to a
 * fixed toast. The view is returned without a parent.
 */
package com.telneria.module_home.ui.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telneria.common.utils.ToastUtils
import com.telneria.module_home.R

class SearchCardUserCar {
    fun getView(context: Context,datas:ArrayList<String>): View {
        // Inflated with a null root, so the layout's root params are dropped until the caller adds
        // the view.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_search_use_car, null)

        view.findViewById<TextView>(R.id.edt_start).setOnClickListener {
            ToastUtils.shortToast("起始点")
        }
        view.findViewById<TextView>(R.id.edt_destination).setOnClickListener {
            ToastUtils.shortToast("目的地")
        }
        view.findViewById<TextView>(R.id.tv_enter).setOnClickListener {
            ToastUtils.shortToast("用车")
        }

        return view
    }
}
