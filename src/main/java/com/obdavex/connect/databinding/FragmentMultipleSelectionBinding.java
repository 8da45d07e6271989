/*
 * Gives typed access to the four required children of the fragment_multiple_selection layout under
 * a ConstraintLayout root. The inflate overloads share one path into bind. bind checks each child
 * in declaration order and builds the binding only when all four are found. Callers keep the
 * instance while the view lives and read its public final fields.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentMultipleSelectionBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts it to ConstraintLayout, so a root of another
   * type ends in a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrowImageView;

  @NonNull
  public final AppCompatEditText searchSelections;

  @NonNull
  public final RecyclerView selectionsRecycler;

  @NonNull
  public final View separator7;

  private FragmentMultipleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrowImageView, @NonNull AppCompatEditText searchSelections,
      @NonNull RecyclerView selectionsRecycler, @NonNull View separator7) {
    this.rootView = rootView;
    this.backArrowImageView = backArrowImageView;
    this.searchSelections = searchSelections;
    this.selectionsRecycler = selectionsRecycler;
    this.separator7 = separator7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multiple_selection, parent, false);
    // The child is added after inflating, not by the inflater, so it is added only once and only
    // when asked. A null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup wins. If both searchSelections and separator7 are absent, the
    // message names searchSelections, because it is checked earlier.
    missingId: {
      id = R.id.backArrowImageView;
      ImageButton backArrowImageView = rootView.findViewById(id);
      if (backArrowImageView == null) {
        break missingId;
      }

      id = R.id.searchSelections;
      // findViewById returns a generic type, so a view with this ID but the wrong class throws a
      // ClassCastException at this assignment rather than the missing-view error.
      AppCompatEditText searchSelections = rootView.findViewById(id);
      if (searchSelections == null) {
        break missingId;
      }

      id = R.id.selectionsRecycler;
      RecyclerView selectionsRecycler = rootView.findViewById(id);
      if (selectionsRecycler == null) {
        break missingId;
      }

      id = R.id.separator7;
      // This is typed as a plain View, so any widget with this ID satisfies the lookup.
      View separator7 = rootView.findViewById(id);
      if (separator7 == null) {
        break missingId;
      }

      return new FragmentMultipleSelectionBinding((ConstraintLayout) rootView, backArrowImageView,
          searchSelections, selectionsRecycler, separator7);
    }
    // Only a break reaches this line. id holds the failing ID, which getResourceName expands for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
