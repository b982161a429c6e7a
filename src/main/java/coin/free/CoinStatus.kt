package coin.free

/** Where the new-user award stands: the red packet still closed, or opened with its coins shown. */
enum class CoinStatus {
    PreOpen,
    Opened,
}
