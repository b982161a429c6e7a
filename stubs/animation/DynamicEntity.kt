// Part of the SVGA player stand-in (see AnimationParser.kt): SVGADynamicEntity, the texts and images
// that replace parts of an animation (none are set by the app).
package animation

class DynamicEntity
