/*
 * An empty public class holding no fields or methods at all.
 */
package com.lansavio.library.galaxy.ui.bean;

public class MideaAccountH5Bean {
}
