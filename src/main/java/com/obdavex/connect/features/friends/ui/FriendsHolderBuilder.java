package com.obdavex.connect.features.friends.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.utils.Command;

/**
 * Chainable setters for a friend row model. Every method returns the builder, so calls can be
 * strung together.
 */
public interface FriendsHolderBuilder {
  /**
   * All id overloads set the one Epoxy model id that identifies this row between list updates. It
   * should stay the same for the same row.
   */
  FriendsHolderBuilder id(long id);

  FriendsHolderBuilder id(CharSequence id);

  FriendsHolderBuilder id(long id1, long id2);

  FriendsHolderBuilder id(CharSequence key, long id);

  FriendsHolderBuilder id(CharSequence key1, CharSequence... key2);

  FriendsHolderBuilder id(Number... ids);

  /**
   * @param layoutRes model layout resource
   */
  FriendsHolderBuilder layout(int layoutRes);

  FriendsHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Data values stored on the model. Each returns the builder for chaining.
   */
  FriendsHolderBuilder avatar(String avatar);

  FriendsHolderBuilder fullName(String fullName);

  FriendsHolderBuilder additionalInfo(String additionalInfo);

  FriendsHolderBuilder friend(boolean friend);

  /**
   * Commands stored on the model alongside the data values above.
   */
  FriendsHolderBuilder openProfile(Command openProfile);

  FriendsHolderBuilder sendMessage(Command sendMessage);

  /**
   * Set a callback to listen for when this model is bound.
   *
   * @return this for chaining
   */
  FriendsHolderBuilder onBind(
      OnModelBoundListener<FriendsHolder_, FriendsHolder.Holder> listener);

  /**
   * Set a callback to listen for when this model is unbound.
   *
   * @return this for chaining
   */
  FriendsHolderBuilder onUnbind(
      OnModelUnboundListener<FriendsHolder_, FriendsHolder.Holder> listener);

  /**
   * Set a callback to listen for when the visible part of this model's view changes.
   *
   * @return this for chaining
   */
  FriendsHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FriendsHolder_, FriendsHolder.Holder> listener);

  /**
   * Set a callback to listen for changes of this model's visibility state.
   *
   * @return this for chaining
   */
  FriendsHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FriendsHolder_, FriendsHolder.Holder> listener);
}
