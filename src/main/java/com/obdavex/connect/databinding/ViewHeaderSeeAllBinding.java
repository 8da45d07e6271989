/*
 * Binds the view_header_see_all layout, a LinearLayout root holding a header text view and a
 * button, to typed fields. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each child by ID in a fixed order and builds the final-field holder only when both are found.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewHeaderSeeAllBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView myEventsHeader;

    @NonNull
    public final MaterialButton seeAllButton;

    /**
     * Private, so every instance comes from bind, which has already checked that each child
     * argument is non-null.
     */
    private ViewHeaderSeeAllBinding(@NonNull LinearLayout rootView,
                                    @NonNull AppCompatTextView myEventsHeader, @NonNull MaterialButton seeAllButton) {
        this.rootView = rootView;
        this.myEventsHeader = myEventsHeader;
        this.seeAllButton = seeAllButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderSeeAllBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params can come from it, but attaching is left
        // to the next step so bind sees the same root either way; when attachToParent is true the
        // parent must be non-null.
        View root = inflater.inflate(R.layout.view_header_see_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderSeeAllBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // Lookups run in declaration order and id keeps the last ID tried, so if both children are
        // missing the error names myEventsHeader only.
        missingId: {
            id = R.id.myEventsHeader;
            AppCompatTextView myEventsHeader = rootView.findViewById(id);
            if (myEventsHeader == null) {
                break missingId;
            }

            id = R.id.seeAllButton;
            MaterialButton seeAllButton = rootView.findViewById(id);
            if (seeAllButton == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new ViewHeaderSeeAllBinding((LinearLayout) rootView, myEventsHeader,
                    seeAllButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
