/*
 * An Epoxy model over FriendRequestsHolder that adds chainable setters, four optional lifecycle
 * listeners and checks around binding. The listener and field setters call onMutation before
 * changing state, and addTo registers the model for debug validation, which handlePreBind and
 * handlePostBind then use to detect changes after adding. Bind, unbind and visibility callbacks
 * hand off to a stored listener when one is set, alongside the superclass behaviour. equals and
 * hashCode use the request count by value but the listeners and command only by whether they are
 * null, which shapes how Epoxy's diffing treats changes. reset puts every field added here back to
 * its default.
 */
package com.obdavex.connect.features.friends.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.utils.Command;

public class FriendRequestsHolder_ extends FriendRequestsHolder
    implements GeneratedModel<FriendRequestsHolder.Holder>, FriendRequestsHolderBuilder {
  /**
   * Each listener field stays null until its setter is called, and every callback below skips its
   * listener while it is null.
   */
  private OnModelBoundListener<FriendRequestsHolder_, FriendRequestsHolder.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FriendRequestsHolder_, FriendRequestsHolder.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FriendRequestsHolder_, FriendRequestsHolder.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FriendRequestsHolder_, FriendRequestsHolder.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo runs first; addWithDebugValidation then records the model so the
    // validateStateHasNotChangedSinceAdded calls at bind time can detect a change made after
    // adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FriendRequestsHolder.Holder dataBindingHolder, final int position) {
    // Because the count and the null-ness of the listeners and command feed equals and hashCode,
    // calling a setter after addTo makes this check fail.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FriendRequestsHolder.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the post-bind check, so a listener that calls a setter on
      // this model is caught by that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FriendRequestsHolder_ onBind(
      OnModelBoundListener<FriendRequestsHolder_, FriendRequestsHolder.Holder> listener) {
    // onMutation runs before the assignment so the base model can act on a change made after the
    // model was added to a controller; each setter below keeps the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FriendRequestsHolder.Holder dataBindingHolder) {
    // The superclass unbind runs before the unbound listener, the reverse of the visibility
    // callbacks, where the listener runs first.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public FriendRequestsHolder_ onUnbind(
      OnModelUnboundListener<FriendRequestsHolder_, FriendRequestsHolder.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FriendRequestsHolder.Holder object) {
    // The listener is given the model, the holder and the state, in an order that differs from
    // this method's own parameters; the superclass handler runs afterwards.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FriendRequestsHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FriendRequestsHolder_, FriendRequestsHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FriendRequestsHolder.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FriendRequestsHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FriendRequestsHolder_, FriendRequestsHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public FriendRequestsHolder_ friendRequestsAmount(int friendRequestsAmount) {
    onMutation();
    // The count is stored through the superclass setter, while the command below is written
    // straight to the inherited field.
    super.setFriendRequestsAmount(friendRequestsAmount);
    return this;
  }

  public int friendRequestsAmount() {
    return super.getFriendRequestsAmount();
  }

  @SuppressWarnings("unchecked")
  @Override
  public FriendRequestsHolder_ reviewFriendRequests(Command reviewFriendRequests) {
    onMutation();
    this.reviewFriendRequests = reviewFriendRequests;
    return this;
  }

  public Command reviewFriendRequests() {
    return reviewFriendRequests;
  }

  @SuppressWarnings("unchecked")
  @Override
  public FriendRequestsHolder_ id(long id) {
    // Each id overload defers to EpoxyModel and only narrows the return type to this class so
    // chained calls keep the full builder API.
    super.id(id);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public FriendRequestsHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public FriendRequestsHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public FriendRequestsHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public FriendRequestsHolder_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public FriendRequestsHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public FriendRequestsHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public FriendRequestsHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FriendRequestsHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public FriendRequestsHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FriendRequestsHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FriendRequestsHolder.Holder createNewHolder() {
    // Epoxy asks for a new holder for each view it creates for this model.
    return new FriendRequestsHolder.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This default layout is used unless layout() sets another resource.
    return com.obdavex.connect.R.layout.view_friend_requests_item;
  }

  @Override
  public FriendRequestsHolder_ reset() {
    // Listeners, count and command are cleared here before super.reset clears the base model's own
    // state; the count returns to 0 and the command to null.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setFriendRequestsAmount(0);
    this.reviewFriendRequests = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FriendRequestsHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FriendRequestsHolder_ that = (FriendRequestsHolder_) o;
    // Listeners are compared only by being null or not, so two models holding different non-null
    // listeners still count as equal and swapping one does not make the diff rebind.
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
    // The count is the only field compared by value; a change from 3 to 4 makes the models
    // unequal, so the diff rebinds the view.
    if (getFriendRequestsAmount() != that.getFriendRequestsAmount()) {
      return false;
    }
    // As with the listeners, replacing one non-null command with another leaves the models equal.
    if ((reviewFriendRequests == null) != (that.reviewFriendRequests == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash mirrors equals so equal models hash alike: each listener and the command add 1 or
    // 0, and the count adds its value.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Worked example with super hash h, no listeners, count 5 and a command set: four steps give
    // 31^4·h, this step gives 31^5·h + 5, and the last gives 31^6·h + 156.
    _result = 31 * _result + getFriendRequestsAmount();
    _result = 31 * _result + (reviewFriendRequests != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the count and command are printed here, followed by the superclass's own text.
    return "FriendRequestsHolder_{" +
        "friendRequestsAmount=" + getFriendRequestsAmount() +
        ", reviewFriendRequests=" + reviewFriendRequests +
        "}" + super.toString();
  }
}
