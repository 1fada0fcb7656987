// Stand-in for AMap navi classes of the older SDK that the served navi-3dmap 10.0.800 no longer has: voice quality levels.
package com.amap.api.navi.enums;

public enum SoundQuality { High_Quality, Low_Quality }
