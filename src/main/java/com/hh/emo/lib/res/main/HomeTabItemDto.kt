/*
 * Holds one home tab's id and display name as an immutable value.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class HomeTabItemDto(val id: String, val name: String)
