/*
 * Inflates layout_people_not_found, whose ScrollView root holds a MaterialButton exposed as
 * discoverButton. Both inflate overloads converge on bind, which finds the button by id and throws
 * NullPointerException naming its resource when the button cannot be found.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class LayoutPeopleNotFoundBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton discoverButton;

  private LayoutPeopleNotFoundBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton discoverButton) {
    this.rootView = rootView;
    this.discoverButton = discoverButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to the parent only when attachToParent is true, so
    // that case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_people_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleNotFoundBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // With a single lookup the block has one exit: a null button breaks out to the throw.
    // Otherwise the root is cast to ScrollView, which throws ClassCastException for any other root
    // type.
    missingId: {
      id = R.id.discoverButton;
      MaterialButton discoverButton = rootView.findViewById(R.id.discoverButton);
      if (discoverButton == null) {
        break missingId;
      }

      return new LayoutPeopleNotFoundBinding((ScrollView) rootView, discoverButton);
    }
    // id can only be the discoverButton id here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
