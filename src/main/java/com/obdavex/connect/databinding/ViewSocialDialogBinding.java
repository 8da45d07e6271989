/*
 * Holds a ConstraintLayout root with a ProgressBar and a WebView found beneath it, so callers can
 * drive the loading indicator and the page from one object. Instances come only from bind, which
 * both inflate overloads call after building the tree.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewSocialDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar socialProgress;

  @NonNull
  public final WebView socialWebView;

  private ViewSocialDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar socialProgress, @NonNull WebView socialWebView) {
    this.rootView = rootView;
    this.socialProgress = socialProgress;
    this.socialWebView = socialWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSocialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it gets the parent's layout parameters; it is then
    // added by hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_social_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // social_progress is checked before social_web_view, so if both are absent the error names
    // social_progress.
    missingId: {
      id = R.id.social_progress;
      ProgressBar socialProgress = rootView.findViewById(id);
      if (socialProgress == null) {
        break missingId;
      }

      id = R.id.social_web_view;
      WebView socialWebView = rootView.findViewById(id);
      if (socialWebView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws before any binding is
      // returned.
      return new ViewSocialDialogBinding((ConstraintLayout) rootView, socialProgress, socialWebView);
    }
    // Only a break reaches this line, with id left at the lookup that failed; its resource name
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
