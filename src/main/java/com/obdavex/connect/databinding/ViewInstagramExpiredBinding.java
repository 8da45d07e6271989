/*
 * Holds typed references to the five children of the view_instagram_expired layout, a
 * ConstraintLayout with an image, a login button, a title, a message and a separator. The two
 * inflate overloads chain into the three-argument form, which inflates and optionally attaches
 * before handing the root to bind. bind finds each child by ID under the root; all five must
 * exist, otherwise it stops at the first absent one and throws, so a returned binding never has a
 * null field. Fields are final and set once, so the holder reflects the view tree as it was at
 * bind time.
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

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewInstagramExpiredBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView instaExpiredImage;

    @NonNull
    public final MaterialButton instaExpiredLoginButton;

    @NonNull
    public final TextView instaExpiredMessage;

    /**
     * Typed as a plain View, so any widget with this ID satisfies the lookup.
     */
    @NonNull
    public final View instaExpiredSeparator;

    @NonNull
    public final TextView instaExpiredTitle;

    private ViewInstagramExpiredBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView instaExpiredImage, @NonNull MaterialButton instaExpiredLoginButton,
                                        @NonNull TextView instaExpiredMessage, @NonNull View instaExpiredSeparator,
                                        @NonNull TextView instaExpiredTitle) {
        this.rootView = rootView;
        this.instaExpiredImage = instaExpiredImage;
        this.instaExpiredLoginButton = instaExpiredLoginButton;
        this.instaExpiredMessage = instaExpiredMessage;
        this.instaExpiredSeparator = instaExpiredSeparator;
        this.instaExpiredTitle = instaExpiredTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInstagramExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; with no parent the inflater has no container
        // to build the root's layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInstagramExpiredBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root rather than the
        // parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.view_instagram_expired, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here, so it may be null only when attachToParent is
            // false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInstagramExpiredBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // The labeled block lets every failed check exit to one shared error path; the check order
        // decides which ID is reported, e.g. with both the login button and the title missing, id
        // ends as instaExpiredLoginButton because the break happens there first.
        missingId: {
            id = R.id.instaExpiredImage;
            ImageView instaExpiredImage = rootView.findViewById(id);
            if (instaExpiredImage == null) {
                break missingId;
            }

            id = R.id.instaExpiredLoginButton;
            MaterialButton instaExpiredLoginButton = rootView.findViewById(id);
            if (instaExpiredLoginButton == null) {
                break missingId;
            }

            id = R.id.instaExpiredMessage;
            TextView instaExpiredMessage = rootView.findViewById(id);
            if (instaExpiredMessage == null) {
                break missingId;
            }

            id = R.id.instaExpiredSeparator;
            View instaExpiredSeparator = rootView.findViewById(id);
            if (instaExpiredSeparator == null) {
                break missingId;
            }

            id = R.id.instaExpiredTitle;
            TextView instaExpiredTitle = rootView.findViewById(id);
            if (instaExpiredTitle == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new ViewInstagramExpiredBinding((ConstraintLayout) rootView, instaExpiredImage,
                    instaExpiredLoginButton, instaExpiredMessage, instaExpiredSeparator,
                    instaExpiredTitle);
        }
        // getResourceName gives the "package:type/entry" form, e.g.
        // "com.obdavex.connect:id/instaExpiredTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
