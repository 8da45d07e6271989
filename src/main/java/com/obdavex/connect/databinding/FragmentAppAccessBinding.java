/*
 * Holds typed references to seven child views of the fragment_app_access layout, found once by id
 * so callers need no further lookups. Both inflate overloads end in bind, which checks each child
 * in a fixed order and either builds the holder or throws naming the first id it could not find.
 * bind casts the root to FrameLayout, so the layout's root must be one.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;
import com.obdavex.connect.features.no_connection.NoConnectionView;

public final class FragmentAppAccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton learnMoreButton;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final AppCompatTextView memberUserName;

  @NonNull
  public final NoConnectionView noConnectionView;

  @NonNull
  public final ScrollView nonMemberContainer;

  @NonNull
  public final AppCompatTextView oopsMessage;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has checked
   * are non-null.
   */
  private FragmentAppAccessBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull MaterialButton learnMoreButton, @NonNull MaterialButton logoutButton,
      @NonNull AppCompatTextView memberUserName, @NonNull NoConnectionView noConnectionView,
      @NonNull ScrollView nonMemberContainer, @NonNull AppCompatTextView oopsMessage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.learnMoreButton = learnMoreButton;
    this.logoutButton = logoutButton;
    this.memberUserName = memberUserName;
    this.noConnectionView = noConnectionView;
    this.nonMemberContainer = nonMemberContainer;
    this.oopsMessage = oopsMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: with true, LayoutInflater would return the parent instead of
    // the layout root, so the parent is used only for layout parameters and the view is added by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_app_access, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppAccessBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the id that failed; only the
    // first missing view is reported, e.g. if learnMoreButton and logoutButton are both absent,
    // the message names learnMoreButton.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      MaterialButton learnMoreButton = rootView.findViewById(id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      MaterialButton logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.memberUserName;
      AppCompatTextView memberUserName = rootView.findViewById(id);
      if (memberUserName == null) {
        break missingId;
      }

      id = R.id.noConnectionView;
      NoConnectionView noConnectionView = rootView.findViewById(id);
      if (noConnectionView == null) {
        break missingId;
      }

      id = R.id.nonMemberContainer;
      ScrollView nonMemberContainer = rootView.findViewById(id);
      if (nonMemberContainer == null) {
        break missingId;
      }

      id = R.id.oopsMessage;
      AppCompatTextView oopsMessage = rootView.findViewById(id);
      if (oopsMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout, for instance a view from
      // another layout.
      return new FragmentAppAccessBinding((FrameLayout) rootView, imageView, learnMoreButton,
          logoutButton, memberUserName, noConnectionView, nonMemberContainer, oopsMessage);
    }
    // Reached only through a break. The name has the form "com.obdavex.connect:id/oopsMessage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
