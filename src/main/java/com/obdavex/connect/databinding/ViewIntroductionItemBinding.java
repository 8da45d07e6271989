/*
 * Binds the view_introduction_item layout, a CardView root containing a gradient view, three
 * guidelines, text views for name, bio, languages and profession, an Epoxy Carousel for photos and
 * an included mutual-friends section. Inflation flows through the three-argument inflate into
 * bind, which checks ten IDs in order and stops at the first one missing. The included section is
 * not stored as a raw view: bind wraps it in its own ViewMutualFriendsSectionBinding, so its
 * children are reached through that nested object. All references are fixed once the constructor
 * runs.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.Carousel;
import com.obdavex.connect.R;

public final class ViewIntroductionItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final View blackGradient;

    @NonNull
    public final Guideline endPaddingGuideline;

    @NonNull
    public final Guideline guideline5;

    /**
     * A nested binding rather than a View; the section's own root is reached through its getRoot.
     */
    @NonNull
    public final ViewMutualFriendsSectionBinding mutualFriendsContainer;

    @NonNull
    public final TextView name;

    @NonNull
    public final Carousel photosRecylcer;

    @NonNull
    public final Guideline startPaddingGuideline;

    @NonNull
    public final TextView userBio;

    /**
     * Bound from R.id.user_languages, whose name differs from the field's.
     */
    @NonNull
    public final TextView userLanguages;

    @NonNull
    public final TextView userProfession;

    /**
     * Takes the nested section binding, not its view, so the section must be bound first, which
     * bind does before building this object.
     */
    private ViewIntroductionItemBinding(@NonNull CardView rootView, @NonNull View blackGradient,
                                        @NonNull Guideline endPaddingGuideline, @NonNull Guideline guideline5,
                                        @NonNull ViewMutualFriendsSectionBinding mutualFriendsContainer, @NonNull TextView name,
                                        @NonNull Carousel photosRecylcer, @NonNull Guideline startPaddingGuideline,
                                        @NonNull TextView userBio, @NonNull TextView userLanguages,
                                        @NonNull TextView userProfession) {
        this.rootView = rootView;
        this.blackGradient = blackGradient;
        this.endPaddingGuideline = endPaddingGuideline;
        this.guideline5 = guideline5;
        this.mutualFriendsContainer = mutualFriendsContainer;
        this.name = name;
        this.photosRecylcer = photosRecylcer;
        this.startPaddingGuideline = startPaddingGuideline;
        this.userBio = userBio;
        this.userLanguages = userLanguages;
        this.userProfession = userProfession;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewIntroductionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewIntroductionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_introduction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewIntroductionItemBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        missingId: {
            // Lookups follow the order of the constructor's parameters; the first missing ID ends
            // the search, so later ones are never checked.
            id = R.id.blackGradient;
            View blackGradient = rootView.findViewById(id);
            if (blackGradient == null) {
                break missingId;
            }

            id = R.id.endPaddingGuideline;
            Guideline endPaddingGuideline = rootView.findViewById(id);
            if (endPaddingGuideline == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = rootView.findViewById(id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.mutual_friends_container;
            // Found as a plain View first so a missing section is reported through the shared
            // error path with its ID before the nested bind is called.
            View mutualFriendsContainer = rootView.findViewById(id);
            if (mutualFriendsContainer == null) {
                break missingId;
            }
            // Any exception from this nested bind propagates and ends this bind before name and
            // the remaining IDs are looked up.
            ViewMutualFriendsSectionBinding binding_mutualFriendsContainer = ViewMutualFriendsSectionBinding.bind(mutualFriendsContainer);

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // Carousel comes from the Epoxy library; findViewById's generic result is cast to it,
            // so a view of another class under this ID throws ClassCastException.
            id = R.id.photosRecylcer;
            Carousel photosRecylcer = rootView.findViewById(id);
            if (photosRecylcer == null) {
                break missingId;
            }

            id = R.id.startPaddingGuideline;
            Guideline startPaddingGuideline = rootView.findViewById(id);
            if (startPaddingGuideline == null) {
                break missingId;
            }

            id = R.id.userBio;
            TextView userBio = rootView.findViewById(id);
            if (userBio == null) {
                break missingId;
            }

            id = R.id.user_languages;
            TextView userLanguages = rootView.findViewById(id);
            if (userLanguages == null) {
                break missingId;
            }

            id = R.id.userProfession;
            TextView userProfession = rootView.findViewById(id);
            if (userProfession == null) {
                break missingId;
            }

            // The cast assumes the layout root is a CardView.
            return new ViewIntroductionItemBinding((CardView) rootView, blackGradient,
                    endPaddingGuideline, guideline5, binding_mutualFriendsContainer, name,
                    photosRecylcer, startPaddingGuideline, userBio, userLanguages, userProfession);
        }
        // For example, if userBio is missing, id still holds R.id.userBio and the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
