/*
 * Wraps the view_search_places_item layout: a ConstraintLayout root with an address text, a
 * location image and a name text. The root also serves as the container field. bind finds the
 * three child views in order and throws naming the first one missing. Both inflate overloads end
 * in bind.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewSearchPlacesItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView address;

    /**
     * Same object as rootView. It comes from the root itself, so no missing-id check applies to
     * it.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView locationImage;

    @NonNull
    public final AppCompatTextView name;

    private ViewSearchPlacesItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView address, @NonNull ConstraintLayout container,
            @NonNull ImageView locationImage, @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.address = address;
        this.container = container;
        this.locationImage = locationImage;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchPlacesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchPlacesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is this layout's root rather than the
        // parent.
        View root = inflater.inflate(R.layout.view_search_places_item, parent, false);
        // A true attachToParent calls addView on parent, so parent must be non-null then.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchPlacesItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // address is looked up before the root is cast. A tree without it reports the missing
            // id even if the root has the wrong type.
            id = R.id.address;
            AppCompatTextView address = rootView.findViewById(R.id.address);
            if (address == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after address
            // is found and before locationImage is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.locationImage;
            ImageView locationImage = rootView.findViewById(R.id.locationImage);
            if (locationImage == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            return new ViewSearchPlacesItemBinding((ConstraintLayout) rootView, address, container,
                    locationImage, name);
        }
        // Names the id current at the break: address, locationImage or name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
