// Stand-in for the map SDK's MyLocationConfiguration (+ Builder, LocationMode): how the "my location"
// layer is shown. Java bean so that callers can use both setMarkerRotation(true) and markerRotation = true
// (Builder: setMarkerRotation(true) and isMarkerRotation = true), and the fields enableDirection/enableArrow.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL, FOLLOWING }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final boolean enableArrow;
    private boolean markerRotation;

    MyLocationConfiguration(Builder b) {
        locationMode = b.mode;
        enableDirection = b.enableDirection;
        enableArrow = b.enableArrow;
        markerRotation = b.markerRotation;
    }

    public boolean getMarkerRotation() { return markerRotation; }
    public void setMarkerRotation(boolean rotation) { markerRotation = rotation; }

    public static class Builder {
        private final LocationMode mode;
        public boolean enableDirection;
        public boolean enableArrow = true;
        private boolean markerRotation;

        public Builder(LocationMode mode, boolean enableDirection) {
            this.mode = mode;
            this.enableDirection = enableDirection;
        }

        public boolean isMarkerRotation() { return markerRotation; }
        public void setMarkerRotation(boolean rotation) { markerRotation = rotation; }
        public MyLocationConfiguration build() { return new MyLocationConfiguration(this); }
    }
}
