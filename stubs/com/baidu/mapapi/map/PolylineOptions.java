// Stand-in for the map SDK's PolylineOptions and Polyline: a line through two or more points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int width = 5;
    private int color = 0xFF000000;

    /**
     * A null list or one with fewer than two points is accepted here and only yields a null
     * overlay later, while the map SDK's points() throws IllegalArgumentException for it.
     */
    public PolylineOptions points(List<LatLng> p) { points = p; return this; }
    public PolylineOptions width(int w) { width = w; return this; }
    public PolylineOptions color(int c) { color = c; return this; }

    @Override Overlay newOverlay() {
        return points == null || points.size() < 2 ? null : new Polyline(new ArrayList<>(points), width, color);
    }

    public static class Polyline extends Overlay {
        public final List<LatLng> points;
        public final int width, color;

        Polyline(List<LatLng> points, int width, int color) { this.points = points; this.width = width; this.color = color; }
    }
}
