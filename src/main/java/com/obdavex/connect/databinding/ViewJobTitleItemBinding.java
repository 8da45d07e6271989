/*
 * Gives typed access to the view_job_title_item layout: a ConstraintLayout root with company and
 * job title text views, an edit image and a plain view5 view. Inflation runs through the
 * three-argument inflate into bind, which looks up each of the four children by ID and gives up at
 * the first absent one, throwing with that resource's name. The resulting binding fixes those
 * references for its lifetime.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewJobTitleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView company;

    @NonNull
    public final ImageView editImage;

    @NonNull
    public final TextView jobTitle;

    /**
     * Held as a plain View, so its lookup accepts any widget type.
     */
    @NonNull
    public final View view5;

    private ViewJobTitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView company,
                                    @NonNull ImageView editImage, @NonNull TextView jobTitle, @NonNull View view5) {
        this.rootView = rootView;
        this.company = company;
        this.editImage = editImage;
        this.jobTitle = jobTitle;
        this.view5 = view5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewJobTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewJobTitleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; the root is attached by addView below when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_job_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewJobTitleItemBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // For example, a layout lacking editImage and view5 fails on editImage, since company
        // passes first and the check for view5 is never reached.
        missingId: {
            id = R.id.company;
            TextView company = rootView.findViewById(id);
            if (company == null) {
                break missingId;
            }

            id = R.id.editImage;
            ImageView editImage = rootView.findViewById(id);
            if (editImage == null) {
                break missingId;
            }

            id = R.id.jobTitle;
            TextView jobTitle = rootView.findViewById(id);
            if (jobTitle == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = rootView.findViewById(id);
            if (view5 == null) {
                break missingId;
            }

            // Reached only when all four lookups return non-null; the root must be a
            // ConstraintLayout.
            return new ViewJobTitleItemBinding((ConstraintLayout) rootView, company, editImage,
                    jobTitle, view5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
