/*
 * Collects dialog settings through a fluent Builder and freezes them into a DialogBuilder instance
 * that a dialog reads. Callers start with newBuilder() and chain setters that each return the same
 * Builder. They then call build(), whose constructor copies every Builder field once.
 */
package com.telneria.common.dialog.help

/**
 * Because fields are copied in init, later changes to the Builder do not reach an instance that is
 * already built, though both still refer to the same callback objects.
 */
class DialogBuilder(builder: Builder) {
    var strTitle=""
    var strMsg=""
    var strHint=""
    var strConfirm=""
    var strCancle=""
    var iconRes=-1
    var password=false
    var cancelable=false
    var cancelClick:CancelClick?=null
    var confirmClick:ConfirmClick?=null

    init {
        this.strTitle=builder.strTitle
        this.strMsg=builder.strMsg
        this.strHint=builder.strHint
        this.strConfirm=builder.strConfirm
        this.strCancle=builder.strCancle
        this.iconRes=builder.iconRes
        this.password=builder.password
        this.cancelable=builder.cancelable
        this.cancelClick=builder.cancelClick
        this.confirmClick=builder.confirmClick
    }

    /**
     * Read-only aliases over the copied fields; input returns the hint text, iconRes stays -1
     * unless setIcon ran, and password and cancelable have no alias, so readers use those vars
     * directly.
     */
    val title get() = strTitle
    val content get() = strMsg
    val icon get() = iconRes
    val input get() = strHint
    val confirm get() = strConfirm
    val cancle get() = strCancle

    companion object {
        fun newBuilder(): Builder {
            return Builder()
        }
    }

    class Builder {

        var strTitle=""
        var strMsg=""
        var strHint=""
        var strConfirm=""
        var strCancle=""
        var iconRes=-1
        var password=false
        var cancelable=false
        var cancelClick:CancelClick?=null
        var confirmClick:ConfirmClick?=null

        fun setTitle(title:String):Builder{
            this.strTitle=title
            return this
        }

        fun setContent(msg:String):Builder{
            this.strMsg=msg
            return this
        }

        fun setInput(hint:String):Builder{
            this.strHint=hint
            return this
        }

        /**
         * setInput(hint) alone leaves password unchanged, so an earlier setInput(hint, true) stays
         * in effect.
         */
        fun setInput(hint:String,password: Boolean):Builder{
            this.strHint=hint
            this.password=password
            return this
        }

        fun setIcon(icon:Int):Builder{
            this.iconRes=icon
            return this
        }

        fun setButton():Builder{
            this.strConfirm="确定"
            this.strCancle="取消"
            return this
        }

        /**
         * Only the confirm label changes here, so calling setButton() then setButton("Save")
         * yields confirm "Save" and keeps the default cancel label.
         */
        fun setButton(confirm:String):Builder{
            this.strConfirm=confirm
            return this
        }
        fun setButton(confirm:String,cancle:String):Builder{
            this.strConfirm=confirm
            this.strCancle=cancle
            return this
        }

        fun confirmClick(confirmClick:ConfirmClick):Builder{
            this.confirmClick=confirmClick
            return this
        }

        fun cancelClick(cancelClick:CancelClick):Builder{
            this.cancelClick=cancelClick
            return this
        }

        fun build(): DialogBuilder {
            return DialogBuilder(this)
        }

    }
}
