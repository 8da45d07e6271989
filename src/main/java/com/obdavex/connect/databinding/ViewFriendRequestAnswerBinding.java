/*
 * Binds the view_friend_request_answer layout, whose LinearLayout root holds a title and two text
 * views, one to approve and one to reject a friend request. inflate creates the layout and defers
 * to bind. bind checks that all three children exist and then builds the immutable binding. A
 * missing child stops the binding with an exception that names its resource.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

/**
 * Unlike the ConstraintLayout bindings, getRoot here returns a LinearLayout, so the XML root must
 * stay a LinearLayout.
 */
public final class ViewFriendRequestAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView approveFriendRequest;

  @NonNull
  public final AppCompatTextView rejectFriendRequest;

  @NonNull
  public final TextView title;

  private ViewFriendRequestAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView approveFriendRequest,
      @NonNull AppCompatTextView rejectFriendRequest, @NonNull TextView title) {
    this.rootView = rootView;
    this.approveFriendRequest = approveFriendRequest;
    this.rejectFriendRequest = rejectFriendRequest;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendRequestAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are produced for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFriendRequestAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; attaching is then done
    // explicitly, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.view_friend_request_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFriendRequestAnswerBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is approve, reject, title, and it decides which ID is reported when more
    // than one view is missing.
    missingId: {
      id = R.id.approveFriendRequest;
      AppCompatTextView approveFriendRequest = rootView.findViewById(id);
      if (approveFriendRequest == null) {
        break missingId;
      }

      id = R.id.rejectFriendRequest;
      AppCompatTextView rejectFriendRequest = rootView.findViewById(id);
      if (rejectFriendRequest == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException after all
      // three lookups have succeeded.
      return new ViewFriendRequestAnswerBinding((LinearLayout) rootView, approveFriendRequest,
          rejectFriendRequest, title);
    }
    // Builds the message from the resource name of the ID that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
