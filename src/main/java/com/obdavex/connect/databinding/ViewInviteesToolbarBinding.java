/*
 * Binds the view_invitees_toolbar layout, a FrameLayout root containing a close image button, two
 * material buttons and a progress bar. The inflate overloads lead into bind, which locates the
 * four children by ID in a fixed order, aborting on the first missing one with an exception naming
 * its resource. Once constructed, the binding exposes each child through a final public field, and
 * getRoot returns the FrameLayout for adding to a parent.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewInviteesToolbarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton closeImageView;

    @NonNull
    public final MaterialButton inviteMembers;

    /**
     * Declared as MaterialButton; the view under R.id.progressBarHolder must be one, or the
     * assignment from findViewById throws ClassCastException.
     */
    @NonNull
    public final MaterialButton progressBarHolder;

    @NonNull
    public final ProgressBar saveEventProgressBar;

    private ViewInviteesToolbarBinding(@NonNull FrameLayout rootView,
                                       @NonNull ImageButton closeImageView, @NonNull MaterialButton inviteMembers,
                                       @NonNull MaterialButton progressBarHolder, @NonNull ProgressBar saveEventProgressBar) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.inviteMembers = inviteMembers;
        this.progressBarHolder = progressBarHolder;
        this.saveEventProgressBar = saveEventProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInviteesToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; use the three-argument form to get layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInviteesToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the FrameLayout itself, which bind needs to
        // cast.
        View root = inflater.inflate(R.layout.view_invitees_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInviteesToolbarBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // With several children missing, only the first in this order is reported; e.g. absent
        // progressBarHolder and saveEventProgressBar give an error for progressBarHolder.
        missingId: {
            id = R.id.closeImageView;
            ImageButton closeImageView = rootView.findViewById(id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.inviteMembers;
            MaterialButton inviteMembers = rootView.findViewById(id);
            if (inviteMembers == null) {
                break missingId;
            }

            id = R.id.progressBarHolder;
            MaterialButton progressBarHolder = rootView.findViewById(id);
            if (progressBarHolder == null) {
                break missingId;
            }

            id = R.id.saveEventProgressBar;
            ProgressBar saveEventProgressBar = rootView.findViewById(id);
            if (saveEventProgressBar == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new ViewInviteesToolbarBinding((FrameLayout) rootView, closeImageView,
                    inviteMembers, progressBarHolder, saveEventProgressBar);
        }
        // Thrown as NullPointerException with the resource name, e.g. "Missing required view with
        // ID: com.obdavex.connect:id/inviteMembers".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
