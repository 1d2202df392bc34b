// Stand-in for the location SDK's BDAbstractLocationListener: receives fixes from LocationClient.
// Java, so that callers may override with either BDLocation or BDLocation? as the parameter type.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
