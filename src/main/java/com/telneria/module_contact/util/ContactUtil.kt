/*
 * Empty singleton object with no members.
 */
package com.telneria.module_contact.util

object ContactUtil
