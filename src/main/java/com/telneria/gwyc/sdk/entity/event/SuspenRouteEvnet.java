/*
 * Declares no fields or methods; only its type can carry meaning.
 */
package com.telneria.gwyc.sdk.entity.event;

public class SuspenRouteEvnet {
}
