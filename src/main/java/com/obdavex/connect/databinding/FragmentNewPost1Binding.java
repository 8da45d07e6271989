/*
 * Holds typed references to the views of the fragment_new_post_1 layout, so callers can reach its
 * chips, sections and progress bar without searching again. Both inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up every required id in a
 * fixed order, wraps five included sections in their own binding classes, and only then calls the
 * private constructor. If an id is absent, bind throws before an instance exists, so every field
 * of a returned binding is set. The root must be a CoordinatorLayout, because bind casts it.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.obdavex.connect.R;

/**
 * Instances come only from bind, called directly or through inflate; all fields are final and
 * assigned once in the constructor.
 */
public final class FragmentNewPost1Binding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed through getRoot as ViewBinding
   * requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ChipGroup actionsChipGroup;

  @NonNull
  public final Chip cameraChip;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Chip galleryChip;

  /**
   * Section fields like this one hold the binding of an included layout rather than a view; reach
   * the views inside it through that binding's own fields.
   */
  @NonNull
  public final ViewNewPostHeaderSectionBinding headerHolder;

  @NonNull
  public final ViewNewPostLinkSectionBinding linkPreviewContainer;

  @NonNull
  public final Chip mentionChip;

  @NonNull
  public final ViewMentionsLayoutBotBinding mentionsHolder;

  @NonNull
  public final ViewNewPostPhotoSectionBinding postPhotoContainer;

  @NonNull
  public final ScrollView postScrollView;

  @NonNull
  public final ViewNewPostVideoSectionBinding postVideoContainer;

  @NonNull
  public final Chip selectTopicChip;

  @NonNull
  public final ViewNewPostTextSectionBinding textContainer;

  @NonNull
  public final ProgressBar videoCompressProgress;

  @NonNull
  public final View view7;

  /**
   * Private so that a binding can only be built after bind has checked that every required view
   * exists.
   */
  private FragmentNewPost1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ChipGroup actionsChipGroup, @NonNull Chip cameraChip,
      @NonNull CoordinatorLayout coordinator, @NonNull Chip galleryChip,
      @NonNull ViewNewPostHeaderSectionBinding headerHolder,
      @NonNull ViewNewPostLinkSectionBinding linkPreviewContainer, @NonNull Chip mentionChip,
      @NonNull ViewMentionsLayoutBotBinding mentionsHolder,
      @NonNull ViewNewPostPhotoSectionBinding postPhotoContainer, @NonNull ScrollView postScrollView,
      @NonNull ViewNewPostVideoSectionBinding postVideoContainer, @NonNull Chip selectTopicChip,
      @NonNull ViewNewPostTextSectionBinding textContainer,
      @NonNull ProgressBar videoCompressProgress, @NonNull View view7) {
    this.rootView = rootView;
    this.actionsChipGroup = actionsChipGroup;
    this.cameraChip = cameraChip;
    this.coordinator = coordinator;
    this.galleryChip = galleryChip;
    this.headerHolder = headerHolder;
    this.linkPreviewContainer = linkPreviewContainer;
    this.mentionChip = mentionChip;
    this.mentionsHolder = mentionsHolder;
    this.postPhotoContainer = postPhotoContainer;
    this.postScrollView = postScrollView;
    this.postVideoContainer = postVideoContainer;
    this.selectTopicChip = selectTopicChip;
    this.textContainer = textContainer;
    this.videoCompressProgress = videoCompressProgress;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPost1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPost1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching is requested; the parent is still given so the
    // inflater can build layout params that match it.
    View root = inflater.inflate(R.layout.fragment_new_post_1, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPost1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run in declaration order, so when several views are missing the error names the
    // first one checked; for example, with cameraChip and galleryChip both absent, cameraChip is
    // reported.
    missingId: {
      id = R.id.actionsChipGroup;
      ChipGroup actionsChipGroup = rootView.findViewById(id);
      if (actionsChipGroup == null) {
        break missingId;
      }

      id = R.id.cameraChip;
      Chip cameraChip = rootView.findViewById(id);
      if (cameraChip == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type fails here with a
      // ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.galleryChip;
      Chip galleryChip = rootView.findViewById(id);
      if (galleryChip == null) {
        break missingId;
      }

      id = R.id.headerHolder;
      View headerHolder = rootView.findViewById(id);
      if (headerHolder == null) {
        break missingId;
      }
      // The included layout's root is null-checked first and only then passed to its binding's
      // bind, which resolves the views inside it.
      ViewNewPostHeaderSectionBinding binding_headerHolder = ViewNewPostHeaderSectionBinding.bind(headerHolder);

      id = R.id.linkPreviewContainer;
      View linkPreviewContainer = rootView.findViewById(id);
      if (linkPreviewContainer == null) {
        break missingId;
      }
      ViewNewPostLinkSectionBinding binding_linkPreviewContainer = ViewNewPostLinkSectionBinding.bind(linkPreviewContainer);

      id = R.id.mentionChip;
      Chip mentionChip = rootView.findViewById(id);
      if (mentionChip == null) {
        break missingId;
      }

      id = R.id.mentionsHolder;
      View mentionsHolder = rootView.findViewById(id);
      if (mentionsHolder == null) {
        break missingId;
      }
      ViewMentionsLayoutBotBinding binding_mentionsHolder = ViewMentionsLayoutBotBinding.bind(mentionsHolder);

      id = R.id.postPhotoContainer;
      View postPhotoContainer = rootView.findViewById(id);
      if (postPhotoContainer == null) {
        break missingId;
      }
      ViewNewPostPhotoSectionBinding binding_postPhotoContainer = ViewNewPostPhotoSectionBinding.bind(postPhotoContainer);

      id = R.id.postScrollView;
      ScrollView postScrollView = rootView.findViewById(id);
      if (postScrollView == null) {
        break missingId;
      }

      id = R.id.postVideoContainer;
      View postVideoContainer = rootView.findViewById(id);
      if (postVideoContainer == null) {
        break missingId;
      }
      ViewNewPostVideoSectionBinding binding_postVideoContainer = ViewNewPostVideoSectionBinding.bind(postVideoContainer);

      id = R.id.selectTopicChip;
      Chip selectTopicChip = rootView.findViewById(id);
      if (selectTopicChip == null) {
        break missingId;
      }

      id = R.id.textContainer;
      View textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }
      ViewNewPostTextSectionBinding binding_textContainer = ViewNewPostTextSectionBinding.bind(textContainer);

      id = R.id.videoCompressProgress;
      ProgressBar videoCompressProgress = rootView.findViewById(id);
      if (videoCompressProgress == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast a second time to fill the
      // private root field.
      return new FragmentNewPost1Binding((CoordinatorLayout) rootView, actionsChipGroup, cameraChip,
          coordinator, galleryChip, binding_headerHolder, binding_linkPreviewContainer, mentionChip,
          binding_mentionsHolder, binding_postPhotoContainer, postScrollView,
          binding_postVideoContainer, selectTopicChip, binding_textContainer, videoCompressProgress,
          view7);
    }
    // Only reached through a break, so id still holds the value that failed; getResourceName turns
    // it into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
