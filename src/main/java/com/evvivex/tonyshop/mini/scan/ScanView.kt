/*
 * Hosts the finder and ray views and ties them together. After every layout it gives the ray view
 * the finder frame in this view's coordinates, and start/stop calls drive the ray animation.
 * getScanRect turns the same frame into camera preview-frame coordinates for the scanner.
 */
package com.evvivex.tonyshop.mini.scan

import android.content.Context
import android.graphics.Rect
import android.hardware.Camera
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvivex.tonyshop.databinding.ViewScanBinding

/**
 * 扫码界面覆盖层：取景框、扫描线和提示文字（view_scan）。
 */
class ScanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewScanBinding.inflate(LayoutInflater.from(context), this)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs after the children are laid out, so the finder's position and frameRect are
        // current.
        binding.rayView.setRange(finderRectIn(0, 0))
    }

    /** 取景框相对本视图左上角 (x, y) 处的位置 */
    private fun finderRectIn(x: Int, y: Int): Rect {
        val finder = binding.finderView
        // frameRect is relative to the finder, so offsetting by the finder's left and top moves it
        // into this view's space.
        return Rect(finder.frameRect).apply { offset(finder.left - x, finder.top - y) }
    }

    fun onStartScan() {
        binding.rayView.startScan()
    }

    fun onStopScan() {
        binding.rayView.stopScan()
    }

    /**
     * 识别区域：取景框换算到相机预览帧的坐标（预览帧为横向，与竖屏视图宽高互换）；
     * 没有相机时按预览视图 [previewWidth]×[previewHeight] 的坐标给出。
     */
    @Suppress("DEPRECATION")
    fun getScanRect(camera: Camera?, previewWidth: Int, previewHeight: Int): Rect {
        val frame = finderRectIn(0, 0)
        if (width == 0 || height == 0) return frame
        val sx = previewWidth.toFloat() / width
        val sy = previewHeight.toFloat() / height
        val inPreview = Rect((frame.left * sx).toInt(), (frame.top * sy).toInt(), (frame.right * sx).toInt(), (frame.bottom * sy).toInt())
        // A null camera, or parameters that throw, fall back to the rect in preview-view
        // coordinates.
        val size = try { camera?.parameters?.previewSize } catch (e: RuntimeException) { null } ?: return inPreview
        if (previewWidth == 0 || previewHeight == 0) return inPreview
        // 预览帧 x 对应视图 y，帧 y 对应视图 x
        val fx = size.width.toFloat() / previewHeight
        val fy = size.height.toFloat() / previewWidth
        return Rect((inPreview.top * fx).toInt(), (inPreview.left * fy).toInt(), (inPreview.bottom * fx).toInt(), (inPreview.right * fy).toInt())
    }

    /** 取景框宽度（像素），用于放大预览 */
    fun getCropWidth(): Int = binding.finderView.frameRect.width()
}
