/*
 * Wraps the view_search_topic_item layout, a ConstraintLayout root with one EditText. inflate
 * creates the tree, optionally attaches it and passes it to bind. bind resolves the EditText by id
 * and throws naming that id when it is absent.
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

public final class ViewSearchTopicItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText searchTopics;

    private ViewSearchTopicItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText searchTopics) {
        this.rootView = rootView;
        this.searchTopics = searchTopics;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchTopicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the code below, so the inflater returns the layout root that bind
        // will cast.
        View root = inflater.inflate(R.layout.view_search_topic_item, parent, false);
        // addView is called on parent here, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchTopicItemBinding bind(@NonNull View rootView) {
        // Only one view is required, so a direct null check stands in for a labeled block.
        int id = R.id.searchTopics;
        EditText searchTopics = rootView.findViewById(R.id.searchTopics);
        if (searchTopics == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast happens only after the EditText is found, so a missing id is reported first.
        return new ViewSearchTopicItemBinding((ConstraintLayout) rootView, searchTopics);
    }
}
