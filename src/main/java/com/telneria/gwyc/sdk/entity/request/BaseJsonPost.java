/*
 * Declares no fields or methods of its own.
 */
package com.telneria.gwyc.sdk.entity.request;

public class BaseJsonPost {
}
