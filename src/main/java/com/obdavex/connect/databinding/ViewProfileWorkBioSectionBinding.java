/*
 * Binds the view_profile_work_bio_section layout to typed references for a top separator, a title,
 * a bio text and an edit icon. Callers either inflate through one of the two overloads or pass an
 * existing tree to bind. Both paths end in bind, which checks all four ids and throws before any
 * instance exists if one is absent.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewProfileWorkBioSectionBinding implements ViewBinding {
    /**
     * Private root, returned through getRoot as a ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View topSeparator;

    @NonNull
    public final AppCompatTextView workBio;

    @NonNull
    public final ImageView workEditIcon;

    @NonNull
    public final TextView workTitle;

    private ViewProfileWorkBioSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull View topSeparator, @NonNull AppCompatTextView workBio,
            @NonNull ImageView workEditIcon, @NonNull TextView workTitle) {
        this.rootView = rootView;
        this.topSeparator = topSeparator;
        this.workBio = workBio;
        this.workEditIcon = workEditIcon;
        this.workTitle = workTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileWorkBioSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form has no container, so the root is created detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileWorkBioSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. This keeps root as the inflated layout
        // itself, which bind needs to cast and search.
        View root = inflater.inflate(R.layout.view_profile_work_bio_section, parent, false);
        // parent must be non-null on this branch, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfileWorkBioSectionBinding bind(@NonNull View rootView) {
        // The labeled block lets every failed lookup share one throw. id records which view was
        // being sought when the break happened.
        int id;
        missingId: {
            id = R.id.topSeparator;
            View topSeparator = rootView.findViewById(R.id.topSeparator);
            if (topSeparator == null) {
                break missingId;
            }

            id = R.id.workBio;
            AppCompatTextView workBio = rootView.findViewById(R.id.workBio);
            if (workBio == null) {
                break missingId;
            }

            id = R.id.workEditIcon;
            ImageView workEditIcon = rootView.findViewById(R.id.workEditIcon);
            if (workEditIcon == null) {
                break missingId;
            }

            id = R.id.workTitle;
            TextView workTitle = rootView.findViewById(R.id.workTitle);
            if (workTitle == null) {
                break missingId;
            }

            return new ViewProfileWorkBioSectionBinding((ConstraintLayout) rootView, topSeparator,
                    workBio, workEditIcon, workTitle);
        }
        // Only the first missing view in lookup order is named. If both workBio and workTitle are
        // absent, the message names workBio.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
