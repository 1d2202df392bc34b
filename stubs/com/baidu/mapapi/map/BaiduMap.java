// Stand-in for the map SDK's BaiduMap: keeps the map state (type, centre, zoom clamped to [4, 21],
// "my location" layer data and configuration, overlays, UI settings) and turns taps on its MapView
// into map clicks through the Projection. FOLLOWING mode re-centres the map on the location data.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewConfiguration;
import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapDoubleClickListener {
        void onMapDoubleClick(LatLng point);
    }

    final View view;
    private int mapType;
    private volatile LatLng target = new LatLng(23.135618, 113.270766);
    private volatile float zoom = 12f;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private OnMapClickListener clickListener;
    private OnMapDoubleClickListener doubleClickListener;
    private float lastTapX, lastTapY;
    private long lastTapTime = Long.MIN_VALUE / 2;

    BaiduMap(View view, int mapType) {
        this.view = view;
        this.mapType = mapType;
    }

    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; follow(); }
    public MyLocationData getLocationData() { return locationData; }
    public void setMyLocationData(MyLocationData data) { locationData = data; follow(); }
    public MyLocationConfiguration getLocationConfiguration() { return locationConfiguration; }
    public void setMyLocationConfiguration(MyLocationConfiguration c) { locationConfiguration = c; follow(); }
    public UiSettings getUiSettings() { return uiSettings; }
    public Projection getProjection() { return projection; }
    public float getMaxZoomLevel() { return 21f; }
    public float getMinZoomLevel() { return 4f; }
    public MapStatus getMapStatus() { return new MapStatus(target, zoom); }
    public void setOnMapClickListener(OnMapClickListener l) { clickListener = l; }
    public void setOnMapDoubleClickListener(OnMapDoubleClickListener l) { doubleClickListener = l; }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus s = update.getMapStatus();
        if (s.getTarget() != null) target = s.getTarget();
        if (!Float.isNaN(s.getZoom())) zoom = clampZoom(s.getZoom());
    }

    /** Adds an overlay built from the options' current values; null if the options lack a position/points/text. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.newOverlay();
        if (o == null) return null;
        o.map = this;
        overlays.add(o);
        return o;
    }

    public void removeOverLays(List<Overlay> list) {
        for (Overlay o : list) o.remove();
    }

    /** The overlays now on the map, in the order added. */
    public List<Overlay> getOverlays() { return new ArrayList<>(overlays); }

    void removeOverlay(Overlay o) { overlays.remove(o); }

    private float clampZoom(float z) { return Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), z)); }

    private void follow() {
        if (myLocationEnabled && locationData != null && locationConfiguration != null
                && locationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING)
            target = new LatLng(locationData.getLatitude(), locationData.getLongitude());
    }

    /** A tap at pixel (x, y); a second tap within the double-tap timeout and the touch slop of the first is a double click. */
    void tap(float x, float y, long time) {
        LatLng point = projection.fromScreenLocation(new android.graphics.Point(Math.round(x), Math.round(y)));
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        boolean isDouble = time - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()
                && Math.abs(x - lastTapX) <= slop && Math.abs(y - lastTapY) <= slop;
        if (isDouble) {
            lastTapTime = Long.MIN_VALUE / 2;
            if (uiSettings.isDoubleClickZoomEnabled()) zoom = clampZoom(zoom + 1);
            if (doubleClickListener != null) doubleClickListener.onMapDoubleClick(point);
        } else {
            lastTapTime = time; lastTapX = x; lastTapY = y;
            if (clickListener != null) clickListener.onMapClick(point);
        }
    }
}
