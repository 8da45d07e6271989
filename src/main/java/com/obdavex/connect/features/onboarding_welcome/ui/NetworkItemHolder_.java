/*
 * Builds the list-item model for a network row carrying an image URL, a title and a member count,
 * alongside four optional Epoxy listeners. A controller sets values through the chained setters
 * and registers the model with addTo. Epoxy then drives handlePreBind, handlePostBind, the
 * visibility callbacks and unbind on that instance. imageUrl and membersAmount go through the
 * superclass getters and setters, while title is a field set directly. The three data values are
 * compared by value in equals and hashCode, so changing any of them marks the model as changed for
 * Epoxy's diffing and its debug checks.
 */
package com.obdavex.connect.features.onboarding_welcome.ui;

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
 * Epoxy model for NetworkItemHolder, shown with R.layout.view_network_item unless layout()
 * overrides it. Every setter returns this, so calls can be chained while a controller builds its
 * models.
 */
public class NetworkItemHolder_ extends NetworkItemHolder implements GeneratedModel<NetworkItemHolder.Holder>, NetworkItemHolderBuilder {
  /**
   * Holds a single slot, so a later onBind replaces any earlier listener and passing null removes
   * it.
   */
  private OnModelBoundListener<NetworkItemHolder_, NetworkItemHolder.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NetworkItemHolder_, NetworkItemHolder.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<NetworkItemHolder_, NetworkItemHolder.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<NetworkItemHolder_, NetworkItemHolder.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public NetworkItemHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must come after super.addTo, because it records the state that the later validate calls
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NetworkItemHolder.Holder object,
      final int position) {
    // Fails through Epoxy's validation if imageUrl, title, membersAmount or a listener was set
    // after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final NetworkItemHolder.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs the listener before the second check, so a listener that changes this model during
      // bind is caught too.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NetworkItemHolder_ onBind(OnModelBoundListener<NetworkItemHolder_, NetworkItemHolder.Holder> listener) {
    // onMutation precedes the assignment, so a change to an already-added model is rejected before
    // any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NetworkItemHolder.Holder object) {
    // Superclass cleanup runs first, and the listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NetworkItemHolder_ onUnbind(OnModelUnboundListener<NetworkItemHolder_, NetworkItemHolder.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final NetworkItemHolder.Holder object) {
    // The listener is notified before the superclass handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NetworkItemHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NetworkItemHolder_, NetworkItemHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final NetworkItemHolder.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NetworkItemHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NetworkItemHolder_, NetworkItemHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NetworkItemHolder_ imageUrl(String imageUrl) {
    onMutation();
    // Goes through the superclass setter rather than a field, so whatever setImageUrl does applies
    // here; null is accepted and is the reset value.
    super.setImageUrl(imageUrl);
    return this;
  }

  /**
   * Read-only access through the superclass getter; it does not call onMutation.
   */
  public String imageUrl() {
    return getImageUrl();
  }

  @Override
  public NetworkItemHolder_ title(String title) {
    onMutation();
    // Assigned directly to the inherited field, unlike the other two values; null is allowed and
    // equals treats two nulls as equal.
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public NetworkItemHolder_ membersAmount(int membersAmount) {
    onMutation();
    // Stored via setMembersAmount; reset restores 0, so a value of 0 and a never-set value look
    // the same.
    super.setMembersAmount(membersAmount);
    return this;
  }

  public int membersAmount() {
    return getMembersAmount();
  }

  @Override
  public NetworkItemHolder_ id(long id) {
    // The id overloads pass straight to EpoxyModel and only narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public NetworkItemHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NetworkItemHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NetworkItemHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NetworkItemHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NetworkItemHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NetworkItemHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NetworkItemHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NetworkItemHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public NetworkItemHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NetworkItemHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected NetworkItemHolder.Holder createNewHolder() {
    // A new holder is created for each view Epoxy builds; this class keeps no holder itself.
    return new NetworkItemHolder.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_network_item;
  }

  @Override
  public NetworkItemHolder_ reset() {
    // Clears listeners and data before super.reset, so a reused instance starts with a null URL, a
    // null title and a count of 0.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setImageUrl(null);
    this.title = null;
    super.setMembersAmount(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NetworkItemHolder_)) {
      return false;
    }
    // super.equals covers the base model state; the checks below add only this class's fields.
    if (!super.equals(o)) {
      return false;
    }
    NetworkItemHolder_ that = (NetworkItemHolder_) o;
    // Listeners compare by null-ness only, so swapping one non-null listener for another keeps the
    // two models equal.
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
    // Null-safe value comparison: two null URLs are equal, while a null and a non-null URL are
    // not. The title check below follows the same rule.
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // The count is a primitive int, so it is compared directly.
    if (getMembersAmount() != that.getMembersAmount()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. For example, with base hash h, no listeners, a null URL and title, and
    // membersAmount 12, the result is h·31^7 + 12. Int arithmetic wraps silently on overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + getMembersAmount();
    return result;
  }

  @Override
  public String toString() {
    // Prints the three data values and then appends the base model's string; the listeners are
    // left out.
    return "NetworkItemHolder_{"
        + "imageUrl=" + getImageUrl()
        + ", title=" + title
        + ", membersAmount=" + getMembersAmount()
        + "}"
        + super.toString();
  }
}
