/*
 * A choice between the back camera and the front camera.
 */
package com.telneria.xinyou.uikit.ui.im.scan.camera.open;

public enum CameraFacing {
  BACK,
  FRONT,
}
