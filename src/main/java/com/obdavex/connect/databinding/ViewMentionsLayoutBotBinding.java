/*
 * Binds view_mentions_layout_bot, a ConstraintLayout root with one required RecyclerView. With a
 * single child to check, bind throws directly instead of using a labeled block. inflate optionally
 * attaches the tree, then always calls bind.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewMentionsLayoutBotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView botMentionsRecyclerView;

  private ViewMentionsLayoutBotBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView botMentionsRecyclerView) {
    this.rootView = rootView;
    this.botMentionsRecyclerView = botMentionsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMentionsLayoutBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMentionsLayoutBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is done by addView, on request, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mentions_layout_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMentionsLayoutBotBinding bind(@NonNull View rootView) {
    // A null here means the tree has no botMentionsRecyclerView. The id's resource name is then
    // resolved for the exception message.
    RecyclerView botMentionsRecyclerView = rootView.findViewById(R.id.botMentionsRecyclerView);
    if (botMentionsRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.botMentionsRecyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child was found, so a wrong root type surfaces as
    // ClassCastException here.
    return new ViewMentionsLayoutBotBinding((ConstraintLayout) rootView, botMentionsRecyclerView);
  }
}
