/*
 * Declares a two-state flag, CONTINUE or CANCEL, for signalling whether work proceeds.
 */
package com.telneria.xqy.util.rx

enum class Action {
    CONTINUE,

    CANCEL
}
