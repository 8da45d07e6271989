/*
 * Wraps the view_public_event_users layout, whose root is a LinearLayout holding a RecyclerView
 * and a title text. Inflation and binding follow one path: inflate builds the tree, optionally
 * adds it to a parent, and hands it to bind. bind requires both ids to resolve before it creates
 * the binding.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewPublicEventUsersBinding implements ViewBinding {
    /**
     * Root of the bound tree, typed as LinearLayout; bind casts to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rspvedUsersRecycler;

    @NonNull
    public final AppCompatTextView title;

    private ViewPublicEventUsersBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rspvedUsersRecycler, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.rspvedUsersRecycler = rspvedUsersRecycler;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPublicEventUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPublicEventUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here regardless of the argument. Adding the view to the parent
        // happens separately, so the returned root is always the layout's own root.
        View root = inflater.inflate(R.layout.view_public_event_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPublicEventUsersBinding bind(@NonNull View rootView) {
        // The RecyclerView is looked up before the title. When both are missing, the exception
        // names the recycler's id.
        int id;
        missingId: {
            id = R.id.rspvedUsersRecycler;
            RecyclerView rspvedUsersRecycler = rootView.findViewById(R.id.rspvedUsersRecycler);
            if (rspvedUsersRecycler == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            return new ViewPublicEventUsersBinding((LinearLayout) rootView, rspvedUsersRecycler,
                    title);
        }
        // The resource name turns the int id into a readable package:type/entry string for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
