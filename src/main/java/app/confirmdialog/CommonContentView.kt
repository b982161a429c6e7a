/*
 * Draws the nickname editing form: a full-width text field with a clear icon, a divider and a save
 * button. Two streams from the CommonViewModel drive it. The nickname stream fills the field, and
 * every edit is written back to it. The validity stream decides whether save is enabled and fully
 * opaque. Pressing save passes the Context held by this class to the editor's submit.
 */
package app.confirmdialog

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.ui.editableTextField
import androidx.compose.material.Divider
import io.clipRound
import app.modifier.clickableArea
import com.hh.emo.R

internal class CommonContentView(private val context: Context) {

    @Composable
    operator fun BoxScope.invoke(vm: CommonViewModel) {
        // Starts as null until the flow emits. Null is shown as an empty field and hides the clear
        // icon.
        val nickname = vm.getNickname().collectAsState(initial = null)
        // Starts false, so the save button stays disabled until the editor reports a valid
        // nickname.
        val nicknameValid = vm.editor.getNicknameValid().collectAsState(initial = false)

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(40.dp))

            editableTextField(
                modifier = Modifier
                    .fillMaxWidth(),
                text = nickname.value ?: "",
                placeholder = ComposableSingletons2.descriptionLambda,
                trailingIcon = if (nickname.value.isNullOrEmpty()) {
                    null
                } else {
                    {
                        Image(
                            painter = painterResource(R.drawable.res_delete3),
                            contentDescription = null,
                            modifier = Modifier
                                .size(16.dp)
                                .clickableArea {
                                    // Writing an empty string makes isNullOrEmpty true on the next
                                    // recomposition, which removes this icon.
                                    vm.getNickname().value = ""
                                }
                        )
                    }
                },
                contentPadding = PaddingValues(
                    start = 12.dp,
                    top = 14.dp,
                    end = 12.dp,
                    bottom = 14.dp
                ),
                // 昵称最多保留 10 个字符
                onTextChanged = { vm.getNickname().value = it.take(10) }
            )

            Divider()

            Spacer(modifier = Modifier.height(60.dp))

            Text(
                text = stringResource(R.string.res_str_save),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp, vertical = 0.dp)
                    .clipRound()
                    .background(
                        if (nicknameValid.value) {
                            MaterialTheme.colors.primary
                        } else {
                            MaterialTheme.colors.primary.copy(alpha = 0.5f)
                        }
                    )
                    .clickable(enabled = nicknameValid.value) {
                        // vm.editor is the object CommonViewModel forwards submit to, so this has
                        // the same effect as vm.submit(context).
                        vm.editor.submit(context)
                    }
                    .padding(horizontal = 0.dp, vertical = 12.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button.copy(
                    color = Color.White,
                    fontSize = 16.sp
                )
            )
        }
    }

}
