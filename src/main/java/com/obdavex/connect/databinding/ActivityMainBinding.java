/*
 * Gives typed access to the main activity layout. inflate builds the layout and passes its root to
 * bind, which finds the bottom navigation view by id and wraps it in an immutable binding. The
 * root LinearLayout is exposed through getRoot and also as mainContainer, because bind passes the
 * same object for both.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdavex.connect.R;

public final class ActivityMainBinding implements ViewBinding {
    public final BottomNavigationView bottomNavView;
    public final LinearLayout mainContainer;
    private final LinearLayout rootView;

    private ActivityMainBinding(LinearLayout linearLayout, BottomNavigationView bottomNavigationView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.bottomNavView = bottomNavigationView;
        this.mainContainer = linearLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated detached (attachToRoot false). It is added to viewGroup afterwards
     * only when z is true, so z true with a null viewGroup throws at addView.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityMainBinding bind(View view) {
        // i holds the id being looked up, so the exception below can name the view that was not
        // found.
        int i = R.id.bottomNavView;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) view.findViewById(R.id.bottomNavView);
        if (bottomNavigationView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new ActivityMainBinding(linearLayout, bottomNavigationView, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
