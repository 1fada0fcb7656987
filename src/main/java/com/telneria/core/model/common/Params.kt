/*
 * Declares an empty class with no fields or members.
 */
package com.telneria.core.model.common

class Params
