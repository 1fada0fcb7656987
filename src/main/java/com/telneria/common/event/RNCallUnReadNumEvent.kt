package com.telneria.common.event

/** The unread count the React Native recruit pages report ("rn_call_un_read_event"). */
class RNCallUnReadNumEvent(var unReadNum: Int, var isShow: Boolean)
