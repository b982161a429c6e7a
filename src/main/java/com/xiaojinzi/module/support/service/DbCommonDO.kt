/*
 * Room entity for the db_common table, where each row stores a key plus nullable columns for
 * several value types.
 */
package com.xiaojinzi.module.support.service

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "db_common"
)
data class DbCommonDO(
    @PrimaryKey(autoGenerate = true)
    var _id: Long? = null,
    val key: String,

    val intValue: Int? = null,
    val longValue: Long? = null,
    val floatValue: Float? = null,
    val doubleValue: Double? = null,
    val boolValue: Boolean? = null,

    val stringValue: String? = null,

    )
