/*
 * Binds a mixed list of form fields to RecyclerView rows: the init block maps numeric item types
 * to four layouts, and convert sends each row to one of four binders (picture, boolean, single
 * choice, text). Each binder first resets its child views to defaults, because a recycled holder
 * still carries the state of whatever row it showed before. It then applies item.readWriteAuth:
 * "1" styles the row as editable and wires input, "2" greys it out, and "3" hides the divider and
 * content. User edits are written back into the ComponentListItem fields content and contentStr,
 * and clicks are forwarded to the optional listener together with holder.layoutPosition. Text rows
 * keep their TextWatcher in the EditText tag, so the next bind can detach it before refilling the
 * field.
 */
package com.telneria.xxf.views.componentlist.adapter

import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.CommonUploadPictureManyView
import com.telneria.xxf.views.SlideButton
import com.telneria.xxf.views.componentlist.entry.ComponentListItem
import com.telneria.xxf.views.componentlist.listener.OnComponentListAdapterListener
import com.telneria.xxf.views.entry.CommonUploadPictureManyViewItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.telneria.xxf.views.listener.OnCommonUploadPictureManyViewListener

/**
 * 组件布局适配器
 */
class ComponentListAdapter(var listener: OnComponentListAdapterListener? = null) : BaseMultiItemQuickAdapter<ComponentListItem, MultiBaseViewHolder>(null) {

    /**
     * Several type numbers share one layout, and the binder is chosen in convert, not by layout.
     * These numbers must match the branches in convert. Type 23 has no layout here and no branch
     * there.
     */
    init {
        addItemType(1, R.layout.crm_adapter_component_list_single_line_text_view)
        addItemType(2, R.layout.crm_adapter_component_list_single_choice_view)
        addItemType(3, R.layout.crm_adapter_component_list_single_choice_view)
        addItemType(4, R.layout.crm_adapter_component_list_single_line_text_view)
        addItemType(5, R.layout.crm_adapter_component_list_single_line_text_view)
        addItemType(6, R.layout.crm_adapter_component_list_single_choice_view)
        addItemType(7, R.layout.crm_adapter_component_list_single_choice_view)
        addItemType(8, R.layout.crm_adapter_component_list_single_choice_view)
        addItemType(9, R.layout.crm_adapter_component_list_single_line_text_view)
        addItemType(10, R.layout.crm_adapter_component_list_picture_view)
        addItemType(11, R.layout.crm_adapter_component_list_single_choice_view)
        addItemType(12, R.layout.crm_adapter_component_list_single_line_text_view)
        addItemType(13, R.layout.crm_adapter_component_list_boolean_view)
        addItemType(14, R.layout.crm_adapter_component_list_single_choice_view)
        addItemType(15, R.layout.crm_adapter_component_list_single_line_text_view)
        addItemType(16, R.layout.crm_adapter_component_list_multiline_text_view)
        addItemType(17, R.layout.crm_adapter_component_list_single_choice_view)
        addItemType(18, R.layout.crm_adapter_component_list_single_choice_view)
        addItemType(19, R.layout.crm_adapter_component_list_single_choice_view)
        addItemType(20, R.layout.crm_adapter_component_list_single_choice_view)
        addItemType(21, R.layout.crm_adapter_component_list_single_choice_view)
        addItemType(22, R.layout.crm_adapter_component_list_single_choice_view)
        addItemType(24, R.layout.crm_adapter_component_list_single_choice_view)
    }

    override fun convert(holder: MultiBaseViewHolder, item: ComponentListItem) {
        // The when has no else branch, so a type missing from this list binds nothing. Types 15
        // and 16 differ from the other text types only by the flags passed to setSingleLineText.
        when (holder.itemViewType) {
            1 -> {
                setSingleLineText(holder, item)
            }
            2 -> {
                setSingleChoiceView(holder, item)
            }
            3 -> {
                setSingleChoiceView(holder, item)
            }
            4 -> {
                setSingleLineText(holder, item)
            }
            5 -> {
                setSingleLineText(holder, item)
            }
            6 -> {
                setSingleChoiceView(holder, item)
            }
            7 -> {
                setSingleChoiceView(holder, item)
            }
            8 -> {
                setSingleChoiceView(holder, item)
            }
            9 -> {
                setSingleLineText(holder, item)
            }
            10 -> {
                setPictureView(holder, item)
            }
            11 -> {
                setSingleChoiceView(holder, item)
            }
            12 -> {
                setSingleLineText(holder, item)
            }
            13 -> {
                setBooleanView(holder, item)
            }
            14 -> {
                setSingleChoiceView(holder, item)
            }
            15 -> {
                setSingleLineText(holder, item, isBusinessCircles = true)
            }
            16 -> {
                setSingleLineText(holder, item, isMore = true)
            }
            17 -> {
                setSingleChoiceView(holder, item)
            }
            18 -> {
                setSingleChoiceView(holder, item)
            }
            19 -> {
                setSingleChoiceView(holder, item)
            }
            20 -> {
                setSingleChoiceView(holder, item)
            }
            21 -> {
                setSingleChoiceView(holder, item)
            }
            22 -> {
                setSingleChoiceView(holder, item)
            }
            24 -> {
                setSingleChoiceView(holder, item)
            }
        }
    }

    /**
     * 图片
     */
    private fun setPictureView(holder: MultiBaseViewHolder, item: ComponentListItem) {
        //子控件
        val viewLine = holder.getView<View>(R.id.view_line)
        val llContent = holder.getView<View>(R.id.ll_content)
        val ivRequired = holder.getView<View>(R.id.iv_required)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val ivTips = holder.getView<View>(R.id.iv_tips)
        val cpPicture = holder.getView<CommonUploadPictureManyView>(R.id.cp_picture)

        //公共赋值
        viewLine.visibility = View.VISIBLE
        // The defaults are the state for a null or unknown readWriteAuth: the row is visible, the
        // picture grid is hidden and the required mark is off.
        llContent.visibility = View.VISIBLE
        cpPicture.visibility = View.GONE
        ivRequired.visibility = View.GONE
        ivTips.visibility = if (item.isTips) View.VISIBLE else View.GONE
        item.title?.let { tvTitle.text = it }
        // The listener of the row this view showed before would hear the refill below and write
        // into that row, so it goes until the "1" branch sets this row's own.
        cpPicture.setListener(null)
        // The upload limit comes from the item on every bind, so a recycled grid never keeps the
        // previous row's limit.
        cpPicture.setmMaxUploadeNums(item.maxLength)

        // cleanData runs in both branches, so images left from a recycled row are dropped before
        // this row's own images, or an empty grid, are shown.
        if (item.content.isNotBlank()) {
            cpPicture.cleanData()
            val list: MutableList<String> = CRMDataUtils.splitFileName(item.content)
            // content is split into file names by CRMDataUtils, and the names are turned into
            // display paths using the STS base URL. Both the paths and the raw names are passed
            // on. The third argument is true only in mode "2".
            cpPicture.upData(CRMDataUtils.switchEditItemImagesPath(list, UploadService.stsServerBaseUrl.toString()), list, item.readWriteAuth == "2")
        } else {
            cpPicture.cleanData()
        }

        // A null readWriteAuth skips this block entirely and leaves the defaults set above.
        item.readWriteAuth?.let {
            when (it) {
                "1" -> {
                    cpPicture.visibility = View.VISIBLE
                    ivRequired.visibility = if (item.isRequired) View.VISIBLE else View.GONE
                    tvTitle.setTextColor(UIUtils.getColor(R.color.crm_color_ff353839))
                    // Each callback reads holder.layoutPosition when the event fires, not when the
                    // row was bound, so the reported position follows later inserts or removals.
                    cpPicture.setListener(object : OnCommonUploadPictureManyViewListener {
                        override fun onListenerNumber(imageList: List<CommonUploadPictureManyViewItem>?, size: Int) {
                            listener?.onListenerNumber(size, holder.layoutPosition, item, imageList)
                        }

                        override fun onImageViewClick(imageList: List<CommonUploadPictureManyViewItem>?, position: Int) {
                            listener?.onImageViewClick(position, holder.layoutPosition, item, imageList)
                        }

                        override fun onDefaultUploadClick(size: Int) {
                            listener?.onDefaultUploadClick(size, holder.layoutPosition, item)
                        }
                    })
                }
                "2" -> { //不可编辑
                    // In read-only mode a row with no pictures keeps only its title, because an
                    // empty grid would have nothing to show.
                    cpPicture.visibility = if (item.content.isBlank()) View.GONE else View.VISIBLE//为空时不显示
                    tvTitle.setTextColor(UIUtils.getColor(R.color.crm_color_ff878e90))
                }
                "3" -> {
                    // Mode "3" collapses the whole row, including the divider, so it takes up no
                    // space in the list.
                    viewLine.visibility = View.GONE
                    llContent.visibility = View.GONE
                    cpPicture.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 布尔
     */
    private fun setBooleanView(holder: MultiBaseViewHolder, item: ComponentListItem) {
        //子控件
        val viewLine = holder.getView<View>(R.id.view_line)
        val llContent = holder.getView<View>(R.id.ll_content)
        val ivRequired = holder.getView<View>(R.id.iv_required)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val ivTips = holder.getView<View>(R.id.iv_tips)
        val sbSelect = holder.getView<SlideButton>(R.id.sb_select)

        //公共赋值
        viewLine.visibility = View.VISIBLE
        llContent.visibility = View.VISIBLE
        ivRequired.visibility = View.GONE
        ivTips.visibility = if (item.isTips) View.VISIBLE else View.GONE
        sbSelect.setBigCircle()//type=13为大按钮
        // The switch is on only when content is exactly "是". Any other value, such as "否" or an
        // empty string, shows it as off.
        sbSelect.setChecked(item.content == "是")
        item.title?.let { tvTitle.text = it }


        item.readWriteAuth?.let {
            when (it) {
                "1" -> { //可编辑
                    sbSelect.setEnabled(true)
                    ivRequired.visibility = if (item.isRequired) View.VISIBLE else View.GONE
                    tvTitle.setTextColor(UIUtils.getColor(R.color.crm_color_ff353839))
                    // Toggling writes the same "是"/"否" string into both content and contentStr. It
                    // does not notify the listener, so a caller sees the change only by reading
                    // the item.
                    sbSelect.setOnCheckedListener(object : SlideButton.SlideButtonOnCheckedListener {
                        override fun onCheckedChangeListener(checked: Boolean) {
                            item.content = if (checked) "是" else "否"
                            item.contentStr = if (checked) "是" else "否"
                        }
                    })
                }
                "2" -> { //不可编辑
                    // Disabling the switch is the only read-only change to the control itself. Its
                    // checked state still comes from the content set above.
                    sbSelect.setEnabled(false)
                    tvTitle.setTextColor(UIUtils.getColor(R.color.crm_color_ff878e90))
                }
                "3" -> {
                    viewLine.visibility = View.GONE
                    llContent.visibility = View.GONE
                }
            }
        }

        // The tips click handler is set in every mode, but it can only fire when isTips has made
        // the icon visible.
        ivTips.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onIvTipsClick(v, holder.layoutPosition, item)
            }
        })
    }

    /**
     * 单选
     */
    private fun setSingleChoiceView(holder: MultiBaseViewHolder, item: ComponentListItem) {

        //子控件
        val viewLine = holder.getView<View>(R.id.view_line)
        val llContent = holder.getView<View>(R.id.ll_content)
        val ivRequired = holder.getView<View>(R.id.iv_required)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val ivTips = holder.getView<View>(R.id.iv_tips)
        val ivArrow = holder.getView<View>(R.id.iv_arrow)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete)


        //公共赋值
        viewLine.visibility = View.VISIBLE
        llContent.visibility = View.VISIBLE
        ivArrow.visibility = View.GONE
        ivRequired.visibility = View.GONE
        ivDelete.visibility = View.GONE
        ivTips.visibility = if (item.isTips) View.VISIBLE else View.GONE
        item.title?.let { tvTitle.text = it }
        // A null contentStr is shown as an empty string, so the text from a recycled row does not
        // stay visible.
        tvContent.text = item.contentStr ?: ""
        item.hint?.let { tvContent.hint = it }
        // The default arrow icon is restored on every bind, because type 11 swaps in a different
        // icon and a recycled holder would otherwise keep it.
        ivArrow.setBackgroundResource(R.mipmap.crm_icon_1835)


        item.readWriteAuth?.let {
            when (it) {
                "1" -> { //可编辑
                    ivArrow.visibility = View.VISIBLE
                    ivRequired.visibility = if (item.isRequired) View.VISIBLE else View.GONE
                    tvTitle.setTextColor(UIUtils.getColor(R.color.crm_color_ff353839))
                    tvContent.setTextColor(UIUtils.getColor(R.color.crm_color_ff1d1e1f))
                    // Type 11 gets its own arrow icon and blue content text in both modes "1" and
                    // "2". In mode "2" this overrides the grey content color set just before.
                    if (holder.itemViewType == 11) {
                        ivArrow.setBackgroundResource(R.mipmap.crm_icon_1834)
                        tvTitle.setTextColor(UIUtils.getColor(R.color.crm_color_ff353839))
                        tvContent.setTextColor(UIUtils.getColor(R.color.crm_color_ff2080ed))
                    } else if (holder.itemViewType in listOf(2, 3, 6, 7, 8, 14, 20, 21, 22)) {
                        // 已有内容时以删除按钮替换箭头
                        if (!(item.contentStr).isNullOrBlank()) {
                            ivDelete.visibility = View.VISIBLE
                            ivArrow.visibility = View.GONE
                        }
                    }
                }
                "2" -> { //不可编辑
                    // Read-only rows show no arrow and no delete icon, because both were reset to
                    // GONE above and only mode "1" makes them visible.
                    tvTitle.setTextColor(UIUtils.getColor(R.color.crm_color_ff878e90))
                    tvContent.setTextColor(UIUtils.getColor(R.color.crm_color_ff878e90))
                    if (holder.itemViewType == 11) {
                        ivArrow.setBackgroundResource(R.mipmap.crm_icon_1834)
                        tvTitle.setTextColor(UIUtils.getColor(R.color.crm_color_ff878e90))
                        tvContent.setTextColor(UIUtils.getColor(R.color.crm_color_ff2080ed))
                    }
                }
                "3" -> {
                    viewLine.visibility = View.GONE
                    llContent.visibility = View.GONE
                }
            }
        }

        ivTips.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onIvTipsClick(v, holder.layoutPosition, item)
            }
        })

        // The delete handler is attached on every bind, but it can only fire in mode "1" with
        // content, the one case where the icon is visible.
        ivDelete.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onIvDeleteClick(v, holder.layoutPosition, item)
            }
        })

        llContent.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Taps on the content area reach the listener only for editable rows, or for type
                // 11 in any mode. A read-only type 11 row therefore still opens its target.
                if (item.readWriteAuth == "1" || holder.itemViewType == 11) {
                    listener?.onLlContentClick(v, holder.layoutPosition, item)
                }
            }
        })
    }

    /**
     * 文本
     * 业务圈子 isBusinessCircles=true
     * 字数统计 isMore=true
     * */
    private fun setSingleLineText(holder: MultiBaseViewHolder, item: ComponentListItem, isBusinessCircles: Boolean = false, isMore: Boolean = false) {

        //子控件
        val viewLine = holder.getView<View>(R.id.view_line)
        val llContent = holder.getView<View>(R.id.ll_content)
        val ivRequired = holder.getView<View>(R.id.iv_required)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val ivTips = holder.getView<View>(R.id.iv_tips)
        val etContent = holder.getView<EditText>(R.id.et_content)
        val ivBusinessCircles = holder.getView<View>(R.id.iv_business_circles)
        // Only type 16 binds with isMore, so only its layout is expected to contain the character
        // counter. For every other type the counter stays null and all counter updates are
        // skipped.
        val tvContentNumber = if (isMore) holder.getView<TextView>(R.id.tv_content_number) else null

        //公共赋值
        viewLine.visibility = View.VISIBLE
        llContent.visibility = View.VISIBLE
        ivRequired.visibility = View.GONE
        ivBusinessCircles.visibility = View.GONE
        // The filter array is reset to an 800-character limit on every bind, so limits set for a
        // recycled row's type do not carry over before mode-specific setup runs.
        etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(800))
        ivTips.visibility = if (item.isTips) View.VISIBLE else View.GONE
        item.title?.let { tvTitle.text = it }

        item.readWriteAuth?.let {
            when (it) {
                "1" -> {
                    ivRequired.visibility = if (item.isRequired) View.VISIBLE else View.GONE
                    ivBusinessCircles.visibility = if (isBusinessCircles) View.VISIBLE else View.GONE
                    // Focusability is restored explicitly, because a recycled EditText may last
                    // have been bound as read-only with focus disabled.
                    etContent.isFocusable = true
                    etContent.isFocusableInTouchMode = true
                    tvTitle.setTextColor(UIUtils.getColor(R.color.crm_color_ff353839))
                    etContent.setTextColor(UIUtils.getColor(R.color.crm_color_ff1d1e1f))
                    // The input style is chosen from the item's own type, and the length passed is
                    // the fixed 800, not item.maxLength.
                    setEditTextType(etContent, item.itemType, 800)
                }
                "2" -> {
                    // A read-only field cannot take focus, so the soft keyboard never opens for
                    // it, but the text stays visible and grey.
                    etContent.isFocusable = false
                    etContent.isFocusableInTouchMode = false
                    tvTitle.setTextColor(UIUtils.getColor(R.color.crm_color_ff878e90))
                    etContent.setTextColor(UIUtils.getColor(R.color.crm_color_ff878e90))
                }
                "3" -> {
                    viewLine.visibility = View.GONE
                    llContent.visibility = View.GONE
                }
            }
        }

        //内容
        setEditTextFocusChangeListener(etContent, holder.layoutPosition, item.content, item.contentStr, item.hint, tvContentNumber, item.maxLength)

        // The tips and business-circle handlers are attached in every mode. The business-circle
        // icon is visible only in mode "1" with isBusinessCircles set, so that is the only case
        // where its handler can fire.
        ivTips.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onIvTipsClick(v, holder.layoutPosition, item)
            }
        })

        ivBusinessCircles.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onIvBusinessCirclesClick(v, holder.layoutPosition, item)
            }
        })
    }

    /**
     * Chooses keyboard and filter behaviour from an item type. Only some branches assign
     * inputType; the others delegate to CRMViewEditUtils with the given maximum length.
     */
    private fun setEditTextType(editText: EditText, type: Int, maxLength: Int) {
        when (type) {
            // These types and the else branch use the same common filter setup, so any type
            // without a case here behaves like plain text.
            1, 14, 15, 16 -> {
                CRMViewEditUtils.setEditTextCommontFilters(editText, maxLength)
            }
            4 -> {
                // Types 4 and 5 both get a numeric keyboard that allows a decimal point.
                editText.inputType = (InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)
            }
            5 -> {
                editText.inputType = (InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)
            }
            6 -> {
                editText.inputType = InputType.TYPE_TEXT_VARIATION_URI
            }
            7 -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            8 -> {
                // TYPE_NULL gives the field no input class, so the soft keyboard offers no text
                // entry for type 8.
                editText.inputType = InputType.TYPE_NULL
            }
            9 -> {
                // Type 9 gets the phone-number keyboard.
                editText.inputType = (InputType.TYPE_CLASS_PHONE)
            }
            12 -> {
                // Type 12 gets the same email-address keyboard as type 7.
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            else -> {
                CRMViewEditUtils.setEditTextCommontFilters(editText, maxLength)
            }
        }
    }

    /**
     * 适配器设置 EditText变化监听
     *
     * @param etContent 输入框
     */
    private fun setEditTextFocusChangeListener(etContent: EditText, position: Int, content: String?, contentStr: String?, hint: String?, tvContentNumber: TextView? = null, maxLength: Int? = 0) {
        // The tag holds the watcher from this EditText's previous bind. Removing it before setText
        // matters: otherwise refilling the field would fire the old watcher, which would write
        // this row's text into the previous row's data entry.
        if (etContent.tag is TextWatcher) {
            etContent.removeTextChangedListener(etContent.tag as TextWatcher)
            etContent.setOnFocusChangeListener(null)
        }

        // A null contentStr clears the field and shows the counter as "0/maxLength" in the neutral
        // color. A non-null value is counted in the block further down.
        if (contentStr != null) {
            etContent.setText(contentStr)
        } else {
            etContent.setText("")
            tvContentNumber?.text = "0/${maxLength}"
            tvContentNumber?.setTextColor(UIUtils.getColor(R.color.crm_color_ffc3c6c7))
        }

        // The hint is replaced only when one is provided.
        if (hint != null) {
            etContent.hint = hint
        }

        if (contentStr != null) {
            tvContentNumber?.text = "${contentStr.length}/${maxLength}"
            // The elvis operator binds before the comparison, so a null maxLength counts as 0. For
            // example, with maxLength 200, a 201-character value shows "201/200" in red, while 200
            // characters stay neutral.
            if (contentStr.length > maxLength ?: 0) {
                tvContentNumber?.setTextColor(UIUtils.getColor(R.color.crm_color_fff85757))
            } else {
                tvContentNumber?.setTextColor(UIUtils.getColor(R.color.crm_color_ffc3c6c7))
            }
        }

        // Only afterTextChanged does any work; the other two callbacks are required by the
        // interface and left empty.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {

                // Text is written through data[position], the index captured at bind time, not
                // through the item object. content and contentStr always end up equal after an
                // edit.
                val text = etContent.text.toString()
                (data[position] as ComponentListItem).content = text
                (data[position] as ComponentListItem).contentStr = text

                // The counter uses the same over-limit rule as the initial fill, so it turns red
                // the moment the length goes past maxLength.
                tvContentNumber?.text = "${text.length}/$maxLength"
                if (text.length > maxLength ?: 0) {
                    tvContentNumber?.setTextColor(UIUtils.getColor(R.color.crm_color_fff85757))
                } else {
                    tvContentNumber?.setTextColor(UIUtils.getColor(R.color.crm_color_ffc3c6c7))
                }

                // The listener is told after every keystroke so it can re-check required fields.
                // Because the watcher is attached only after setText, filling the field during a
                // bind does not trigger this call.
                listener?.onInspectRequiredList()
            }
        }

        // Focus handling only moves the cursor; losing focus does nothing.
        etContent.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                val string = etContent.text.toString()
                if (hasFocus) {
                    // The cursor is moved to the end of the text as it was when focus arrived. The
                    // 30 ms delay lets the focus change finish before the selection is set.
                    // Handler() posts to the looper of the thread that binds the row.
                    Handler().postDelayed(Runnable { etContent.setSelection(string.length) }, 30)
                }
            }

        })
        // The watcher is attached after the field is filled and is then stored in the tag, so the
        // next bind of this EditText can find and remove it.
        etContent.addTextChangedListener(textWatcher)
        etContent.tag = textWatcher
    }
}
