// Coil's crossfading drawable, under the name app.drawable.CrossfadeDrawable.
package app.drawable

typealias CrossfadeDrawable = coil.drawable.CrossfadeDrawable
