/*
 * Holds a second do-nothing Boolean callback, used as the voice switch's change handler.
 */
package app.settings

val BooleanIgnoringLambdaAlt: (Boolean) -> Unit = {}
