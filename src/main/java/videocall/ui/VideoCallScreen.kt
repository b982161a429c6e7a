package videocall.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import android.opengl.GLSurfaceView
import android.view.TextureView
import app.service2.AppApi
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import kotlinx.coroutines.flow.first
import widget.NetworkImage

/**
 * 视频通话页：对方的画面铺满，自己的画面在右上角；顶部是对方的头像、昵称和通话时长，底部是翻转、静音和挂断。
 * (The clean form of the raw call screen, over [VideoCallViewModel]'s use case.)
 */
@Composable
internal fun VideoCallView() {
    CommonContentView<VideoCallViewModel> { vm ->
        val call = vm.stateHolder
        // 对方的用户信息，取不到时只是不显示
        val peer by produceState<UserInfoResDto?>(null) {
            value = try {
                ServiceManager.requiredGet(AppApi::class.java).getUserInfo(call.targetUserId.first())
            } catch (e: Exception) {
                null
            }
        }
        val callTime by call.callTimeText.collectAsState(initial = "00:00")
        val isMicOn by call.isMicOn.collectAsState(initial = true)
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            AndroidView(
                factory = { TextureView(it).also { view -> call.startPlayTargetVideo(view) } },
                modifier = Modifier.fillMaxSize(),
            )
            AndroidView(
                factory = { GLSurfaceView(it).also { view -> call.setRemoteSurfaceView(view) } },
                modifier = Modifier
                    .statusBarsPadding()
                    .align(Alignment.TopEnd)
                    .padding(12.dp)
                    .size(width = 90.dp, height = 160.dp)
                    .clip(RoundedCornerShape(3.dp)),
            )
            Row(
                modifier = Modifier
                    .statusBarsPadding()
                    .align(Alignment.TopStart)
                    .padding(12.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.3f))
                    .padding(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                NetworkImage(modifier = Modifier.size(36.dp).clip(CircleShape), url = peer?.userIconUrl)
                Spacer(modifier = Modifier.width(6.dp))
                Column(modifier = Modifier.padding(end = 12.dp)) {
                    Text(text = peer?.userName.orEmpty(), color = Color.White, fontSize = 14.sp)
                    Text(text = callTime, color = Color.White, fontSize = 12.sp)
                }
            }
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(vertical = 24.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CallButton(stringResource(R.string.res_str_rotating), Color.White.copy(alpha = 0.22f)) {
                    call.switchCamera()
                }
                CallButton(
                    stringResource(R.string.res_str_mute),
                    if (isMicOn) Color.White.copy(alpha = 0.22f) else Color.White.copy(alpha = 0.6f),
                ) {
                    call.toggleCloseOrOpenMicrophone()
                }
                CallButton(stringResource(R.string.res_str_hangup), Color(0xFFFF4D4F)) {
                    call.hangup(true, false)
                }
            }
        }
    }
}

@Composable
private fun CallButton(text: String, background: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(64.dp)
            .clip(CircleShape)
            .background(background)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = Color.White, fontSize = 13.sp)
    }
}
