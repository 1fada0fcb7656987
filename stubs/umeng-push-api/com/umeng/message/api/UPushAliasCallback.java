// Stand-in for the newer Umeng push API's alias callback (com.umeng.message.api, absent from the served
// push 6.0.1): the served PushAgent alias methods take UTrack.ICallBack, so this is that callback.
package com.umeng.message.api;

import com.umeng.message.UTrack;

public interface UPushAliasCallback extends UTrack.ICallBack {
}
