/*
 * Shows a centered consent dialog whose three text blocks are styled when the popup is created.
 * The top and bottom blocks get blue clickable phrases, and the middle block gets black bold
 * phrases. Tapping a clickable phrase opens the privacy-policy or user-agreement web page, chosen
 * by the phrase's own text. The agree and disagree buttons forward to a listener that is read at
 * click time, so it can be set before or after the popup is shown. Neither button dismisses the
 * popup here.
 */
package com.telneria.common.view.popupview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.telneria.common.R
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.router.ARouterLauncher
import com.telneria.xpopup.core.CenterPopupView

import java.util.regex.Pattern

/**
 * The three lateinit TextViews are only usable after onCreate has bound them; touching them
 * earlier throws.
 */
class PrivacyAgreePopupView(context: Context) : CenterPopupView(context) {
    private lateinit var tvContentTop: TextView
    private lateinit var tvContentMiddle: TextView
    private lateinit var tvContentBottom: TextView
    /**
     * Null until setOnBtnClickListener is called; while it is null, both buttons do nothing.
     */
    private var listener: OnClickListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_privacy_agree_layout
    }

    override fun onCreate() {
        super.onCreate()
        tvContentTop = findViewById(R.id.tv_content_top)
        tvContentMiddle = findViewById(R.id.tv_content_middle)
        tvContentBottom = findViewById(R.id.tv_content_bottom)
        // highStr skips the empty fourth argument, so the top block gets exactly one link.
        highStr(
            tvContentTop,
            "欢迎来到薪起程！我们依据最新监管要求更新了《薪起程用户隐私政策》，特向您说明如下：\n",
            "《薪起程用户隐私政策》",
            ""
        )
        // These phrases only get bold black emphasis and no links, because highlight attaches no
        // ClickableSpan.
        highlight(tvContentMiddle,
            "1. 为向您提供办公、沟通、搜索、交易等基本功能，我们会收集、使用必要的信息；\n"
                    + "2. 为保障您的账号和使用安全，我们会申请获取您的手机信息（手机号、IMEI、IMSI）；为进行日志缓存，" +
                    "或为您提供图片、视频等下载，我们会申请获取本机储存权限；为向您提供个性化内容推送和更精准的服务，" +
                    "我们会申请获取设备定位信息。您也有权拒绝或取消授权。\n"
                    + "3. 我们会采取业界先进的安全措施保护您的信息安全。\n"
                    + "4. 未经您的明示授权，我们不会从第三方获取、共享或提供您的个人信息。\n",
            "（手机号、IMEI、IMSI）", "本机储存权限", "设备定位信息"
        )
        // Both titles in this block become links, and each match gets its own span whose phrase
        // decides which page opens.
        highStr(
            tvContentBottom,
            "请点击链接阅读完整《薪起程用户协议》和《薪起程用户隐私政策》，在使用薪起程软件及服务前，请您务必阅读" +
                    "并理解该政策，当您点击“同意并继续”，即表示您已充分理解并接受该协议及政策全部内容。\n"
                    + "\n如您对内容有任何疑问，可通过客服与我们联系。如果您不同意本隐私政策的任何内容，您可以选择该选项，并停止使用薪起程软件和服务。",
            "《薪起程用户隐私政策》", "《薪起程用户协议》"
        )
        // The callback receives this popup instance rather than the clicked view.
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            listener?.onAgree(this@PrivacyAgreePopupView)
        }
        findViewById<TextView>(R.id.tv_disagree).setOnClickListener {
            listener?.onDisagree(this@PrivacyAgreePopupView)
        }
    }

    /**
     * Applies black colour and bold to every occurrence of each non-empty phrase. Each phrase is
     * compiled as a regular expression, so it matches literally only while it holds no regex
     * metacharacters. The full-width brackets the callers pass are ordinary characters.
     * Overlapping phrases stack their spans.
     */
    private fun highlight(
        textView: TextView, content: String,
        vararg needHighStr: String
    ) {
        val spannableString = SpannableString(content)
        val patternText: Array<out String> = needHighStr
        for (patternStr in patternText) {
            if (!TextUtils.isEmpty(patternStr)) {
                val pattern = Pattern.compile(patternStr)
                val matcher = pattern.matcher(spannableString)
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        textView.text = spannableString
    }

    /**
     * Like highlight, but for at most two phrases, and each match also becomes a clickable span
     * that carries the phrase that produced it. For example, the bottom text contains each title
     * once, which gives two links that open different pages.
     */
    private fun highStr(
        textView: TextView, content: String,
        needHighStr: String, needHighStr2: String
    ) {
        val spannableString = SpannableString(content)
        if (!TextUtils.isEmpty(needHighStr)) {
            val pattern = Pattern.compile(needHighStr)
            val matcher = pattern.matcher(spannableString)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#3770EB")),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    MyCheckTextView(needHighStr),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        if (!TextUtils.isEmpty(needHighStr2)) {
            val pattern = Pattern.compile(needHighStr2)
            val matcher = pattern.matcher(spannableString)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#3770EB")),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    MyCheckTextView(needHighStr2),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        textView.text = spannableString
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans.
        // The transparent highlight removes the background that is otherwise drawn behind a
        // pressed link.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    fun setOnBtnClickListener(listener: OnClickListener?) {
        this.listener = listener
    }

    interface OnClickListener {
        fun onAgree(dialog: PrivacyAgreePopupView)
        fun onDisagree(dialog: PrivacyAgreePopupView)
    }

    /**
     * Click span keyed by its phrase. A phrase containing the privacy-policy wording opens
     * law.html, and one containing the user-agreement wording opens aboutUs.html, both under
     * HttpConfig.LAW_ABOUT_URL. Any other phrase does nothing. The privacy check runs first, so a
     * phrase containing both words opens the policy.
     */
    class MyCheckTextView(var string: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (string.contains("隐私政策")) {
                ARouterLauncher.launcherWebView(
                    DynamicsAppSample.Builder()
                        .setUrl(HttpConfig.LAW_ABOUT_URL + "law.html")
                        .setStyle(4)
                        .setTitle("隐私政策").builder(), 1
                )
            } else if (string.contains("用户协议")) {
                ARouterLauncher.launcherWebView(
                    DynamicsAppSample.Builder()
                        .setUrl(HttpConfig.LAW_ABOUT_URL + "aboutUs.html")
                        .setStyle(4)
                        .setTitle("用户协议").builder(), 1
                )
            }
        }

        /**
         * Replaces the default link look: it keeps the same blue as the ForegroundColorSpan and
         * drops the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#3770EB")
            ds.isUnderlineText = false

        }
    }

}
