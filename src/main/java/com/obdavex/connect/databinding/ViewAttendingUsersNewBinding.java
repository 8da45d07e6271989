/*
 * Binds the view_attending_users_new layout, whose root is a LinearLayout, to typed fields for an
 * inner ConstraintLayout, three ImageViews and a count text view. The inflate overloads inflate
 * the layout and hand the root to bind. bind looks up the five required ids in order and either
 * builds the holder or throws a NullPointerException naming the first id that is absent.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewAttendingUsersNewBinding implements ViewBinding {
    /**
     * Found by id rather than taken from the root, so it is a separate view from the LinearLayout
     * that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView firstUser;
    @NonNull
    public final ImageView secondUser;
    @NonNull
    public final ImageView thirdUser;
    @NonNull
    public final AppCompatTextView usersAmount;
    @NonNull
    private final LinearLayout rootView;

    private ViewAttendingUsersNewBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView firstUser,
            @NonNull ImageView secondUser, @NonNull ImageView thirdUser, @NonNull AppCompatTextView usersAmount) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.firstUser = firstUser;
        this.secondUser = secondUser;
        this.thirdUser = thirdUser;
        this.usersAmount = usersAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAttendingUsersNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAttendingUsersNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only to derive layout params, and attaching happens below. With
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_attending_users_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAttendingUsersNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Lookups run in this fixed order and the first null ends the block. With both
            // firstUser and usersAmount missing, the error names firstUser.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.firstUser;
            ImageView firstUser = rootView.findViewById(id);
            if (firstUser == null) {
                break missingId;
            }
            id = R.id.secondUser;
            ImageView secondUser = rootView.findViewById(id);
            if (secondUser == null) {
                break missingId;
            }
            id = R.id.thirdUser;
            ImageView thirdUser = rootView.findViewById(id);
            if (thirdUser == null) {
                break missingId;
            }
            id = R.id.usersAmount;
            AppCompatTextView usersAmount = rootView.findViewById(id);
            if (usersAmount == null) {
                break missingId;
            }

            // The root is cast only after all five lookups pass. A root that is not a LinearLayout
            // therefore throws ClassCastException here, not a missing-view error.
            return new ViewAttendingUsersNewBinding((LinearLayout) rootView, constraintLayout,
                    firstUser, secondUser, thirdUser, usersAmount);
        }
        // Turns the numeric id left by the break into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
