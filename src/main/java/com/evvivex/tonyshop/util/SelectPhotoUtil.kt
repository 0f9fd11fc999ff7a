/*
 * Opens the ypx multi-image picker capped at nine images, passing the caller's earlier picks back
 * in and delivering the result to the given listener.
 */
package com.evvivex.tonyshop.util

import android.app.Activity
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.data.OnImagePickCompleteListener
import com.ypx.imagepicker.presenter.IPickerPresenter

object SelectPhotoUtil {

    private const val MAX_COUNT = 9

    /**
     * Declares no members of its own, so the interface's default presenter behaviour applies.
     */
    private object PickerPresenter : IPickerPresenter

    /**
     * 多选图片（最多 9 张）：已选的 selectedList 在结果里保留在前面，回调给出全部已选图片
     */
    fun selectPicture(activity: Activity, listener: OnImagePickCompleteListener, selectedList: ArrayList<ImageItem>) {
        ImagePicker.withMulti(PickerPresenter)
            .setMaxCount(MAX_COUNT)
            .setLastImageList(selectedList)
            .pick(activity, listener)
    }
}
