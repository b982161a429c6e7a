package app.myview

import androidx.compose.runtime.Composable

/** The body of the "My" page: its content over [MyPageViewModel]. */
@Composable
fun MyPageBody() {
    CommonContentView()
}
