/*
 * Inflates or wraps the choose-map layout and gives typed references to its root, an included
 * title bar, a map view and a RecyclerView. Both inflate overloads inflate the layout and pass its
 * root to bind. Callers that already hold an inflated root can call bind directly. bind finds each
 * required view once and stores it in a final field, so later access needs no further searches.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.evvivex.tonyshop.R;

@SuppressWarnings("all")
public final class ActivityChooseMapBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Holds the wrapper made from the included title layout, not the raw included view.
     */
    @NonNull
    public final IncludeTitleCommonBinding includeTitle;

    @NonNull
    public final MapView map;

    @NonNull
    public final RecyclerView rvAddress;

    private ActivityChooseMapBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull IncludeTitleCommonBinding includeTitle, @NonNull MapView map,
            @NonNull RecyclerView rvAddress) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.map = map;
        this.rvAddress = rvAddress;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here, so the parent only supplies layout params and attaching
        // happens separately below. If attachToParent is true, parent must not be null, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_choose_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseMapBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The lookups run in order and break out on the first null, so only the first missing view
        // is reported. For example, if the title is found but the map is not, id is left at
        // R.id.map and the exception names the map id.
        missingId: {
            View includeTitle;
            id = R.id.include_title;
            includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The title is bound as soon as it is found, so any exception from that bind leaves
            // this method before the map is looked up.
            IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

            id = R.id.map;
            MapView map = rootView.findViewById(id);
            if (map == null) {
                break missingId;
            }

            id = R.id.rv_address;
            RecyclerView rvAddress = rootView.findViewById(id);
            if (rvAddress == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
            return new ActivityChooseMapBinding((LinearLayoutCompat) rootView, binding_includeTitle,
                    map, rvAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
