/*
 * Places an element at the parent's start, vertically centred on another reference, and shows it
 * only while the given tab is Message.
 */
package app.maintab

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility
import com.hh.emo.base.service.MainTabDto

class ConstrainTabLayout(val ref: ConstrainedLayoutReference, val tab: MainTabDto) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            start.linkTo(parent.start)
            centerVerticallyTo(ref)
            // Invisible, unlike Gone, keeps the element's space in the layout, so neighbours do
            // not shift between tabs.
            visibility = if (tab == MainTabDto.Message) Visibility.Visible else Visibility.Invisible
        }
    }
}
