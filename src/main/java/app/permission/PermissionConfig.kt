/*
 * Declares a Releasable permission configuration whose nested Permissions object lists the camera
 * and audio-recording permissions, plus a constant code of 0.
 */
package app.permission

import android.Manifest
import app.mvvm.Releasable

/**
 * 权限配置接口
 */
public interface PermissionConfig : Releasable {

    companion object {

        const val code = 0

    }

    /**
     * 需要申请的权限
     */
    public object Permissions {

        public val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
        )

    }

}
