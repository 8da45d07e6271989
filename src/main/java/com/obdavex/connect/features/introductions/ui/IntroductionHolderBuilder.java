/*
 * Declares the chainable setters a caller uses to fill in an introduction card model: profile
 * images, full name, profession, language, bio, mutual-friend count and avatars, and a Command for
 * opening mutual friends. It also declares layout, span, listener and id setters. Each method
 * returns the builder so calls chain, and the listener types are bound to IntroductionHolder_ and
 * its Holder.
 */
package com.obdavex.connect.features.introductions.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.features.profile.my_profile.ui.CurrentUserProfileProps;
import com.obdavex.connect.utils.Command;

import java.util.List;

public interface IntroductionHolderBuilder {
  IntroductionHolderBuilder layout(int layoutRes);

  IntroductionHolderBuilder avatars(List<CurrentUserProfileProps.ProfileImageProps> avatars);

  IntroductionHolderBuilder fullname(String fullname);

  IntroductionHolderBuilder profession(String profession);

  IntroductionHolderBuilder language(String language);

  IntroductionHolderBuilder bio(String bio);

  /**
   * The count is an int separate from mutualFriendsAvatars, so nothing in the types ties it to
   * that list's size.
   */
  IntroductionHolderBuilder mutualFriendsCount(int mutualFriendsCount);

  IntroductionHolderBuilder mutualFriendsAvatars(List<String> mutualFriendsAvatars);

  IntroductionHolderBuilder openMutualFriends(Command openMutualFriends);

  IntroductionHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  IntroductionHolderBuilder onBind(
      OnModelBoundListener<IntroductionHolder_, IntroductionHolder.Holder> listener);

  IntroductionHolderBuilder onUnbind(
      OnModelUnboundListener<IntroductionHolder_, IntroductionHolder.Holder> listener);

  IntroductionHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<IntroductionHolder_, IntroductionHolder.Holder>
          listener);

  IntroductionHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<IntroductionHolder_, IntroductionHolder.Holder> listener);

  /**
   * The id overloads offer the same choices as EpoxyModel: one long, several numbers, two longs, a
   * key string, a key with a long, or several keys.
   */
  IntroductionHolderBuilder id(long id);

  IntroductionHolderBuilder id(Number... ids);

  IntroductionHolderBuilder id(long id1, long id2);

  IntroductionHolderBuilder id(CharSequence key);

  IntroductionHolderBuilder id(CharSequence key, long id);

  IntroductionHolderBuilder id(CharSequence key1, CharSequence... keys);
}
