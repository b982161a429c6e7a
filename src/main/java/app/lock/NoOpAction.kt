/*
 * Click handler that does nothing, for inactive controls.
 */
package app.lock

internal val NoOpAction = { }
