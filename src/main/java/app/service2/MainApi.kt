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
     * id is the home tab's label id; page and pageSize are plain Int values, and nothing here
     * checks their range.
     */
    suspend fun getHomeList(
        id: String,
        page: Int,
        pageSize: Int
    ): List<HomeItemDto>

    suspend fun getHomeTabList(): List<HomeTabItemDto>

    suspend fun getHomeActiveList(page: Int, pageSize: Int): List<HomeItemDto>

    suspend fun getRankingList(type: Int): List<RankingItemResDto>

    suspend fun getBannerList(labelId: String): List<HomeBannerItemResDto>

    suspend fun newUsers(): List<UserInfoResDto>

    suspend fun recommendedUsers(limit: Int): List<UserInfoResDto>

    suspend fun rechargeUsers(): List<UserInfoResDto>

    suspend fun getNotice(): NoticeDto?

    suspend fun getConfiguration(key: String): ConfigurationResDto

    suspend fun getTxOssCredentialInfo(): TxCosCredentialInfoDto

    suspend fun getSquareMoments(page: Int, pageSize: Int): List<StateDto>

    suspend fun getFollowMoments(page: Int, pageSize: Int): List<StateDto>

    suspend fun getAppUpdateInfo(): List<AppUpdateResDto>

    /**
     * AppApi also inherits UserApi.getGiftList(uid, direction). This no-argument form stays a
     * separate overload.
     */
    suspend fun getGiftList(): List<GiftItemResDto>

    /**
     * id is the receiver, scene where the gift is sent (such as "videochat") and relatedId the
     * chat room it belongs to. The call returns Unit, so a failure can only surface as a thrown
     * exception.
     */
    suspend fun sendGift(
        id: String,
        giftId: String,
        scene: String,
        relatedId: String
    )

    suspend fun getHelpList(): List<HelpItemResDto>

    suspend fun getUserNotificationMessageList(
        page: Int,
        pageSize: Int
    ): List<UserMessageNotificationItemResDto>

    suspend fun getSystemMessageList(
        page: Int,
        pageSize: Int
    ): List<SystemMessageNotificationItemResDto>

    suspend fun getUserNotificationMessageUnReadCount(): Int

    suspend fun markUserNotificationMessageRead(): Unit

    /**
     * AppApi also inherits UserApi.getSetting(userId). The empty parameter list keeps the two apart
     * as overloads.
     */
    suspend fun getSetting(): SettingResDto

    suspend fun getReportItems(): List<ReportItemResDto>

    suspend fun getBannerForMyView(): List<MyBannerItemResDto>

    suspend fun getCustomerServiceInfo(): CustomerServiceResDto

}
