/*
 * Holds one event card's display data and click Commands as an Epoxy model, plus optional bind,
 * unbind and visibility listeners. Setters call onMutation and then write the data into
 * EventHolder. addTo records the model's state. The pre-bind and post-bind hooks then check that
 * nothing changed since adding. equals and hashCode decide which data counts as a change. reset
 * returns every field to null or false so the model can be reused.
 */
package com.obdavex.connect.features.events_calendar.ui.epoxy;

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

public class EventHolder_
		extends EventHolder
		implements GeneratedModel<EventHolder.Holder>, EventHolderBuilder
{
	/**
	 * The four listeners start null and are cleared by reset. Each is called only when non-null.
	 * equals and hashCode note only whether a listener is set, never which one.
	 */
	private OnModelBoundListener<EventHolder_, EventHolder.Holder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<EventHolder_, EventHolder.Holder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<EventHolder_, EventHolder.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<EventHolder_, EventHolder.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
	
	/**
	 * The base registration runs first. addWithDebugValidation then records this model's state,
	 * which the later validate calls compare against.
	 */
	public void addTo(EpoxyController epoxyController)
	{
		super.addTo(epoxyController);
		addWithDebugValidation(epoxyController);
	}
	
	public void handlePreBind(EpoxyViewHolder viewHolder, EventHolder.Holder holder, int position)
	{
		// If any field changed between addTo and this point, this check reports the change with
		// the given message.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}
	
	public void handlePostBind(EventHolder.Holder holder, int position)
	{
		// The bound listener runs before the check below. A listener that calls any setter here
		// therefore fails with the during-bind message.
		if (this.onModelBoundListener_epoxyGeneratedModel != null) {
			this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}
	
	public EventHolder_ onBind(OnModelBoundListener<EventHolder_, EventHolder.Holder> listener)
	{
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}
	
	public void unbind(EventHolder.Holder holder)
	{
		// The base unbind finishes with the holder before the unbound listener is told.
		super.unbind(holder);
		if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
			this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
		}
	}
	
	public EventHolder_ onUnbind(OnModelUnboundListener<EventHolder_, EventHolder.Holder> listener)
	{
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}
	
	public void onVisibilityStateChanged(int visibilityState, EventHolder.Holder holder)
	{
		// The listener hears about the change before the base class handles it.
		// onVisibilityChanged below follows the same order.
		if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, holder);
	}
	
	public EventHolder_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventHolder_, EventHolder.Holder> listener)
	{
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}
	
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EventHolder.Holder holder)
	{
		if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
	}
	
	public EventHolder_ onVisibilityChanged(OnModelVisibilityChangedListener<EventHolder_, EventHolder.Holder> listener)
	{
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}
	
	public EventHolder_ open(Command open)
	{
		// Each setter calls onMutation before writing, so the Epoxy base model can reject changes
		// made after the model was added to a controller. Values go either straight to the
		// EventHolder field or through its setter.
		onMutation();
		super.open = open;
		return this;
	}
	
	public Command open()
	{
		// The no-argument overloads read values back without calling onMutation, so reads are
		// allowed at any time.
		return super.open;
	}
	
	public EventHolder_ myEvent(boolean myEvent)
	{
		onMutation();
		super.setMyEvent(myEvent);
		return this;
	}
	
	public boolean myEvent()
	{
		return super.getMyEvent();
	}
	
	public EventHolder_ premium(boolean premium)
	{
		onMutation();
		super.setPremium(premium);
		return this;
	}
	
	public boolean premium()
	{
		return super.getPremium();
	}
	
	public EventHolder_ image(Image image)
	{
		onMutation();
		super.image = image;
		return this;
	}
	
	public Image image()
	{
		return super.image;
	}
	
	public EventHolder_ name(String name)
	{
		onMutation();
		super.name = name;
		return this;
	}
	
	public String name()
	{
		return super.name;
	}
	
	public EventHolder_ date(String date)
	{
		onMutation();
		super.date = date;
		return this;
	}
	
	public String date()
	{
		return super.date;
	}
	
	public EventHolder_ started(boolean started)
	{
		onMutation();
		super.setStarted(started);
		return this;
	}
	
	public boolean started()
	{
		return super.getStarted();
	}
	
	public EventHolder_ finished(boolean finished)
	{
		onMutation();
		super.setFinished(finished);
		return this;
	}
	
	public boolean finished()
	{
		return super.getFinished();
	}
	
	public EventHolder_ hostName(String hostName)
	{
		onMutation();
		super.hostName = hostName;
		return this;
	}
	
	public String hostName()
	{
		return super.hostName;
	}
	
	public EventHolder_ rsvp(EventProps.RSVP rsvp)
	{
		onMutation();
		super.setRsvp(rsvp);
		return this;
	}
	
	public EventProps.RSVP rsvp()
	{
		return super.getRsvp();
	}
	
	public EventHolder_ eventType(EventCardType eventType)
	{
		onMutation();
		super.setEventType(eventType);
		return this;
	}
	
	public EventCardType eventType()
	{
		return super.getEventType();
	}
	
	public EventHolder_ edit(Command edit)
	{
		onMutation();
		super.setEdit(edit);
		return this;
	}
	
	public Command edit()
	{
		return super.getEdit();
	}
	
	public EventHolder_ delete(Command delete)
	{
		onMutation();
		super.setDelete(delete);
		return this;
	}
	
	public Command delete()
	{
		return super.getDelete();
	}
	
	public EventHolder_ id(long id)
	{
		// The id, layout, span size and show/hide overrides only forward to the base model and
		// narrow the return type for chaining. They do not call onMutation themselves.
		super.id(id);
		return this;
	}
	
	public EventHolder_ id(Number... ids)
	{
		super.id(ids);
		return this;
	}
	
	public EventHolder_ id(long id1, long id2)
	{
		super.id(id1, id2);
		return this;
	}
	
	public EventHolder_ id(CharSequence key)
	{
		super.id(key);
		return this;
	}
	
	public EventHolder_ id(CharSequence key, long id)
	{
		super.id(key, id);
		return this;
	}
	
	public EventHolder_ id(CharSequence key, CharSequence... otherKeys)
	{
		super.id(key, otherKeys);
		return this;
	}
	
	public EventHolder_ layout(int layoutRes)
	{
		super.layout(layoutRes);
		return this;
	}
	
	public EventHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback)
	{
		super.spanSizeOverride(spanSizeCallback);
		return this;
	}
	
	public EventHolder_ show()
	{
		super.show();
		return this;
	}
	
	public EventHolder_ show(boolean show)
	{
		super.show(show);
		return this;
	}
	
	public EventHolder_ hide()
	{
		super.hide();
		return this;
	}
	
	protected int getDefaultLayout()
	{
		// Used only when layout() was never set on this model.
		return R.layout.view_new_event_item;
	}
	
	protected EventHolder.Holder createNewHolder()
	{
		// Supplies a fresh Holder each time a new view is created for this model type.
		return new EventHolder.Holder();
	}
	
	public EventHolder_ reset()
	{
		// Everything is cleared before super.reset, so a reused model carries nothing over from
		// earlier. For example, myEvent true becomes false and name "A" becomes null.
		this.onModelBoundListener_epoxyGeneratedModel = null;
		this.onModelUnboundListener_epoxyGeneratedModel = null;
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		super.open = null;
		super.setMyEvent(false);
		super.setPremium(false);
		super.image = null;
		super.name = null;
		super.date = null;
		super.setStarted(false);
		super.setFinished(false);
		super.hostName = null;
		super.setRsvp(null);
		super.setEventType(null);
		super.setEdit(null);
		super.setDelete(null);
		super.reset();
		return this;
	}
	
	/**
	 * Epoxy's diff treats equal models as unchanged. For example, two models that differ only in
	 * name, "A" versus "B", are unequal and count as changed. Two that differ only in which
	 * non-null open Command they hold are equal.
	 */
	public boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if (!(other instanceof EventHolder_)) {
			return false;
		}
		// The base class comparison runs first. Only then are this model's own fields checked.
		if (!super.equals(other)) {
			return false;
		}
		EventHolder_ eventHolder_ = (EventHolder_)other;
		// Listeners and Commands are compared by presence alone: both null or both set counts as a
		// match.
		if ((this.onModelBoundListener_epoxyGeneratedModel == null ? 1 : 0) != (eventHolder_.onModelBoundListener_epoxyGeneratedModel == null ? 1 : 0)) {
			return false;
		}
		if ((this.onModelUnboundListener_epoxyGeneratedModel == null ? 1 : 0) != (eventHolder_.onModelUnboundListener_epoxyGeneratedModel == null ? 1 : 0)) {
			return false;
		}
		if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null ? 1 : 0) != (eventHolder_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null ? 1 : 0)) {
			return false;
		}
		if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null ? 1 : 0) != (eventHolder_.onModelVisibilityChangedListener_epoxyGeneratedModel == null ? 1 : 0)) {
			return false;
		}
		if ((this.open == null ? 1 : 0) != (eventHolder_.open == null ? 1 : 0)) {
			return false;
		}
		if (getMyEvent() != eventHolder_.getMyEvent()) {
			return false;
		}
		if (getPremium() != eventHolder_.getPremium()) {
			return false;
		}
		// Data fields use a null-safe equals. Two nulls match, one null against a value does not,
		// and otherwise the value's own equals decides.
		if (this.image != null ? !this.image.equals(eventHolder_.image) : eventHolder_.image != null) {
			return false;
		}
		if (this.name != null ? !this.name.equals(eventHolder_.name) : eventHolder_.name != null) {
			return false;
		}
		if (this.date != null ? !this.date.equals(eventHolder_.date) : eventHolder_.date != null) {
			return false;
		}
		if (getStarted() != eventHolder_.getStarted()) {
			return false;
		}
		if (getFinished() != eventHolder_.getFinished()) {
			return false;
		}
		if (this.hostName != null ? !this.hostName.equals(eventHolder_.hostName) : eventHolder_.hostName != null) {
			return false;
		}
		if (getRsvp() != null ? !getRsvp().equals(eventHolder_.getRsvp()) : eventHolder_.getRsvp() != null) {
			return false;
		}
		if (getEventType() != null ? !getEventType().equals(eventHolder_.getEventType()) : eventHolder_.getEventType() != null) {
			return false;
		}
		if ((getEdit() == null ? 1 : 0) != (eventHolder_.getEdit() == null ? 1 : 0)) {
			return false;
		}
		return (getDelete() == null ? 1 : 0) == (eventHolder_.getDelete() == null ? 1 : 0);
	}
	
	public int hashCode()
	{
		// The fields are mixed in the same order with a multiplier of 31, and each is counted as
		// equals counts it. For example, with a base hash of 0 and only the bound listener set,
		// the value is 1 after the first line and 29791 (31 cubed) after the next three.
		int result = super.hashCode();
		result = (31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0));
		result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (this.open != null ? 1 : 0);
		result = 31 * result + (getMyEvent() ? 1 : 0);
		result = (31 * result + (getPremium() ? 1 : 0));
		result = 31 * result + (this.image != null ? this.image.hashCode() : 0);
		result = (31 * result + (this.name != null ? this.name.hashCode() : 0));
		result = (31 * result + (this.date != null ? this.date.hashCode() : 0));
		result = (31 * result + (getStarted() ? 1 : 0));
		result = (31 * result + (getFinished() ? 1 : 0));
		result = (31 * result + (this.hostName != null ? this.hostName.hashCode() : 0));
		result = (31 * result + (getRsvp() != null ? getRsvp().hashCode() : 0));
		result = 31 * result + (getEventType() != null ? getEventType().hashCode() : 0);
		// Commands add only 1 or 0 here, matching equals, so swapping a Command never changes the
		// hash the validation checks compare.
		result = (31 * result + (getEdit() == null ? 0 : 1));
		return 31 * result + (getDelete() == null ? 0 : 1);
	}
	
	public String toString()
	{
		// Lists the data fields and Commands but no listeners, then appends the base class text.
		return "EventHolder_{open=" + this.open + ", myEvent=" + getMyEvent() + ", premium=" + getPremium() + ", image=" + this.image + ", name=" + this.name + ", date=" + this.date + ", started=" + getStarted() + ", finished=" + getFinished() + ", hostName=" + this.hostName + ", rsvp=" + getRsvp() + ", eventType=" + getEventType() + ", edit=" + getEdit() + ", delete=" + getDelete() + "}" + super.toString();
	}
}
