/*
 * Supplies a dark 60dp bottom bar for the image picker whose only active control starts a camera
 * capture. Tapping the take view asks for the camera permission through XXPermissions, and a
 * grant, or a later grant from the settings page after a permanent denial, calls takePhoto, which
 * opens the picker's camera flow with cropping requested. Both the settings page and the camera
 * call cast the context to Activity, so the bar must be built with an Activity context. The
 * selection, folder and title hooks are empty, so the bar does not change with picker state.
 */
package com.evvivex.tonyshop.ui.view.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;
import com.evvivex.tonyshop.R;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.views.base.PickerControllerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部工具栏
 */

public class CusBottomBar extends PickerControllerView {


    public CusBottomBar(Context context) {
        super(context);
    }

    @Override
    public int getViewHeight() {
        // Height reported to the picker: 60dp converted to pixels by the inherited dp helper.
        return dp(60);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.picker_cus_bottombar;
    }

    @Override
    protected void initView(View view) {
        // The background is set as soon as the layout is inflated, before the click listener is
        // attached.
        setBottomBarColor(Color.parseColor("#181818"));
        view.findViewById(R.id.tv_take)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        XXPermissions.with(getContext())
                                .permission("android.permission.CAMERA")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // Only the camera permission is requested, so all is true
                                        // whenever it is granted; a partial grant would not open
                                        // the camera.
                                        if (all) {
                                            takePhoto();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // An ordinary denial does nothing, so the user can tap
                                        // again. Only a permanent denial opens the permission
                                        // settings page, whose grant callback then takes the
                                        // photo.
                                        if (never){
                                            Log.d("XXPermissions", "被永久拒绝授权");
                                                XXPermissions.startPermissionActivity((Activity) getContext(), permissions, new OnPermissionPageCallback() {
                                                    @Override
                                                    public void onGranted() {
                                                        takePhoto();
                                                    }

                                                    // If the permission is still denied on return from
                                                    // the settings page, nothing happens.
                                                    @Override
                                                    public void onDenied() {
                                                    }
                                                });
                                        }
                                    }
                                });


                    }
                });
    }

    private void takePhoto() {
        String saveDir = null;//拍照缓存目录
        // Passed to ImagePicker.takePhoto to ask for the captured photo to be cropped.
        boolean needCrop = true;//是否需要裁剪图片
        ImagePicker.takePhoto((Activity) getContext(),
                saveDir, needCrop, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // The items list may be null, so it is checked before its size is read.
                        if (items!=null){
                            int count = items.size();
                        }

                    }
                });
    }

    @Override
    public void onTransitImageSet(boolean isOpen) {

    }

    @Override
    public void refreshCompleteViewState(ArrayList<ImageItem> selectItems, BaseSelectConfig config) {

    }

    @Override
    public View getCanClickToCompleteView() {
        // Returning null here and in the two getters below means the bar supplies no complete,
        // preview or folder-toggle view.
        return null;
    }

    @Override
    public View getCanClickToIntentPreviewView() {
        return null;
    }

    @Override
    public View getCanClickToToggleFolderListView() {
        return null;
    }

    @Override
    public void onImageSetSelected(ImageSet imageSet) {

    }

    /**
     * Public so callers can recolor the bar after creation; it only sets the view background.
     */
    public void setBottomBarColor(int color) {
        //设置底部导航栏颜色
        setBackgroundColor(color);
    }

    @Override
    public void setTitle(String text) {

    }
}
