package com.telneria.module_publish.activity

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.serveice.GxOssService
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.ToastUtils
import com.telneria.module_publish.R
import com.telneria.module_publish.databinding.ItemPublishAddPhotoBinding
import com.telneria.module_publish.databinding.ItemPublishSelectedPhotoBinding
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Consumer

/**
 * The picture grid: picked media show with a delete icon; the add tile, always last, opens the
 * album for the room left (nine media at most).
 */
internal class ItemTypeHandler(private val activity: ImageDynamicActivity) : TypeHandler {

    private val addPhoto = Type<ItemPublishAddPhotoBinding>(R.layout.item_publish_add_photo)
        .onClick { activity.openAlbum(10 - activity.listData.size) }

    private val photo = Type<ItemPublishSelectedPhotoBinding>(R.layout.item_publish_selected_photo)
        .onBind { holder ->
            holder.binding.ivDelete.setOnClickListener {
                activity.listData.remove(holder.binding.item)
                if (!activity.listData.contains(activity.addPhotoItem)) activity.listData.add(activity.addPhotoItem)
            }
        }

    override fun getItemType(item: Any, position: Int): AbsType<*>? =
        if ((item as com.telneria.module_publish.model.PublishPhotoModel).isAddPhoto) addPhoto else photo
}

/** Even spacing between the grid's cells. */
internal class PhotoItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = (4 * view.resources.displayMetrics.density).toInt()
        outRect.set(space, space, space, space)
    }
}

/**
 * 发布: the picked media go to OSS first (pictures type 1, a video type 2), their addresses joined
 * by commas; then the text is published with them.
 */
internal class PublishClickListener(private val activity: ImageDynamicActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val content = activity.findViewById<EditText>(R.id.et_content).text.toString()
        val paths = activity.listData.filter { !it.isAddPhoto }
            .map { it.localMedia.compressPath ?: it.localMedia.realPath ?: it.localMedia.path }
        if (paths.isEmpty()) {
            activity.publish(content)
            return
        }
        val viewModel = activity.getViewModel()
        GxOssService.uploadPictures(if (viewModel.resourceType == 3) 2 else 1, paths, object : GxOssService.OssServiceResponseListener {
            override fun onSuccess(url: String?) {
                viewModel.resourceUrl = url ?: ""
                activity.publish(content)
            }

            override fun onError() {
                ToastUtils.shortImageToast("发布失败", R.drawable.toast_icon_fail)
            }
        })
    }
}

/** 谁可以看: everyone (scopeType 0) or only me (1). */
internal class PermissionClickListener(private val activity: ImageDynamicActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        DialogUtil().Builder().showBottomActionList(activity.permissionPosition, listOf("公开", "仅自己可见"), null) { index, _ ->
            activity.permissionPosition = index
            activity.getViewModel().scopeType = index
        }
    }
}

/** 允许评论: allowed (isAllowed 0) or not (1). */
internal class HotSpotClickListener(private val activity: ImageDynamicActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        DialogUtil().Builder().showBottomActionList(activity.hotSpotPosition, listOf("允许评论", "不允许评论"), null) { index, _ ->
            activity.hotSpotPosition = index
            activity.getViewModel().isAllowed = index
        }
    }
}

/** With the location permissions granted, the map opens to pick where the post is from. */
internal class PermissionResultConsumer(private val activity: ImageDynamicActivity) : Consumer<Permission> {
    override fun accept(permission: Permission) {
        if (permission.granted) ARouterLauncher.launcherSelectLocationForMapActivity()
        else ToastUtils.shortToast("请开启定位权限")
    }
}
