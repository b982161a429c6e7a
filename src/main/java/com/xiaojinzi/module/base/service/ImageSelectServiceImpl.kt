package com.xiaojinzi.module.base.service

import app.service.ServiceMarker
import com.xiaojinzi.component.anno.ServiceAnno

/**
 * Marks that the media picker of this module is present.
 */
@ServiceAnno(ServiceMarker::class)
class ImageSelectServiceImpl : ServiceMarker
