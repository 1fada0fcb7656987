/*
 * Declares attachment row callbacks for cancel, delete and open, and each of them passes id,
 * upDataId, fileType, fileUrl and filePath.
 */
package com.telneria.xxf.mainFunctionModule.view.listener

/**
 * 类描述：附件 Adapter
 */
interface OnCrmAdapterEnclosureItemViewListener {
    fun onCancelEnclosureItemClick(
        position: Int?, id: String?, upDataId: String?,
        fileType: String?, fileUrl: String?, filePath: String?
    )

    /**
     * 删除
     */
    fun onDeleteEnclosureItemClick(
        position: Int?,
        id: String?,
        upDataId: String?,
        fileType: String?,
        fileUrl: String?,
        filePath: String?
    )

    /**
     * Opening also receives the fileName and a nullable Long fileSize.
     */
    fun onOpenEnclosureItemClick(
        position: Int?,
        id: String?,
        upDataId: String?,
        fileType: String?,
        fileUrl: String?,
        filePath: String?,
        fileName: String?,
        fileSize: Long?
    )
}
