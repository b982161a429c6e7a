/*
 * Registers this activity for the "user/my" route and builds its page in Compose, with
 * MyPageComposables.contentSlot as the root content and MyPageViewModel as the view model class.
 */
package app.myview

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.service.ContentSetter
import app.util2.setTransparentStatusBar

@RouterAnno(hostAndPath = "user/my")
class MyActivity : BaseActivity<MyPageViewModel>() {
    override fun getViewModelClass(): Class<MyPageViewModel> {
        return MyPageViewModel::class.java
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        // Lets content draw behind the system bars. Together with the transparent status bar, this
        // means the composables must handle the insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Passes an empty page action before setContent runs.
        ContentSetter.setPageAction(this) {}
        setContent(content = MyPageComposables.contentSlot)
    }

}
