/*
 * A full-width popup built on BasePopup that offers add-node, transfer and cancel actions.
 * initAttributes sets its layout, input-method animation and 20% black dim. initViews binds the
 * top overlay and three buttons, all with this popup as their click listener. onClick closes the
 * popup and then sends a numeric code to the listener registered through setPopClickListener.
 */
package com.telneria.approval.views.dialog

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.telneria.approval.R
import com.telneria.commonHrm.view.easypop.BasePopup

class HandleApprovalMorePop : BasePopup<HandleApprovalMorePop>() , View.OnClickListener {
    private val TAG = HandleApprovalMorePop::class.java.simpleName

    private lateinit var view_overlay : View            //顶部透明区域
    private lateinit var btn_add_node: Button         //加签
    private lateinit var btn_transfer: Button         //转交
    private lateinit var btn_cancel: Button            //取消

    private var name: String = ""                           //名字

    /**
     * This must be set through setPopClickListener before add-node or transfer is clicked, or
     * reading the lateinit field throws UninitializedPropertyAccessException.
     */
    private lateinit var onPopItemClickListener: HandleApprovalMorePop.OnPopItemClickListener

    companion object {
        fun create(): HandleApprovalMorePop {
            return HandleApprovalMorePop()
        }
    }

    override fun initAttributes() { //设置布局文件
        setContentView(R.layout.handle_approval_more_pop)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setAnimationStyle(android.R.style.Animation_InputMethod)
        setFocusAndOutsideEnable(true)
        setBackgroundDimEnable(true)
        setDimValue(0.2f)
        setDimColor(Color.BLACK)
    }

    /**
     * Stores the title in name and returns self() so calls can be chained after create().
     */
    fun setTitle(title: String): HandleApprovalMorePop {
        name = title
        return self()
    }

    fun setPopClickListener(listener: OnPopItemClickListener) { //设置事件监听
        this.onPopItemClickListener = listener
    }

    override fun initViews(view: View?, popup: HandleApprovalMorePop?) {
        view_overlay = findViewById(R.id.view)
        btn_add_node = findViewById(R.id.btn_add_node)
        btn_transfer = findViewById(R.id.btn_transfer)
        btn_cancel = findViewById(R.id.btn_cancel)

        view_overlay.setOnClickListener(this)
        btn_add_node.setOnClickListener(this)
        btn_transfer.setOnClickListener(this)
        btn_cancel.setOnClickListener(this)
    }

    /**
     * Every click dismisses first, including the overlay and cancel, which match no branch and so
     * notify no one.
     */
    override fun onClick(v: View?) {
        dismiss()
        when (v) {
            btn_add_node -> { //加签
                onPopItemClickListener.OnPopItemClick(2)
            }
            btn_transfer -> { //转交
                onPopItemClickListener.OnPopItemClick(3)
            }
        }
    }

    /**
     * The position is 2 for add-node and 3 for transfer.
     */
    interface OnPopItemClickListener{
        fun OnPopItemClick(position: Int)
    }
}
