/*
 * Fluent API for a nearby-members list entry that offers only base model options: id keys, layout,
 * bind, unbind and visibility listeners, and span size. It declares no data properties of its own.
 */
package com.obdavex.connect.features.members.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Every method returns the builder so calls can chain, and NearbyMembersEmptyHolder_ narrows each
 * return to itself.
 */
public interface NearbyMembersEmptyHolderBuilder {
  /**
   * The id overloads let a controller key the entry by one number, two numbers, several numbers, a
   * string, several strings, or a string plus a number.
   */
  NearbyMembersEmptyHolderBuilder id(long id);

  NearbyMembersEmptyHolderBuilder id(long id1, long id2);

  NearbyMembersEmptyHolderBuilder id(CharSequence key);

  NearbyMembersEmptyHolderBuilder id(CharSequence key1, CharSequence... keys);

  NearbyMembersEmptyHolderBuilder id(CharSequence key, long id);

  NearbyMembersEmptyHolderBuilder id(Number... ids);

  NearbyMembersEmptyHolderBuilder layout(int layoutRes);

  NearbyMembersEmptyHolderBuilder onBind(
      OnModelBoundListener<NearbyMembersEmptyHolder_, NearbyMembersEmptyHolder.Holder> listener);

  NearbyMembersEmptyHolderBuilder onUnbind(
      OnModelUnboundListener<NearbyMembersEmptyHolder_, NearbyMembersEmptyHolder.Holder> listener);

  NearbyMembersEmptyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NearbyMembersEmptyHolder_, NearbyMembersEmptyHolder.Holder> listener);

  NearbyMembersEmptyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NearbyMembersEmptyHolder_, NearbyMembersEmptyHolder.Holder> listener);

  /**
   * The callback decides how many grid spans the entry takes.
   */
  NearbyMembersEmptyHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
