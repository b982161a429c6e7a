/*
 * Holds a list item with its user fields spread out flat; equality and hashing use only id, so
 * items with the same id compare equal.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class CyraTraListItemResDto(
    val id: String,
    val userId: String,
    val userName: String?,
    val userIconUrl: String?,
    val userBirthday: Long?,
    val userLocation: String?,
) {
    override fun equals(other: Any?): Boolean {
        return id == (other as? CyraTraListItemResDto)?.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
