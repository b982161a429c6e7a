package login.usecase

import android.content.Context
import app.mvvm.Releasable
import com.hh.emo.lib.res.main.HomeBannerItemResDto
import com.hh.emo.lib.res.main.MyBannerItemResDto

/** 统一处理轮播图点击交互。 */
interface BannerClickHandler : Releasable {
    // 点击“我的轮播”项
    fun onMyBannerClick(context: Context?, target: MyBannerItemResDto)

    // 点击首页轮播项
    fun onHomeBannerClick(context: Context?, target: HomeBannerItemResDto)
}
