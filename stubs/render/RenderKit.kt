// Stand-in name for FaceUnity's render kit as the videocall module's setup releases it (h9.b_2).
package render

object RenderKit {
    @JvmStatic
    fun release() = h9.b_2.p.a().a(false)
}
