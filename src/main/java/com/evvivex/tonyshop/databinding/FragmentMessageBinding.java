/*
 * Binds the fragment_message layout to typed fields for a TabLayout, a ViewPager2 and two
 * AppCompatTextViews. inflate builds the view tree and passes its root to bind. bind looks the
 * four views up by ID and constructs an instance only when each is present, casting the root to
 * LinearLayoutCompat.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evvivex.tonyshop.R;

/**
 * A view binding class for the layout `fragment_message.xml`.
 */
public final class FragmentMessageBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView tvNoticeRed;

    @NonNull
    public final AppCompatTextView tvPlatformRed;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so the four fields are set only by bind after every lookup has succeeded.
     */
    private FragmentMessageBinding(@NonNull LinearLayoutCompat rootView, @NonNull TabLayout tabLayout,
            @NonNull AppCompatTextView tvNoticeRed, @NonNull AppCompatTextView tvPlatformRed,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tvNoticeRed = tvNoticeRed;
        this.tvPlatformRed = tvPlatformRed;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; a non-null parent only gives the root its layout
        // params, and attachToParent triggers the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order tabLayout, tv_notice_red, tv_platform_red, viewPager, and the
        // first null breaks out of this block with id holding that ID.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_notice_red;
            AppCompatTextView tvNoticeRed = rootView.findViewById(id);
            if (tvNoticeRed == null) {
                break missingId;
            }

            id = R.id.tv_platform_red;
            AppCompatTextView tvPlatformRed = rootView.findViewById(id);
            if (tvPlatformRed == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; a root that is not a LinearLayoutCompat
            // fails the cast here.
            return new FragmentMessageBinding((LinearLayoutCompat) rootView, tabLayout, tvNoticeRed,
                    tvPlatformRed, viewPager);
        }
        // Names the missing view by its resource name, for example the name of tv_platform_red if
        // only that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
