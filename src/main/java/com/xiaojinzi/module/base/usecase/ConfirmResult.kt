package com.xiaojinzi.module.base.usecase

/** The answer to a confirm dialog under the name the video list's frame gives it: [usecase.ConfirmAction]. */
typealias ConfirmResult = usecase.ConfirmAction
