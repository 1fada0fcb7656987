package com.telneria.common.h5.pay

/** The pay script the H5 pages call as "FL_SLScript": the shop module's SLH5Script. */
typealias GXFlSlScript = ccom.telneria.shop.SLH5Script
