package com.obdavex.connect.features.profile.member_details.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.utils.Command;

/**
 * Chained setters for building a profile image model. Every setter returns the builder so calls
 * can be strung together, and ProfileImageView_ implements it. The swipe commands and listeners
 * set here are later compared only by whether they are null, so replacing one non-null value with
 * another does not make the model differ.
 */
public interface ProfileImageViewBuilder {

  /**
   * Sets the model id.
   */
  ProfileImageViewBuilder id(long id);

  /**
   * Sets the model id from two long values.
   */
  ProfileImageViewBuilder id(long id1, long id2);

  /**
   * Sets the model id from a string key.
   */
  ProfileImageViewBuilder id(CharSequence key);

  /**
   * Sets the model id from a string key and further string keys.
   */
  ProfileImageViewBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Sets the model id from a string key and a long value.
   */
  ProfileImageViewBuilder id(CharSequence key, long id);

  /**
   * Sets the model id from ordered numbers.
   */
  ProfileImageViewBuilder id(Number... ids);

  /**
   * Sets the layout resource used by the model.
   */
  ProfileImageViewBuilder layout(int layoutRes);

  /**
   * Sets a callback run when the view is bound.
   */
  ProfileImageViewBuilder onBind(
      OnModelBoundListener<ProfileImageView_, ProfileImageView.Holder> listener);

  /**
   * Sets a callback run when the view is unbound.
   */
  ProfileImageViewBuilder onUnbind(
      OnModelUnboundListener<ProfileImageView_, ProfileImageView.Holder> listener);

  /**
   * Sets a callback run when the visibility state of the view changes.
   */
  ProfileImageViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileImageView_, ProfileImageView.Holder> listener);

  /**
   * Sets a callback run when the visibility of the view changes.
   */
  ProfileImageViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileImageView_, ProfileImageView.Holder> listener);

  /**
   * Sets how many grid spans the model takes.
   */
  ProfileImageViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the url of the profile image.
   */
  ProfileImageViewBuilder imageUrl(String imageUrl);

  /**
   * This provide command for swipe next action
   */
  ProfileImageViewBuilder swipeNext(Command swipeNext);

  /**
   * This provide command for swipe prev action
   */
  ProfileImageViewBuilder swipePrev(Command swipePrev);
}
