package com.telneria.common.event

/** A talent's state the React Native pages hand back ("rn_call_event"). */
class RNCallEvent(var isFromRN: Boolean, var hasChangePhone: Int, var isCollect: Int, var mTag: Int)
