// A packed Compose colour (graphics.ColorValue), as the app's system-bar styling hands colours on.
package graphics

@JvmInline
value class ColorValue(val value: Long)
