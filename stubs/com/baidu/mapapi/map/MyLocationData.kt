// Stand-in for the map SDK's MyLocationData (+ Builder): the "my location" layer's point, accuracy,
// direction (degrees clockwise), satellite count and speed.
package com.baidu.mapapi.map

class MyLocationData(
    val latitude: Double, val longitude: Double, val accuracy: Float,
    val direction: Float, val satellitesNum: Int, val speed: Float,
) {
    class Builder {
        private var latitude = 0.0
        private var longitude = 0.0
        private var accuracy = 0f
        private var direction = 0f
        private var satellitesNum = 0
        private var speed = 0f
        fun latitude(v: Double) = apply { latitude = v }
        fun longitude(v: Double) = apply { longitude = v }
        fun accuracy(v: Float) = apply { accuracy = v }
        fun direction(v: Float) = apply { direction = v }
        fun satellitesNum(v: Int) = apply { satellitesNum = v }
        fun speed(v: Float) = apply { speed = v }
        fun build() = MyLocationData(latitude, longitude, accuracy, direction, satellitesNum, speed)
    }
}
