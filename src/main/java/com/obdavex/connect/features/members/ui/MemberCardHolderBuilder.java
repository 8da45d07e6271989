/*
 * Declares the chained configuration calls for the member card model, the same shape as the
 * friend-request builder but with a single Command action. MemberCardHolder_ is named as the model
 * type in every listener signature, and each call returns the builder so settings can be chained
 * before the model is added.
 */
package com.obdavex.connect.features.members.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.utils.Command;

public interface MemberCardHolderBuilder {

  MemberCardHolderBuilder onBind(
      OnModelBoundListener<MemberCardHolder_, MemberCardHolder.Holder> listener);

  MemberCardHolderBuilder onUnbind(
      OnModelUnboundListener<MemberCardHolder_, MemberCardHolder.Holder> listener);

  MemberCardHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MemberCardHolder_, MemberCardHolder.Holder> listener);

  MemberCardHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MemberCardHolder_, MemberCardHolder.Holder> listener);

  /**
   * There is only one action slot here, with no accept or decline counterpart.
   */
  MemberCardHolderBuilder open(Command open);

  MemberCardHolderBuilder userName(String userName);

  MemberCardHolderBuilder friend(boolean friend);

  MemberCardHolderBuilder avatar(String avatar);

  MemberCardHolderBuilder userProfession(String userProfession);

  MemberCardHolderBuilder id(long id);

  MemberCardHolderBuilder id(Number... ids);

  MemberCardHolderBuilder id(long id1, long id2);

  MemberCardHolderBuilder id(CharSequence key);

  MemberCardHolderBuilder id(CharSequence key, long id);

  MemberCardHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Overrides the layout resource the model would otherwise use by default.
   */
  MemberCardHolderBuilder layout(int layoutRes);

  MemberCardHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
