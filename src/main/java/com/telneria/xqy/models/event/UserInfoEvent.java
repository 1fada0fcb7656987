/*
 * An empty class: no fields or methods, only the implicit constructor.
 */
package com.telneria.xqy.models.event;

public class UserInfoEvent {
}
