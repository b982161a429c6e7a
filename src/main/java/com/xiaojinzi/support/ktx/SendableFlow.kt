/*
 * Declares a Flow that also accepts values pushed in through the non-suspending add, as
 * BufferedSharedFlow implements.
 */
package com.xiaojinzi.support.ktx

import kotlinx.coroutines.flow.Flow

interface SendableFlow<T> : Flow<T> {
    fun add(value: T)
}
