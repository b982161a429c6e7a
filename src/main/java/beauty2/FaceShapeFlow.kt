/*
 * Each collect call starts its own collection of source and passes every emitted map through a new
 * FaceShapeCollector into collector.
 */
package beauty2

import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FaceShapeFlow(private val source: Flow<Map<String, Float>>) : Flow<List<BeautyAdjustDto>> {

    override suspend fun collect(collector: FlowCollector<List<BeautyAdjustDto>>) {
        source.collect(FaceShapeCollector(collector))
    }

}
