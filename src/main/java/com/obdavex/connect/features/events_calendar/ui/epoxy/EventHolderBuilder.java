/*
 * Defines the chained setter contract for the event card list model. Every method returns the
 * builder, so a caller can set the id, layout, listeners and card data in one expression before
 * adding the model to an Epoxy controller. EventHolder_ implements it and narrows each return type
 * to itself.
 */
package com.obdavex.connect.features.events_calendar.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.data.EventProps;
import com.obdavex.connect.features.events_list.ui.EventCardType;
import com.obdavex.connect.features.feed.ui.Image;
import com.obdavex.connect.utils.Command;

public abstract interface EventHolderBuilder
{
	/**
	 * All id overloads set the model's Epoxy id. Diffing matches old and new models by it, so each
	 * event needs an id that is distinct among the controller's models.
	 */
	public abstract EventHolderBuilder id(long id);
	
	public abstract EventHolderBuilder id(Number... ids);
	
	public abstract EventHolderBuilder id(long id1, long id2);
	
	public abstract EventHolderBuilder id(CharSequence key);
	
	public abstract EventHolderBuilder id(CharSequence key, long id);
	
	public abstract EventHolderBuilder id(CharSequence key, CharSequence... otherKeys);
	
	/**
	 * Overrides the layout that EventHolder_ falls back to when none is set.
	 */
	public abstract EventHolderBuilder layout(int layoutRes);
	
	public abstract EventHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
	
	public abstract EventHolderBuilder onBind(OnModelBoundListener<EventHolder_, EventHolder.Holder> listener);
	
	public abstract EventHolderBuilder onUnbind(OnModelUnboundListener<EventHolder_, EventHolder.Holder> listener);
	
	public abstract EventHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventHolder_, EventHolder.Holder> listener);
	
	public abstract EventHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventHolder_, EventHolder.Holder> listener);
	
	/**
	 * EventHolder_ compares open, edit and delete only by whether they are set, so replacing one
	 * non-null Command with another does not count as a change.
	 */
	public abstract EventHolderBuilder open(Command open);
	
	public abstract EventHolderBuilder myEvent(boolean myEvent);
	
	public abstract EventHolderBuilder premium(boolean premium);
	
	public abstract EventHolderBuilder image(Image image);
	
	public abstract EventHolderBuilder name(String name);
	
	public abstract EventHolderBuilder date(String date);
	
	public abstract EventHolderBuilder started(boolean started);
	
	public abstract EventHolderBuilder finished(boolean finished);
	
	public abstract EventHolderBuilder hostName(String hostName);
	
	public abstract EventHolderBuilder rsvp(EventProps.RSVP rsvp);
	
	public abstract EventHolderBuilder eventType(EventCardType eventType);
	
	public abstract EventHolderBuilder edit(Command edit);
	
	public abstract EventHolderBuilder delete(Command delete);
}
