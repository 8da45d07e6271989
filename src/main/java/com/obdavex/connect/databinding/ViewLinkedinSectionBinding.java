/*
 * Binds the LinkedIn section layout to typed view references. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up four child views by id and wraps them, together
 * with the root, in one holder whose fields never change. If any id is missing, the lookup stops
 * and throws with that id's resource name, so a returned holder always has every field set.
 * Callers read the public fields or getRoot only after one of these factories returns.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewLinkedinSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton linkedinAction;

  @NonNull
  public final ImageView linkedinIcon;

  @NonNull
  public final TextView linkedinNickname;

  @NonNull
  public final TextView linkedinTitle;

  private ViewLinkedinSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton linkedinAction, @NonNull ImageView linkedinIcon,
      @NonNull TextView linkedinNickname, @NonNull TextView linkedinTitle) {
    this.rootView = rootView;
    this.linkedinAction = linkedinAction;
    this.linkedinIcon = linkedinIcon;
    this.linkedinNickname = linkedinNickname;
    this.linkedinTitle = linkedinTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLinkedinSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLinkedinSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value, rather than the parent. A
    // non-null parent still supplies the root's layout params. When attachToParent is true the
    // root is added below, and a null parent would then fail at addView.
    View root = inflater.inflate(R.layout.view_linkedin_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLinkedinSectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order: action, icon, nickname, title. On the first null result, id
    // still holds that view's id, and the code after the block turns it into a resource name for
    // the message.
    missingId: {
      id = R.id.linkedinAction;
      MaterialButton linkedinAction = rootView.findViewById(id);
      if (linkedinAction == null) {
        break missingId;
      }

      id = R.id.linkedinIcon;
      ImageView linkedinIcon = rootView.findViewById(id);
      if (linkedinIcon == null) {
        break missingId;
      }

      id = R.id.linkedinNickname;
      TextView linkedinNickname = rootView.findViewById(id);
      if (linkedinNickname == null) {
        break missingId;
      }

      id = R.id.linkedinTitle;
      TextView linkedinTitle = rootView.findViewById(id);
      if (linkedinTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // at this cast.
      return new ViewLinkedinSectionBinding((ConstraintLayout) rootView, linkedinAction,
          linkedinIcon, linkedinNickname, linkedinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
