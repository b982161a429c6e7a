package com.xiaojinzi.module.base.view

import android.content.Context
import android.view.View

/**
 * 分割线控件
 */
class SplitLine(context: Context) : View(context)
