/*
 * Binds the fragment_status layout, whose LinearLayout root holds three included layouts. Each
 * included layout is found by id and wrapped in its own binding class. The inflate overloads
 * inflate the layout and pass its root to bind. bind checks the includes in order and throws a
 * NullPointerException naming the first id that is absent. The root is exposed twice, through
 * getRoot and as statusContainer.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStatusDefaultChoicesBinding defaultChoices;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final ViewStatusInputBinding statusInputContainer;

  @NonNull
  public final ViewStatusToolbarBinding toolbarContainer;

  private FragmentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStatusDefaultChoicesBinding defaultChoices,
      @NonNull LinearLayout statusContainer,
      @NonNull ViewStatusInputBinding statusInputContainer,
      @NonNull ViewStatusToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.defaultChoices = defaultChoices;
    this.statusContainer = statusContainer;
    this.statusInputContainer = statusInputContainer;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind needs. A given
    // parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A break leaves id at the include that was not found. For example, if defaultChoices and
    // statusInputContainer exist but toolbarContainer does not, the message names
    // R.id.toolbarContainer.
    missingId: {
      id = R.id.defaultChoices;
      View defaultChoices = rootView.findViewById(id);
      if (defaultChoices == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked, so any exception it throws ends
      // bind right away.
      ViewStatusDefaultChoicesBinding binding_defaultChoices = ViewStatusDefaultChoicesBinding.bind(defaultChoices);

      // No lookup happens here and id is not changed, so this view can never be the one reported
      // missing.
      LinearLayout statusContainer = (LinearLayout) rootView;

      id = R.id.statusInputContainer;
      View statusInputContainer = rootView.findViewById(id);
      if (statusInputContainer == null) {
        break missingId;
      }
      ViewStatusInputBinding binding_statusInputContainer = ViewStatusInputBinding.bind(statusInputContainer);

      id = R.id.toolbarContainer;
      View toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }
      ViewStatusToolbarBinding binding_toolbarContainer = ViewStatusToolbarBinding.bind(toolbarContainer);

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new FragmentStatusBinding((LinearLayout) rootView, binding_defaultChoices,
          statusContainer, binding_statusInputContainer, binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
