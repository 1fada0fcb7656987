/*
 * Response type with no payload of its own, carrying only what BaseJsonData defines.
 */
package com.telneria.xqy.models.jsondata

class EmptyBean: BaseJsonData()
