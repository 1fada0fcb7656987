/*
 * Renders customer items as bullet views for the shared bullet base adapter. A cached view is
 * reused through the holder kept in its tag, and a fresh one is inflated and tagged when none is
 * given. The name and the hasNew marker are then bound. The view-type array and line size passed
 * back to the base adapter match the clue-pool adapter.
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

class HomeSeasBulletAdapter : BulletBaseAdapter<HomeCluesPoolBulletItemData>() {

    override fun createBulletView(bulletEntity: HomeCluesPoolBulletItemData?, cacheItemView: View?): View {
        val view: View
        val holder: HomeViewHolder
        if (cacheItemView == null) {
            view = UIUtils.inflate(R.layout.crm_super_home_seas_bullet_item)
            holder = HomeViewHolder()
            view.run {
                holder.contentIvTip = findViewById(R.id.iv_tip)
                holder.contentTextView = findViewById(R.id.content)
            }
            view.tag = holder
        } else {
            view = cacheItemView
            // The cached view's tag must be this adapter's HomeViewHolder. A holder from another
            // adapter class would fail this cast.
            holder = cacheItemView.tag as HomeViewHolder
        }
        //客户名
        val content = fixContentDex(bulletEntity!!.name)
        // Names are shortened the same way as in the pool adapter: 16 characters stay whole, while
        // 17 or more become the first 16 followed by "...".
        holder.contentTextView!!.text = if (content.length > 16) "${content.substring(0, 16)}..." else content
        //是否有新的
        holder.contentIvTip!!.visibility = if (bulletEntity.hasNew) View.VISIBLE else View.GONE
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
