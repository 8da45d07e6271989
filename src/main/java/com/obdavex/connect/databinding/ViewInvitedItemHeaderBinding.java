/*
 * Wraps the view_invited_item_header layout, whose whole tree is a single TextView, so the binding
 * holds that one view twice: as the private root and as invitedHeader. inflate produces the view
 * and bind casts it; there are no children to search.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewInvitedItemHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView invitedHeader;

    private ViewInvitedItemHeaderBinding(@NonNull TextView rootView,
                                         @NonNull TextView invitedHeader) {
        this.rootView = rootView;
        this.invitedHeader = invitedHeader;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInvitedItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInvitedItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_invited_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInvitedItemHeaderBinding bind(@NonNull View rootView) {
        // With no ID lookups to dereference rootView, this check is what turns a null root into an
        // exception naming rootView instead of a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No findViewById: the root is the header, and a root of another type fails this cast.
        TextView invitedHeader = (TextView) rootView;

        return new ViewInvitedItemHeaderBinding((TextView) rootView, invitedHeader);
    }
}
