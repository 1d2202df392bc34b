// Stand-in for the map SDK's OverlayOptions: options that BaiduMap.addOverlay turns into an Overlay
// holding a copy of their current values (the options object may be reused and changed afterwards).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    /** A new overlay from the current values, or null if a required value is missing. */
    abstract Overlay newOverlay();
}
