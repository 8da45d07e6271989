/*
 * Wraps the view_reacted_user_item layout: a ConstraintLayout root holding a chat image, a
 * reaction image and a username text. The root doubles as the reactedUserItemLayout field. bind
 * fills the fields from lookups and throws on the first id that does not resolve. Both inflate
 * overloads end in bind.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewReactedUserItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView chatImage;

    /**
     * Same object as rootView, exposed under its own name. It comes from the root, not from a
     * lookup.
     */
    @NonNull
    public final ConstraintLayout reactedUserItemLayout;

    @NonNull
    public final ImageView reaction;

    @NonNull
    public final AppCompatTextView username;

    private ViewReactedUserItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView chatImage, @NonNull ConstraintLayout reactedUserItemLayout,
            @NonNull ImageView reaction, @NonNull AppCompatTextView username) {
        this.rootView = rootView;
        this.chatImage = chatImage;
        this.reactedUserItemLayout = reactedUserItemLayout;
        this.reaction = reaction;
        this.username = username;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReactedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReactedUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is this layout's root, which bind can
        // cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.view_reacted_user_item, parent, false);
        // A true attachToParent with a null parent fails on this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReactedUserItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // chatImage is checked first. A tree missing it is reported as a missing view even if
            // the root is not a ConstraintLayout.
            id = R.id.chatImage;
            ImageView chatImage = rootView.findViewById(R.id.chatImage);
            if (chatImage == null) {
                break missingId;
            }

            // The root is cast after chatImage is found and before the reaction lookup. A root of
            // another type throws ClassCastException here rather than the missing-view exception.
            ConstraintLayout reactedUserItemLayout = (ConstraintLayout) rootView;

            id = R.id.reaction;
            ImageView reaction = rootView.findViewById(R.id.reaction);
            if (reaction == null) {
                break missingId;
            }

            id = R.id.username;
            AppCompatTextView username = rootView.findViewById(R.id.username);
            if (username == null) {
                break missingId;
            }

            return new ViewReactedUserItemBinding((ConstraintLayout) rootView, chatImage,
                    reactedUserItemLayout, reaction, username);
        }
        // id holds the last id assigned before the break: chatImage, reaction or username.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
