/*
 * A loading dialog that cannot be cancelled. It has a transparent, undimmed background and is
 * sized to wrap its content. Its binding is created lazily and inflated only when `init` sets the
 * content view.
 */
package app.loading

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.xiaojinzi.module.base.databinding.BaseLoadingDialogBinding
import f.m_2

/**
 * 不可取消、背景透明的加载对话框
 */
class LoadingDialog(context: Context) : m_2(context, 0) {

    // 通过反射调用绑定类的静态方法 "b" 来创建绑定
    private val binding = lazy {
        BaseLoadingDialogBinding::class.java
            .getMethod("b", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(context)) as BaseLoadingDialogBinding
    }

    init {
        setCancelable(false)
        // A dim amount of 0 leaves the screen behind the dialog unchanged.
        window?.setDimAmount(0f)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // `apply` returns the attributes, or null when there is no window. These are written back
        // through `let`.
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }.let {
            window?.setAttributes(it)
        }
        // The first read of `binding.value` performs the reflective inflate here.
        setContentView(binding.value.root)
    }

}
