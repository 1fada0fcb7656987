/*
 * Shows a full-screen, dimmed popup with a tip text and a confirm button that closes it. Callers
 * chain create() and setTitle(). initAttributes sets the layout, the full size, the input-method
 * animation and a black dim at 0.2, and initViews binds the two text views from that layout.
 * setRemark writes the tip and wires the confirm click, so it works only after initViews has run.
 */
package com.telneria.salary.popWindow

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.telneria.commonHrm.view.easypop.BasePopup
import com.telneria.salary.R

class TipPop : BasePopup<TipPop>(), View.OnClickListener {
    private val TAG = TipPop::class.java.simpleName
    private var name : String = ""
    private lateinit var tv_tip : TextView
    private lateinit var tv_confirm : TextView
    companion object{

        fun create(): TipPop {
            return TipPop()
        }
    }

    fun setTitle(title: String): TipPop {
        name = title
        return self()
    }

    override fun initAttributes() {
        setContentView(R.layout.tip_pop)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setAnimationStyle(android.R.style.Animation_InputMethod)
        setFocusAndOutsideEnable(true)
        setBackgroundDimEnable(true)
        setDimValue(0.2f)
        setDimColor(Color.BLACK)
    }

    override fun initViews(view: View?, pop: TipPop?) {
        tv_tip = findViewById(R.id.tv_tip)
        tv_confirm = findViewById(R.id.tv_confirm);
    }

    /**
     * Touches lateinit views, so calling it before initViews throws; until it runs, the confirm
     * button has no listener and cannot dismiss the popup.
     */
    fun setRemark(remark: String) {
        tv_tip.text = remark
        tv_confirm.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_confirm->{
                dismiss()
            }
        }
    }
}
