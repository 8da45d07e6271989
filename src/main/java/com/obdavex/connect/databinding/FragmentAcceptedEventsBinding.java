/*
 * Gives typed access to the accepted events screen: a recycler list, an included empty-state
 * layout, a progress bar and a swipe-to-refresh container under a LinearLayout root. inflate
 * produces the view tree, and bind resolves each required child by id in a fixed order, stopping
 * at the first one not found. The included empty layout is exposed as its own binding object
 * rather than as a raw view.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obdavex.connect.R;

public final class FragmentAcceptedEventsBinding implements ViewBinding {
    public final EpoxyRecyclerView acceptedEventsRecyclerView;
    /**
     * Nested binding for the included empty-state layout, built from the view found under
     * emptyAcceptedEventsLayout.
     */
    public final ViewEmptyAcceptedEventsBinding emptyAcceptedEventsLayout;
    public final ProgressBar progressBar;
    private final LinearLayout rootView;
    public final SwipeRefreshLayout swipeLayout;

    private FragmentAcceptedEventsBinding(LinearLayout linearLayout, EpoxyRecyclerView epoxyRecyclerView, ViewEmptyAcceptedEventsBinding viewEmptyAcceptedEventsBinding, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = linearLayout;
        this.acceptedEventsRecyclerView = epoxyRecyclerView;
        this.emptyAcceptedEventsLayout = viewEmptyAcceptedEventsBinding;
        this.progressBar = progressBar;
        this.swipeLayout = swipeRefreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAcceptedEventsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches directly. When z is true the view is added to viewGroup here, so
     * viewGroup must then be non-null.
     */
    public static FragmentAcceptedEventsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_accepted_events, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentAcceptedEventsBinding bind(View view) {
        int i = R.id.acceptedEventsRecyclerView;
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) view.findViewById(R.id.acceptedEventsRecyclerView);
        if (epoxyRecyclerView != null) {
            i = R.id.emptyAcceptedEventsLayout;
            // The include is looked up as a plain View and passed to
            // ViewEmptyAcceptedEventsBinding.bind before the remaining lookups run.
            View findViewById = view.findViewById(R.id.emptyAcceptedEventsLayout);
            if (findViewById != null) {
                ViewEmptyAcceptedEventsBinding bind = ViewEmptyAcceptedEventsBinding.bind(findViewById);
                i = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                if (progressBar != null) {
                    i = R.id.swipeLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
                    if (swipeRefreshLayout != null) {
                        return new FragmentAcceptedEventsBinding((LinearLayout) view, epoxyRecyclerView, bind, progressBar, swipeRefreshLayout);
                    }
                }
            }
        }
        // Reached when any lookup returns null, and i then holds the id of that lookup. For
        // example, a missing progressBar gives a message ending in the resource name of
        // R.id.progressBar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
