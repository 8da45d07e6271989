/*
 * Wraps the view_quest_item layout, a CardView holding an image, a name, a speakers text and a
 * progress bar. The card is used twice, as the binding root and as the questContainer field. bind
 * looks up the other four views by id and throws naming the first one not found. Both inflate
 * overloads end in bind.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewQuestItemBinding implements ViewBinding {
    /**
     * Same object as questContainer. Both come from the root passed to bind.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Taken from the root itself rather than by an id lookup, so it can never be reported missing.
     */
    @NonNull
    public final CardView questContainer;

    @NonNull
    public final ImageView questImage;

    @NonNull
    public final TextView questName;

    @NonNull
    public final ContentLoadingProgressBar questProgress;

    @NonNull
    public final TextView questSpeakers;

    private ViewQuestItemBinding(@NonNull CardView rootView, @NonNull CardView questContainer,
            @NonNull ImageView questImage, @NonNull TextView questName,
            @NonNull ContentLoadingProgressBar questProgress, @NonNull TextView questSpeakers) {
        this.rootView = rootView;
        this.questContainer = questContainer;
        this.questImage = questImage;
        this.questName = questName;
        this.questProgress = questProgress;
        this.questSpeakers = questSpeakers;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewQuestItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the card is inflated standalone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewQuestItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is handled manually below, so the inflater returns the card rather than the
        // parent.
        View root = inflater.inflate(R.layout.view_quest_item, parent, false);
        // Requires a non-null parent when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewQuestItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A root that is not a CardView throws ClassCastException here, before any id is
            // checked. id is still unset at this point, but the cast failure bypasses the
            // missing-view path.
            CardView questContainer = (CardView) rootView;

            // From here on, id tracks each lookup so that a break reports the right view. The
            // order is image, name, progress, speakers.
            id = R.id.questImage;
            ImageView questImage = rootView.findViewById(R.id.questImage);
            if (questImage == null) {
                break missingId;
            }

            id = R.id.questName;
            TextView questName = rootView.findViewById(R.id.questName);
            if (questName == null) {
                break missingId;
            }

            id = R.id.questProgress;
            ContentLoadingProgressBar questProgress = rootView.findViewById(R.id.questProgress);
            if (questProgress == null) {
                break missingId;
            }

            id = R.id.questSpeakers;
            TextView questSpeakers = rootView.findViewById(R.id.questSpeakers);
            if (questSpeakers == null) {
                break missingId;
            }

            return new ViewQuestItemBinding((CardView) rootView, questContainer, questImage,
                    questName, questProgress, questSpeakers);
        }
        // Reached only by a break, which happens only after id has been assigned, so
        // getResourceName always receives one of the four looked-up ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
