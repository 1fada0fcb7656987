/*
 * A Serializable record of one field's code, type, read/write setting, content and bean identity,
 * plus length limits; strings default to empty, numbers to -1, flags to false.
 */
package com.telneria.xxf.views.componentlist.entry

import java.io.Serializable

class EditCodeToReadWriteAuthAndTypeItem(
	var id: String? = "",
	var code: String? = "",
	var type: Int? = -1,
	var readWriteAuth: String? = "",
	var content: String? = "",
	var contentStr: String? = "",
	var isNotHint: Boolean? = false,
	var isRequired: Int? = -1,

	var beanId: String? = "",
	var beanName: String? = "",
	var beanTeamId: ArrayList<String>? = null,
	var beanType: String? = "",

	var isForce: Boolean? = false,
	var maxLength: Int? = -1,
	var minLength: Int? = -1
) : Serializable
