/*
 * Defines integer codes that tell apart jump targets: a third-party app, a web page, or a QR code.
 */
package com.telneria.export.mine

object MineConstant {
    /**
     *通用跳转第三方应用
     */
    const val MINE_COMMON_APP = 1

    /**
     *通用跳转H5
     */
    const val MINE_COMMON_URL = 2

    /**
     *通用二维码
     */
    const val MINE_COMMON_TICKEt = 3
}
