/*
 * Binds the view_popup_check_quan layout to typed fields: a LinearLayoutCompat root, one close
 * image and five AppCompatTextViews for the name, service details, price and verify action. The
 * inflate overloads create the view tree and pass it to bind, which performs every lookup. bind
 * checks the views in declaration order and stops at the first one that is absent, so construction
 * happens only when all six exist. The instance then keeps these references for its lifetime.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

/**
 * A view binding class for the layout file {@code view_popup_check_quan.xml}.
 */
public final class ViewPopupCheckQuanBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    private final LinearLayoutCompat rootView;

    /** An image view with the ID {@code img_close}. */
    @NonNull
    public final AppCompatImageView imgClose;

    /** A text view with the ID {@code tv_quan_name}. */
    @NonNull
    public final AppCompatTextView tvQuanName;

    /** A text view with the ID {@code tv_service_detail}. */
    @NonNull
    public final AppCompatTextView tvServiceDetail;

    /** A text view with the ID {@code tv_service_name}. */
    @NonNull
    public final AppCompatTextView tvServiceName;

    /** A text view with the ID {@code tv_service_price}. */
    @NonNull
    public final AppCompatTextView tvServicePrice;

    /** A text view with the ID {@code tv_verify}. */
    @NonNull
    public final AppCompatTextView tvVerify;

    /**
     * Private, so bind is the only caller and every argument it receives is already known to be
     * non-null.
     */
    private ViewPopupCheckQuanBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView tvQuanName,
            @NonNull AppCompatTextView tvServiceDetail, @NonNull AppCompatTextView tvServiceName,
            @NonNull AppCompatTextView tvServicePrice, @NonNull AppCompatTextView tvVerify) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.tvQuanName = tvQuanName;
        this.tvServiceDetail = tvServiceDetail;
        this.tvServiceName = tvServiceName;
        this.tvServicePrice = tvServicePrice;
        this.tvVerify = tvVerify;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPopupCheckQuanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root without container layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPopupCheckQuanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to compute layout params, with attachToRoot fixed at false, and
        // addView attaches the view afterwards when asked. This keeps the returned root equal to
        // the layout's own root. A null parent combined with attachToParent true makes addView
        // throw a NullPointerException.
        View root = inflater.inflate(R.layout.view_popup_check_quan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopupCheckQuanBinding bind(@NonNull View rootView) {
        // Keeps the id currently being resolved, so the code after the block can name whichever
        // view was missing. For example, a layout lacking tv_service_price leaves id equal to
        // R.id.tv_service_price, and tv_verify is never searched.
        int id;
        missingId: {
            id = R.id.img_close;
            AppCompatImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.tv_quan_name;
            AppCompatTextView tvQuanName = rootView.findViewById(id);
            if (tvQuanName == null) {
                break missingId;
            }

            id = R.id.tv_service_detail;
            AppCompatTextView tvServiceDetail = rootView.findViewById(id);
            if (tvServiceDetail == null) {
                break missingId;
            }

            id = R.id.tv_service_name;
            AppCompatTextView tvServiceName = rootView.findViewById(id);
            if (tvServiceName == null) {
                break missingId;
            }

            id = R.id.tv_service_price;
            AppCompatTextView tvServicePrice = rootView.findViewById(id);
            if (tvServicePrice == null) {
                break missingId;
            }

            id = R.id.tv_verify;
            AppCompatTextView tvVerify = rootView.findViewById(id);
            if (tvVerify == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast throws ClassCastException if
            // the root is not a LinearLayoutCompat.
            return new ViewPopupCheckQuanBinding((LinearLayoutCompat) rootView, imgClose, tvQuanName,
                    tvServiceDetail, tvServiceName, tvServicePrice, tvVerify);
        }
        // Uses the resource name rather than the raw integer, so the exception identifies the
        // missing view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
