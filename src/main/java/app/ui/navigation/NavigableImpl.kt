/*
 * Implements Navigable entirely through BaseUseCase and adds no members of its own.
 */
package app.ui.navigation

import app.mvvm.BaseUseCase

class NavigableImpl : BaseUseCase(), Navigable
