package app.service2

import androidx.compose.runtime.Composable

/**
 * Views of the user module that other modules show, such as the "My" tab of the main screen.
 */
interface UserViewService {

    @Composable
    fun getMyView()

}
