// Stand-in for the location SDK's BDLocation: one fix. Degrees (the device's coordinates, no datum
// conversion), radius = accuracy in metres, direction = bearing in degrees, speed in km/h,
// city from the platform Geocoder when an address was asked for and one is available.
package com.baidu.location

class BDLocation {
    var latitude = 0.0
    var longitude = 0.0
    var radius = 0f
    var direction = 0f
    var speed = 0f
    var city: String? = null
}
