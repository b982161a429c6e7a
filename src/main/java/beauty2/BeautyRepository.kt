/*
 * Defines the beauty settings contract: a Releasable that is set up with an Android Context and
 * then exposes default, per-item and filter adjust values plus the current filter name, each
 * wrapped in g_2, along with setters for a level and a filter name. The companion object holds the
 * two data file locations and a table of default levels.
 */
package beauty2

import android.content.Context
import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import app.mvvm.Releasable
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.q_2
import mq.g_2
import java.io.File

interface BeautyRepository: Releasable {
    fun initialize(context: Context)

    val defaultAdjustList: g_2<List<BeautyAdjustDto>>

    val beautyAdjustList: g_2<List<BeautyAdjustDto>>

    val sharpenAdjust: g_2<BeautyAdjustDto?>

    val blurAdjust: g_2<BeautyAdjustDto?>

    val faceShapeAdjust: g_2<BeautyAdjustDto?>

    val filterAdjustList: g_2<List<BeautyAdjustDto>>

    val filterName: g_2<String?>

    fun setLevel(level: Float)

    fun setFilterName(name: String)

    companion object Defaults {

        // Both data files share the beltaRix folder; their paths are fixed once, when
        // Defaults is first used.
        val initDataFile = File(q_2.b(n_2.c()), "beltaRix/beautyInitData.data")
        val filterDataFile = File(q_2.b(n_2.c()), "beltaRix/beautyFilterData.data")

        // Default level for each adjust key. Every key except one lies between 0.2 and 0.5, but
        // blur_level is 2.5, so the values do not share one scale.
        val defaultLevels: Map<String, Float> = mapOf(
            "sharpen" to 0.2f,
            "color_level" to 0.3f,
            "red_level" to 0.3f,
            "blur_level" to 2.5f,
            "face_shape_level" to 0.5f,
            "eye_enlarging_v2" to 0.4f,
            "cheek_v" to 0.5f,
            "intensity_nose_v2" to 0.5f,
            "intensity_forehead_v2" to 0.3f,
            "intensity_mouth_v2" to 0.4f,
            "intensity_chin" to 0.3f,
            "ziran1" to 0.4f,
        )

    }

}
