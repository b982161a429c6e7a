// Stand-in for FaceUnity's render context that app.util.DensityUtils keeps (none is made here).
package render

class RenderContext
