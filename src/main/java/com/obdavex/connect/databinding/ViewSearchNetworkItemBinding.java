/*
 * Wraps the view_search_network_item layout, a ConstraintLayout root holding one EditText. Both
 * inflate overloads build or attach the tree and then call bind. bind requires the EditText's id
 * and throws a NullPointerException naming it when absent, so an instance always holds a found
 * field.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewSearchNetworkItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText searchNetworks;

    private ViewSearchNetworkItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText searchNetworks) {
        this.rootView = rootView;
        this.searchNetworks = searchNetworks;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchNetworkItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and leaves attachment off.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchNetworkItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns this layout's root. The parent
        // argument only informs layout params.
        View root = inflater.inflate(R.layout.view_search_network_item, parent, false);
        // If true, parent must not be null, because it receives the new view through addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchNetworkItemBinding bind(@NonNull View rootView) {
        // A single lookup needs no labeled block. id feeds only the error message.
        int id = R.id.searchNetworks;
        EditText searchNetworks = rootView.findViewById(R.id.searchNetworks);
        if (searchNetworks == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting after the lookup means a missing EditText is reported before a root-type
        // mismatch.
        return new ViewSearchNetworkItemBinding((ConstraintLayout) rootView, searchNetworks);
    }
}
