/*
 * Supplies Tencent COS credential info by delegating to AppApi, registered as the
 * CosCredentialService implementation.
 */
package com.hh.emo.base.service

import app.platform.spi.CosCredentialService
import app.service2.AppApi
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.common.res.tx.cos.TxCosCredentialInfoDto

/**
 * 腾讯 cos 服务的授权信息
 */
@ServiceAnno(CosCredentialService::class)
class TxOssCredentialGetServiceImpl : CosCredentialService {

    /**
     * Each call looks up AppApi and fetches again; nothing is cached here.
     */
    override suspend fun getInfo(): TxCosCredentialInfoDto {
        return ServiceManager.requiredGet(AppApi::class.java)
            .getTxOssCredentialInfo()
    }

}
