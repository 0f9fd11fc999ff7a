/*
 * Binds the view_popup_delivery_choose layout to typed fields: a LinearLayoutCompat root holding a
 * SideIndexBar, a search field, a close image, two RecyclerViews and a title. The inflate
 * overloads build the tree and pass it to bind. bind resolves the six children in declaration
 * order and builds the instance only when all of them are present; otherwise it throws with the
 * resource name of the first absent one. The fields then keep references to those views for as
 * long as the binding lives.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.weight.view.side.SideIndexBar;

/**
 * A view binding class for the layout file {@code view_popup_delivery_choose.xml}.
 */
public final class ViewPopupDeliveryChooseBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    private final LinearLayoutCompat rootView;

    /** A side index bar with the ID {@code cp_side_index_bar}. */
    @NonNull
    public final SideIndexBar cpSideIndexBar;

    /** An edit text with the ID {@code et_search}. */
    @NonNull
    public final AppCompatEditText etSearch;

    /** An image view with the ID {@code img_close}. */
    @NonNull
    public final AppCompatImageView imgClose;

    /** A recycler view with the ID {@code rv_company}. */
    @NonNull
    public final RecyclerView rvCompany;

    /** A recycler view with the ID {@code rv_company_search}. */
    @NonNull
    public final RecyclerView rvCompanySearch;

    /** A text view with the ID {@code tv_title}. */
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so bind is the only path to an instance and every argument has already passed a
     * null check.
     */
    private ViewPopupDeliveryChooseBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull SideIndexBar cpSideIndexBar, @NonNull AppCompatEditText etSearch,
            @NonNull AppCompatImageView imgClose, @NonNull RecyclerView rvCompany,
            @NonNull RecyclerView rvCompanySearch, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.cpSideIndexBar = cpSideIndexBar;
        this.etSearch = etSearch;
        this.imgClose = imgClose;
        this.rvCompany = rvCompany;
        this.rvCompanySearch = rvCompanySearch;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPopupDeliveryChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no container layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPopupDeliveryChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attaching is left to
        // addView below. As a result, the returned binding always wraps the layout root. A null
        // parent with attachToParent true makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.view_popup_delivery_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopupDeliveryChooseBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the failure message identifies the first missing view.
        // For example, if rv_company is found but rv_company_search is not, id equals
        // R.id.rv_company_search at the break.
        int id;
        missingId: {
            id = R.id.cp_side_index_bar;
            // The result of findViewById is cast to the declared variable type, so a view with
            // this id that is not a SideIndexBar raises ClassCastException rather than returning
            // null.
            SideIndexBar cpSideIndexBar = rootView.findViewById(id);
            if (cpSideIndexBar == null) {
                break missingId;
            }

            id = R.id.et_search;
            AppCompatEditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.img_close;
            AppCompatImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.rv_company;
            RecyclerView rvCompany = rootView.findViewById(id);
            if (rvCompany == null) {
                break missingId;
            }

            id = R.id.rv_company_search;
            RecyclerView rvCompanySearch = rootView.findViewById(id);
            if (rvCompanySearch == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all six views are found; the cast requires the root to be a
            // LinearLayoutCompat.
            return new ViewPopupDeliveryChooseBinding((LinearLayoutCompat) rootView, cpSideIndexBar,
                    etSearch, imgClose, rvCompany, rvCompanySearch, tvTitle);
        }
        // Converts the id to its resource name, so the thrown message shows the layout identifier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
