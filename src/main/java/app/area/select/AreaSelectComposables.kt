/*
 * Draws the three lists from the flows of one AreaSelectDelegate and shows them as three
 * NameColumn lists side by side. The province and city indices are held by the delegate, and a tap
 * writes them back through `.value`. The area index lives only in this composable's remembered
 * state, so it survives recomposition but not recreation of the Activity. Picking a province
 * resets the city and area indices to 0, and picking a city resets only the area index. Confirm
 * reads each list at its current index, and the screen closes through the host Activity in every
 * path.
 */
package app.area.select

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.colors.AppColors
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.dialog.ui.applySystemBarsStyle
import app.modifier.clickableArea
import app.theme.RoundedContainer
import com.hh.emo.R
import theme.MaskColor

/**
 * The area picker: a sheet at the bottom of a dimmed screen with the provinces, the cities of the
 * chosen province and the areas of the chosen city side by side. Confirming hands the chosen
 * names back as the screen's result ([EXTRA_PROVINCE], [EXTRA_CITY], [EXTRA_AREA]); a tap on the
 * dimmed part or on cancel closes it without one.
 */
object AreaSelectComposables {

    /**
     * Result extra keys. The province extra is always a name when a result is set, while the city
     * and area extras may hold null when their lists had nothing at the chosen index.
     */
    const val EXTRA_PROVINCE = "province"
    const val EXTRA_CITY = "city"
    const val EXTRA_AREA = "area"

    /**
     * Preview entry: the picker inside the app's rounded container with the system-bars style
     * applied, the same wrapping used for the chat page.
     */
    val previewContentC: @Composable () -> Unit = {
        RoundedContainer { applySystemBarsStyle { AreaSelectView() } }
    }

    @Composable
    fun AreaSelectView() {
        // `viewModel()` returns the same delegate for the current ViewModelStoreOwner across
        // recompositions, so the indices written below persist while the screen is open.
        val vm: AreaSelectDelegate = viewModel()
        // Null when the composition's context is not an Activity. The `?.` calls below then skip
        // setResult and finish, so nothing closes.
        val activity = LocalContext.current as? Activity
        // Every list starts empty until its flow emits. With no provinces, confirm returns early
        // and no result is set.
        val provinces by vm.getProvinces().collectAsState(initial = emptyList())
        val cities by vm.observeCities().collectAsState(initial = emptyList())
        val areas by vm.observeAreas().collectAsState(initial = emptyList())
        // The delegate exposes the province and city indices as values that can be both collected
        // and assigned. Writing `.value` in the column callbacks makes these collections recompose
        // with the new index.
        val provinceIndex by vm.getProvinceIndex().collectAsState(initial = 0)
        val cityIndex by vm.getCityIndex().collectAsState(initial = 0)
        // The area index is only needed here, when the choice is handed back.
        val areaIndex = remember { mutableStateOf(0) }
        // Full-screen dimmed layer. A tap that reaches it finishes without calling setResult, so
        // the caller gets the Activity's default cancelled result.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaskColor)
                .clickableArea { activity?.finish() },
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(AppColors.background)
                    .clickableArea { },
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.res_str_cancel),
                        modifier = Modifier.clickableArea { activity?.finish() },
                        style = TextStyle(color = colorTextSecondary, fontSize = 15.sp),
                    )
                    Text(
                        text = stringResource(R.string.res_str_area_select),
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Center,
                        style = TextStyle(color = colorTextPrimary, fontSize = 16.sp),
                    )
                    Text(
                        text = stringResource(R.string.res_str_confirm),
                        modifier = Modifier.clickableArea {
                            // No province at the index (the list is not loaded yet, or the index
                            // is past its end) aborts confirm, and the screen stays open.
                            val province = provinces.getOrNull(provinceIndex) ?: return@clickableArea
                            // The city and area may be absent. For example, a province with an
                            // empty city list gives `city == null`, and EXTRA_CITY is put as a
                            // null string.
                            val city = cities.getOrNull(cityIndex)
                            val area = areas.getOrNull(areaIndex.value)
                            // The result is set before `finish()`, so it is the one delivered to
                            // the caller.
                            activity?.setResult(
                                Activity.RESULT_OK,
                                Intent()
                                    .putExtra(EXTRA_PROVINCE, province.name)
                                    .putExtra(EXTRA_CITY, city?.name)
                                    .putExtra(EXTRA_AREA, area?.name),
                            )
                            activity?.finish()
                        },
                        style = TextStyle(color = AppColors.primary, fontSize = 15.sp),
                    )
                }
                Row(modifier = Modifier.fillMaxWidth().height(260.dp)) {
                    NameColumn(provinces.map { it.name }, provinceIndex) {
                        // Another province starts again from its first city and area.
                        vm.getProvinceIndex().value = it
                        vm.getCityIndex().value = 0
                        areaIndex.value = 0
                    }
                    NameColumn(cities.map { it.name }, cityIndex) {
                        vm.getCityIndex().value = it
                        areaIndex.value = 0
                    }
                    // The area column writes only the local index. The delegate never learns the
                    // chosen area, which is read back from `areas` only on confirm.
                    NameColumn(areas.map { it.name }, areaIndex.value) { areaIndex.value = it }
                }
            }
        }
    }

    /** One column of names, the chosen one highlighted. */
    @Composable
    private fun RowScope.NameColumn(
        names: List<String>,
        selected: Int,
        onSelect: (Int) -> Unit,
    ) {
        // `weight(1f)` on each of the three columns splits the row into equal thirds of the 260 dp
        // band.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxSize()) {
            // `names` is built by `map` from the source list, which keeps order, so the index
            // passed to onSelect addresses the same item that confirm later reads with
            // `getOrNull`.
            itemsIndexed(names) { index, name ->
                Text(
                    text = name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(index) }
                        .padding(vertical = 10.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = if (index == selected) AppColors.primary else colorTextPrimary,
                        fontSize = 14.sp,
                    ),
                )
            }
        }
    }
}
