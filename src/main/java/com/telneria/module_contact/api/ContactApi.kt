/*
 * Declares the Retrofit service interface for contacts, with no endpoints yet.
 */
package com.telneria.module_contact.api

interface ContactApi
