package com.telneria.common.utils.permission

/**
 * Receives results from PermissionHelper: explain comes before the system request, then granted or
 * denied with the group name.
 */
interface OnPermissionListener {

    /**
     * 解释权限用途
     * @param drawableRes   权限图标
     * @param title         标题
     * @param content       内容
     */
    fun explain(drawableRes: Int, title: String, content: String)

    /**
     * 同意
     *
     * @param permissionName permission name
     * @param now            granted now
     */
    fun granted(permissionName: String, now: Boolean = false)

    /**
     * 拒绝
     *
     * @param permissionName permission name
     * @param forever        denied and never ask again
     */
    fun denied(permissionName: String, forever: Boolean = false)
}
