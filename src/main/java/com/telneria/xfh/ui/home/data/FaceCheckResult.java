/*
 * Plain holder with public fields for a face check's result, flow and data.
 */
package com.telneria.xfh.ui.home.data;

public class FaceCheckResult {
    public int result;
    public int flow;
    public String data;

}
