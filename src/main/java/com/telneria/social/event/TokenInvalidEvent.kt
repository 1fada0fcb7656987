package com.telneria.social.event

/**
 * 类路径： com.telneria.social.event.TokenInvalidEvent
 * 类描述：Token 失效事件
 */
class TokenInvalidEvent
