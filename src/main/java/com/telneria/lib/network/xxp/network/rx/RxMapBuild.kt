package com.telneria.lib.network.xxp.network.rx

/** The xsz network layer's map builder is the app's common one. */
typealias RxMapBuild = com.telneria.common.network.RxMapBuild
