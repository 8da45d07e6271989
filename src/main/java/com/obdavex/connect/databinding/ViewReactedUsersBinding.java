/*
 * Wraps the view_reacted_users layout, a ConstraintLayout root around a single RecyclerView.
 * inflate builds the tree and passes it to bind. bind finds the recycler by id, throws naming the
 * id if it is absent, and otherwise casts the root and creates the binding.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewReactedUsersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView reactedUsersRecyclerView;

    private ViewReactedUsersBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView reactedUsersRecyclerView) {
        this.rootView = rootView;
        this.reactedUsersRecyclerView = reactedUsersRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReactedUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachment off.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReactedUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below, so the inflater returns the layout's own root.
        View root = inflater.inflate(R.layout.view_reacted_users, parent, false);
        // parent must be non-null when attachment is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReactedUsersBinding bind(@NonNull View rootView) {
        // With only one view to find, a plain if replaces a labeled block. id exists only to build
        // the error message.
        int id = R.id.reactedUsersRecyclerView;
        RecyclerView reactedUsersRecyclerView = rootView.findViewById(R.id.reactedUsersRecyclerView);
        if (reactedUsersRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast follows the lookup, so a missing recycler is reported before a wrong root
        // type.
        return new ViewReactedUsersBinding((ConstraintLayout) rootView, reactedUsersRecyclerView);
    }
}
