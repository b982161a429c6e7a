/*
 * Holds a do-nothing Boolean callback, used as the vibration switch's change handler.
 */
package app.settings

val BooleanIgnoringLambda: (Boolean) -> Unit = {}
