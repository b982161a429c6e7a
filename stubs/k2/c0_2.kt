// Stands in for the obfuscated androidx.constraintlayout.compose DesignInfoProvider (k2.c0_2), as the raw
// ConstraintLayout code keeps its Measurer (which is one) and hands it to the layout's semantics.
package k2

typealias c0_2 = androidx.constraintlayout.compose.DesignInfoProvider
