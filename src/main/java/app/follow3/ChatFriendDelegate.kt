/*
 * BaseViewModel that serves GiftApi by delegating to its own GiftApiImpl instance.
 */
package app.follow3

import app.mvvm.BaseViewModel
import gift.api.GiftApi
import gift.api.GiftApiImpl

class ChatFriendDelegate :
    BaseViewModel(), GiftApi by GiftApiImpl()
