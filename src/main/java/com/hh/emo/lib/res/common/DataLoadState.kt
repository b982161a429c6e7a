package com.hh.emo.lib.res.common

import androidx.annotation.Keep

/**
 * 数据加载的几种状态
 * @see[DataLoadState.STATE_NORMAL] 正常状态
 * @see[DataLoadState.STATE_LOADING] 正在加载状态
 * @see[DataLoadState.STATE_SUCCESS] 成功加载状态
 * @see[DataLoadState.STATE_ERROR] 加载失败
 * */
@Keep
enum class DataLoadState {
    /**
     * 正常状态
     * */
    STATE_NORMAL,

    /**
     * 正在加载
     * */
    STATE_LOADING,

    /**
     * 加载成功
     * */
    STATE_SUCCESS,

    /**
     * 加载失败
     * */
    STATE_ERROR
}
