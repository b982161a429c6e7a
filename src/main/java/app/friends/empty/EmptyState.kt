/*
 * Declares a state type with no members beyond being Releasable.
 */
package app.friends.empty

import app.mvvm.Releasable

interface EmptyState : Releasable
