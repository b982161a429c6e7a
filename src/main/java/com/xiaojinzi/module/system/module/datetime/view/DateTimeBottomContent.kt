/*
 * Bottom sheet of the date-time picker: a top bar with a right-aligned complete button, then a
 * divider and the date wheel. The wheel and the caller share dateTimeState, so a scroll changes
 * that state, CollectDateTimeSuspend copies it into the activity's calendar, and pressing complete
 * returns whatever the calendar holds at that moment.
 */
package com.xiaojinzi.module.system.module.datetime.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import ui.datewheel.DateTimeState
import ui.datewheel.DateWheel
import theme.DividerColor
import theme.TextColor
import app.modifier.clickableArea as clickableNoRipple

@Composable
internal fun ColumnScope.DateTimeBottomContent(
    dateTimeState: DateTimeState,
    act: DateTimePickerAct
) {

    // clip comes before background, so only the top corners are rounded and the surface color
    // stays inside that shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(
                shape = MaterialTheme.shapes.large.copy(
                    bottomStart = CornerSize(0.dp),
                    bottomEnd = CornerSize(0.dp),
                )
            )
            .clickableNoRipple(
                onClick = EmptyUnitLambda
            )
            .background(
                color = MaterialTheme.colors.surface
            )
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The weighted spacer takes all free width, which pushes the complete button to the
            // end of the row.
            Spacer(
                modifier = Modifier
                    .weight(
                        weight = 1f
                    )
            )

            // padding comes after the click modifier, so the 32dp start padding is part of the
            // area that can be tapped.
            Text(
                text = stringResource(R.string.res_str_complete),
                modifier = Modifier
                    .wrapContentSize()
                    .clickableNoRipple(
                        onClick = ConfirmDateTimeLambda(
                            act = act
                        )
                    )
                    .padding(
                        start = 32.dp
                    ),
                style = MaterialTheme.typography.body2.copy(
                    color = TextColor,
                    fontSize = 16.sp,
                ),
                textAlign = TextAlign.End,
            )
        }

        Divider(
            color = DividerColor
        )

        // Scrolling the wheel updates dateTimeState; the activity's calendar only sees the change
        // through the flow started in DateTimeScreenLambda.
        DateWheel(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            state = dateTimeState
        )
    }


}
