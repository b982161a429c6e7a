/*
 * Registers SystemShareService with no overrides, so callers get only the interface's own members.
 */
package com.xiaojinzi.module.base.service

import app.service.SystemShareService
import com.xiaojinzi.component.anno.ServiceAnno

@ServiceAnno(SystemShareService::class)
class SystemShareServiceImpl : SystemShareService
