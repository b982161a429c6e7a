/*
 * Gives the gift API a concrete class built on the shared use-case base.
 */
package gift.api

import app.mvvm.BaseUseCase

class GiftApiImpl : BaseUseCase(), GiftApi
