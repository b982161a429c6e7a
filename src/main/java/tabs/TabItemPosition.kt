package tabs

/** A tab's place in the Home tab's tab row: the Material tab row's position. */
typealias TabItemPosition = androidx.compose.material.TabPosition
