/*
 * A SensorCallback that declares nothing beyond what the interface defines.
 */
package renderer

import app.sensor.SensorCallback

class NoOpCallback : SensorCallback
