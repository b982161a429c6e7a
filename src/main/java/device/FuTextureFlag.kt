package device

/**
 * Non-zero flags are distinct single bits; the common texture sets none.
 */
enum class FuTextureFlag(val flag: Int) {

    FU_ADM_FLAG_COMMON_TEXTURE(0),

    // OES texture
    FU_ADM_FLAG_EXTERNAL_OES_TEXTURE(1),

    // NV21 texture
    FU_ADM_FLAG_NV21_TEXTURE(1 shl 2),

    // I420 texture
    FU_ADM_FLAG_I420_TEXTURE(1 shl 3)
}
