/*
 * Exception built from an InitTask that it does not store.
 */
package com.hh.emo.base.service

import androidx.annotation.Keep

@Keep
class TaskExistException(task: InitTask): Exception()
