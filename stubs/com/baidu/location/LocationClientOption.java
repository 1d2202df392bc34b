// Stand-in for the location SDK's LocationClientOption: the settings LocationClient uses.
// Java bean so that callers may use both setter calls and property syntax (isOpenGps = true, scanSpan = 1000).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private boolean needAddress, needAltitude, openGps, openGnss, onceLocation, enableSimulateGps;
    /**
     * The coordinate type is only stored here: LocationClient in this stub hands back the device's
     * own coordinates unconverted, while the SDK converts each fix to the type set.
     */
    private String coorType = "gcj02";
    private int scanSpan;

    public LocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(LocationMode mode) { locationMode = mode; }
    public boolean isNeedAddress() { return needAddress; }
    public void setIsNeedAddress(boolean need) { needAddress = need; }
    public boolean isNeedAltitude() { return needAltitude; }
    public void setIsNeedAltitude(boolean need) { needAltitude = need; }
    public boolean isOpenGps() { return openGps; }
    public void setOpenGps(boolean open) { openGps = open; }
    public boolean isOpenGnss() { return openGnss; }
    public void setOpenGnss(boolean open) { openGnss = open; }
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean once) { onceLocation = once; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String type) { coorType = type; }
    public int getScanSpan() { return scanSpan; }
    public void setScanSpan(int ms) { scanSpan = ms; }
    public boolean getEnableSimulateGps() { return enableSimulateGps; }
    public void setEnableSimulateGps(boolean enable) { enableSimulateGps = enable; }
}
