/*
 * Wraps the view_profile_tab_selector_section layout by inflating it or accepting an existing
 * tree, then finding a tab layout, its three tab items and a separator by id and holding them as
 * final fields. Both inflate overloads end in bind, so an instance exists only when all five views
 * were found. The root must be a ConstraintLayout, or the cast in bind throws.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.obdavex.connect.R;

/**
 * The constructor is private, so bind is the only place an instance is built. Each field is set
 * once from a lookup that has already passed its null check.
 */
public final class ViewProfileTabSelectorSectionBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns the concrete ConstraintLayout
     * type rather than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabItem personalTab;

    @NonNull
    public final TabItem postTab;

    @NonNull
    public final View separator;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TabItem workTab;

    private ViewProfileTabSelectorSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabItem personalTab, @NonNull TabItem postTab, @NonNull View separator,
            @NonNull TabLayout tabLayout, @NonNull TabItem workTab) {
        this.rootView = rootView;
        this.personalTab = personalTab;
        this.postTab = postTab;
        this.separator = separator;
        this.tabLayout = tabLayout;
        this.workTab = workTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileTabSelectorSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no container supplies layout params for
        // the new root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileTabSelectorSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent. The parent is still passed so the inflater can build layout params that
        // suit it.
        View root = inflater.inflate(R.layout.view_profile_tab_selector_section, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfileTabSelectorSectionBinding bind(@NonNull View rootView) {
        // id is set to each view's id just before that view is looked up. A break then leaves the
        // id of the first missing view, and the lookups run in a fixed order, so personalTab is
        // checked before workTab.
        int id;
        missingId: {
            id = R.id.personalTab;
            TabItem personalTab = rootView.findViewById(R.id.personalTab);
            if (personalTab == null) {
                break missingId;
            }

            id = R.id.postTab;
            TabItem postTab = rootView.findViewById(R.id.postTab);
            if (postTab == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = rootView.findViewById(R.id.separator);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.workTab;
            TabItem workTab = rootView.findViewById(R.id.workTab);
            if (workTab == null) {
                break missingId;
            }

            return new ViewProfileTabSelectorSectionBinding((ConstraintLayout) rootView, personalTab,
                    postTab, separator, tabLayout, workTab);
        }
        // getResourceName gives the full package:type/entry name, so a missing separator is
        // reported by its separator entry rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
