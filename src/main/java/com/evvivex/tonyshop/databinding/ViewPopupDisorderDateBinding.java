/*
 * Binds the view_popup_disorder_date layout to typed fields: a FrameLayout root holding a
 * CalendarView from the com.haibin calendar library, previous and next month images, a close
 * image, a verify text and a year-month text. The inflate methods create the tree and hand it to
 * bind. bind resolves all six children in order and either returns a complete instance or throws,
 * naming the first id it did not find.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.evvivex.tonyshop.R;

/**
 * A view binding class for the layout file {@code view_popup_disorder_date.xml}.
 */
public final class ViewPopupDisorderDateBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    private final FrameLayout rootView;

    /** A calendar view with the ID {@code calendarView}. */
    @NonNull
    public final CalendarView calendarView;

    /** An image view with the ID {@code img_after_month}. */
    @NonNull
    public final AppCompatImageView imgAfterMonth;

    /** An image view with the ID {@code img_before_month}. */
    @NonNull
    public final AppCompatImageView imgBeforeMonth;

    /** An image view with the ID {@code img_close}. */
    @NonNull
    public final AppCompatImageView imgClose;

    /** A text view with the ID {@code tv_verify}. */
    @NonNull
    public final AppCompatTextView tvVerify;

    /** A text view with the ID {@code tv_year_month}. */
    @NonNull
    public final AppCompatTextView tvYearMonth;

    /**
     * Private, so instances come only from bind, with every view already confirmed present.
     */
    private ViewPopupDisorderDateBinding(@NonNull FrameLayout rootView,
            @NonNull CalendarView calendarView, @NonNull AppCompatImageView imgAfterMonth,
            @NonNull AppCompatImageView imgBeforeMonth, @NonNull AppCompatImageView imgClose,
            @NonNull AppCompatTextView tvVerify, @NonNull AppCompatTextView tvYearMonth) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.imgAfterMonth = imgAfterMonth;
        this.imgBeforeMonth = imgBeforeMonth;
        this.imgClose = imgClose;
        this.tvVerify = tvVerify;
        this.tvYearMonth = tvYearMonth;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPopupDisorderDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPopupDisorderDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching happens through addView when
        // requested. With a null parent and attachToParent true, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_popup_disorder_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopupDisorderDateBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so the failure path can name it. For example, a
        // layout without img_before_month leaves id equal to R.id.img_before_month, and the last
        // three views are never searched.
        int id;
        missingId: {
            id = R.id.calendarView;
            // Assigning the lookup result to a CalendarView variable casts it, so a view with this
            // id of another type raises ClassCastException.
            CalendarView calendarView = rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.img_after_month;
            AppCompatImageView imgAfterMonth = rootView.findViewById(id);
            if (imgAfterMonth == null) {
                break missingId;
            }

            id = R.id.img_before_month;
            AppCompatImageView imgBeforeMonth = rootView.findViewById(id);
            if (imgBeforeMonth == null) {
                break missingId;
            }

            id = R.id.img_close;
            AppCompatImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.tv_verify;
            AppCompatTextView tvVerify = rootView.findViewById(id);
            if (tvVerify == null) {
                break missingId;
            }

            id = R.id.tv_year_month;
            AppCompatTextView tvYearMonth = rootView.findViewById(id);
            if (tvYearMonth == null) {
                break missingId;
            }

            // Runs only when all six lookups succeed; the cast requires the supplied root to be a
            // FrameLayout.
            return new ViewPopupDisorderDateBinding((FrameLayout) rootView, calendarView,
                    imgAfterMonth, imgBeforeMonth, imgClose, tvVerify, tvYearMonth);
        }
        // Reports the missing view by resource name rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
