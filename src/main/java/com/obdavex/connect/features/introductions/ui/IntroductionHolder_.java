/*
 * Epoxy list-item model that carries the data for one introduction row and binds it to a Holder
 * inflated from the introduction item layout. Each property setter calls onMutation before it
 * writes, so a change is checked against the model's state before anything is stored. A model
 * added through addTo is checked again before and after every bind, to catch changes made between
 * adding and binding or during the bind itself. Optional listeners are told when the model is
 * bound, unbound or changes visibility. equals and hashCode decide whether a row must be rebound;
 * some fields take part in them only by whether they are null.
 */
package com.obdavex.connect.features.introductions.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.R;
import com.obdavex.connect.features.profile.my_profile.ui.CurrentUserProfileProps;
import com.obdavex.connect.utils.Command;

import java.util.List;

public class IntroductionHolder_ extends IntroductionHolder
    implements GeneratedModel<IntroductionHolder.Holder>, IntroductionHolderBuilder {
  /**
   * Optional callbacks, null until set through the matching on… method; reset and a fresh model
   * leave them null, and equals compares them only by null-ness.
   */
  private OnModelBoundListener<IntroductionHolder_, Holder> boundListener;

  private OnModelUnboundListener<IntroductionHolder_, Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<IntroductionHolder_, Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<IntroductionHolder_, Holder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is already on the controller; the pre- and post-bind
    // checks compare against this added state.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Runs before any view work, so a model altered after it was added is reported before the view
    // shows stale or mixed data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // The listener runs before the second check, so a listener that mutates this model during the
    // bind is caught by that check.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public IntroductionHolder_ onBind(OnModelBoundListener<IntroductionHolder_, Holder> listener) {
    // onMutation comes before the assignment, so a change to a model already on a controller is
    // flagged before the stored listener changes.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The base unbind finishes first; the listener then sees the holder after the model's own
    // unbinding.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public IntroductionHolder_ onUnbind(OnModelUnboundListener<IntroductionHolder_, Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // The listener hears the new state before the base model handles it.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public IntroductionHolder_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<IntroductionHolder_, Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    // The listener receives the visible percentages and pixel sizes before they reach the base
    // model.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public IntroductionHolder_ onVisibilityChanged(OnModelVisibilityChangedListener<IntroductionHolder_, Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public IntroductionHolder_ fullname(String fullname) {
    onMutation();
    // fullname and openMutualFriends are written straight to fields, while the other properties go
    // through the parent's setters; reset and equals treat both kinds alike.
    this.fullname = fullname;
    return this;
  }

  public String fullname() {
    return fullname;
  }

  @Override
  public IntroductionHolder_ profession(String profession) {
    onMutation();
    super.setProfession(profession);
    return this;
  }

  public String profession() {
    return super.getProfession();
  }

  @Override
  public IntroductionHolder_ language(String language) {
    onMutation();
    super.setLanguage(language);
    return this;
  }

  public String language() {
    return super.getLanguage();
  }

  @Override
  public IntroductionHolder_ bio(String bio) {
    onMutation();
    super.setBio(bio);
    return this;
  }

  public String bio() {
    return super.getBio();
  }

  /**
   * A primitive int, so it cannot be null; reset sets it to 0, and equals compares it by value.
   */
  @Override
  public IntroductionHolder_ mutualFriendsCount(int mutualFriendsCount) {
    onMutation();
    super.setMutualFriendsCount(mutualFriendsCount);
    return this;
  }

  public int mutualFriendsCount() {
    return super.getMutualFriendsCount();
  }

  @Override
  public IntroductionHolder_ mutualFriendsAvatars(List<String> mutualFriendsAvatars) {
    onMutation();
    // The list is stored as given. equals compares it element by element, so swapping in a new
    // list with the same avatar strings does not count as a change.
    super.setMutualFriendsAvatars(mutualFriendsAvatars);
    return this;
  }

  public List<String> mutualFriendsAvatars() {
    return super.getMutualFriendsAvatars();
  }

  @Override
  public IntroductionHolder_ avatars(
      List<CurrentUserProfileProps.ProfileImageProps> avatars) {
    onMutation();
    // Unlike mutualFriendsAvatars, equals and hashCode only look at whether this list is null, so
    // replacing one non-null list with another of different contents leaves the model equal.
    super.setAvatars(avatars);
    return this;
  }

  public List<CurrentUserProfileProps.ProfileImageProps> avatars() {
    return super.getAvatars();
  }

  @Override
  public IntroductionHolder_ openMutualFriends(Command openMutualFriends) {
    onMutation();
    this.openMutualFriends = openMutualFriends;
    return this;
  }

  public Command openMutualFriends() {
    return openMutualFriends;
  }

  @Override
  public IntroductionHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public IntroductionHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public IntroductionHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public IntroductionHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public IntroductionHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public IntroductionHolder_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public IntroductionHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public IntroductionHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public IntroductionHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public IntroductionHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public IntroductionHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) sets another one.
    return R.layout.view_introduction_item;
  }

  @Override
  public IntroductionHolder_ reset() {
    // Returns every field to its starting value: all references become null and the count becomes
    // 0. super.reset runs last to clear the base model's state as well.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    fullname = null;
    super.setProfession(null);
    super.setLanguage(null);
    super.setBio(null);
    super.setMutualFriendsCount(0);
    super.setMutualFriendsAvatars(null);
    super.setAvatars(null);
    openMutualFriends = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof IntroductionHolder_)) {
      return false;
    }
    // The base comparison, such as id and layout, must pass before any of this model's fields are
    // checked.
    if (!super.equals(o)) {
      return false;
    }
    IntroductionHolder_ that = (IntroductionHolder_) o;
    // Listeners are compared only by whether they are set, because two lambdas with the same
    // behaviour are not equal objects.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Null-safe string comparison: two null names are equal, and null against "Ann" is not.
    if (fullname != null ? !fullname.equals(that.fullname) : that.fullname != null) {
      return false;
    }
    if (getProfession() != null ? !getProfession().equals(that.getProfession()) : that.getProfession() != null) {
      return false;
    }
    if (getLanguage() != null ? !getLanguage().equals(that.getLanguage()) : that.getLanguage() != null) {
      return false;
    }
    if (getBio() != null ? !getBio().equals(that.getBio()) : that.getBio() != null) {
      return false;
    }
    if (getMutualFriendsCount() != that.getMutualFriendsCount()) {
      return false;
    }
    if (getMutualFriendsAvatars() != null ? !getMutualFriendsAvatars().equals(that.getMutualFriendsAvatars()) : that.getMutualFriendsAvatars() != null) {
      return false;
    }
    // The same presence-only rule covers avatars and openMutualFriends; their contents never
    // affect equality.
    if ((getAvatars() == null) != (that.getAvatars() == null)) {
      return false;
    }
    if ((openMutualFriends == null) != (that.openMutualFriends == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field by field, so equal models always hash alike. A field compared only by
    // presence adds 1 when set and 0 when null, and each step multiplies by 31. Example: with a
    // base hash of 5, a bound listener and no unbound listener, the first two steps give
    // 31*5+1=156, then 31*156+0=4836.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (fullname != null ? fullname.hashCode() : 0);
    result = 31 * result + (getProfession() != null ? getProfession().hashCode() : 0);
    result = 31 * result + (getLanguage() != null ? getLanguage().hashCode() : 0);
    result = 31 * result + (getBio() != null ? getBio().hashCode() : 0);
    result = 31 * result + getMutualFriendsCount();
    result = 31 * result + (getMutualFriendsAvatars() != null ? getMutualFriendsAvatars().hashCode() : 0);
    result = 31 * result + (getAvatars() != null ? 1 : 0);
    result = 31 * result + (openMutualFriends != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text. The base model's description follows the closing brace.
    return "IntroductionHolder_{"
        + "fullname=" + fullname
        + ", profession=" + getProfession()
        + ", language=" + getLanguage()
        + ", bio=" + getBio()
        + ", mutualFriendsCount=" + getMutualFriendsCount()
        + ", mutualFriendsAvatars=" + getMutualFriendsAvatars()
        + ", avatars=" + getAvatars()
        + ", openMutualFriends=" + openMutualFriends
        + "}"
        + super.toString();
  }
}
