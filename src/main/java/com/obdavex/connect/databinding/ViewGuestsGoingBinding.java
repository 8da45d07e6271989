/*
 * Binds the view_guests_going layout, which has a LinearLayout root containing a nested
 * ConstraintLayout, three user images and a count text. The inflate overloads create the layout
 * and defer to bind. bind resolves all five children by ID, including the nested ConstraintLayout,
 * which is looked up and not taken from the root. The first child that cannot be found ends the
 * binding with an exception that names its ID.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewGuestsGoingBinding implements ViewBinding {
  /**
   * getRoot returns a LinearLayout, while constraintLayout is a separate child container inside
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView firstUser;

  @NonNull
  public final ImageView secondUser;

  @NonNull
  public final ImageView thirdUser;

  @NonNull
  public final AppCompatTextView usersAmount;

  private ViewGuestsGoingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView firstUser,
      @NonNull ImageView secondUser, @NonNull ImageView thirdUser,
      @NonNull AppCompatTextView usersAmount) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.firstUser = firstUser;
    this.secondUser = secondUser;
    this.thirdUser = thirdUser;
    this.usersAmount = usersAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuestsGoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuestsGoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the returned view the layout root, which bind casts to
    // LinearLayout; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.view_guests_going, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuestsGoingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here, with id naming the view that was not found.
    missingId: {
      id = R.id.constraintLayout;
      // This is a child found by its ID anywhere under the root, so the root itself must not be
      // the ConstraintLayout.
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.firstUser;
      ImageView firstUser = rootView.findViewById(id);
      if (firstUser == null) {
        break missingId;
      }

      id = R.id.secondUser;
      ImageView secondUser = rootView.findViewById(id);
      if (secondUser == null) {
        break missingId;
      }

      id = R.id.thirdUser;
      ImageView thirdUser = rootView.findViewById(id);
      if (thirdUser == null) {
        break missingId;
      }

      // usersAmount is checked last, so it is reported only when all four earlier views are
      // present.
      id = R.id.usersAmount;
      AppCompatTextView usersAmount = rootView.findViewById(id);
      if (usersAmount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this line throws ClassCastException once all five
      // lookups have succeeded.
      return new ViewGuestsGoingBinding((LinearLayout) rootView, constraintLayout, firstUser,
          secondUser, thirdUser, usersAmount);
    }
    // For example, a layout without thirdUser passes the first three lookups and is reported here
    // by the resource name of thirdUser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
