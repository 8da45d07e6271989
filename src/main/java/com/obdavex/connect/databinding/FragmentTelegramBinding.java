/*
 * Binds the fragment_telegram layout: a ConstraintLayout root with a close ImageView and two
 * included layouts. The included layouts are wrapped in ViewConnectTelegramBinding and
 * ViewConnectedTelegramBinding. The inflate overloads inflate the layout and call bind on its
 * root. bind finds each child in order and throws a NullPointerException naming the first missing
 * id.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentTelegramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ViewConnectTelegramBinding connectTelegram;

  @NonNull
  public final ViewConnectedTelegramBinding telegramMembersList;

  private FragmentTelegramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ViewConnectTelegramBinding connectTelegram,
      @NonNull ViewConnectedTelegramBinding telegramMembersList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.connectTelegram = connectTelegram;
    this.telegramMembersList = telegramMembersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelegramBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelegramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the layout root instead of parent. Any attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.fragment_telegram, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelegramBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // If closeButton is present but connectTelegram is not, the block exits with id equal to
    // R.id.connectTelegram, and that name is reported.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.connectTelegram;
      View connectTelegram = rootView.findViewById(id);
      if (connectTelegram == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before telegramMembersList is looked up.
      ViewConnectTelegramBinding binding_connectTelegram = ViewConnectTelegramBinding.bind(connectTelegram);

      id = R.id.telegramMembersList;
      View telegramMembersList = rootView.findViewById(id);
      if (telegramMembersList == null) {
        break missingId;
      }
      ViewConnectedTelegramBinding binding_telegramMembersList = ViewConnectedTelegramBinding.bind(telegramMembersList);

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentTelegramBinding((ConstraintLayout) rootView, closeButton,
          binding_connectTelegram, binding_telegramMembersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
