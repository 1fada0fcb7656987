/*
 * Declares a listener type with no members, so it can serve only as a marker.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.listener

interface OnDetailsListListener
