/*
 * Builds the chat details screen: a Scaffold takes its top bar and body from
 * ChatDetailsScaffoldSlots, whose body slot calls ChatDetailsScaffold to read the current user and
 * draw the profile inside the common page frame.
 */
package app.usecase2

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.component.impl.service.ServiceManager
import app.service2.UserService

@Composable
fun ChatDetails() {
    Scaffold(
        topBar = ChatDetailsScaffoldSlots.topBarLambda,
        content = ChatDetailsScaffoldSlots.bodyLambda,
    )
}

@Composable
fun ChatDetailsScaffold() {
    val context = LocalContext.current
    // The state holds null until the user service's flow first emits, so ProfileContent sees null
    // on first composition.
    val userInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.collectAsState(initial = null)
    // The common page frame shows the loading, error and confirm dialog states of the use case.
    CommonContentView<CommonUseCaseDelegate>(contentAlignment = Alignment.TopCenter) { vm ->
        with(ProfileContent(context = context, userState = userInfo)) { invoke(vm) }
    }
}
