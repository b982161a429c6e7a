/*
 * Declares one suspending check that reports whether the app is disabled.
 */
package app.service2

interface AppDisableChecker {

    suspend fun appDisable(): Boolean

}
