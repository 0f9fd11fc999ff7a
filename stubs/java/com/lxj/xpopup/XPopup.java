// Stand-in for XPopup (com.lxj.xpopup.XPopup): Builder collects the options into a PopupInfo and makes
// the popups: asCustom (the caller's view), asConfirm (title, content, cancel and confirm buttons) and
// asBottomList (a titled list of texts with icons). With a layout id, the confirm popup finds its views
// by the ids tv_title, tv_content, tv_cancel and tv_confirm; the list popup finds tv_title, tv_cancel and
// the RecyclerView recyclerView, and its item layout tv_text and iv_image. Without one they are built in code.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            info.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.isDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            info.autoDismiss = autoDismiss;
            return this;
        }

        public Builder autoFocusEditText(boolean autoFocus) {
            info.autoFocusEditText = autoFocus;
            return this;
        }

        public Builder enableDrag(boolean enable) {
            info.enableDrag = enable;
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUp) {
            info.isMoveUpToKeyboard = moveUp;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            info.popupPosition = position;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            return asCustom(new ConfirmPopup(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel, bindLayoutId));
        }

        public BasePopupView asBottomList(CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                                          OnSelectListener selectListener, int bindLayoutId, int bindItemLayoutId) {
            return asCustom(new ListPopup(context, title, data, iconIds, checkedPosition, selectListener,
                    bindLayoutId, bindItemLayoutId));
        }
    }

    /**
     * Ids are looked up by name among the app's own resources with getIdentifier, not by the
     * library's compiled ids, so a layout id the app does not define gives null and that view is
     * skipped.
     */
    static <T extends View> T byName(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    static int dp(View view, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
    }

    static TextView text(Context context, float sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    static void card(View view, boolean allCorners) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        float r = dp(view, 12);
        bg.setCornerRadii(allCorners ? new float[]{r, r, r, r, r, r, r, r} : new float[]{r, r, r, r, 0, 0, 0, 0});
        view.setBackground(bg);
    }

    static void setTextOrHide(TextView view, CharSequence text) {
        if (view == null) return;
        if (TextUtils.isEmpty(text)) view.setVisibility(View.GONE);
        else view.setText(text);
    }

    private static final class ConfirmPopup extends CenterPopupView {
        private final CharSequence title, content, cancelText, confirmText;
        private final OnConfirmListener confirmListener;
        private final OnCancelListener cancelListener;
        private final boolean hideCancel;
        private final int layoutId;

        ConfirmPopup(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                     CharSequence confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
                     boolean hideCancel, int layoutId) {
            super(context);
            this.title = title;
            this.content = content;
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            this.confirmListener = confirmListener;
            this.cancelListener = cancelListener;
            this.hideCancel = hideCancel;
            this.layoutId = layoutId;
        }

        @Override
        protected int getImplLayoutId() {
            return layoutId;
        }

        @Override
        protected void onCreate() {
            TextView titleView, contentView, cancelView, confirmView;
            if (layoutId != 0) {
                titleView = byName(this, "tv_title");
                contentView = byName(this, "tv_content");
                cancelView = byName(this, "tv_cancel");
                confirmView = byName(this, "tv_confirm");
            } else {
                Context c = getContext();
                LinearLayout box = new LinearLayout(c);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setPadding(dp(this, 20), dp(this, 20), dp(this, 20), dp(this, 8));
                card(box, true);
                titleView = text(c, 17, Color.BLACK);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setGravity(Gravity.CENTER);
                contentView = text(c, 15, Color.DKGRAY);
                contentView.setPadding(0, dp(this, 10), 0, 0);
                LinearLayout buttons = new LinearLayout(c);
                buttons.setGravity(Gravity.END);
                buttons.setPadding(0, dp(this, 12), 0, 0);
                cancelView = text(c, 15, Color.GRAY);
                cancelView.setText("取消");
                confirmView = text(c, 15, Color.rgb(0x23, 0x23, 0x23));
                confirmView.setText("确定");
                for (TextView button : new TextView[]{cancelView, confirmView}) {
                    button.setPadding(dp(this, 16), dp(this, 10), dp(this, 16), dp(this, 10));
                    buttons.addView(button);
                }
                box.addView(titleView);
                box.addView(contentView);
                box.addView(buttons);
                addView(box);
            }
            setTextOrHide(titleView, title);
            setTextOrHide(contentView, content);
            if (cancelView != null) {
                if (!TextUtils.isEmpty(cancelText)) cancelView.setText(cancelText);
                if (hideCancel) cancelView.setVisibility(GONE);
                cancelView.setOnClickListener(v -> {
                    if (cancelListener != null) cancelListener.onCancel();
                    dismiss();
                });
            }
            if (confirmView != null) {
                if (!TextUtils.isEmpty(confirmText)) confirmView.setText(confirmText);
                confirmView.setOnClickListener(v -> {
                    if (confirmListener != null) confirmListener.onConfirm();
                    if (popupInfo.autoDismiss) dismiss();
                });
            }
        }
    }

    private static final class ListPopup extends BottomPopupView {
        private final CharSequence title;
        private final String[] data;
        private final int[] iconIds;
        private final int checkedPosition;
        private final OnSelectListener selectListener;
        private final int layoutId, itemLayoutId;

        ListPopup(Context context, CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                  OnSelectListener selectListener, int layoutId, int itemLayoutId) {
            super(context);
            this.title = title;
            this.data = data;
            this.iconIds = iconIds;
            this.checkedPosition = checkedPosition;
            this.selectListener = selectListener;
            this.layoutId = layoutId;
            this.itemLayoutId = itemLayoutId;
        }

        @Override
        protected int getImplLayoutId() {
            return layoutId;
        }

        @Override
        protected void onCreate() {
            TextView titleView;
            RecyclerView list;
            if (layoutId != 0) {
                titleView = byName(this, "tv_title");
                list = byName(this, "recyclerView");
                if (list == null) throw new IllegalStateException("the list layout needs a RecyclerView with id recyclerView");
                View cancel = byName(this, "tv_cancel");
                if (cancel != null) cancel.setOnClickListener(v -> dismiss());
            } else {
                LinearLayout box = new LinearLayout(getContext());
                box.setOrientation(LinearLayout.VERTICAL);
                box.setPadding(0, dp(this, 8), 0, dp(this, 8));
                card(box, false);
                titleView = text(getContext(), 16, Color.BLACK);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(0, dp(this, 10), 0, dp(this, 10));
                list = new RecyclerView(getContext());
                box.addView(titleView);
                box.addView(list);
                addView(box);
            }
            setTextOrHide(titleView, title);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View item;
                    if (itemLayoutId != 0) {
                        item = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
                    } else {
                        LinearLayout row = new LinearLayout(parent.getContext());
                        row.setGravity(Gravity.CENTER);
                        row.setPadding(0, dp(parent, 14), 0, dp(parent, 14));
                        ImageView icon = new ImageView(parent.getContext());
                        icon.setTag("iv_image");
                        TextView text = text(parent.getContext(), 15, Color.BLACK);
                        text.setTag("tv_text");
                        text.setPadding(dp(parent, 8), 0, 0, 0);
                        row.addView(icon);
                        row.addView(text);
                        item = row;
                    }
                    item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    return new RecyclerView.ViewHolder(item) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    View item = holder.itemView;
                    // In a custom item layout, tv_text and iv_image must be ids defined in the
                    // app's resources; the built-in row finds the same views by tag instead.
                    TextView text = itemLayoutId != 0 ? byName(item, "tv_text") : item.findViewWithTag("tv_text");
                    ImageView icon = itemLayoutId != 0 ? byName(item, "iv_image") : item.findViewWithTag("iv_image");
                    if (text != null) {
                        text.setText(data[position]);
                        // The checked row is marked only by setSelected on its text; the library's
                        // list also tints that text and shows its check_view when the item layout
                        // has one.
                        text.setSelected(position == checkedPosition);
                    }
                    if (icon != null) {
                        if (iconIds != null && position < iconIds.length) icon.setImageResource(iconIds[position]);
                        else icon.setVisibility(GONE);
                    }
                    item.setOnClickListener(v -> {
                        int pos = holder.getBindingAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        if (selectListener != null) selectListener.onSelect(pos, data[pos]);
                        if (popupInfo.autoDismiss) dismiss();
                    });
                }

                @Override
                public int getItemCount() {
                    return data == null ? 0 : data.length;
                }
            });
        }
    }
}
