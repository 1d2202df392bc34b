// Stand-in for the map SDK's Projection: a linear projection around the map centre (view centre pixel)
// at the current zoom: 360 / (256 * 2^zoom) degrees of longitude per pixel, times cos(centre latitude)
// for latitude. toScreenLocation and fromScreenLocation are inverses (up to whole pixels).
package com.baidu.mapapi.map;

import android.graphics.Point;
import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) { this.map = map; }

    private double lngPerPx(MapStatus s) { return 360.0 / (256 * Math.pow(2, s.getZoom())); }

    public Point toScreenLocation(LatLng p) {
        if (p == null) return null;
        MapStatus s = map.getMapStatus();
        LatLng c = s.getTarget();
        double d = lngPerPx(s), cos = Math.cos(Math.toRadians(c.latitude));
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + (p.longitude - c.longitude) / d),
                (int) Math.round(map.view.getHeight() / 2.0 - (p.latitude - c.latitude) / (d * cos)));
    }

    public LatLng fromScreenLocation(Point p) {
        if (p == null) return null;
        MapStatus s = map.getMapStatus();
        LatLng c = s.getTarget();
        double d = lngPerPx(s), cos = Math.cos(Math.toRadians(c.latitude));
        return new LatLng(c.latitude - (p.y - map.view.getHeight() / 2.0) * d * cos,
                c.longitude + (p.x - map.view.getWidth() / 2.0) * d);
    }
}
