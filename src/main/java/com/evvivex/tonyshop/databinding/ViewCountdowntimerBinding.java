/*
 * Binds the view_countdowntimer layout to typed fields: a LinearLayout root holding eight
 * TextViews, two colon views and a tens and a units digit view for each of hours, minutes and
 * seconds. Both inflate methods end in bind, and callers with an already inflated view can call
 * bind directly. bind looks up each child by id and either returns a fully populated instance or
 * throws naming the first id it could not find. As a result, a held instance never has a null
 * field.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

/**
 * A view binding class for the layout file {@code view_countdowntimer.xml}.
 */
public final class ViewCountdowntimerBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    private final LinearLayout rootView;

    /** A text view with the ID {@code colon_hour}. */
    @NonNull
    public final TextView colonHour;

    /** A text view with the ID {@code colon_minute}. */
    @NonNull
    public final TextView colonMinute;

    /** A text view with the ID {@code tv_hour_decade}. */
    @NonNull
    public final TextView tvHourDecade;

    /** A text view with the ID {@code tv_hour_unit}. */
    @NonNull
    public final TextView tvHourUnit;

    /** A text view with the ID {@code tv_min_decade}. */
    @NonNull
    public final TextView tvMinDecade;

    /** A text view with the ID {@code tv_min_unit}. */
    @NonNull
    public final TextView tvMinUnit;

    /** A text view with the ID {@code tv_sec_decade}. */
    @NonNull
    public final TextView tvSecDecade;

    /** A text view with the ID {@code tv_sec_unit}. */
    @NonNull
    public final TextView tvSecUnit;

    /**
     * Private so that bind is the only way to build an instance; it receives only views that bind
     * has already checked for null.
     */
    private ViewCountdowntimerBinding(@NonNull LinearLayout rootView, @NonNull TextView colonHour,
            @NonNull TextView colonMinute, @NonNull TextView tvHourDecade,
            @NonNull TextView tvHourUnit, @NonNull TextView tvMinDecade,
            @NonNull TextView tvMinUnit, @NonNull TextView tvSecDecade,
            @NonNull TextView tvSecUnit) {
        this.rootView = rootView;
        this.colonHour = colonHour;
        this.colonMinute = colonMinute;
        this.tvHourDecade = tvHourDecade;
        this.tvHourUnit = tvHourUnit;
        this.tvMinDecade = tvMinDecade;
        this.tvMinUnit = tvMinUnit;
        this.tvSecDecade = tvSecDecade;
        this.tvSecUnit = tvSecUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCountdowntimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // returned detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCountdowntimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params suited to that
        // container. Attaching is always left to addView below, so the returned binding wraps the
        // layout root in both cases. If attachToParent is true while parent is null, addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_countdowntimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCountdowntimerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first absent view.
        // For example, if colon_hour is found but colon_minute is not, id still equals
        // R.id.colon_minute when the block is left.
        int id;
        missingId: {
            id = R.id.colon_hour;
            TextView colonHour = rootView.findViewById(id);
            if (colonHour == null) {
                break missingId;
            }

            id = R.id.colon_minute;
            TextView colonMinute = rootView.findViewById(id);
            if (colonMinute == null) {
                break missingId;
            }

            id = R.id.tv_hour_decade;
            TextView tvHourDecade = rootView.findViewById(id);
            if (tvHourDecade == null) {
                break missingId;
            }

            id = R.id.tv_hour_unit;
            TextView tvHourUnit = rootView.findViewById(id);
            if (tvHourUnit == null) {
                break missingId;
            }

            id = R.id.tv_min_decade;
            TextView tvMinDecade = rootView.findViewById(id);
            if (tvMinDecade == null) {
                break missingId;
            }

            id = R.id.tv_min_unit;
            TextView tvMinUnit = rootView.findViewById(id);
            if (tvMinUnit == null) {
                break missingId;
            }

            id = R.id.tv_sec_decade;
            TextView tvSecDecade = rootView.findViewById(id);
            if (tvSecDecade == null) {
                break missingId;
            }

            id = R.id.tv_sec_unit;
            TextView tvSecUnit = rootView.findViewById(id);
            if (tvSecUnit == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the view passed in is not a LinearLayout.
            return new ViewCountdowntimerBinding((LinearLayout) rootView, colonHour, colonMinute,
                    tvHourDecade, tvHourUnit, tvMinDecade, tvMinUnit, tvSecDecade, tvSecUnit);
        }
        // Converts the numeric id into its resource name, so the exception message shows the
        // layout id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
