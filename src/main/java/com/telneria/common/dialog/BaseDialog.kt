/*
 * Shows a message dialog whose content comes from a DialogBuilder passed to setBuilder before the
 * fragment creates its view. onCreate applies the untitled SakuraDialog style, and onCreateView
 * inflates dia_dialog. It then shows or hides the title, icon, message, input field and cancel
 * button depending on whether the matching builder values are empty or -1. onStart sizes the
 * window. Button clicks are sent to the builder's cancelClick and confirmClick callbacks, and the
 * confirm callback receives the typed text.
 */
package com.telneria.common.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.telneria.common.R
import com.telneria.common.dialog.help.DialogBuilder

class BaseDialog : DialogFragment() 
{
    /**
     * Must be assigned through setBuilder before onCreateView runs; reading an unset lateinit
     * property throws.
     */
    lateinit var dialogBuilder: DialogBuilder;

    override fun onStart() 
    {
        super.onStart()
        val outMetrics = DisplayMetrics()
        // The double !! means onStart expects the dialog and its window to exist already.
        dialog!!.window!!.attributes.windowAnimations = R.style.SakuraDialog
        activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
        // Width is 80 percent of the display: a 1080-pixel-wide screen gives an 864-pixel window,
        // while the height wraps the content.
        dialog?.window?.setLayout( (outMetrics.widthPixels*0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    override fun onCreate(savedInstanceState: Bundle?) 
    {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE drops the platform title bar, so the dia_title view in the layout is the
        // only title.
        setStyle(STYLE_NO_TITLE,R.style.SakuraDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? 
    {
        var v:View? 
        if(dialogBuilder!=null)
        {
            v = inflater.inflate(R.layout.dia_dialog,null)
            // The title shows only when title is non-empty, and its text then comes from strTitle.
            if(TextUtils.isEmpty(dialogBuilder?.title))
                v.findViewById<TextView>(R.id.dia_title).visibility = View.GONE
            else
            {
                v.findViewById<TextView>(R.id.dia_title).visibility = View.VISIBLE
                v.findViewById<TextView>(R.id.dia_title).text = dialogBuilder?.strTitle
            }
            // The value -1 in icon means no icon; any other value shows iconRes.
            if(dialogBuilder.icon==-1)
                v.findViewById<ImageView>(R.id.dia_icon).visibility = View.GONE
            else
            {
                v.findViewById<ImageView>(R.id.dia_icon).visibility = View.VISIBLE
                v.findViewById<ImageView>(R.id.dia_icon).setImageResource(dialogBuilder.iconRes)
            }
            if(TextUtils.isEmpty(dialogBuilder.content))
               v.findViewById<TextView>(R.id.dia_msg).visibility = View.GONE
            else
            {
                v.findViewById<TextView>(R.id.dia_msg).text = dialogBuilder.strMsg
                v.findViewById<TextView>(R.id.dia_msg).visibility =View.VISIBLE
            }
            // The field appears only for non-empty input; it then shows strHint and starts with no
            // text.
            val inputEmpty = TextUtils.isEmpty(dialogBuilder.input)
            if(inputEmpty)
                v.findViewById<EditText>(R.id.dia_edt).visibility = View.GONE
            else
            {
                v.findViewById<EditText>(R.id.dia_edt).visibility = View.VISIBLE
                v.findViewById<EditText>(R.id.dia_edt).hint = dialogBuilder.strHint
                v.findViewById<EditText>(R.id.dia_edt).setText("")
            }
            // Two buttons need both cancle and confirm to be non-empty. If either is empty, the
            // cancel button and its divider are hidden and confirm shows strConfirm or is blank.
            if(TextUtils.isEmpty(dialogBuilder.cancle)||TextUtils.isEmpty(dialogBuilder.confirm))
            {
                v.findViewById<TextView>(R.id.dia_cancel).visibility = View.GONE
                v.findViewById<View>(R.id.dia_line_bottom).visibility= View.GONE
                v.findViewById<TextView>(R.id.dia_confirm).text = if (TextUtils.isEmpty(dialogBuilder.strConfirm)) "" else dialogBuilder.strConfirm
            }
            else
            {
                v.findViewById<TextView>(R.id.dia_cancel).visibility = View.VISIBLE
                v.findViewById<View>(R.id.dia_line_bottom).visibility= View.VISIBLE
                v.findViewById<TextView>(R.id.dia_cancel).text = dialogBuilder.strCancle
                v.findViewById<TextView>(R.id.dia_confirm).text = dialogBuilder.strConfirm
                v.findViewById<TextView>(R.id.dia_cancel).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Dismisses before notifying, so the cancel callback need not close the
                        // dialog.
                        this@BaseDialog.dialog?.dismiss()
                        if (dialogBuilder.cancelClick != null) {
                            dialogBuilder?.cancelClick?.onCancelClick(this@BaseDialog)
                        }
                    }

                })
            }

            // Unlike cancel, confirm does not dismiss. Closing is left to onConfirmClick, which
            // receives this fragment.
            v.findViewById<TextView>(R.id.dia_confirm).setOnClickListener(object : View.OnClickListener
            {
                override fun onClick(p0: View?) 
                {
                    if(dialogBuilder.confirmClick!=null)
                    {
                        val editTxt:EditText = v.findViewById<EditText>(R.id.dia_edt)
                        // A hidden or empty field yields "", so the callback always gets a
                        // non-null String.
                        val content:String  = if(!TextUtils.isEmpty(editTxt.text.toString())) editTxt.text.toString()  else ""
                        dialogBuilder?.confirmClick?.onConfirmClick(content,this@BaseDialog )
                    }
                }
                
            })
            return v

        }
        return view
    }
    companion object 
    {
        fun newInstance(): BaseDialog 
        {
            return BaseDialog()
        }
    }

    /**
     * Stores the builder that onCreateView reads.
     */
    fun setBuilder(mDialogBuilder:DialogBuilder)
    {
        dialogBuilder = mDialogBuilder
    }
}
