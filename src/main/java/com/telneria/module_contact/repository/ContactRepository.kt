/*
 * Wraps the given ContactApi and currently adds nothing around it.
 */
package com.telneria.module_contact.repository

import com.telneria.module_contact.api.ContactApi

class ContactRepository(val contactApi: ContactApi) {

}
