/*
 * A view model whose EmptyState members all forward to its own new EmptyStateImpl instance.
 */
package app.guardian.ui

import app.friends.empty.EmptyState
import app.friends.empty.EmptyStateImpl
import app.mvvm.BaseViewModel

class FollowPageHost : BaseViewModel(), EmptyState by EmptyStateImpl() {
}
