/*
 * Wraps EventCategoryTitleHolder as an Epoxy model that holds a title string, an openSeeAll
 * Command and four optional callback slots. Setters call onMutation before writing and return
 * this, so the model can be chained while it is built and refused once it has been added. addTo
 * records the state, and both bind hooks fail if that state has since changed. Equality and
 * hashing compare the title by content, but the Command and the callbacks only by whether they are
 * set. Two headers with the same title and different openSeeAll commands therefore count as the
 * same model.
 */
package com.obdavex.connect.features.events_discover.ui.epoxy;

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

/**
 * Epoxy model for EventCategoryTitleHolder, shown with R.layout.view_event_category_title unless
 * layout() overrides it. Every setter returns this, so calls can be chained while a controller
 * builds its models.
 */
public class EventCategoryTitleHolder_ extends EventCategoryTitleHolder implements GeneratedModel<EventCategoryTitleHolder.Holder>, EventCategoryTitleHolderBuilder {
  /**
   * Only one bound callback is kept; onBind overwrites it.
   */
  private OnModelBoundListener<EventCategoryTitleHolder_, EventCategoryTitleHolder.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after the parent's unbind completes.
   */
  private OnModelUnboundListener<EventCategoryTitleHolder_, EventCategoryTitleHolder.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Gets each visibility state before the parent's handler; null skips it.
   */
  private OnModelVisibilityStateChangedListener<EventCategoryTitleHolder_, EventCategoryTitleHolder.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Gets visible percentages and pixel sizes before the parent's handler; null skips it.
   */
  private OnModelVisibilityChangedListener<EventCategoryTitleHolder_, EventCategoryTitleHolder.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public EventCategoryTitleHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model has to be in the controller before the validation records its state.
    super.addTo(controller);
    // When debug validation is on, keeps this model's hashCode so that the bind hooks can detect
    // any later change.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventCategoryTitleHolder.Holder object,
      final int position) {
    // Throws, naming the position, when the model was changed after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EventCategoryTitleHolder.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Placed after the bound callback, so a setter called from inside it is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventCategoryTitleHolder_ onBind(OnModelBoundListener<EventCategoryTitleHolder_, EventCategoryTitleHolder.Holder> listener) {
    // A rejected onMutation throws before the field is written, leaving the previous listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventCategoryTitleHolder.Holder object) {
    // The holder is released by the parent before the callback is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventCategoryTitleHolder_ onUnbind(OnModelUnboundListener<EventCategoryTitleHolder_, EventCategoryTitleHolder.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventCategoryTitleHolder.Holder object) {
    // The listener sees the state before the parent's own handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventCategoryTitleHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventCategoryTitleHolder_, EventCategoryTitleHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventCategoryTitleHolder.Holder object) {
    // Listener first, parent second, matching the state callback.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventCategoryTitleHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventCategoryTitleHolder_, EventCategoryTitleHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventCategoryTitleHolder_ title(String title) {
    onMutation();
    // title is a field written directly here; openSeeAll lives in the parent and is reached only
    // through setOpenSeeAll and getOpenSeeAll.
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public EventCategoryTitleHolder_ openSeeAll(Command openSeeAll) {
    onMutation();
    // Stores the Command in the parent; the no-argument openSeeAll below returns it.
    super.setOpenSeeAll(openSeeAll);
    return this;
  }

  public Command openSeeAll() {
    return getOpenSeeAll();
  }

  @Override
  public EventCategoryTitleHolder_ id(long id) {
    // Each id overload defers to the parent and returns this model's type, so calls like
    // id(key).title(t) chain.
    super.id(id);
    return this;
  }

  @Override
  public EventCategoryTitleHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventCategoryTitleHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventCategoryTitleHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventCategoryTitleHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventCategoryTitleHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventCategoryTitleHolder_ layout(int layoutRes) {
    // Overrides the default resource for this model only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventCategoryTitleHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventCategoryTitleHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public EventCategoryTitleHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventCategoryTitleHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EventCategoryTitleHolder.Holder createNewHolder() {
    // A fresh holder for each new view; none is reused across models.
    return new EventCategoryTitleHolder.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not set a resource.
    return R.layout.view_event_category_title;
  }

  @Override
  public EventCategoryTitleHolder_ reset() {
    // Everything this class adds is nulled before the parent resets, so afterwards title() and
    // openSeeAll() return null and no callback fires.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    super.setOpenSeeAll(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventCategoryTitleHolder_)) {
      return false;
    }
    // The parent's fields are compared first; this class's fields are checked only if they match.
    if (!super.equals(o)) {
      return false;
    }
    EventCategoryTitleHolder_ that = (EventCategoryTitleHolder_) o;
    // Callbacks compare only as set or unset, so a new listener instance on each build does not
    // make the models differ.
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
    // The title compares by content, with null equal only to null.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // openSeeAll compares by presence only: commands c1 and c2 are equal, c1 against none is not.
    if ((getOpenSeeAll() == null) != (that.getOpenSeeAll() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Covers the same values as equals, so equal models give equal hashes, which keeps the bind
    // checks consistent.
    int result = super.hashCode();
    // Five multiply-by-31 steps follow, so setting only the bound callback shifts the result by
    // 31^5 = 28,629,151 (before int wrap-around).
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The titles "a" (hash 97) and "b" (hash 98) give results exactly 31 apart, because one more
    // multiply by 31 follows; a null title counts as 0.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    // Adds 1 when a Command is set, whichever Command it is.
    result = 31 * result + (getOpenSeeAll() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The parent's text is appended after the closing brace.
    return "EventCategoryTitleHolder_{"
        + "title=" + title
        + ", openSeeAll=" + getOpenSeeAll()
        + "}"
        + super.toString();
  }
}
