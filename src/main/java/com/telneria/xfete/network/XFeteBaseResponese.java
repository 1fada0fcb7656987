/*
 * Empty abstract base type that response classes can extend; it declares no members.
 */
package com.telneria.xfete.network;

public abstract class XFeteBaseResponese {
}
