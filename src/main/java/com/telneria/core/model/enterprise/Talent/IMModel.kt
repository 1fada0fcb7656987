package com.telneria.core.model.enterprise.Talent

/**
 * IM服务信息
 */

data class IMModel(
        /**
         * 服务id
         */
        var serveId: String,
        var sid: String,
        var told: String
)
