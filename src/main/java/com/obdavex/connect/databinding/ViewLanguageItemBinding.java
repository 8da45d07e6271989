/*
 * Gives typed access to the view_language_item layout, a ConstraintLayout holding an action image
 * and a title text view. Both inflate overloads end in bind, which finds the image first and the
 * title second and builds the holder only when both exist. A binding object therefore always
 * refers to two non-null children of its root.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewLanguageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView languageAction;

    @NonNull
    public final TextView languageTitle;

    /**
     * Private; bind is the only caller, after both lookups pass.
     */
    private ViewLanguageItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView languageAction, @NonNull TextView languageTitle) {
        this.rootView = rootView;
        this.languageAction = languageAction;
        this.languageTitle = languageTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root, not the parent, because attachToRoot is false.
        View root = inflater.inflate(R.layout.view_language_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLanguageItemBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // If the image is missing the title is never looked up, and the error names the
        // languageAction resource.
        missingId: {
            id = R.id.languageAction;
            ImageView languageAction = rootView.findViewById(id);
            if (languageAction == null) {
                break missingId;
            }

            id = R.id.languageTitle;
            TextView languageTitle = rootView.findViewById(id);
            if (languageTitle == null) {
                break missingId;
            }

            return new ViewLanguageItemBinding((ConstraintLayout) rootView, languageAction,
                    languageTitle);
        }
        // getResourceName resolves id through the root's Resources, so the message carries the
        // ID's name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
