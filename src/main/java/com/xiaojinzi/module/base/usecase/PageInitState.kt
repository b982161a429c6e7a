/*
 * Maps each page initialization state onto its matching ViewState, so loading logic can track
 * INIT_* values while views consume STATE_* values.
 */
package com.xiaojinzi.module.base.usecase

import androidx.annotation.Keep

/**
 * 初始化界面的状态
 */
@Keep
enum class PageInitState {

    /**
     * 初始状态
     */
    INIT_NORMAL,

    /**
     * 加载中
     */
    INIT_LOADING,

    /**
     * 成功状态
     */
    INIT_SUCCESS,

    /**
     * 错误状态
     */
    INIT_ERROR;

    /**
     * The when covers every constant, so a new constant will not compile until it is mapped here.
     */
    fun toViewState(): ViewState {
        return when (this) {
            INIT_NORMAL -> ViewState.STATE_INIT
            INIT_LOADING -> ViewState.STATE_LOADING
            INIT_SUCCESS -> ViewState.STATE_SUCCESS
            INIT_ERROR -> ViewState.STATE_ERROR
        }
    }

}
