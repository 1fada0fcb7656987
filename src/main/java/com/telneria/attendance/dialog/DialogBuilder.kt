/*
 * Holds the settings for one clock-in dialog: layout resource ID, animation resource ID, title,
 * card state and content. Builder collects them through chained with* calls, and build copies them
 * into a new DialogBuilder. newBuilder(dialogBuilder) copies the values back the other way, so an
 * existing configuration can be altered and rebuilt. After building, title, state and content can
 * still be replaced through setters.
 */
package com.telneria.attendance.dialog

class DialogBuilder(builder: Builder) {
    /**
     * Stays 0 unless withResources was called.
     */
    var resources :Int = 0
    private var title: String? = ""
    /**
     * Nullable because withCardState accepts null, while setCardState only takes non-null values.
     */
    private var cardState: Int? = 0
    private var content: String? = ""
    var inputAnimations :Int= 0

    companion object {
        fun newBuilder(): Builder {
            return Builder()
        }

        /**
         * Copies every value, nulls included, one to one, so building the result gives an equal
         * but separate configuration.
         */
        fun newBuilder(dialogBuilder: DialogBuilder): Builder {
            val builder = Builder()
            builder.resources =  dialogBuilder.resources
            builder.inputAnimations = dialogBuilder.inputAnimations
            builder.title = dialogBuilder.getTitle()
            builder.cardState = dialogBuilder.getCardState()
            builder.content = dialogBuilder.getContent()
            return builder
        }
    }

    /**
     * Values are copied at build time; later changes to the Builder do not reach this object.
     */
    init {
        this.resources = builder.resources
        this.inputAnimations = builder.inputAnimations
        this.title =builder.title
        this.cardState = builder.cardState
        this.content = builder.content
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getTitle(): String? {
        return title
    }

    fun setCardState(cardState: Int) {
        this.cardState = cardState
    }

    fun getCardState(): Int? {
        return cardState
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun getContent(): String? {
        return content
    }


    class Builder{
         /**
          * Internal so DialogBuilder's init and newBuilder can read and write these fields
          * directly, while callers outside the module use the with* methods.
          */
         internal var resources :Int = 0
         internal var title: String? = ""
         internal var cardState: Int? = 0
         internal var content: String? = ""
         internal var inputAnimations :Int= 0


        //设置布局资源ID
        fun withResources(resources: Int): Builder {
            this.resources = resources
            return this
        }


        //加载动画资源ID
        fun withInputAnimations(inputAnim: Int): Builder {
            this.inputAnimations = inputAnim
            return this
        }

        fun withTitle(title: String?): Builder {
            this.title = title
            return this
        }
        //打卡状态，1为成功
        fun withCardState(cardState: Int?):Builder{
            this.cardState = cardState
            return this
        }
        //dialog提示信息
        fun withContent(content: String?):Builder{
            this.content = content
            return this
        }

        /**
         * Each call creates a new DialogBuilder from the current values, so one Builder can
         * produce several.
         */
        fun build(): DialogBuilder = DialogBuilder(this)
    }
}
