// Stand-in for the navigation SDK's route node (com.baidu.navisdk.adapter.BNRoutePlanNode):
// a Parcelable point with a name and description, built with Builder().latitude().longitude().name().description().build().
package com.baidu.navisdk.adapter

import android.os.Parcel
import android.os.Parcelable

class BNRoutePlanNode(val latitude: Double, val longitude: Double, val name: String?, val description: String?) : Parcelable {
    class Builder {
        private var lat = 0.0
        private var lng = 0.0
        private var name: String? = null
        private var desc: String? = null
        fun latitude(v: Double) = apply { lat = v }
        fun longitude(v: Double) = apply { lng = v }
        fun name(v: String?) = apply { name = v }
        fun description(v: String?) = apply { desc = v }
        fun build() = BNRoutePlanNode(lat, lng, name, desc)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude); dest.writeDouble(longitude); dest.writeString(name); dest.writeString(description)
    }
    override fun describeContents() = 0
    override fun equals(other: Any?) = other is BNRoutePlanNode && other.latitude == latitude &&
        other.longitude == longitude && other.name == name && other.description == description
    override fun hashCode() = listOf(latitude, longitude, name, description).hashCode()
    override fun toString() = "BNRoutePlanNode($latitude, $longitude, $name)"

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<BNRoutePlanNode> {
            override fun createFromParcel(p: Parcel) = BNRoutePlanNode(p.readDouble(), p.readDouble(), p.readString(), p.readString())
            override fun newArray(size: Int) = arrayOfNulls<BNRoutePlanNode>(size)
        }
    }
}
