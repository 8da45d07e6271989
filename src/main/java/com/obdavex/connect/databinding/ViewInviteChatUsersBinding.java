/*
 * Gives typed access to the view_invite_chat_users layout: a ConstraintLayout root carrying an
 * avatar image, an add image and an invite text view. inflate builds the tree and passes its root
 * to bind, which resolves three children by ID and reuses the root as the inviteUsersHolder field.
 * The holder is built only if every lookup succeeds, so callers get either a complete binding or
 * an exception.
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

public final class ViewInviteChatUsersBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView add;

    @NonNull
    public final AppCompatTextView invite;

    /**
     * Not a separate child: bind sets it to the root, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout inviteUsersHolder;

    @NonNull
    public final ImageView userAvatar;

    private ViewInviteChatUsersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
                                       @NonNull AppCompatTextView invite, @NonNull ConstraintLayout inviteUsersHolder,
                                       @NonNull ImageView userAvatar) {
        this.rootView = rootView;
        this.add = add;
        this.invite = invite;
        this.inviteUsersHolder = inviteUsersHolder;
        this.userAvatar = userAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInviteChatUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInviteChatUsersBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_invite_chat_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInviteChatUsersBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // Checks run add, invite, userAvatar; if add is missing nothing else is looked up and the
        // error names the add resource.
        missingId: {
            id = R.id.add;
            ImageView add = rootView.findViewById(id);
            if (add == null) {
                break missingId;
            }

            id = R.id.invite;
            AppCompatTextView invite = rootView.findViewById(id);
            if (invite == null) {
                break missingId;
            }

            // Needs no null check, since rootView was already dereferenced by the lookups above; a
            // root that is not a ConstraintLayout throws ClassCastException here, before
            // userAvatar is searched.
            ConstraintLayout inviteUsersHolder = (ConstraintLayout) rootView;

            id = R.id.userAvatar;
            ImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as inviteUsersHolder.
            return new ViewInviteChatUsersBinding((ConstraintLayout) rootView, add, invite,
                    inviteUsersHolder, userAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
