/*
 * Home tab entry that carries only a name, which defaults to a fixed label.
 */
package com.hh.emo.home.module.home.domain

import androidx.annotation.Keep

@Keep
data class ActiveHomeTabItemVoDto(
    override val name: String = "活跃",
): BaseHomeTabItemVoDto(name = name)
