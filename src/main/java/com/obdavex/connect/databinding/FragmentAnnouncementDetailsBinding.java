/*
 * Binds the announcement details screen: a CoordinatorLayout root with an app bar, a toolbar, a
 * back button, a toolbar title, an image, a title, a subtitle, body text, an action button, a
 * progress bar and a SocialInteractionsView. inflate creates the tree, and bind resolves eleven
 * child ids in turn, throwing with the first missing id. The root is not looked up by id; it is
 * cast once and stored both as rootView and as the public coordinator field, so both refer to the
 * same view.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsView;

public final class FragmentAnnouncementDetailsBinding implements ViewBinding {
    public final MaterialButton announcementAction;
    public final ImageView announcementImage;
    /**
     * Typed as SocialInteractionsView, so bind casts the view found under announcementSocial
     * directly to that class.
     */
    public final SocialInteractionsView announcementSocial;
    public final AppCompatTextView announcementToolbarTitle;
    public final TextView announcmentSubtitle;
    public final TextView announcmentText;
    public final TextView announcmentTitle;
    public final AppBarLayout appBarLayout;
    public final ImageButton backArrowImageView;
    public final CoordinatorLayout coordinator;
    public final ProgressBar progress;
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;

    /**
     * Takes the root first, then the views in field order. The coordinator argument is the same
     * object as the root, and only bind calls this constructor.
     */
    private FragmentAnnouncementDetailsBinding(CoordinatorLayout coordinatorLayout, MaterialButton materialButton, ImageView imageView, SocialInteractionsView socialInteractionsView, AppCompatTextView appCompatTextView, TextView textView, TextView textView2, TextView textView3, AppBarLayout appBarLayout, ImageButton imageButton, CoordinatorLayout coordinatorLayout2, ProgressBar progressBar, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.announcementAction = materialButton;
        this.announcementImage = imageView;
        this.announcementSocial = socialInteractionsView;
        this.announcementToolbarTitle = appCompatTextView;
        this.announcmentSubtitle = textView;
        this.announcmentText = textView2;
        this.announcmentTitle = textView3;
        this.appBarLayout = appBarLayout;
        this.backArrowImageView = imageButton;
        this.coordinator = coordinatorLayout2;
        this.progress = progressBar;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAnnouncementDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true the new view is appended to viewGroup after inflation. With z false, viewGroup
     * may be null and only informs inflation.
     */
    public static FragmentAnnouncementDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_announcement_details, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentAnnouncementDetailsBinding bind(View view) {
        // i tracks the id being resolved. It is reassigned before every lookup, so the exception
        // below names the view that was missing.
        int i = R.id.announcementAction;
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.announcementAction);
        if (materialButton != null) {
            i = R.id.announcementImage;
            ImageView imageView = (ImageView) view.findViewById(R.id.announcementImage);
            if (imageView != null) {
                i = R.id.announcementSocial;
                SocialInteractionsView socialInteractionsView = (SocialInteractionsView) view.findViewById(R.id.announcementSocial);
                if (socialInteractionsView != null) {
                    i = R.id.announcementToolbarTitle;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.announcementToolbarTitle);
                    if (appCompatTextView != null) {
                        // Three TextViews are checked here in sequence, and each must exist under
                        // its own id for the chain to continue.
                        i = R.id.announcmentSubtitle;
                        TextView textView = (TextView) view.findViewById(R.id.announcmentSubtitle);
                        if (textView != null) {
                            i = R.id.announcmentText;
                            TextView textView2 = (TextView) view.findViewById(R.id.announcmentText);
                            if (textView2 != null) {
                                i = R.id.announcmentTitle;
                                TextView textView3 = (TextView) view.findViewById(R.id.announcmentTitle);
                                if (textView3 != null) {
                                    i = R.id.appBarLayout;
                                    AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.appBarLayout);
                                    if (appBarLayout != null) {
                                        i = R.id.backArrowImageView;
                                        ImageButton imageButton = (ImageButton) view.findViewById(R.id.backArrowImageView);
                                        if (imageButton != null) {
                                            // The root is cast here, partway through the chain. A
                                            // root that is not a CoordinatorLayout throws
                                            // ClassCastException only after the first nine lookups
                                            // succeed, and before progress and toolbar are
                                            // checked.
                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                            i = R.id.progress;
                                            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
                                            if (progressBar != null) {
                                                i = R.id.toolbar;
                                                Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                                                if (toolbar != null) {
                                                    // coordinatorLayout is passed twice: once as the
                                                    // root and once for the coordinator field.
                                                    return new FragmentAnnouncementDetailsBinding(coordinatorLayout, materialButton, imageView, socialInteractionsView, appCompatTextView, textView, textView2, textView3, appBarLayout, imageButton, coordinatorLayout, progressBar, toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the toolbar is missing, ten lookups and the root cast succeed and i is
        // R.id.toolbar. The thrown message then appends the full resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
