/*
 * Lays out the detail view of one consumption record in a single ConstraintLayout: an avatar with
 * the target's name and id beside it, an income/expense label with the record's content on the
 * same row, then time rows that depend on the record's concrete type. Each text is chosen by a
 * `when` over the DTO subtype, so gift records and video-call records read different properties,
 * and any other subtype falls back to null, an empty string or a generic string. Rows stack by
 * linking each top to the bottom of the row above. Labels sit on the start guideline and values
 * are pinned to the end guideline, so each pair spans the width.
 */
package app.billing

import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.hh.emo.R
import com.hh.emo.lib.res.user.ConsumptionRecordResDto
import com.hh.emo.lib.res.user.GiftConsumptionRecordResDto
import com.hh.emo.lib.res.user.VideoCallConsumptionRecordResDto
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.dialog.ui.loadImage
import app.util2.formatDateTime
import io.circleClip

@Composable
internal fun ConsumptionRecordDetailContent(
    modifier: Modifier,
    record: ConsumptionRecordResDto,
) {
    ConstraintLayout(modifier = modifier) {
        val itemHorizontalOffset = 14.dp

        // All eleven references are created on every composition, but the gift branch binds only
        // the send refs and the video-call branch only the create and end refs.
        val (
            refIcon,
            refName,
            refUserId,
            refDesc,
            refContent,
            refSendAt,
            refSendTime,
            refCreateAt,
            refCreateTime,
            refEndAt,
            refEndTime,
        ) = createRefs()

        // Left and right insets shared by all rows
        val startAnchor = createGuidelineFromStart(itemHorizontalOffset)
        val endAnchor = createGuidelineFromEnd(itemHorizontalOffset)

        // The avatar anchors the whole layout at the parent's top and the start inset; for a
        // subtype that is neither gift nor video call, the data passed is null.
        loadImage(
            modifier =
                Modifier
                    .size(45.dp)
                    .circleClip()
                    .constrainAs(refIcon) {
                        top.linkTo(parent.top)
                        start.linkTo(startAnchor)
                    },
            data =
                when (record) {
                    is GiftConsumptionRecordResDto -> {
                        record.giftTargetUserIcon
                    }

                    is VideoCallConsumptionRecordResDto -> {
                        record.videoTargetUserIcon
                    }

                    else -> {
                        null
                    }
                }
        )

        // The name row sits just right of the avatar and is top-aligned with it. A null name, or
        // an unknown subtype, becomes an empty string through orEmpty, so Text always receives a
        // non-null value.
        Text(
            text =
                when (record) {
                    is GiftConsumptionRecordResDto -> {
                        record.giftTargetUserName
                    }

                    is VideoCallConsumptionRecordResDto -> {
                        record.videoTargetUserName
                    }

                    else -> {
                        null
                    }
                }.orEmpty(),
            modifier =
                Modifier.constrainAs(refName) {
                    top.linkTo(refIcon.top)
                    start.linkTo(refIcon.end)
                },
            textAlign = TextAlign.Start,
            style =
                TextStyle(
                    color = colorTextPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                ),
        )

        // The id row stacks directly under the name and shares the avatar's end as its start, so
        // the name and id lines align on the left. The same null-to-empty rule applies.
        Text(
            text =
                when (record) {
                    is GiftConsumptionRecordResDto -> {
                        record.giftTargetUserId
                    }

                    is VideoCallConsumptionRecordResDto -> {
                        record.videoTargetUserId
                    }

                    else -> {
                        null
                    }
                }.orEmpty(),
            modifier =
                Modifier.constrainAs(refUserId) {
                    top.linkTo(refName.bottom)
                    start.linkTo(refIcon.end)
                },
            textAlign = TextAlign.Start,
            style =
                TextStyle(
                    color = colorTextPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                ),
        )

        // The income label is chosen only when value is strictly positive, and the expense label
        // otherwise. For example, 5f gives income, while 0f or -5f gives expense. This row starts
        // under the avatar at the start inset.
        Text(
            text = stringResource(if (record.value > 0f) R.string.res_str_income_desc else R.string.res_str_expend_desc),
            modifier =
                Modifier.constrainAs(refDesc) {
                    top.linkTo(refIcon.bottom)
                    start.linkTo(startAnchor)
                },
            textAlign = TextAlign.Start,
            style =
                TextStyle(
                    color = colorTextSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                ),
        )

        // The content shares the label's top, so the two read as one row, with the content pushed
        // to the end guideline. Gifts show giftDesc, or empty if it is null. Video calls show the
        // fixed video-call string, and other subtypes show the unknown string.
        Text(
            text =
                when (record) {
                    is GiftConsumptionRecordResDto -> {
                        record.giftDesc
                    }

                    is VideoCallConsumptionRecordResDto -> {
                        stringResource(R.string.res_str_video_call)
                    }

                    else -> {
                        stringResource(R.string.res_str_unknow)
                    }
                }.orEmpty(),
            modifier =
                Modifier.constrainAs(refContent) {
                    top.linkTo(refDesc.top)
                    end.linkTo(endAnchor)
                },
            textAlign = TextAlign.Start,
            style =
                TextStyle(
                    color = colorTextPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                ),
        )

        // At most one branch composes. A gift record gets one time row and a video-call record
        // gets two. Any other subtype gets none, so the layout ends at the label/content row.
        if (record is GiftConsumptionRecordResDto) {
            Text(
                text = stringResource(R.string.res_str_send_time),
                modifier =
                    Modifier.constrainAs(refSendAt) {
                        // The send-time label chains under the income/expense row.
                        top.linkTo(refDesc.bottom)
                        start.linkTo(startAnchor)
                    },
                textAlign = TextAlign.Start,
                style =
                    TextStyle(
                        color = colorTextSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    ),
            )

            // A null send time shows as empty text. The value is top-aligned with its label and
            // sits against the end guideline.
            Text(
                text = record.giftSendTime?.formatDateTime().orEmpty(),
                modifier =
                    Modifier.constrainAs(refSendTime) {
                        top.linkTo(refSendAt.top)
                        end.linkTo(endAnchor)
                    },
                textAlign = TextAlign.Start,
                style =
                    TextStyle(
                        color = colorTextPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    ),
            )
        } else if (record is VideoCallConsumptionRecordResDto) {
            // The create-time label takes the same slot under the income/expense row that the
            // send-time label uses for gifts.
            Text(
                text = stringResource(R.string.res_str_create_time),
                modifier =
                    Modifier.constrainAs(refCreateAt) {
                        top.linkTo(refDesc.bottom)
                        start.linkTo(startAnchor)
                    },
                textAlign = TextAlign.Start,
                style =
                    TextStyle(
                        color = colorTextSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    ),
            )

            // A null create time shows as empty text. The value is aligned to its label's top and
            // to the end guideline.
            Text(
                text = record.videoCreateTime?.formatDateTime().orEmpty(),
                modifier =
                    Modifier.constrainAs(refCreateTime) {
                        top.linkTo(refCreateAt.top)
                        end.linkTo(endAnchor)
                    },
                textAlign = TextAlign.Start,
                style =
                    TextStyle(
                        color = colorTextPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    ),
            )

            Text(
                text = stringResource(R.string.res_str_end_time),
                modifier =
                    Modifier.constrainAs(refEndAt) {
                        // This chains below the create-time label so the end row follows the
                        // create row.
                        top.linkTo(refCreateAt.bottom)
                        start.linkTo(startAnchor)
                    },
                textAlign = TextAlign.Start,
                style =
                    TextStyle(
                        color = colorTextSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    ),
            )

            // A null end time shows as empty text, aligned with the end label's row on the right.
            Text(
                text = record.videoEndTime?.formatDateTime().orEmpty(),
                modifier =
                    Modifier.constrainAs(refEndTime) {
                        top.linkTo(refEndAt.top)
                        end.linkTo(endAnchor)
                    },
                textAlign = TextAlign.Start,
                style =
                    TextStyle(
                        color = colorTextPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    ),
            )
        }
    }
}
