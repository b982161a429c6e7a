package call

/**
 * 通话的计费信息（接通后由服务端给出）；在这之前通话页为空值。
 */
class CallInfo(
    // 每分钟的价格
    val videoPrice: Double = 0.0,
)
