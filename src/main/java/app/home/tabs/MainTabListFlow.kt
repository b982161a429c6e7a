/*
 * Turns a flow of boolean flags into a flow of main tab lists without using flow operators.
 * Collect wraps the downstream collector in MainTabListCollector and hands that to the upstream.
 * Each upstream flag then becomes exactly one list downstream, in the same order and on the same
 * coroutine.
 */
package app.home.tabs

import com.hh.emo.base.service.MainTabDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MainTabListFlow(val upstream: Flow<Boolean>) : Flow<List<MainTabDto>> {
    // Maps each upstream flag to a tab list; Square is shown only when the flag is true.
    class MainTabListCollector(
        val downstream: FlowCollector<List<MainTabDto>>
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            val list = if (value) {
                listOf(
                    MainTabDto.Home,
                    MainTabDto.Square,
                    MainTabDto.Message,
                    MainTabDto.My,
                )
            } else {
                listOf(
                    MainTabDto.Home,
                    MainTabDto.Message,
                    MainTabDto.My
                )
            }
            // A true flag gives four tabs with Square second, and a false flag gives the same
            // order with Square dropped.
            this.downstream.emit(list)
        }
    }

    override suspend fun collect(collector: FlowCollector<List<MainTabDto>>) {
        // Nothing runs until collect is called, and each call starts a separate collection of the
        // upstream.
        this.upstream.collect(
            MainTabListCollector(collector)
        )
    }
}
