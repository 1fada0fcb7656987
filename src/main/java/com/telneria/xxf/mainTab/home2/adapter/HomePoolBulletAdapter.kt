/*
 * Renders clue-pool items as bullet views for the shared bullet base adapter. createBulletView
 * either inflates a new item layout and keeps its looked-up views in a holder stored as the view's
 * tag, or reuses a cached view by reading that holder back. It then fills in the name and the tip
 * icon. The base adapter also gets a one-entry view-type array and the line size 5.
 */
package com.telneria.xxf.mainTab.home2.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.draredex.baselibrary.UIUtils
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.superHome.entry.HomeCluesPoolBulletItemData
import com.telneria.xxf.mainTab.superHome.view.bullet.BulletBaseAdapter
import com.telneria.xxf.utils.fixContentDex

class HomePoolBulletAdapter : BulletBaseAdapter<HomeCluesPoolBulletItemData>() {

    override fun createBulletView(bulletEntity: HomeCluesPoolBulletItemData?, cacheItemView: View?): View {
        val view: View
        val holder: HomeViewHolder
        if (cacheItemView == null) {
            view = UIUtils.inflate(R.layout.crm_super_home_pool_bullet_item)
            holder = HomeViewHolder()
            view.run {
                holder.contentIvTip = findViewById(R.id.iv_tip)
                holder.contentTextView = findViewById(R.id.content)
            }
            view.tag = holder
        } else {
            view = cacheItemView
            // A reused view must still carry the HomeViewHolder attached when it was first
            // inflated, or this cast fails.
            holder = cacheItemView.tag as HomeViewHolder
        }
        //线索名
        val content = fixContentDex(bulletEntity!!.cluesName)
        // Names over 16 characters keep their first 16 plus "...". A 20-character name shows as 19
        // characters, and one of exactly 16 stays whole.
        holder.contentTextView!!.text = if (content.length > 16) "${content.substring(0, 16)}..." else content
        //是否已认领
        val isClaimed:Boolean = bulletEntity.isCheck == 0
        // The tip shows only when isCheck equals 0. Any other value sets it to GONE, so it takes
        // no layout space.
        holder.contentIvTip!!.visibility = if (isClaimed) View.VISIBLE else View.GONE
        return view
    }

    override fun getViewTypeArray(): IntArray {
        return IntArray(1)
    }

    override fun getLineSize():Int {
        return HomeBulletLineSize
    }

    class HomeViewHolder {
        var contentTextView: TextView? = null
        var contentIvTip: ImageView? = null
    }

    companion object {
        const val HomeBulletLineSize:Int = 5
    }

}
