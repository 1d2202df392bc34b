// Stand-in for the map SDK's Overlay: something added to a BaiduMap; remove() takes it off the map.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;
    private boolean removed;

    public boolean isRemoved() { return removed; }

    public void remove() {
        removed = true;
        if (map != null) map.removeOverlay(this);
    }
}
