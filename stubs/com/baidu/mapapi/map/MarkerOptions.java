// Stand-in for the map SDK's MarkerOptions and Marker: an icon at a position.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorX = 0.5f, anchorY = 1f;
    private int zIndex;

    public MarkerOptions position(LatLng p) { position = p; return this; }
    public MarkerOptions icon(BitmapDescriptor d) { icon = d; return this; }
    public MarkerOptions anchor(float x, float y) { anchorX = x; anchorY = y; return this; }
    public MarkerOptions zIndex(int z) { zIndex = z; return this; }

    @Override Overlay newOverlay() {
        // A missing position gives a null overlay in this stub and a null icon is accepted, while
        // the map SDK throws IllegalStateException for either when the marker is added.
        return position == null ? null : new Marker(position, icon, anchorX, anchorY, zIndex);
    }

    public static class Marker extends Overlay {
        public final LatLng position;
        public final BitmapDescriptor icon;
        public final float anchorX, anchorY;
        public final int zIndex;

        Marker(LatLng position, BitmapDescriptor icon, float anchorX, float anchorY, int zIndex) {
            this.position = position; this.icon = icon; this.anchorX = anchorX; this.anchorY = anchorY; this.zIndex = zIndex;
        }
    }
}
