/*
 * Marker interface that adds no members beyond those of Releasable.
 */
package app.ui.navigation

import app.mvvm.Releasable

interface Navigable : Releasable
