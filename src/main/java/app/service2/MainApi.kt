package app.service2

import com.hh.emo.lib.res.main.AppUpdateResDto
import com.hh.emo.lib.res.main.ConfigurationResDto
import com.hh.emo.lib.res.main.CustomerServiceResDto
import com.hh.emo.lib.res.main.GiftItemResDto
import com.hh.emo.lib.res.main.HelpItemResDto
import com.hh.emo.lib.res.main.HomeBannerItemResDto
import com.hh.emo.lib.res.main.HomeItemDto
import com.hh.emo.lib.res.main.HomeTabItemDto
import com.hh.emo.lib.res.main.MyBannerItemResDto
import com.hh.emo.lib.res.main.RankingItemResDto
import com.hh.emo.lib.res.main.ReportItemResDto
import com.hh.emo.lib.res.main.SettingResDto
import com.hh.emo.lib.res.main.StateDto
import com.hh.emo.lib.res.main.SystemMessageNotificationItemResDto
import com.hh.emo.lib.res.main.UserMessageNotificationItemResDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.lib.common.res.tx.cos.TxCosCredentialInfoDto
import notice.NoticeDto

/**
 * Server calls for home, ranking, moments, gifts, messages and settings. Every member suspends, so
 * callers must invoke them from a coroutine.
 */
interface MainApi {
    /**
     * params may be null. gender and location are plain Int values, and nothing here checks their
     * range.
     */
    suspend fun getHomeList(
        params: String?,
        gender: Int,
        location: Int
    ): List<HomeItemDto>

    suspend fun getHomeTabList(): List<HomeTabItemDto>

    suspend fun getHomeActiveList(gender: Int, collected: Int): List<HomeItemDto>

    suspend fun getRankingList(collected: Int): List<RankingItemResDto>

    suspend fun getBannerList(status: String): List<HomeBannerItemResDto>

    suspend fun newUsers(): List<UserInfoResDto>

    suspend fun recommendedUsers(i: Int): List<UserInfoResDto>

    suspend fun rechargeUsers(): List<UserInfoResDto>

    suspend fun getNotice(): NoticeDto

    suspend fun getConfiguration(key: String): ConfigurationResDto

    suspend fun getTxOssCredentialInfo(): TxCosCredentialInfoDto

    suspend fun getSquareMoments(page: Int, status: Int): List<StateDto>

    suspend fun getFollowMoments(page: Int, status: Int): List<StateDto>

    suspend fun getAppUpdateInfo(): List<AppUpdateResDto>

    /**
     * AppApi also inherits UserApi.getGiftList(id, other). This no-argument form stays a separate
     * overload.
     */
    suspend fun getGiftList(): List<GiftItemResDto>

    /**
     * All four arguments are Strings, count included. The call returns Unit, so a failure can only
     * surface as a thrown exception.
     */
    suspend fun sendGift(
        id: String,
        giftId: String,
        count: String,
        messageId: String
    )

    suspend fun getHelpList(): List<HelpItemResDto>

    suspend fun getUserNotificationMessageList(
        page: Int,
        status: Int
    ): List<UserMessageNotificationItemResDto>

    suspend fun getSystemMessageList(
        page: Int,
        status: Int
    ): List<SystemMessageNotificationItemResDto>

    suspend fun getUserNotificationMessageUnReadCount(): Int

    suspend fun markUserNotificationMessageRead(): Unit

    /**
     * AppApi also inherits UserApi.getSetting(other). The empty parameter list keeps the two apart
     * as overloads.
     */
    suspend fun getSetting(): SettingResDto

    suspend fun getReportItems(): List<ReportItemResDto>

    suspend fun getBannerForMyView(): List<MyBannerItemResDto>

    suspend fun getCustomerServiceInfo(): CustomerServiceResDto

}
