// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): the popup is this view, shown in a Dialog.
// On the first show getImplLayoutId() is inflated into it and onCreate() runs; the options in popupInfo
// (back press, touch outside, destroy on dismiss, focus an edit text) are honoured.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout inflated into the popup before onCreate(); 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Places the dialog window: centred, 85% of the screen wide unless the popup says otherwise. */
    void placeWindow(Window window) {
        int width = getPopupWidth() > 0 ? getPopupWidth() : (int) (XPopupUtils.getScreenWidth(getContext()) * .85f);
        if (getMaxWidth() > 0) width = Math.min(width, getMaxWidth());
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Shows the popup at once in a plain dialog window sized by placeWindow, without the enter and
     * exit animations and the dimmed full-screen backdrop that XPopup's own popups use.
     */
    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        final PopupInfo info = popupInfo;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        final Dialog d = new Dialog(getContext()) {
            @Override
            public void onBackPressed() {
                if (info.isDismissOnBackPressed) super.onBackPressed();
            }
        };
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(this);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(info.isDismissOnTouchOutside);
        Window window = d.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        placeWindow(window);
        EditText edit = info.autoFocusEditText ? firstEditText(this) : null;
        if (edit != null) {
            edit.requestFocus();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        d.setOnDismissListener(di -> {
            onDismiss();
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            if (dialog == d) dialog = null;
            if (info.isDestroyOnDismiss) {
                removeAllViews();
                created = false;
            }
        });
        dialog = d;
        d.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** Hides the soft keyboard if it is up, otherwise dismisses the popup. */
    public void dismissOrHideSoftInput() {
        View focus = findFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null && imm.isActive(focus) && imm.hideSoftInputFromWindow(focus.getWindowToken(), 0)) return;
        dismiss();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        int size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(spec), max);
        return MeasureSpec.makeMeasureSpec(size, mode == MeasureSpec.EXACTLY ? mode : MeasureSpec.AT_MOST);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
