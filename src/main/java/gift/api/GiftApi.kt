/*
 * Declares the gift API contract, which adds nothing beyond being releasable.
 */
package gift.api

import app.mvvm.Releasable

interface GiftApi : Releasable
