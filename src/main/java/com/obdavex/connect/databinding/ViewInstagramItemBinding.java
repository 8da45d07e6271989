/*
 * Wraps the view_instagram_item layout, whose root is a CardView that also serves as the
 * instagramCard field, plus one ImageView found inside it. inflate creates the tree and delegates
 * to bind, which is also the entry point for a root inflated elsewhere.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewInstagramItemBinding implements ViewBinding {
    private final CardView rootView;

    /**
     * Same object as the root returned by getRoot; the card is not looked up by ID.
     */
    @NonNull
    public final CardView instagramCard;

    @NonNull
    public final ImageView instagramImage;

    private ViewInstagramItemBinding(@NonNull CardView rootView, @NonNull CardView instagramCard,
                                     @NonNull ImageView instagramImage) {
        this.rootView = rootView;
        this.instagramCard = instagramCard;
        this.instagramImage = instagramImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInstagramItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInstagramItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_instagram_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInstagramItemBinding bind(@NonNull View rootView) {
        // The root itself is the card, so this cast runs before any lookup and fails with
        // ClassCastException, not the missing-view error, if the root is another type.
        CardView instagramCard = (CardView) rootView;

        // A missing required view breaks out to the error below.
        int id;
        // Only the image needs a lookup; if it is absent the message names the instagramImage
        // resource.
        missingId: {
            id = R.id.instagramImage;
            ImageView instagramImage = rootView.findViewById(id);
            if (instagramImage == null) {
                break missingId;
            }

            // rootView and instagramCard are passed as the same reference.
            return new ViewInstagramItemBinding((CardView) rootView, instagramCard, instagramImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
