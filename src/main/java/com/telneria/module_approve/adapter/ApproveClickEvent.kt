/*
 * Carries the link, title and approval item for one click on an approval entry.
 */
package com.telneria.module_approve.adapter

import com.telneria.module_approve.model.ApproveItemModel

data class ApproveClickEvent(val url: String, val title: String, val item: ApproveItemModel)
