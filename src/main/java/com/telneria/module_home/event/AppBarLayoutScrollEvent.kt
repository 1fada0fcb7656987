/*
 * Defines a marker event with no fields, so its type alone carries the signal.
 */
package com.telneria.module_home.event

class AppBarLayoutScrollEvent
