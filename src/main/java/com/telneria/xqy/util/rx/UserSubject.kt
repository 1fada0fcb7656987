/*
 * Declares an empty singleton object named UserSubject with no members.
 */
package com.telneria.xqy.util.rx

object UserSubject
