package app.platform.spi

/**
 * 命令执行服务的 SPI 契约。
 */
interface CommandService {
    /**
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun executeCommand(command: String)
}
