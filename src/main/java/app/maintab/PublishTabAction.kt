/*
 * A callback that looks up the tab observables service from the registry and emits its stored tab
 * into the tab index publish stream.
 */
package app.maintab

import app.service2.MainTabObservables
import com.hh.emo.base.service.MainTabDto
import com.xiaojinzi.component.impl.service.ServiceManager

class PublishTabAction(private val tab: MainTabDto) : () -> Unit {
    override fun invoke() {
        ServiceManager.requiredGet(MainTabObservables::class.java)
            .tabIndexPublishObservableDto
            .tryEmit(tab)
    }
}
