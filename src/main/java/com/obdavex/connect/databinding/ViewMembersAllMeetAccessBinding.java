/*
 * Binds view_members_all_meet_access, a LinearLayout root holding a Material button, an AppCompat
 * text, an image and a plain TextView, all required. inflate optionally attaches the new tree to a
 * parent and then delegates to bind. bind checks the four ids in declaration order and throws
 * NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewMembersAllMeetAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addLocation;

  @NonNull
  public final AppCompatTextView allowLocationText;

  /**
   * The id name location is also used as a text view in ViewMemberListItemBinding, but here it is
   * an ImageView. Each binding searches only its own tree, so the two types do not conflict.
   */
  @NonNull
  public final ImageView location;

  @NonNull
  public final TextView textView8;

  private ViewMembersAllMeetAccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addLocation, @NonNull AppCompatTextView allowLocationText,
      @NonNull ImageView location, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.addLocation = addLocation;
    this.allowLocationText = allowLocationText;
    this.location = location;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembersAllMeetAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembersAllMeetAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The addView below does the attaching and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_members_all_meet_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembersAllMeetAccessBinding bind(@NonNull View rootView) {
    // Each missing required view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // The first null ends the block through break, skipping the remaining lookups and the
      // constructor.
      MaterialButton addLocation = rootView.findViewById(R.id.addLocation);
      if (addLocation == null) {
        id = R.id.addLocation;
        break missingId;
      }

      AppCompatTextView allowLocationText = rootView.findViewById(R.id.allowLocationText);
      if (allowLocationText == null) {
        id = R.id.allowLocationText;
        break missingId;
      }

      ImageView location = rootView.findViewById(R.id.location);
      if (location == null) {
        id = R.id.location;
        break missingId;
      }

      TextView textView8 = rootView.findViewById(R.id.textView8);
      if (textView8 == null) {
        id = R.id.textView8;
        break missingId;
      }

      // The root is cast only here. A root that is not a LinearLayout throws ClassCastException
      // even when every child was found.
      return new ViewMembersAllMeetAccessBinding((LinearLayout) rootView, addLocation,
          allowLocationText, location, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
