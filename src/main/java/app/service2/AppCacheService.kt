package app.service2

import com.hh.emo.lib.res.main.CustomerServiceResDto
import com.hh.emo.lib.res.main.GiftItemResDto
import com.hh.emo.lib.res.user.AnchorPermissionsItemResDto
import com.hh.emo.lib.res.user.UserBalanceResDto
import com.xiaojinzi.support.ktx.a0_2
import kotlinx.coroutines.Job

/**
 * Values the app keeps in memory (some also in storage) and refreshes from the server.
 */
interface AppCacheService {

    /** Whether the user agreed to the privacy agreement; kept across restarts. */
    val isAgreedPrivacyAgreementObservableDto: a0_2<Boolean>

    val customerServiceInfoObservableDto: a0_2<CustomerServiceResDto?>

    val giftListObservableDto: a0_2<List<GiftItemResDto>?>

    val userBalanceObservableDto: a0_2<UserBalanceResDto?>

    val unReadUserMessageNotificationCountObservableDto: a0_2<Int?>

    val videoCardCountObservableDto: a0_2<Int?>

    val anchorPermissionsObservableDto: a0_2<List<AnchorPermissionsItemResDto>?>

    fun refreshAnchorPermissions(): Job

    suspend fun refreshCustomerServiceInfo()

    fun refreshCustomerServiceInfoAsync(ignoreErrors: Boolean)

    fun refreshGift()

    fun refreshUserBalance()

    fun refreshUserMessageNotificationCount()

    fun refreshVideoCardInfo(delayMillis: Long): Job

    suspend fun setVideoCardInfo(times: Int?)

}
