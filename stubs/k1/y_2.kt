// Stands in for the obfuscated androidx.compose.ui.layout.MeasurePolicy (k1.y_2).
package k1

typealias y_2 = androidx.compose.ui.layout.MeasurePolicy
