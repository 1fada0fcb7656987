/*
 * Carries one report item: read state, name, template fields, detail link, identifiers and ticket
 * parameters.
 */
package com.telneria.module_follow.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReportDateModel(val readState: Int,
                           val reportName: String,
                           val templateContentList: List<TemplateContent>,
                           val userName: String,
                           val reportDetailUrl: String,
                           val businessId: Int,
                           val requestType: Int,
                           val titleStyle: Int,
                           val dynamicId: String,
                           val ticketParameters: WorkTicketParameters) : Parcelable
