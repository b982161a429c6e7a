package beauty

import app.feature.FeatureReporter
import features.FeatureConfig
import engine.BeautyEngineManager
import processing.FeatureProcessor
import share.ShareService

/**
 * 美颜滤镜数据
 */
class BeautyFilter(
    config: FeatureConfig,
) : FeatureReporter(config) {

    //美型
    var lowerJawIntensity = 0.0//下颌
    var eyeEnlarging = 0.0//大眼
    /**
     * Several shape fields start at 0.5 instead of 0.0. Changing a default changes every map built
     * before a caller sets the field.
     */
    var chinIntensity = 0.5
    var foreheadIntensity = 0.5//额头
    var noseIntensity = 0.0//瘦鼻
    var mouthIntensity = 0.5 //口形
    var canthusIntensity = 0.0//开眼角
    var eyeSpaceIntensity = 0.5//眼间距
    var eyeRotateIntensity = 0.5//眼睛角度
    var longNoseIntensity = 0.5//长鼻
    var philtrumIntensity = 0.5//缩人中
    var smileIntensity = 0.0//微笑嘴角
    var eyeCircleIntensity = 0.0//黑眼圈

    /**
     * Insertion order is kept, so keys reach the dispatcher in the order written here. Entries set
     * to a literal 0.0 have no backing field and always send 0.0.
     */
    override fun collectFeatures(): LinkedHashMap<String, Any?> {
        return linkedMapOf<String, Any?>().apply {
            put("filter_name", filterName) //滤镜
            put("filter_level", filterLevel) //滤镜等级
            put("blur_level", blurLevel) //磨皮等级
            put("heavy_blur", 0.0)
            put("skin_detect", 0.0)
            put("nonskin_blur_scale", 0.0)
            // blurType is an Int, default 2, while most values are Double. The map is typed Any,
            // so both fit.
            put("blur_type", blurType) //磨皮类型
            put("blur_use_mask", 0.0)
            put("color_level", colorLevel) //美白
            put("red_level", redLevel) //红润
            put("sharpen", sharpen) //锐化
            put("eye_bright", eyeBright) //亮眼
            put("tooth_whiten", toothWhiten) //美牙
            put("remove_pouch_strength", pouchRemoval) //祛眼袋；
            put("remove_nasolabial_folds_strength", nasolabialFoldsRemoval) //祛法令纹
            put("face_shape", faceShape) //脸型选择
            // faceShapeLevel defaults to 1.0, unlike the other shape values, which start at 0.0 or
            // 0.5.
            put("face_shape_level", faceShapeLevel) //大眼等强度
            put("cheek_thinning", cheekThinning) //瘦脸；
            put("cheek_v", cheekV) //v脸
            put("cheek_long", 0.0)
            put("cheek_circle", 0.0)
            put("cheek_narrow_v2", cheekNarrowV) //窄脸的v2等级
            put("cheek_short", cheekShort) //短脸
            put("cheek_small_v2", cheekSmallV) //小脸v2等级
            put("intensity_cheekbones", cheekbonesIntensity) //瘦颧骨
            put("intensity_lower_jaw", lowerJawIntensity) //下颌
            // The eyeEnlarging field feeds only the v2 key. The plain eye_enlarging key below is
            // always 0.0.
            put("eye_enlarging_v2", eyeEnlarging) //大眼
            put("intensity_chin", chinIntensity) //下巴
            put("intensity_forehead_v2", foreheadIntensity) //额头
            put("intensity_nose_v2", noseIntensity) //鼻子
            put("intensity_mouth_v2", mouthIntensity) //嘴形
            put("intensity_canthus", canthusIntensity) //开眼角
            put("intensity_eye_space", eyeSpaceIntensity) //眼间距
            put("intensity_eye_rotate", eyeRotateIntensity) //眼睛角度
            put("intensity_long_nose", longNoseIntensity) //长鼻
            put("intensity_philtrum", philtrumIntensity) //缩人中
            put("intensity_smile", smileIntensity) //微笑嘴角
            put("intensity_eye_circle", eyeCircleIntensity) //黑眼圈
            put("change_frames", 0.0)
            put("eye_enlarging", 0.0)
        }
    }

    /**
     * The processor lookup runs inside the ShareService.createLazy lambda, not when the filter is
     * constructed.
     */
    val engine by ShareService.createLazy {
        BeautyEngineManager.instance().beautyProcessor.value
    }

    /**
     * The return type is nullable, so callers must handle a missing processor.
     */
    override fun getDispatcher(): FeatureProcessor {
        return engine
    }

    //滤镜名
    public var filterName = "origin"

    //滤镜等级
    public var filterLevel = 0.0

    //-------------------磨皮-------------------//
    //磨皮类型
    public var blurType = 2


    //磨皮等级
    public var blurLevel = 0.0

    //-------------------美白-------------------//
    //美白
    public var colorLevel = 0.0

    //-------------------红润-------------------//
    //红润
    public var redLevel = 0.0

    //-------------------锐化-------------------//
    //锐化
    public var sharpen = 0.0


    //-------------------亮眼-------------------//
    //亮眼
    public var eyeBright = 0.0


    //-------------------美牙-------------------//
    //美牙
    public var toothWhiten = 0.0


    //-------------------眼袋-------------------//
    //祛眼袋；
    public var pouchRemoval = 0.0

    //-------------------祛法令纹-------------------//
    //祛法令纹
    public var nasolabialFoldsRemoval = 0.0

    //-------------------脸型选择-------------------//
    //脸型选择
    public var faceShape =4

    //大眼等强度
    public var faceShapeLevel = 1.0

    //瘦脸
    public var cheekThinning = 0.0

    //v脸
    public var cheekV = 0.0

    //窄脸
    public var cheekNarrowV = 0.0

    //短脸
    public var cheekShort = 0.0

    //小脸v2
    public var cheekSmallV = 0.0

    //瘦颧骨
    public var cheekbonesIntensity = 0.0

    /** Sets parameter [name] of the item to [value] (the beauty menus set each level so). */
    fun setParam(name: String, value: Any) = putFeature(name, value)

}
