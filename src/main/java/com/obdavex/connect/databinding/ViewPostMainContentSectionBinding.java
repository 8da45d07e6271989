/*
 * Binds the view_post_main_content_section layout to typed public fields, so callers reach each
 * child without doing their own lookups. A caller either inflates the layout through one of the
 * two inflate overloads or passes an already inflated root to bind. Both routes end in bind, which
 * looks up twenty-nine children by ID and hands them, with the root, to the private constructor.
 * The root must be a ConstraintLayout, and it is exposed a second time as postContentHolder. After
 * construction the object only holds final references, so any state lives in the views themselves.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.obdavex.connect.R;
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsView;

public final class ViewPostMainContentSectionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a ConstraintLayout,
   * or its casts throw.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip arrowChip;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final View bottomSeparator2;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ImageView editPostImageView;

  @NonNull
  public final View ellipsizeView;

  @NonNull
  public final Chip friendsPostsChip;

  @NonNull
  public final Chip myPostsChip;

  @NonNull
  public final Chip networkChip;

  @NonNull
  public final ChipGroup networkChipGroup;

  @NonNull
  public final ImageView optionsImageView;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final ImageView play2;

  /**
   * Same object as rootView: bind fills this by casting the root rather than by an ID lookup, so
   * changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout postContentHolder;

  /**
   * ConstraintLayout Barrier helper; it takes part in positioning constraints and draws nothing
   * itself.
   */
  @NonNull
  public final Barrier postContentbarrier;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final LinearLayout postLinkPreviewContainer;

  @NonNull
  public final AppCompatTextView postLinkPreviewDescription;

  @NonNull
  public final ImageView postLinkPreviewImage;

  @NonNull
  public final AppCompatTextView postLinkPreviewTitle;

  @NonNull
  public final Barrier postOptionsBarrier;

  @NonNull
  public final SocialInteractionsView postSocial;

  @NonNull
  public final AppCompatTextView postStatus;

  @NonNull
  public final AppCompatTextView postText;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final Chip topicChip;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * ConstraintLayout Group, so a visibility change made on it is applied to every view it
   * references in the layout.
   */
  @NonNull
  public final Group videoGroup;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final TextView videoTimestamp;

  /**
   * Private, so instances come only from bind; it stores the references as given, with no checks
   * of its own, and relies on bind having found every one.
   */
  private ViewPostMainContentSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip arrowChip, @NonNull ImageView badge, @NonNull View bottomSeparator2,
      @NonNull ImageView chatImage, @NonNull ImageView editPostImageView,
      @NonNull View ellipsizeView, @NonNull Chip friendsPostsChip, @NonNull Chip myPostsChip,
      @NonNull Chip networkChip, @NonNull ChipGroup networkChipGroup,
      @NonNull ImageView optionsImageView, @NonNull ImageView pin, @NonNull ImageView play2,
      @NonNull ConstraintLayout postContentHolder, @NonNull Barrier postContentbarrier,
      @NonNull ImageView postImage, @NonNull LinearLayout postLinkPreviewContainer,
      @NonNull AppCompatTextView postLinkPreviewDescription, @NonNull ImageView postLinkPreviewImage,
      @NonNull AppCompatTextView postLinkPreviewTitle, @NonNull Barrier postOptionsBarrier,
      @NonNull SocialInteractionsView postSocial, @NonNull AppCompatTextView postStatus,
      @NonNull AppCompatTextView postText, @NonNull TextView postTitle, @NonNull Chip topicChip,
      @NonNull AppCompatTextView userName, @NonNull Group videoGroup,
      @NonNull ImageView videoThumbnail, @NonNull TextView videoTimestamp) {
    this.rootView = rootView;
    this.arrowChip = arrowChip;
    this.badge = badge;
    this.bottomSeparator2 = bottomSeparator2;
    this.chatImage = chatImage;
    this.editPostImageView = editPostImageView;
    this.ellipsizeView = ellipsizeView;
    this.friendsPostsChip = friendsPostsChip;
    this.myPostsChip = myPostsChip;
    this.networkChip = networkChip;
    this.networkChipGroup = networkChipGroup;
    this.optionsImageView = optionsImageView;
    this.pin = pin;
    this.play2 = play2;
    this.postContentHolder = postContentHolder;
    this.postContentbarrier = postContentbarrier;
    this.postImage = postImage;
    this.postLinkPreviewContainer = postLinkPreviewContainer;
    this.postLinkPreviewDescription = postLinkPreviewDescription;
    this.postLinkPreviewImage = postLinkPreviewImage;
    this.postLinkPreviewTitle = postLinkPreviewTitle;
    this.postOptionsBarrier = postOptionsBarrier;
    this.postSocial = postSocial;
    this.postStatus = postStatus;
    this.postText = postText;
    this.postTitle = postTitle;
    this.topicChip = topicChip;
    this.userName = userName;
    this.videoGroup = videoGroup;
    this.videoThumbnail = videoThumbnail;
    this.videoTimestamp = videoTimestamp;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to produce LayoutParams from
   * until the view is added somewhere.
   */
  @NonNull
  public static ViewPostMainContentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostMainContentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies LayoutParams for it; attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.view_post_main_content_section, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so callers
    // must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a missing child surfaces from bind as an exception
    // rather than as a null field.
    return bind(root);
  }

  /**
   * Looks up each child inside rootView in a fixed order and builds the binding; the first absent
   * ID ends the search and is reported by its resource name.
   */
  @NonNull
  public static ViewPostMainContentSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so when a check breaks out of this block, id still holds
    // the ID that could not be found; for example, if arrowChip and badge are present but
    // bottomSeparator2 is not, the break leaves id equal to R.id.bottomSeparator2.
    missingId: {
      id = R.id.arrowChip;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // ID; a view of another class under this ID fails the assignment with a ClassCastException
      // instead.
      Chip arrowChip = rootView.findViewById(id);
      if (arrowChip == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bottomSeparator2;
      View bottomSeparator2 = rootView.findViewById(id);
      if (bottomSeparator2 == null) {
        break missingId;
      }

      id = R.id.chatImage;
      ImageView chatImage = rootView.findViewById(id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.editPostImageView;
      ImageView editPostImageView = rootView.findViewById(id);
      if (editPostImageView == null) {
        break missingId;
      }

      id = R.id.ellipsizeView;
      View ellipsizeView = rootView.findViewById(id);
      if (ellipsizeView == null) {
        break missingId;
      }

      id = R.id.friendsPostsChip;
      Chip friendsPostsChip = rootView.findViewById(id);
      if (friendsPostsChip == null) {
        break missingId;
      }

      id = R.id.myPostsChip;
      Chip myPostsChip = rootView.findViewById(id);
      if (myPostsChip == null) {
        break missingId;
      }

      id = R.id.networkChip;
      Chip networkChip = rootView.findViewById(id);
      if (networkChip == null) {
        break missingId;
      }

      id = R.id.networkChipGroup;
      ChipGroup networkChipGroup = rootView.findViewById(id);
      if (networkChipGroup == null) {
        break missingId;
      }

      id = R.id.optionsImageView;
      ImageView optionsImageView = rootView.findViewById(id);
      if (optionsImageView == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.play2;
      ImageView play2 = rootView.findViewById(id);
      if (play2 == null) {
        break missingId;
      }

      // The root itself is this holder, so no ID check is needed, but a root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout postContentHolder = (ConstraintLayout) rootView;

      id = R.id.postContentbarrier;
      Barrier postContentbarrier = rootView.findViewById(id);
      if (postContentbarrier == null) {
        break missingId;
      }

      id = R.id.postImage;
      ImageView postImage = rootView.findViewById(id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.postLinkPreviewContainer;
      LinearLayout postLinkPreviewContainer = rootView.findViewById(id);
      if (postLinkPreviewContainer == null) {
        break missingId;
      }

      id = R.id.postLinkPreviewDescription;
      AppCompatTextView postLinkPreviewDescription = rootView.findViewById(id);
      if (postLinkPreviewDescription == null) {
        break missingId;
      }

      id = R.id.postLinkPreviewImage;
      ImageView postLinkPreviewImage = rootView.findViewById(id);
      if (postLinkPreviewImage == null) {
        break missingId;
      }

      id = R.id.postLinkPreviewTitle;
      AppCompatTextView postLinkPreviewTitle = rootView.findViewById(id);
      if (postLinkPreviewTitle == null) {
        break missingId;
      }

      id = R.id.postOptionsBarrier;
      Barrier postOptionsBarrier = rootView.findViewById(id);
      if (postOptionsBarrier == null) {
        break missingId;
      }

      id = R.id.postSocial;
      SocialInteractionsView postSocial = rootView.findViewById(id);
      if (postSocial == null) {
        break missingId;
      }

      id = R.id.postStatus;
      AppCompatTextView postStatus = rootView.findViewById(id);
      if (postStatus == null) {
        break missingId;
      }

      id = R.id.postText;
      AppCompatTextView postText = rootView.findViewById(id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.postTitle;
      TextView postTitle = rootView.findViewById(id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.topicChip;
      Chip topicChip = rootView.findViewById(id);
      if (topicChip == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.videoGroup;
      Group videoGroup = rootView.findViewById(id);
      if (videoGroup == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = rootView.findViewById(id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.videoTimestamp;
      TextView videoTimestamp = rootView.findViewById(id);
      if (videoTimestamp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, and postContentHolder is passed as that same object.
      return new ViewPostMainContentSectionBinding((ConstraintLayout) rootView, arrowChip, badge,
          bottomSeparator2, chatImage, editPostImageView, ellipsizeView, friendsPostsChip,
          myPostsChip, networkChip, networkChipGroup, optionsImageView, pin, play2, postContentHolder,
          postContentbarrier, postImage, postLinkPreviewContainer, postLinkPreviewDescription,
          postLinkPreviewImage, postLinkPreviewTitle, postOptionsBarrier, postSocial, postStatus,
          postText, postTitle, topicChip, userName, videoGroup, videoThumbnail, videoTimestamp);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the view; it throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind for every object it
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
