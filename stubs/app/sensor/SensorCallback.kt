// Stand-in for FaceUnity's accelerometer listener that the camera renderer keeps (its members
// default to doing nothing).
package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

interface SensorCallback : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent?) {}

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
