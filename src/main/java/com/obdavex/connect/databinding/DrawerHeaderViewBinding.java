/*
 * Wraps the drawer header layout; its root ConstraintLayout is the only view it exposes. inflate
 * creates the header and bind performs the cast.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class DrawerHeaderViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private DrawerHeaderViewBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DrawerHeaderViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DrawerHeaderViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.drawer_header_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DrawerHeaderViewBinding bind(View view) {
        // No child views are required here, so the only check is that a view was given. A null
        // view throws NullPointerException with the message rootView, and a root that is not a
        // ConstraintLayout throws ClassCastException.
        if (view != null) {
            return new DrawerHeaderViewBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
