/*
 * Draws a three-part row inside a ConstraintLayoutScope: a 24dp image at the start, a centered
 * title, and a rounded, primary-colored clickable text at the end. Each pass resets the scope and
 * creates three references; the image and the end text are vertically centered on the title's
 * reference, so the title anchors the row. After layout the scope's helpers hash is compared with
 * the value saved before, and onHelpersChanged is called if it changed. The file-level
 * suppressions let the code reach helpersHashCode and other library members that are not normally
 * visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.hh.emo.R
import app.colors.AppColors
import app.colors.colorTextTitle

class CommonContentComposable(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val context: Context,
    private val viewModel: MediaSelectViewModel,
) {

    @Composable
    operator fun invoke() {
        // Helpers hash before this pass, compared after the content is laid out
        var lastImageCountState = scope.helpersHashCode
        // reset runs before createRefs so that each pass builds its references on a cleared scope.
        scope.reset()
        val refs = scope.createRefs()
        // The first reference places the image, the second the title, the third the end text.
        val constraint = refs.component1()
        val cancelConstraint = refs.component2()
        val confirmConstraint = refs.component3()

        with(scope) {
            Image(
                modifier = Modifier
                    .clickable(onClick = ContextAction(context))
                    .constrainAs(
                        ref = constraint,
                        constrainBlock = remember(cancelConstraint) {
                            MarginConstraint(
                                cancelConstraint
                            )
                        }
                    ),
                painter = painterResource(R.drawable.res_back2),
                contentDescription = null
            )

            // The title's reference is the vertical anchor that both other children center on.
            Text(
                modifier = Modifier.constrainAs(
                    ref = cancelConstraint,
                    constrainBlock = CenterConstraint
                ),
                text = stringResource(id = R.string.res_str_post_state),
                style = MaterialTheme.typography.subtitle2.copy(color = colorTextTitle)
            )

            Text(
                modifier = Modifier
                    .constrainAs(
                        ref = confirmConstraint,
                        constrainBlock = remember(cancelConstraint) {
                            EndConstraint(
                                cancelConstraint
                            )
                        }
                    )
                    .clip(MaterialTheme.shapes.small.copy(all = CornerSize(2.dp)))
                    .clickable(
                        onClick = ShowContextAction(
                            viewModel,
                            context
                        )
                    )
                    .background(AppColors.primary)
                    .padding(horizontal = 14.dp, vertical = 5.dp),
                text = stringResource(id = R.string.res_str_post),
                style = MaterialTheme.typography.body1.copy(color = Color.White)
            )
        }

        // The callback fires only when this pass left the helpers hash different from the value
        // saved at its start.
        if (scope.helpersHashCode != lastImageCountState) {
            onHelpersChanged()
        }
    }
}
