/*
 * Wraps the view_see_all layout, a FrameLayout root holding one image view. Both inflate overloads
 * lead to bind. bind requires that image's id and otherwise throws a NullPointerException with the
 * resource name.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewSeeAllBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView seeAll;

    private ViewSeeAllBinding(@NonNull FrameLayout rootView, @NonNull ImageView seeAll) {
        this.rootView = rootView;
        this.seeAll = seeAll;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSeeAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, keeping the returned view as the FrameLayout root.
        View root = inflater.inflate(R.layout.view_see_all, parent, false);
        // Requires a non-null parent when true, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSeeAllBinding bind(@NonNull View rootView) {
        int id = R.id.seeAll;
        // Searches the root and its descendants. A null result triggers the named exception below.
        ImageView seeAll = rootView.findViewById(R.id.seeAll);
        if (seeAll == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a FrameLayout throws ClassCastException here, after the image was
        // found.
        return new ViewSeeAllBinding((FrameLayout) rootView, seeAll);
    }
}
