/*
 * Binds the view_friends_suggestion layout, whose LinearLayout root holds a title and a
 * RecyclerView for suggested friends. inflate creates the layout and calls bind. bind finds both
 * children by ID, in a fixed order, before it builds the binding. If either child is absent, bind
 * throws with that child's resource name and returns no binding.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewFriendsSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView is only referenced here; its adapter and layout manager must be set by
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView friendsRecyclerView;

  @NonNull
  public final AppCompatTextView title;

  private ViewFriendsSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView friendsRecyclerView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.friendsRecyclerView = friendsRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendsSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFriendsSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value equal to the layout root; attaching is explicit and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_friends_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFriendsSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both children are missing, the error names this
      // ID.
      id = R.id.friendsRecyclerView;
      RecyclerView friendsRecyclerView = rootView.findViewById(id);
      if (friendsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, or this line throws ClassCastException after both
      // lookups have passed.
      return new ViewFriendsSuggestionBinding((LinearLayout) rootView, friendsRecyclerView, title);
    }
    // id holds the ID whose lookup returned null, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
