/*
 * Turns the rotation-vector sensor into a compass azimuth: each reading becomes degrees clockwise
 * from north in [0, 360) and is passed to azimuthCallback. start registers with the sensor
 * service and stop unregisters; a device without the sensor never calls back.
 */
package com.gallalor.nav.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class RotationSensorCalculator(context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    var azimuthCallback: ((Float) -> Unit)? = null

    fun start() {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) ?: return
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val matrix = FloatArray(9)
        val orientation = FloatArray(3)
        SensorManager.getRotationMatrixFromVector(matrix, event.values)
        SensorManager.getOrientation(matrix, orientation)
        val degrees = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360f) % 360f
        azimuthCallback?.invoke(degrees)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
