/*
 * Carries no fields, so an instance signals only by its type.
 */
package com.telneria.attendance.event;

public class CustomHomeChangeDataEvent {
}
