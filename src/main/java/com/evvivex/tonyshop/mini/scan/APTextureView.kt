package com.evvivex.tonyshop.mini.scan

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * 扫码相机预览所用的 TextureView（交给 MPScanner.setDisplayView）。
 */
class APTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr)
