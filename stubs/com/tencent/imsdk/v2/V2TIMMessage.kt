// Stand-in for the Tencent IM SDK's message (com.tencent.imsdk.v2.V2TIMMessage), which no registry
// serves: the message a history page is loaded before. Here it carries the app's message.
package com.tencent.imsdk.v2

import com.xiaojinzi.module.base.service.IMMessageDto

class V2TIMMessage(val message: IMMessageDto)
