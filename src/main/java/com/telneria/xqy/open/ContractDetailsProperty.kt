/*
 * Exposes an OpenContractActivity's contractDetails as a Kotlin mutable property reference bound
 * to that activity. get and set read and write the field on the receiver, while name, owner and
 * signature describe the property for reflection.
 */
package com.telneria.xqy.open

import com.telneria.xqy.models.jsondata.OpenContractDetails
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ContractDetailsProperty(activity: OpenContractActivity) : MutablePropertyReference0(activity) {

    override fun get(): OpenContractDetails.Data? {
        return (receiver as OpenContractActivity).contractDetails
    }

    override val name: String
        get() = "contractDetails"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(OpenContractActivity::class.java)
    }

    override fun getSignature(): String {
        return "getContractDetails()Lcom/telneria/xqy/models/jsondata/OpenContractDetails\$Data;"
    }

    /**
     * The value is cast to non-null OpenContractDetails.Data, so setting null throws.
     */
    override fun set(value: Any?) {
        (receiver as OpenContractActivity).contractDetails = value as OpenContractDetails.Data;
    }
}
