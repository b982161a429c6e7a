/*
 * Builds a two-choice screen with a boy card at index 0 and a girl card at index 1. The cards sit
 * between heading texts and a bottom hint, and a dialog appears on top when the view model reports
 * a selection. State comes one way from vm.delegate: selectedSex decides which card is
 * highlighted, and hasSelection decides whether the dialog shows. Taps go back through
 * selectIndex. Both flows are collected with initial values, so the first frame shows no highlight
 * and no dialog until they emit.
 */
package app.usecase5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.colors.AppColors
import app.colors.colorBoySelected
import app.colors.colorGirlSelected
import app.colors.colorTextHint
import app.colors.colorTextSecondary
import app.colors.colorTextTitle
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.notSupportError
import com.xiaojinzi.support.ktx.nothing

@Composable
fun CommonContentView() {
    // Captured once at the top of the composable and handed to GenderConfirmDialogContent whenever
    // the dialog is shown.
    val context = LocalContext.current
    CommonContentView<TipViewModel> { vm ->
        val selectedState by vm.delegate.selectedSex.collectAsState(initial = null)
        // Starts false, so the dialog stays hidden until hasSelection emits true.
        val isShowDialog by vm.delegate.hasSelection.collectAsState(initial = false)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.background)
                .statusBarsPadding()
                .nothing(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(height = 128.dp))
            Text(
                text = stringResource(id = R.string.res_str_tip2),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = colorTextTitle,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            Spacer(modifier = Modifier.height(height = 6.dp))
            Text(
                text = stringResource(id = R.string.res_str_tip3),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = colorTextSecondary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            Spacer(modifier = Modifier.height(height = 95.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp, vertical = 0.dp),
            ) {
                (0..1).forEach { index ->
                    if (index > 0) {
                        // Only inserted before the second card, so the row holds exactly one 20dp
                        // gap and no leading gap.
                        Spacer(modifier = Modifier.width(width = 20.dp))
                    }
                    // Both cards take weight 1f and split the free width equally. On a 360dp-wide
                    // screen, 360 minus 52dp of row padding minus the 20dp gap leaves 288dp, so
                    // each card is 144dp wide.
                    var itemModifier = Modifier.weight(weight = 1f)
                    // Only the selected item gets a highlighted background
                    when (selectedState) {
                        // Value 0 highlights card 0 with colorBoySelected, and value 1 highlights
                        // card 1 with colorGirlSelected. The background is added before clickable,
                        // so it covers the full card area.
                        0 -> {
                            if (index == 0) {
                                itemModifier = itemModifier.background(
                                    color = colorBoySelected,
                                    shape = MaterialTheme.shapes.small,
                                )
                            }
                        }
                        1 -> {
                            if (index == 1) {
                                itemModifier = itemModifier.background(
                                    color = colorGirlSelected,
                                    shape = MaterialTheme.shapes.small,
                                )
                            }
                        }
                        else -> {}
                    }
                    // The whole card is the tap target. A tap only reports its index to
                    // selectIndex, so the highlight changes only after selectedSex emits the new
                    // value.
                    Box(
                        modifier = itemModifier.clickable {
                            vm.delegate.selectIndex(index = index)
                        },
                    ) {
                        Column(
                            modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(modifier = Modifier.height(height = 50.dp))
                            // The loop only produces 0 and 1, so each card resolves to one of the
                            // two listed name and image resources.
                            val nameRes = when (index) {
                                0 -> R.string.res_str_boy
                                1 -> R.string.res_str_girl
                                else -> notSupportError()
                            }
                            val imageRes = when (index) {
                                0 -> R.drawable.res_boy1
                                1 -> R.drawable.res_girl1
                                else -> notSupportError()
                            }
                            // The image fills the card width minus its 15dp side padding, and its
                            // height follows a 20:21 ratio. A 144dp card gives a 114dp-wide image
                            // about 119.7dp tall.
                            Image(
                                painter = painterResource(id = imageRes),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(ratio = 20f / 21f),
                            )
                            Spacer(modifier = Modifier.height(height = 12.dp))
                            Text(
                                text = stringResource(id = nameRes),
                                style = TextStyle(
                                    color = AppColors.itemText,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                ),
                            )
                        }
                    }
                }
            }
            // Takes all leftover column height, pushing the hint text and the 50dp bottom space
            // down to the screen's bottom edge.
            Spacer(modifier = Modifier.weight(weight = 1f))
            Text(
                text = stringResource(id = R.string.res_str_tip4),
                style = MaterialTheme.typography.body2.copy(color = colorTextHint),
            )
            Spacer(
                modifier = Modifier
                    .nothing()
                    .height(height = 50.dp)
            )
        }
        if (isShowDialog) {
            // With an empty onDismissRequest, back presses and outside taps do not close the
            // dialog. It stays open until hasSelection makes isShowDialog false.
            Dialog(onDismissRequest = {}) {
                // Passes selectedState as it stands; it can still be null here because the two
                // flows are collected separately.
                GenderConfirmDialogContent(
                    selectedIndex = selectedState,
                    vm = vm,
                    context = context,
                )
            }
        }
    }
}

@Composable
fun CommonContentPreview() {
    // Renders the same screen as CommonContentView, with no arguments or changes of its own.
    CommonContentView()
}
