/*
 * Empty class that declares no fields or methods of its own.
 */
package com.telneria.xxp;

public class DataBindingInfo {
}
