/*
 * Binds a draggable list of custom cards, each with an icon, a name and a switch, and passes
 * switch toggles to one registered SwitchCheckedChanged along with the row's current adapter
 * position. The adapter never writes isIsSelectEd itself, so the receiver must update the item and
 * rebind; the switch and drag bar are redrawn from that flag on every bind.
 */
package com.telneria.xxf.mainTab.superHome.adapter

import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import com.telneria.platform.adapter.base.BaseItemDraggableAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.home.entry.CustomCardItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class HomeCustomCardAdapter : BaseItemDraggableAdapter<CustomCardItem, MultiBaseViewHolder>(R.layout.crm_adapter_home_custom_meniu_item, null) {

    private var mSwitchCheckedChanged: SwitchCheckedChanged? = null

    override fun convert(holder: MultiBaseViewHolder, item: CustomCardItem) {
        with(holder.getView<ImageView>(R.id.iv_icon)) {
            CRMImageLoadUtils.getNormalImage(context, this, item.icon)
        }

        holder.setText(R.id.tv_name, item.name)

        // 不能设置Switch选中状态，因为拖动列表会变化,所以在每次绘制的时候必须把选中状态和数据源保持一致
        with(holder.getView<Switch>(R.id.item_switch)){
            // Clearing the listener first stops the isChecked assignment below from firing a
            // listener left over from the item this recycled view showed before.
            setOnCheckedChangeListener(null)
            isChecked = item.isIsSelectEd
            setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
                override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                    // Reports only a real difference from the data, so setting the switch to the
                    // stored value never echoes back as a change.
                    if(item.isIsSelectEd != isChecked) {
                        mSwitchCheckedChanged?.onCheckedChanged(this@HomeCustomCardAdapter, isChecked, holder.adapterPosition)
                    }
                }
            })
        }

        holder.setVisible(R.id.iv_dragBar, item.isIsSelectEd)
    }

    fun setSwitchCheckedChanged(switchCheckedChanged: SwitchCheckedChanged?) {
        mSwitchCheckedChanged = switchCheckedChanged
    }

    interface SwitchCheckedChanged {
        fun onCheckedChanged(adapter: HomeCustomCardAdapter, isChecked: Boolean, position: Int)
    }
}
