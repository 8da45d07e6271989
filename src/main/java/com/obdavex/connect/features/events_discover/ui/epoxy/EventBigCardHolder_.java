/*
 * Epoxy model for the large event card. It subclasses EventBigCardHolder and adds chainable
 * setters and plain getters for each card property, plus four optional lifecycle listeners. Every
 * setter calls onMutation before storing its value, and the pre-bind and post-bind hooks compare
 * the model with its state when added, so changes made after the model is handed to a controller
 * are caught. equals and hashCode drive Epoxy's diffing. They compare data properties by value,
 * but listeners and Command callbacks only by whether they are set, so a rebuilt model with fresh
 * lambdas still counts as unchanged.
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
import com.obdavex.connect.data.EventProps;
import com.obdavex.connect.features.events_list.ui.EventCardType;
import com.obdavex.connect.features.feed.ui.Image;
import com.obdavex.connect.utils.Command;

import java.util.List;

/**
 * Implementing GeneratedModel lets the Epoxy adapter call handlePreBind and handlePostBind around
 * each bind. Implementing EventBigCardHolderBuilder lets controllers configure the model through
 * that interface.
 */
public class EventBigCardHolder_ extends EventBigCardHolder
    implements GeneratedModel<EventBigCardHolder.Holder>, EventBigCardHolderBuilder {
  /**
   * Each of the four listeners is null until its setter runs, and reset sets all four back to
   * null. A null listener is simply skipped by the matching callback.
   */
  private OnModelBoundListener<EventBigCardHolder_, EventBigCardHolder.Holder> onModelBoundListener;
  private OnModelUnboundListener<EventBigCardHolder_, EventBigCardHolder.Holder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<EventBigCardHolder_, EventBigCardHolder.Holder> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<EventBigCardHolder_, EventBigCardHolder.Holder> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after super.addTo so the model is already registered. It gives the later
    // validateStateHasNotChangedSinceAdded calls a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) has not set another layout resource.
    return R.layout.view_event_big_card_item;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, EventBigCardHolder.Holder object,
      final int position) {
    // Runs just before the view is bound. If any setter ran after the model was added, this check
    // fails with the message instead of binding changed state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(EventBigCardHolder.Holder object, int position) {
    // The bound listener fires after the view is filled in. The check that follows catches a
    // listener that mutates the model during the callback.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventBigCardHolder_ onBind(
      OnModelBoundListener<EventBigCardHolder_, EventBigCardHolder.Holder> onModelBoundListener) {
    // onMutation runs before the assignment, so setting a listener after the model was added is
    // reported like any other property change.
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(EventBigCardHolder.Holder object) {
    // The parent unbind runs first, so the listener sees the holder after the base class has
    // finished its own cleanup.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public EventBigCardHolder_ onUnbind(
      OnModelUnboundListener<EventBigCardHolder_, EventBigCardHolder.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventBigCardHolder.Holder object) {
    // The listener is notified before the parent's visibility handling runs. The
    // visibility-percentage callback below uses the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventBigCardHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventBigCardHolder_, EventBigCardHolder.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventBigCardHolder.Holder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventBigCardHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventBigCardHolder_, EventBigCardHolder.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * Setters follow two patterns. Some, like this one, store through the parent's setter, and
   * others assign the parent's field directly. Both call onMutation first, and both return this so
   * calls can chain.
   */
  @Override
  public EventBigCardHolder_ premium(boolean premium) {
    onMutation();
    super.setPremium(premium);
    return this;
  }

  /**
   * Unprefixed getters read back the value most recently set, or the default restored by reset.
   */
  public boolean premium() {
    return super.getPremium();
  }

  @Override
  public EventBigCardHolder_ image(Image image) {
    onMutation();
    this.image = image;
    return this;
  }

  public Image image() {
    return image;
  }

  @Override
  public EventBigCardHolder_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public EventBigCardHolder_ newEvent(boolean newEvent) {
    onMutation();
    super.setNewEvent(newEvent);
    return this;
  }

  public boolean newEvent() {
    return super.getNewEvent();
  }

  @Override
  public EventBigCardHolder_ date(String date) {
    onMutation();
    this.date = date;
    return this;
  }

  public String date() {
    return date;
  }

  @Override
  public EventBigCardHolder_ started(boolean started) {
    onMutation();
    super.setStarted(started);
    return this;
  }

  public boolean started() {
    return super.getStarted();
  }

  @Override
  public EventBigCardHolder_ finished(boolean finished) {
    onMutation();
    super.setFinished(finished);
    return this;
  }

  public boolean finished() {
    return super.getFinished();
  }

  @Override
  public EventBigCardHolder_ hostName(String hostName) {
    onMutation();
    this.hostName = hostName;
    return this;
  }

  public String hostName() {
    return hostName;
  }

  @Override
  public EventBigCardHolder_ rsvp(EventProps.RSVP rsvp) {
    onMutation();
    super.setRsvp(rsvp);
    return this;
  }

  public EventProps.RSVP rsvp() {
    return super.getRsvp();
  }

  @Override
  public EventBigCardHolder_ type(EventCardType type) {
    onMutation();
    super.setType(type);
    return this;
  }

  public EventCardType type() {
    return super.getType();
  }

  @Override
  public EventBigCardHolder_ acceptedMembersAvatars(List<String> acceptedMembersAvatars) {
    onMutation();
    this.acceptedMembersAvatars = acceptedMembersAvatars;
    return this;
  }

  public List<String> acceptedMembersAvatars() {
    return acceptedMembersAvatars;
  }

  @Override
  public EventBigCardHolder_ acceptedMembersAmount(int acceptedMembersAmount) {
    onMutation();
    // The raw count is stored as given, with no range check here.
    super.setAcceptedMembersAmount(acceptedMembersAmount);
    return this;
  }

  public int acceptedMembersAmount() {
    return super.getAcceptedMembersAmount();
  }

  @Override
  public EventBigCardHolder_ openAcceptedMembers(Command openAcceptedMembers) {
    onMutation();
    this.openAcceptedMembers = openAcceptedMembers;
    return this;
  }

  public Command openAcceptedMembers() {
    return openAcceptedMembers;
  }

  @Override
  public EventBigCardHolder_ open(Command open) {
    onMutation();
    this.open = open;
    return this;
  }

  public Command open() {
    return open;
  }

  @Override
  public EventBigCardHolder_ edit(Command edit) {
    onMutation();
    super.setEdit(edit);
    return this;
  }

  public Command edit() {
    return super.getEdit();
  }

  @Override
  public EventBigCardHolder_ delete(Command delete) {
    onMutation();
    super.setDelete(delete);
    return this;
  }

  public Command delete() {
    return super.getDelete();
  }

  @Override
  public EventBigCardHolder_ myEvent(boolean myEvent) {
    onMutation();
    super.setMyEvent(myEvent);
    return this;
  }

  public boolean myEvent() {
    return super.getMyEvent();
  }

  /**
   * The id and layout overloads only delegate to EpoxyModel and narrow the return type, which
   * keeps this class's setters available in a chain.
   */
  @Override
  public EventBigCardHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventBigCardHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventBigCardHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventBigCardHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventBigCardHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventBigCardHolder_ id(CharSequence key, long key1) {
    super.id(key, key1);
    return this;
  }

  @Override
  public EventBigCardHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventBigCardHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventBigCardHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public EventBigCardHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventBigCardHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EventBigCardHolder.Holder createNewHolder() {
    // Called to create a fresh Holder for each view the model is bound to.
    return new EventBigCardHolder.Holder();
  }

  @Override
  public EventBigCardHolder_ reset() {
    // Restores defaults: false for the flags, 0 for the member count, and null for every object
    // property and listener. super.reset runs last to clear the base model's own state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    super.setPremium(false);
    this.image = null;
    this.title = null;
    super.setNewEvent(false);
    this.date = null;
    super.setStarted(false);
    super.setFinished(false);
    this.hostName = null;
    super.setRsvp(null);
    super.setType(null);
    this.acceptedMembersAvatars = null;
    super.setAcceptedMembersAmount(0);
    this.openAcceptedMembers = null;
    this.open = null;
    super.setEdit(null);
    super.setDelete(null);
    super.setMyEvent(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventBigCardHolder_)) {
      return false;
    }
    // super.equals compares the base model's fields first, so two cards with different ids are
    // never equal, even when every card property matches.
    if (!super.equals(o)) {
      return false;
    }
    EventBigCardHolder_ that = (EventBigCardHolder_) o;
    // Listeners are compared only by whether they are set. Two models each holding a different
    // lambda compare equal, so rebuilding the list with new listener instances does not force a
    // rebind.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (getPremium() != that.getPremium()) {
      return false;
    }
    // Object properties use a null-safe comparison. Two nulls are equal, and a null against a
    // non-null value is not.
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (getNewEvent() != that.getNewEvent()) {
      return false;
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    if (getStarted() != that.getStarted()) {
      return false;
    }
    if (getFinished() != that.getFinished()) {
      return false;
    }
    if (hostName != null ? !hostName.equals(that.hostName) : that.hostName != null) {
      return false;
    }
    if (getRsvp() != null ? !getRsvp().equals(that.getRsvp()) : that.getRsvp() != null) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    if (acceptedMembersAvatars != null ? !acceptedMembersAvatars.equals(that.acceptedMembersAvatars) : that.acceptedMembersAvatars != null) {
      return false;
    }
    if (getAcceptedMembersAmount() != that.getAcceptedMembersAmount()) {
      return false;
    }
    // Command callbacks are compared by presence, like the listeners. Swapping one non-null
    // Command for another does not change equality.
    if ((openAcceptedMembers == null) != (that.openAcceptedMembers == null)) {
      return false;
    }
    if ((open == null) != (that.open == null)) {
      return false;
    }
    if ((getEdit() == null) != (that.getEdit() == null)) {
      return false;
    }
    if ((getDelete() == null) != (that.getDelete() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, folding each term in as 31 * result + term. A model that differs only in
    // premium adds 1 instead of 0 at this step, and that gap is multiplied by 31 for each of the
    // 15 later terms.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getPremium() ? 1 : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (getNewEvent() ? 1 : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (getStarted() ? 1 : 0);
    result = 31 * result + (getFinished() ? 1 : 0);
    result = 31 * result + (hostName != null ? hostName.hashCode() : 0);
    result = 31 * result + (getRsvp() != null ? getRsvp().hashCode() : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    result = 31 * result + (acceptedMembersAvatars != null ? acceptedMembersAvatars.hashCode() : 0);
    // The count is added directly rather than hashed. For example, an amount of 3 adds 3 to 31 *
    // result.
    result = 31 * result + getAcceptedMembersAmount();
    result = 31 * result + (openAcceptedMembers != null ? 1 : 0);
    result = 31 * result + (open != null ? 1 : 0);
    result = 31 * result + (getEdit() != null ? 1 : 0);
    result = 31 * result + (getDelete() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every card property, including myEvent, but none of the listeners, then appends the
    // base model's toString. Command values print through their own toString.
    return "EventBigCardHolder_{"
        + "premium=" + getPremium()
        + ", image=" + image
        + ", title=" + title
        + ", newEvent=" + getNewEvent()
        + ", date=" + date
        + ", started=" + getStarted()
        + ", finished=" + getFinished()
        + ", hostName=" + hostName
        + ", rsvp=" + getRsvp()
        + ", type=" + getType()
        + ", acceptedMembersAvatars=" + acceptedMembersAvatars
        + ", acceptedMembersAmount=" + getAcceptedMembersAmount()
        + ", openAcceptedMembers=" + openAcceptedMembers
        + ", open=" + open
        + ", edit=" + getEdit()
        + ", delete=" + getDelete()
        + ", myEvent=" + getMyEvent()
        + "}"
        + super.toString();
  }
}
