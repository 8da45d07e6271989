/*
 * Wraps the fragment_edit_bio layout so its views are reached through typed fields instead of
 * repeated lookups. Either inflate method builds the view tree and hands it to bind. bind finds
 * each required view by id, wraps the included toolbar section in its own binding, and throws as
 * soon as any view is absent.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.obdavex.connect.R;

public final class FragmentEditBioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewEditBioToolbarSectionBinding include4;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final View separator2;

  private FragmentEditBioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEditBioToolbarSectionBinding include4, @NonNull TextInputEditText password,
      @NonNull View separator2) {
    this.rootView = rootView;
    this.include4 = include4;
    this.password = password;
    this.separator2 = separator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params;
    // attaching is done explicitly below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup either breaks out of this block or falls off its end, reaching the throw
    // below with id still naming the missing view; for example, if password is absent, id equals
    // R.id.password.
    missingId: {
      id = R.id.include4;
      View include4 = rootView.findViewById(id);
      if (include4 != null) {
        ViewEditBioToolbarSectionBinding binding_include4 = ViewEditBioToolbarSectionBinding.bind(include4);
        id = R.id.password;
        TextInputEditText password = rootView.findViewById(id);
        if (password == null) {
          break missingId;
        }

        id = R.id.separator2;
        View separator2 = rootView.findViewById(id);
        if (separator2 == null) {
          break missingId;
        }

        // The cast assumes the layout's root is a ConstraintLayout; a root of any other type
        // throws ClassCastException here.
        return new FragmentEditBioBinding((ConstraintLayout) rootView, binding_include4, password,
            separator2);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
