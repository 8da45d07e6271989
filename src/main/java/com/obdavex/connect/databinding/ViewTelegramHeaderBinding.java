/*
 * Binds a layout consisting of a single TextView. The root and the telegramHeader field are the
 * same object, and bind needs no lookup by id.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewTelegramHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView telegramHeader;

  private ViewTelegramHeaderBinding(@NonNull TextView rootView, @NonNull TextView telegramHeader) {
    this.rootView = rootView;
    this.telegramHeader = telegramHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTelegramHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTelegramHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_telegram_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTelegramHeaderBinding bind(@NonNull View rootView) {
    // This null check gives a named NullPointerException, since there is no child lookup to report
    // a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the header itself; this cast fails with ClassCastException when the
    // inflated root is not a TextView.
    TextView telegramHeader = (TextView) rootView;

    return new ViewTelegramHeaderBinding((TextView) rootView, telegramHeader);
  }
}
