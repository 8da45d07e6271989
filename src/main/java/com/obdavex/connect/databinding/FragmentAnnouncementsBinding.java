/*
 * Binds the announcements list screen: a ConstraintLayout root holding a RecyclerView, a progress
 * bar, a swipe-to-refresh container and an included empty-state layout. inflate builds the view,
 * and bind looks up the four children, the include first, wrapping it with
 * LayoutAnnouncementsEmptyBinding. Any missing child ends the chain with a NullPointerException
 * naming its id.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentAnnouncementsBinding implements ViewBinding {
    /**
     * Nested binding produced by LayoutAnnouncementsEmptyBinding.bind from the view found under
     * announcementsEmptyView.
     */
    public final LayoutAnnouncementsEmptyBinding announcementsEmptyView;
    public final RecyclerView announcementsRecyclerView;
    public final ProgressBar progressBar;
    private final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeLayout;

    private FragmentAnnouncementsBinding(ConstraintLayout constraintLayout, LayoutAnnouncementsEmptyBinding layoutAnnouncementsEmptyBinding, RecyclerView recyclerView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = constraintLayout;
        this.announcementsEmptyView = layoutAnnouncementsEmptyBinding;
        this.announcementsRecyclerView = recyclerView;
        this.progressBar = progressBar;
        this.swipeLayout = swipeRefreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAnnouncementsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z true with a null viewGroup throws at addView. The one-argument overload avoids this by
     * passing false.
     */
    public static FragmentAnnouncementsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_announcements, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentAnnouncementsBinding bind(View view) {
        int i = R.id.announcementsEmptyView;
        View findViewById = view.findViewById(R.id.announcementsEmptyView);
        if (findViewById != null) {
            // The include is bound right after it is found, before the recycler view is looked up.
            // Its binding is therefore built even if a later lookup fails.
            LayoutAnnouncementsEmptyBinding bind = LayoutAnnouncementsEmptyBinding.bind(findViewById);
            i = R.id.announcementsRecyclerView;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.announcementsRecyclerView);
            if (recyclerView != null) {
                i = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                if (progressBar != null) {
                    i = R.id.swipeLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
                    if (swipeRefreshLayout != null) {
                        return new FragmentAnnouncementsBinding((ConstraintLayout) view, bind, recyclerView, progressBar, swipeRefreshLayout);
                    }
                }
            }
        }
        // For example, with only swipeLayout missing, three lookups succeed and i equals
        // R.id.swipeLayout, whose resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
