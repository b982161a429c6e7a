// Stands in for the obfuscated androidx.compose.ui.platform InspectableValue holder (g1_2).
package androidx.compose.ui.platform

object g1_2 {
    val a_5 = NoInspectorInfo
}
