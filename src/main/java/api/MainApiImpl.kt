/*
 * Implements MainApi by calling the remote client imported as emoMainApi and converting each wire
 * response into the app's own result DTOs, mostly field by field with snake_case source names
 * renamed to camelCase. Paged endpoints forward page and pageSize as page and limit, then map only
 * the list held in the response's data field. Feed and user items go through the mapper extension
 * functions. The class holds no state of its own, but getSquareMoments also writes follow states
 * into the shared UserFollowCache. getNotice alone makes a blocking call on the IO dispatcher and
 * can return null.
 */
package api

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
import mapper.toHomeItemDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.toStateDto
import app.api.MainApiClient.api as emoMainApi
import notice.NoticeDto
import app.service2.MainApi
import mapper.toUserInfoResDto
import app.util2.UserFollowCache

class MainApiImpl : MainApi {

    /**
     * Maps each server entry one to one, renaming code and name to versionCode and versionName,
     * is_force_upgrade to isForce, and package_addr to url.
     */
    override suspend fun getAppUpdateInfo(): List<AppUpdateResDto> {
        return emoMainApi.getAppUpdateInfo().map {
            AppUpdateResDto(
                channel = it.channel,
                versionCode = it.code,
                versionName = it.name,
                isForce = it.is_force_upgrade,
                content = it.upgrade_content,
                url = it.package_addr,
            )
        }
    }

    override suspend fun getSetting(): SettingResDto {
        // Only the share URL, the share rule and bad_word_url are carried over, the last one under
        // the name sensitiveWordUrl.
        return emoMainApi.getSetting().let {
            SettingResDto(
                shareUrl = it.share_url,
                shareRule = it.share_rule,
                sensitiveWordUrl = it.bad_word_url,
            )
        }
    }

    override suspend fun getConfiguration(key: String): ConfigurationResDto {
        // The key argument is sent as the versionName request parameter, and only irregularity is
        // read back from the reply.
        return emoMainApi.getConfiguration(
            versionName = key,
        ).let {
            ConfigurationResDto(
                irregularity = it.irregularity,
            )
        }
    }

    override suspend fun getBannerForMyView(): List<MyBannerItemResDto> {
        // Keeps link_mode and native_page next to link, so each banner carries both a link and the
        // name of an in-app page.
        return emoMainApi.getMyBanners().map {
            MyBannerItemResDto(
                id = it.id,
                title = it.title,
                image = it.image,
                link = it.link,
                linkMode = it.link_mode,
                nativePage = it.native_page,
            )
        }
    }

    override suspend fun getBannerList(labelId: String): List<HomeBannerItemResDto> {
        // The label id selects which banner set the server returns, and the result keeps the list
        // order as received.
        return emoMainApi.getBannerList(labelId = labelId).map {
            HomeBannerItemResDto(
                url = it.url,
                link = it.link,
                linkMode = it.link_mode,
                nativePage = it.native_page,
            )
        }
    }

    override suspend fun getGiftList(): List<GiftItemResDto> {
        return emoMainApi.getGiftList().map {
            GiftItemResDto(
                id = it.id,
                name = it.name,
                image = it.image,
                specialEffects = it.special_effects,
                price = it.price,
            )
        }
    }

    override suspend fun sendGift(
        id: String,
        giftId: String,
        scene: String,
        relatedId: String,
    ) {
        // Sends id as uuid and the other arguments under snake_case names, and reads nothing from
        // the reply.
        emoMainApi.sendGift(
            uuid = id,
            gift_id = giftId,
            scene = scene,
            related_id = relatedId,
        )
    }

    override suspend fun getHomeActiveList(
        page: Int,
        pageSize: Int,
    ): List<HomeItemDto> {
        // Only the data list of the paged reply is read, and each item is converted by
        // toHomeItemDto.
        return emoMainApi.getHomeActiveList(
            page = page,
            limit = pageSize,
        ).data.map {
            it.toHomeItemDto()
        }
    }

    override suspend fun getHomeTabList(): List<HomeTabItemDto> {
        // The client already yields HomeTabItemDto, so the list is returned as received, with no
        // conversion.
        return emoMainApi.getHomeTabList()
    }

    override suspend fun getHomeList(
        id: String,
        page: Int,
        pageSize: Int,
    ): List<HomeItemDto> {
        // Same paging and mapping as getHomeActiveList, with the tab id sent as labelId.
        return emoMainApi.getHomeList(
            labelId = id,
            page = page,
            limit = pageSize,
        ).data.map {
            it.toHomeItemDto()
        }
    }

    override suspend fun getSquareMoments(
        page: Int,
        pageSize: Int,
    ): List<StateDto> {
        return emoMainApi.getSquareMoments(
            page = page,
            limit = pageSize,
        ).let {
            // also passes the mapped list to the cache and then returns that same list, so callers
            // get exactly what was cached.
            it.data.map { it.toStateDto() }.also {
                // Square item user follows state putting into the cache
                UserFollowCache.putFollowValues(
                    it.map {
                        // One userId to isSubscribed pair per item, in feed order, so a user who
                        // appears twice on a page gives two pairs.
                        it.userInfo.userId to it.userInfo.isSubscribed
                    }
                )
            }
        }
    }

    override suspend fun newUsers(): List<UserInfoResDto> {
        return emoMainApi.newUsers().map {
            it.toUserInfoResDto()
        }
    }

    override suspend fun rechargeUsers(): List<UserInfoResDto> {
        return emoMainApi.rechargeUsers().map {
            it.toUserInfoResDto()
        }
    }

    override suspend fun recommendedUsers(limit: Int): List<UserInfoResDto> {
        // The limit argument is sent as the take parameter.
        return emoMainApi.recommendedUsers(
            take = limit
        ).map {
            it.toUserInfoResDto()
        }
    }

    override suspend fun getReportItems(): List<ReportItemResDto> {
        return emoMainApi.getReportItems().map {
            ReportItemResDto(
                id = it.id,
                name = it.name,
            )
        }
    }

    override suspend fun getRankingList(type: Int): List<RankingItemResDto> {
        // The type is forwarded unchanged, and each entry's nested user is converted with the same
        // toUserInfoResDto used by the user lists above.
        return emoMainApi.getRankingList(type = type).map {
            RankingItemResDto(
                balance = it.balance,
                user = it.user.toUserInfoResDto(),
            )
        }
    }

    override suspend fun getFollowMoments(
        page: Int,
        pageSize: Int,
    ): List<StateDto> {
        // Unlike getSquareMoments, this feed does not write follow states to UserFollowCache.
        return emoMainApi.getFollowMoments(page = page, limit = pageSize)
            .let { it.data.map { it.toStateDto() } }
    }

    override suspend fun getUserNotificationMessageList(
        page: Int,
        pageSize: Int,
    ): List<UserMessageNotificationItemResDto> {
        return emoMainApi.getUserNotificationMessageList(
            page = page,
            limit = pageSize,
        ).data.map {
            // Any nonzero is_read counts as read, so 0 gives false while 1 or 2 give true.
            // created_at is multiplied by 1000, turning seconds into milliseconds: 1700000000
            // becomes 1700000000000.
            UserMessageNotificationItemResDto(
                id = it.id,
                title = it.title,
                content = it.content,
                isRead = it.is_read != 0,
                time = it.created_at * 1000,
            )
        }
    }

    override suspend fun getUserNotificationMessageUnReadCount(): Int {
        // Returns only the unread field of the count reply.
        return emoMainApi.getUserNotificationMessageUnReadCount().let {
            it.unread
        }
    }

    override suspend fun markUserNotificationMessageRead() {
        // No ids are sent, so which messages get marked is decided by the server.
        emoMainApi.markUserNotificationMessageRead()
    }

    override suspend fun getSystemMessageList(
        page: Int,
        pageSize: Int,
    ): List<SystemMessageNotificationItemResDto> {
        return emoMainApi.getSystemMessageList(
            page = page, limit = pageSize
        ).data.map {
            // Same seconds-to-milliseconds scaling as user messages, done here with a Long
            // literal. System messages carry no read flag.
            SystemMessageNotificationItemResDto(
                id = it.id,
                title = it.title,
                content = it.content,
                time = it.created_at * 1000L,
            )
        }
    }

    override suspend fun getHelpList(): List<HelpItemResDto> {
        return emoMainApi.getHelpList().map {
            HelpItemResDto(
                id = it.id,
                question = it.question,
                answer = it.answer,
            )
        }
    }

    override suspend fun getNotice(): NoticeDto? {
        // The synchronous execute() call blocks its thread, so it runs on Dispatchers.IO. When
        // body() is null, the whole result is null.
        return withContext(Dispatchers.IO) {
            emoMainApi.getAnnouncement().execute().body()?.let {
                // A notice without an id counts as no notice
                if (it.id == null) {
                    null
                } else {
                    // Reached only after the null check, so id is passed as a non-null value.
                    NoticeDto(
                        id = it.id,
                        title = it.title,
                        content = it.content,
                    )
                }
            }
        }
    }

    override suspend fun getCustomerServiceInfo(): CustomerServiceResDto {
        return emoMainApi.getCustomerServiceInfo().let {
            // The support account's uid is exposed as userId, next to its username and avatar.
            CustomerServiceResDto(
                userId = it.uid,
                username = it.username,
                avatar = it.avatar,
            )
        }
    }

    override suspend fun getTxOssCredentialInfo(): TxCosCredentialInfoDto {
        // The temporary id, key and session token come from the nested credentials object. The
        // start and expiry times come from the top level and are copied alongside them.
        val sourceBean = emoMainApi.getTxOssCredentialInfo()
        return TxCosCredentialInfoDto(
            secretId = sourceBean.credentials.tmpSecretId,
            secretKey = sourceBean.credentials.tmpSecretKey,
            sessionToken = sourceBean.credentials.sessionToken,
            startTime = sourceBean.startTime,
            expiredTime = sourceBean.expiredTime,
        )
    }

}
