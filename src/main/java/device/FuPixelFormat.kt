/*
 * Lists pixel buffer formats, each paired with a fixed integer code.
 */
package device

enum class FuPixelFormat(val code: Int) {
    FU_FORMAT_NV21_BUFFER(0x00000002),
    FU_FORMAT_RGBA_BUFFER(0x00000004),
    FU_FORMAT_I420_BUFFER(0x0000000D),
    FU_FORMAT_YUV_BUFFER(0x00000000),
}
