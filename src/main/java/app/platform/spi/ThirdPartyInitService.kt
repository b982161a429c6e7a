package app.platform.spi

/**
 * 继承 [FileUploadSpi] 的 SPI 契约。
 */
interface ThirdPartyInitService : FileUploadSpi {

    /**
     * Adds setup with an id and key to the inherited upload contract.
     */
    suspend fun init(appId: String, appKey: String)

}
