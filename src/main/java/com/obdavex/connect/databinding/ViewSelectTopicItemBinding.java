/*
 * Wraps the view_select_topic_item layout, a ConstraintLayout root with one RadioButton. inflate
 * creates the tree and passes it to bind. bind looks up the radio button, throws naming its id
 * when missing, and otherwise casts the root and builds the binding.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewSelectTopicItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton radioButton;

    private ViewSelectTopicItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSelectTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachment off.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSelectTopicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root. Attaching happens
        // on the next branch.
        View root = inflater.inflate(R.layout.view_select_topic_item, parent, false);
        // parent must be non-null on this path, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSelectTopicItemBinding bind(@NonNull View rootView) {
        // A single required view needs no labeled block. id is kept only for the message.
        int id = R.id.radioButton;
        RadioButton radioButton = rootView.findViewById(R.id.radioButton);
        if (radioButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast follows the lookup, so a missing radio button is reported before a root-type
        // mismatch.
        return new ViewSelectTopicItemBinding((ConstraintLayout) rootView, radioButton);
    }
}
