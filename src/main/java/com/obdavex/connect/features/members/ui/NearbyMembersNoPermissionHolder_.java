/*
 * Implements a concrete Epoxy model for the item: it holds up to four optional lifecycle listeners
 * plus the allowLocation Command, calls those listeners around the base class's bind, unbind and
 * visibility callbacks, and offers chained setters that return this. Each setter calls onMutation
 * before writing a field, and binding is bracketed by checks that the model's state is unchanged
 * since it was added to a controller. Since equals and hashCode look only at whether each listener
 * and the Command is present, those checks and any diffing treat models with different non-null
 * callbacks as the same.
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

public class NearbyMembersNoPermissionHolder_ extends NearbyMembersNoPermissionHolder implements GeneratedModel<NearbyMembersNoPermissionHolder.Holder>, NearbyMembersNoPermissionHolderBuilder {
  /**
   * Optional callback run after each bind; null means none, and the other three listener fields
   * follow the same rule.
   */
  private OnModelBoundListener<NearbyMembersNoPermissionHolder_, NearbyMembersNoPermissionHolder.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NearbyMembersNoPermissionHolder_, NearbyMembersNoPermissionHolder.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<NearbyMembersNoPermissionHolder_, NearbyMembersNoPermissionHolder.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<NearbyMembersNoPermissionHolder_, NearbyMembersNoPermissionHolder.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds through the base class first, then registers the model so the later
   * validateStateHasNotChangedSinceAdded calls have a reference state to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the holder is bound and only checks that the model is unchanged since addTo,
   * passing the message and position along for the error.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, NearbyMembersNoPermissionHolder.Holder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so anything the listener itself changes on the model
   * falls under the "during the bind call" validation.
   */
  @Override
  public void handlePostBind(NearbyMembersNoPermissionHolder.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Setters call onMutation before assigning so the base model can react to a change made after
   * the model was added; every setter below follows this order.
   */
  @Override
  public NearbyMembersNoPermissionHolder_ onBind(
      OnModelBoundListener<NearbyMembersNoPermissionHolder_, NearbyMembersNoPermissionHolder.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the unbound listener, the reverse of the visibility callbacks
   * below.
   */
  @Override
  public void unbind(NearbyMembersNoPermissionHolder.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public NearbyMembersNoPermissionHolder_ onUnbind(
      OnModelUnboundListener<NearbyMembersNoPermissionHolder_, NearbyMembersNoPermissionHolder.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Notifies the listener first, then the base handler; the state argument comes last for the
   * listener but first for super.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, NearbyMembersNoPermissionHolder.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NearbyMembersNoPermissionHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NearbyMembersNoPermissionHolder_, NearbyMembersNoPermissionHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, NearbyMembersNoPermissionHolder.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NearbyMembersNoPermissionHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NearbyMembersNoPermissionHolder_, NearbyMembersNoPermissionHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Because equality tests only null versus non-null, replacing one non-null Command with another
   * leaves equals and hashCode unchanged.
   */
  @Override
  public NearbyMembersNoPermissionHolder_ allowLocation(Command allowLocation) {
    onMutation();
    this.allowLocation = allowLocation;
    return this;
  }

  public Command allowLocation() {
    return allowLocation;
  }

  /**
   * Each id overload defers to the base EpoxyModel and only narrows the return type so chains keep
   * this class's setters in reach.
   */
  @Override
  public NearbyMembersNoPermissionHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NearbyMembersNoPermissionHolder_ id(Number... _epoxyIdHashCodeSeed) {
    super.id(_epoxyIdHashCodeSeed);
    return this;
  }

  @Override
  public NearbyMembersNoPermissionHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NearbyMembersNoPermissionHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NearbyMembersNoPermissionHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public NearbyMembersNoPermissionHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the getDefaultLayout resource for this model instance.
   */
  @Override
  public NearbyMembersNoPermissionHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NearbyMembersNoPermissionHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The visibility toggles likewise defer to the base model and return this.
   */
  @Override
  public NearbyMembersNoPermissionHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public NearbyMembersNoPermissionHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NearbyMembersNoPermissionHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * Called by the base model whenever it needs a Holder; each call returns a separate instance.
   */
  @Override
  protected NearbyMembersNoPermissionHolder.Holder createNewHolder() {
    return new NearbyMembersNoPermissionHolder.Holder();
  }

  /**
   * Layout used when layout(int) was never called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.view_members_all_meet_access;
  }

  /**
   * Clears all five fields of this class before the base reset, returning the model to an
   * unconfigured state without an onMutation call.
   */
  @Override
  public NearbyMembersNoPermissionHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    allowLocation = null;
    super.reset();
    return this;
  }

  /**
   * Two models are equal when the base model says so and each of the five fields is null in both
   * or non-null in both; the values themselves are never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NearbyMembersNoPermissionHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NearbyMembersNoPermissionHolder_ that = (NearbyMembersNoPermissionHolder_) o;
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
    if ((allowLocation == null) != (that.allowLocation == null)) {
      return false;
    }
    return true;
  }

  /**
   * Each field adds 1 or 0 in a 31-multiplier chain, matching equals; with base hash 0 and only
   * allowLocation set the result is 1, and with only the bound listener set it is 31^4 = 923521.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (allowLocation != null ? 1 : 0);
    return result;
  }

  /**
   * Prints only allowLocation, then the base model's string; listeners are left out.
   */
  @Override
  public String toString() {
    return "NearbyMembersNoPermissionHolder_{"
        + "allowLocation=" + allowLocation
        + "}"
        + super.toString();
  }
}
