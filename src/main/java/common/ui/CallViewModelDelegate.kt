/*
 * A view model that implements the video-call preparation use case by forwarding each of its
 * overrides to one VideoCallPrepareUseCaseImpl created with it. The action classes in this package
 * call that instance through delegate, so their calls and the streams observed here act on the
 * same object. Attach and detach each take a Context and are meant to be paired around the
 * screen's use, and release is forwarded the same way.
 */
package common.ui

import android.content.Context
import videocall.prepare.VideoCallPrepareUseCase
import videocall.prepare.VideoCallPrepareUseCaseImpl
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.x_2
import mq.g_2
import app.mvvm.BaseViewModel

class CallViewModelDelegate : BaseViewModel(), VideoCallPrepareUseCase {

    /**
     * Created once per view model and never reassigned, so every override below, and every stream
     * it returns, goes through this same instance for the view model's lifetime.
     */
    val delegate: VideoCallPrepareUseCase = VideoCallPrepareUseCaseImpl()

    override fun cancelPreparation() {
        delegate.cancelPreparation()
    }

    override val loadingState: g_2<Boolean>
        get() = delegate.loadingState
    override val tipEvents: g_2<TipBean>
        get() =  delegate.tipEvents

    /**
     * 是否需要銷毀當前頁面
     */
    override val finishEvents: g_2<Unit>
        get() = delegate.finishEvents

    override fun showToast(content: String, duration: Int) {
        delegate.showToast(content, duration)
    }

    override fun attach(context: Context) {
        delegate.attach(context = context)
    }

    override fun requestFinish() {
        delegate.requestFinish()
    }

    override fun setLoading(loading: Boolean) {
        delegate.setLoading(loading = loading)
    }

    override fun showToastRes(resId: Int, duration: Int) {
        delegate.showToastRes(resId, duration)
    }

    /**
     * Inviter, chat room and invite message come back as x_2 streams, while user info and mute
     * come back as g_2. Each is returned from the delegate unchanged.
     */
    override fun observeInviterId(): x_2<String?> {
        return delegate.observeInviterId()
    }

    override fun observeUserInfo(): g_2<UserInfoResDto?> {
        return delegate.observeUserInfo()
    }

    override fun observeChatRoom(): x_2<ChatRoomWithTokenDto?> {
        return delegate.observeChatRoom()
    }

    override fun observeInviteMessage(): x_2<EmoVideoCallMessageDto?> {
        return delegate.observeInviteMessage()
    }

    override fun observeMuted(): g_2<Boolean> {
        return delegate.observeMuted()
    }

    override fun detach(context: Context) {
        delegate.detach(context = context)
    }

    /**
     * Forwarded only when called explicitly, because nothing in this class calls it on its own.
     */
    override fun release() {
        delegate.release()
    }

}
