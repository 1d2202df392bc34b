// Stand-in for the location SDK's BDLocation: one fix. Degrees (the device's coordinates, no datum
// conversion), radius = accuracy in metres, direction = bearing in degrees, speed in km/h,
// city from the platform Geocoder when an address was asked for and one is available.
// Parcelable, so a fix can be kept in a Bundle.
package com.baidu.location

import android.os.Parcel
import android.os.Parcelable

class BDLocation : Parcelable {
    var latitude = 0.0
    var longitude = 0.0
    var radius = 0f
    var direction = 0f
    var speed = 0f
    var city: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude); dest.writeDouble(longitude)
        dest.writeFloat(radius); dest.writeFloat(direction); dest.writeFloat(speed); dest.writeString(city)
    }
    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<BDLocation> {
            override fun createFromParcel(p: Parcel) = BDLocation().apply {
                latitude = p.readDouble(); longitude = p.readDouble()
                radius = p.readFloat(); direction = p.readFloat(); speed = p.readFloat(); city = p.readString()
            }
            override fun newArray(size: Int) = arrayOfNulls<BDLocation>(size)
        }
    }
}
