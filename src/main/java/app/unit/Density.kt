package app.unit

/** Compose's screen density (density and font scale), as [DensityImpl] implements it. */
typealias Density = androidx.compose.ui.unit.Density
