/*
 * Integrates the linear-acceleration sensor (gravity removed) over the readings' timestamps:
 * acceleration gives a velocity vector, whose length is the speed in m/s, and the speed over time
 * gives the distance moved in metres. start registers with the sensor service and begins timing
 * from the next reading; stop unregisters and keeps the values reached.
 */
package com.gallalor.nav.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class AccelerationCalculator(context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val velocityVector = DoubleArray(3)
    private var speed = 0.0
    private var moved = 0.0
    private var lastTimestamp = 0L

    fun start() {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION) ?: return
        lastTimestamp = 0L
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    /** Current speed in m/s. */
    fun getVelocity(): Double = speed

    /** Distance moved since the first reading, in metres. */
    fun getDistance(): Double = moved

    override fun onSensorChanged(event: SensorEvent) {
        // The first reading only sets the clock; each later one adds its interval (ns → s).
        if (lastTimestamp != 0L) {
            val seconds = (event.timestamp - lastTimestamp) / 1_000_000_000.0
            for (i in 0 until 3) velocityVector[i] += event.values[i] * seconds
            speed = sqrt(velocityVector.sumOf { it * it })
            moved += speed * seconds
        }
        lastTimestamp = event.timestamp
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
