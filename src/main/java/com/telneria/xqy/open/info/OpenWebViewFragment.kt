/*
 * Shows a web page under a title bar whose back button finishes the activity. start wraps the
 * title and URL in a FragmentSingle for ContainerActivity, and getFragment stores them in the
 * arguments under "BEAN_DETAILS" and "BEAN_DETAILS2". initData reads them back, sets the title
 * text, enables JavaScript and then loads the URL into the WebView.
 */
package com.telneria.xqy.open.info

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telneria.signsdk.R
import com.telneria.xqy.base.mvp.BaseMvpFragment
import com.telneria.xqy.ui.ContainerActivity
import com.telneria.xqy.ui.Single
import kotlin.jvm.JvmStatic

class OpenWebViewFragment : BaseMvpFragment<Nothing>() {


    companion object {

        @JvmStatic
        fun start(context: Context, title: String?, url: String?) {
            ContainerActivity.start(context, FragmentSingle(title, url))
        }
    }

    /**
     * Uses requireView throughout, so this must run after the view has been created.
     */
    override fun initData(bundle: Bundle?) {


        requireView().findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            activity?.finish()
        }

        // With no arguments or no entry, the title is set to null, and the TextView shows it as
        // empty.
        requireView().findViewById<TextView>(R.id.tv_title).text = arguments?.getString("BEAN_DETAILS")

        requireView().findViewById<WebView>(R.id.webview).settings.apply {
            javaScriptEnabled = true
            // The mixed-content setting exists only from API 21, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 21) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        // The settings above are applied before loadUrl, so the first page load already runs with
        // JavaScript on.
        requireView().findViewById<WebView>(R.id.webview).loadUrl(arguments?.getString("BEAN_DETAILS2"))

    }

    override fun getLayoutId(): Int = R.layout.xqy_open_fragment_webview

    override fun createPresenter(): Nothing? {
        return null
    }


    /**
     * Both values may be null, and the Bundle and the Parcel both pass a null string through
     * unchanged.
     */
    class FragmentSingle(private val title: String?, private val url: String?) : Single {

        override fun getFragment(): Fragment = OpenWebViewFragment().apply {
            arguments = Bundle().also {
                it.putString("BEAN_DETAILS", title)
                it.putString("BEAN_DETAILS2", url)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * The title is written before the url, and createFromParcel reads two strings in that same
         * order. Changing the order on one side alone would swap title and URL.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(url)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<FragmentSingle> {
                override fun createFromParcel(source: Parcel): FragmentSingle =
                    FragmentSingle(
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<FragmentSingle?> =
                    arrayOfNulls(size)
            }
        }
    }
}
