/*
 * Binds the report-event dialog layout, exposing a chip group plus title, message and yes and no
 * buttons as typed fields. Either inflate overload produces the tree from
 * layout_dialog_report_event and forwards it to bind. bind resolves the five children under the
 * root LinearLayout and returns a new binding; a missing child ends in a NullPointerException
 * carrying that child's resource name. getRoot hands back the stored root.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.obdavex.connect.R;

public final class LayoutDialogReportEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final MaterialButton yesButton;

  private LayoutDialogReportEventBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull AppCompatTextView messageTextView,
      @NonNull MaterialButton noButton, @NonNull AppCompatTextView titleTextView,
      @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.messageTextView = messageTextView;
    this.noButton = noButton;
    this.titleTextView = titleTextView;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogReportEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogReportEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below rather than to the inflater, so attachToParent
    // set to true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_dialog_report_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogReportEventBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id is the first child not found. If
    // chipGroup is absent, nothing else is looked up.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      AppCompatTextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.noButton;
      MaterialButton noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.yesButton;
      MaterialButton yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast to LinearLayout follows all the lookups, so a wrong root type surfaces only once
      // every child is present.
      return new LayoutDialogReportEventBinding((LinearLayout) rootView, chipGroup, messageTextView,
          noButton, titleTextView, yesButton);
    }
    // getResourceName turns the numeric ID into its package, type and entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
