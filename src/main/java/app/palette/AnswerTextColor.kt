package app.palette

import androidx.compose.ui.graphics.Color
import app.colors.colorTextSecondary

/** The text colour of an online-help answer: the app's secondary text colour. */
val AnswerTextColor: Color = colorTextSecondary
