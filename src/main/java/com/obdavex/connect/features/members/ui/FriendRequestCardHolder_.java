/*
 * Holds the Epoxy model for a friend-request card. Each setter calls onMutation and then stores
 * the value through the FriendRequestCardHolder setters, and the matching no-argument call reads
 * it back. Four listener fields live only here and are called from the bind, unbind and visibility
 * callbacks that Epoxy drives. A model is meant to be fully configured before addTo: addTo records
 * its state, and handlePreBind and handlePostBind fail if it changed afterwards. equals and
 * hashCode decide whether Epoxy's diffing rebinds a card, so they weigh display values by content
 * but callbacks only by presence.
 */
package com.obdavex.connect.features.members.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.R;
import com.obdavex.connect.utils.Command;

public class FriendRequestCardHolder_ extends FriendRequestCardHolder
    implements GeneratedModel<FriendRequestCardHolder.Holder>,
    FriendRequestCardHolderBuilder {
  /**
   * Optional callback run after each bind. Null means none, and reset sets it back to null.
   */
  private OnModelBoundListener<FriendRequestCardHolder_, FriendRequestCardHolder.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FriendRequestCardHolder_, FriendRequestCardHolder.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FriendRequestCardHolder_, FriendRequestCardHolder.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FriendRequestCardHolder_, FriendRequestCardHolder.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController epoxyController) {
    // Adding first and then calling addWithDebugValidation captures the model's state as of the
    // add, which the validate calls in the bind hooks compare against.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FriendRequestCardHolder.Holder object,
      final int position) {
    // Runs before the view is bound. A setter called on this model after addTo makes this check
    // fail with the given message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FriendRequestCardHolder.Holder object, int position) {
    // The listener runs before the second check, so a listener that changes this model during
    // binding is also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FriendRequestCardHolder_ onBind(OnModelBoundListener<FriendRequestCardHolder_, FriendRequestCardHolder.Holder> listener) {
    // Setters call onMutation before storing, which lets Epoxy's validation reject a change made
    // once the model belongs to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FriendRequestCardHolder.Holder object) {
    // The superclass unbinds the holder first, and the listener sees the holder after that.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FriendRequestCardHolder_ onUnbind(
      OnModelUnboundListener<FriendRequestCardHolder_, FriendRequestCardHolder.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FriendRequestCardHolder.Holder object) {
    // Unlike unbind, the listener is told before the superclass handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FriendRequestCardHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FriendRequestCardHolder_, FriendRequestCardHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FriendRequestCardHolder_ onVisibilityChanged(OnModelVisibilityChangedListener<FriendRequestCardHolder_, FriendRequestCardHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FriendRequestCardHolder.Holder object) {
    // Same order as the state callback: the listener runs first, then the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FriendRequestCardHolder_ open(Command open) {
    onMutation();
    // The value lives in the superclass, and this class keeps no copy of it.
    super.setOpen(open);
    return this;
  }

  /**
   * Reading back does not call onMutation, so getters stay usable after the model is added.
   */
  public Command open() {
    return super.getOpen();
  }

  @Override
  public FriendRequestCardHolder_ decline(Command decline) {
    onMutation();
    super.setDecline(decline);
    return this;
  }

  public Command decline() {
    return super.getDecline();
  }

  @Override
  public FriendRequestCardHolder_ accept(Command accept) {
    onMutation();
    super.setAccept(accept);
    return this;
  }

  public Command accept() {
    return super.getAccept();
  }

  @Override
  public FriendRequestCardHolder_ userName(String userName) {
    onMutation();
    super.setUserName(userName);
    return this;
  }

  public String userName() {
    return super.getUserName();
  }

  @Override
  public FriendRequestCardHolder_ friend(boolean friend) {
    onMutation();
    // A plain boolean, so an unset model reads false, the same value reset restores.
    super.setFriend(friend);
    return this;
  }

  public boolean friend() {
    return super.getFriend();
  }

  @Override
  public FriendRequestCardHolder_ avatar(String avatar) {
    onMutation();
    super.setAvatar(avatar);
    return this;
  }

  public String avatar() {
    return super.getAvatar();
  }

  @Override
  public FriendRequestCardHolder_ userProfession(String userProfession) {
    onMutation();
    super.setUserProfession(userProfession);
    return this;
  }

  public String userProfession() {
    return super.getUserProfession();
  }

  @Override
  public FriendRequestCardHolder_ id(long id) {
    // The id and layout overloads add no onMutation call of their own. They hand the value to the
    // superclass and only narrow the return type, so chaining keeps this class.
    super.id(id);
    return this;
  }

  @Override
  public FriendRequestCardHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FriendRequestCardHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FriendRequestCardHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FriendRequestCardHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FriendRequestCardHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FriendRequestCardHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FriendRequestCardHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FriendRequestCardHolder_ show() {
    // show, show(boolean) and hide likewise defer to the superclass and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public FriendRequestCardHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FriendRequestCardHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FriendRequestCardHolder.Holder createNewHolder() {
    // Returns a new holder on every call, one per view Epoxy creates for this model type.
    return new FriendRequestCardHolder.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the layout whenever layout(int) has not been called on this model.
    return R.layout.view_friend_request_big_item;
  }

  @Override
  public FriendRequestCardHolder_ reset() {
    // Listeners are cleared here because the superclass reset cannot reach these private fields.
    // All card values return to null or false before the superclass resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setOpen(null);
    super.setDecline(null);
    super.setAccept(null);
    super.setUserName(null);
    super.setFriend(false);
    super.setAvatar(null);
    super.setUserProfession(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FriendRequestCardHolder_)) {
      return false;
    }
    // After the identity and type checks, the superclass chain compares its own state before any
    // card field is looked at.
    if (!super.equals(o)) {
      return false;
    }
    FriendRequestCardHolder_ that = (FriendRequestCardHolder_) o;
    // Listeners and commands are compared only by whether they are set.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((getOpen() == null) != (that.getOpen() == null)) {
      return false;
    }
    if ((getDecline() == null) != (that.getDecline() == null)) {
      return false;
    }
    if ((getAccept() == null) != (that.getAccept() == null)) {
      return false;
    }
    // Strings compare by content, with null equal only to null: userName "Ann" against "Ann"
    // matches, but "Ann" against null does not.
    if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
      return false;
    }
    if (getFriend() != that.getFriend()) {
      return false;
    }
    if (getAvatar() != null ? !getAvatar().equals(that.getAvatar()) : that.getAvatar() != null) {
      return false;
    }
    if (getUserProfession() != null ? !getUserProfession().equals(that.getUserProfession()) : that.getUserProfession() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener and command adds 1 or 0 by presence, matching equals. Swapping one non-null
    // Command for another leaves the hash unchanged; for example, an open Command adds 1 whatever
    // it is.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getOpen() != null ? 1 : 0);
    result = 31 * result + (getDecline() != null ? 1 : 0);
    result = 31 * result + (getAccept() != null ? 1 : 0);
    // Strings add their content hash, or 0 when null, so two models that are equal by equals get
    // the same hash.
    result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
    result = 31 * result + (getFriend() ? 1 : 0);
    result = 31 * result + (getAvatar() != null ? getAvatar().hashCode() : 0);
    result = 31 * result + (getUserProfession() != null ? getUserProfession().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text. Commands print through their own toString, and the
    // superclass text is appended after the closing brace.
    return "FriendRequestCardHolder_{"
        + "open=" + getOpen()
        + ", decline=" + getDecline()
        + ", accept=" + getAccept()
        + ", userName=" + getUserName()
        + ", friend=" + getFriend()
        + ", avatar=" + getAvatar()
        + ", userProfession=" + getUserProfession()
        + "}" + super.toString();
  }
}
