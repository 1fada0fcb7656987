package com.telneria.xqy.ui.contract.details

/**
 * Accessors for one file entry in the contract files list. `ContractFilesAdapter` reads the name
 * and the number.
 */
interface ContractFileDialogBean {
    fun dialogFileUrl(): String?
    fun dialogFileNo(): String?
    fun dialogFileName(): String?
    fun dialogFileSize(): String?
}
