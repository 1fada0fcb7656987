/*
 * Single callback passing the selected team ids as one nullable string.
 */
package com.telneria.xxf.dialog.listener

/**
 * 选择归属团队弹窗
 */
interface OnSelectResponsibleTeamDialogListener {
    fun onQuickCreationClick(teamIds: String?)
}
