/*
 * Wraps the view_search_empty_item layout, a ConstraintLayout root with one text view. Inflating
 * leads to bind, which requires that text view by id and throws otherwise. Holding the text view
 * in a field saves repeated lookups.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewSearchEmptyItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView empty;

    private ViewSearchEmptyItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView empty) {
        this.rootView = rootView;
        this.empty = empty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root is created on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; this keeps the returned view as the layout root that bind
        // casts.
        View root = inflater.inflate(R.layout.view_search_empty_item, parent, false);
        // Calls addView on parent directly, so true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchEmptyItemBinding bind(@NonNull View rootView) {
        int id = R.id.empty;
        // The search covers rootView and its descendants. A null result means the empty id is
        // absent from this tree.
        TextView empty = rootView.findViewById(R.id.empty);
        if (empty == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs only after the text view is found and fails if the root is not a
        // ConstraintLayout.
        return new ViewSearchEmptyItemBinding((ConstraintLayout) rootView, empty);
    }
}
