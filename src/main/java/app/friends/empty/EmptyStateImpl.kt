/*
 * Implements EmptyState entirely through BaseUseCase and adds no members of its own.
 */
package app.friends.empty

import app.mvvm.BaseUseCase

class EmptyStateImpl : BaseUseCase(), EmptyState
