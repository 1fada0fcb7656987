package com.telneria.core.utils;

/** Recruiting's package info: commonHrm's PackageUtils. */
public class PackageUtils extends com.telneria.commonHrm.utils.PackageUtils {
}
