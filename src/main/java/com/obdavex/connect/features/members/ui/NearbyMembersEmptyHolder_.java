/*
 * Builds a list entry that carries no data of its own and inflates view_members_all_meet_empty by
 * default. Its only state is four optional listeners for bind, unbind and visibility events, and
 * each is set through a fluent method that calls onMutation first. addTo records the state, and
 * both bind hooks compare against that record, so a listener set after adding is reported. Two
 * instances are equal when the base model state matches and the same listeners are present or
 * absent.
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

/**
 * Return types are narrowed to NearbyMembersEmptyHolder_ so that chains stay typed as this class.
 */
public class NearbyMembersEmptyHolder_ extends NearbyMembersEmptyHolder implements GeneratedModel<NearbyMembersEmptyHolder.Holder>, NearbyMembersEmptyHolderBuilder {
  /**
   * Each listener is null until it is set; equals and hashCode notice only whether it is set.
   */
  private OnModelBoundListener<NearbyMembersEmptyHolder_, NearbyMembersEmptyHolder.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NearbyMembersEmptyHolder_, NearbyMembersEmptyHolder.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NearbyMembersEmptyHolder_, NearbyMembersEmptyHolder.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NearbyMembersEmptyHolder_, NearbyMembersEmptyHolder.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Recording the state at add time is what lets both bind hooks detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final NearbyMembersEmptyHolder.Holder dataBindingHolder, final int position) {
    // Fails if, for example, onBind was given a listener after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final NearbyMembersEmptyHolder.Holder object, int position) {
    // The listener runs first and the check second, so edits the listener makes to this model are
    // caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NearbyMembersEmptyHolder_ onBind(
      OnModelBoundListener<NearbyMembersEmptyHolder_, NearbyMembersEmptyHolder.Holder> listener) {
    // If onMutation rejects the change, the previous listener stays.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NearbyMembersEmptyHolder.Holder holder) {
    // super.unbind finishes before the listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public NearbyMembersEmptyHolder_ onUnbind(
      OnModelUnboundListener<NearbyMembersEmptyHolder_, NearbyMembersEmptyHolder.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      NearbyMembersEmptyHolder.Holder holder) {
    // The listener hears of the new visibility state before the superclass does.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public NearbyMembersEmptyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NearbyMembersEmptyHolder_, NearbyMembersEmptyHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, NearbyMembersEmptyHolder.Holder holder) {
    // The listener receives height and width first as percentages and then as visible sizes, and
    // it is called before the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public NearbyMembersEmptyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NearbyMembersEmptyHolder_, NearbyMembersEmptyHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id form goes to the base model unchanged; only the return type differs.
   */
  @Override
  public NearbyMembersEmptyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NearbyMembersEmptyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NearbyMembersEmptyHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NearbyMembersEmptyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NearbyMembersEmptyHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public NearbyMembersEmptyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NearbyMembersEmptyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NearbyMembersEmptyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public NearbyMembersEmptyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public NearbyMembersEmptyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NearbyMembersEmptyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected NearbyMembersEmptyHolder.Holder createNewHolder() {
    // Creates a new holder for each view Epoxy builds.
    return new NearbyMembersEmptyHolder.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout, used when layout was never called.
    return R.layout.view_members_all_meet_empty;
  }

  @Override
  public NearbyMembersEmptyHolder_ reset() {
    // Only the listeners need clearing here, and super.reset then handles the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NearbyMembersEmptyHolder_)) return false;
    // The base state is compared first; after that, only the presence of each listener is
    // compared.
    if (!super.equals(o)) return false;

    NearbyMembersEmptyHolder_ that = (NearbyMembersEmptyHolder_) o;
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
    return true;
  }

  @Override
  public int hashCode() {
    // With a super hash of h and no listeners, the result is h*31^4 = 923521h. Setting only the
    // bound listener adds 31^3 = 29791, because three more steps multiply it. Overflow wraps
    // silently in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Nothing appears between the braces because there are no properties, and the base model's
    // text follows.
    return "NearbyMembersEmptyHolder_{"
        + "}"
        + super.toString();
  }
}
