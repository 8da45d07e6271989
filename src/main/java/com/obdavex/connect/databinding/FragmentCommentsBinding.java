/*
 * Turns the comments screen layout into typed view references. inflate builds the tree from
 * R.layout.fragment_comments and hands it to bind, which resolves the back button, the two lists
 * (comments and mentions), the empty-state views, the progress bar, the separator, the swipe
 * container and the title in a fixed order. Any lookup that returns null stops resolution and
 * leads to a NullPointerException naming the ID that was being checked. The send-comment section
 * gets its own nested ViewSendCommentSectionBinding, and coordinator is the same object as the
 * root.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final RecyclerView commentsRecycler;

  /**
   * Not found by ID; bind assigns the root view cast to CoordinatorLayout, so it always equals
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView emptyCommentsImage;

  @NonNull
  public final TextView emptyCommentsText;

  /**
   * The FrameLayout container for the mentions area, held separately from mentionsRecyclerView,
   * which is a distinct lookup.
   */
  @NonNull
  public final FrameLayout mentions;

  @NonNull
  public final RecyclerView mentionsRecyclerView;

  @NonNull
  public final ProgressBar progress;

  /**
   * A nested binding over the included send-comment section, giving typed access to that section's
   * own children.
   */
  @NonNull
  public final ViewSendCommentSectionBinding sendCommentContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView title;

  private FragmentCommentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton back, @NonNull RecyclerView commentsRecycler,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView emptyCommentsImage,
      @NonNull TextView emptyCommentsText, @NonNull FrameLayout mentions,
      @NonNull RecyclerView mentionsRecyclerView, @NonNull ProgressBar progress,
      @NonNull ViewSendCommentSectionBinding sendCommentContainer, @NonNull View separator,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.commentsRecycler = commentsRecycler;
    this.coordinator = coordinator;
    this.emptyCommentsImage = emptyCommentsImage;
    this.emptyCommentsText = emptyCommentsText;
    this.mentions = mentions;
    this.mentionsRecyclerView = mentionsRecyclerView;
    this.progress = progress;
    this.sendCommentContainer = sendCommentContainer;
    this.separator = separator;
    this.swipeLayout = swipeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself; with true it would return the parent and
    // bind would look in the wrong place.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still names the view that was missing.
    int id;
    missingId: {
      // Order matters for reporting: back is checked before comments_recycler, so if both are
      // missing the message names back.
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.comments_recycler;
      RecyclerView commentsRecycler = rootView.findViewById(id);
      if (commentsRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.empty_comments_image;
      ImageView emptyCommentsImage = rootView.findViewById(id);
      if (emptyCommentsImage == null) {
        break missingId;
      }

      id = R.id.empty_comments_text;
      TextView emptyCommentsText = rootView.findViewById(id);
      if (emptyCommentsText == null) {
        break missingId;
      }

      id = R.id.mentions;
      FrameLayout mentions = rootView.findViewById(id);
      if (mentions == null) {
        break missingId;
      }

      id = R.id.mentions_recycler_view;
      RecyclerView mentionsRecyclerView = rootView.findViewById(id);
      if (mentionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sendCommentContainer;
      // Held as a plain View only long enough for the nested bind below; its null check comes
      // first.
      View sendCommentContainer = rootView.findViewById(id);
      if (sendCommentContainer == null) {
        break missingId;
      }
      ViewSendCommentSectionBinding binding_sendCommentContainer = ViewSendCommentSectionBinding.bind(sendCommentContainer);

      id = R.id.separator;
      // A plain View with no narrower type, so any view class under this ID is accepted.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentCommentsBinding((CoordinatorLayout) rootView, back, commentsRecycler,
          coordinator, emptyCommentsImage, emptyCommentsText, mentions, mentionsRecyclerView,
          progress, binding_sendCommentContainer, separator, swipeLayout, title);
    }
    // Runs only after a break; for instance, with mentions_recycler_view absent, id still holds
    // R.id.mentions_recycler_view and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
