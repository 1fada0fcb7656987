// Stand-in for DrawView (com.github.byox:DrawView, not served): what createCapture returns.
package com.byox.drawview.enums;

public enum DrawingCapture { BITMAP, BYTES }
