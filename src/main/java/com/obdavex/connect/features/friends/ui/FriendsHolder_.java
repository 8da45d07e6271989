/*
 * Wraps the FriendsHolder list-item model for an Epoxy controller: chainable setters fill in
 * avatar, full name, friend flag, extra info and two Command callbacks, and optional bound,
 * unbound and visibility listeners hook into the view lifecycle. Every field setter calls
 * onMutation before writing. addTo records the model's state, and the pre- and post-bind checks
 * compare against it, so all changes must happen before the model is added. equals and hashCode
 * decide whether two builds count as the same item: strings and the flag count by value, listeners
 * and Commands only by whether they are set. reset returns all of these to empty.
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

public class FriendsHolder_ extends FriendsHolder
		implements GeneratedModel<FriendsHolder.Holder>, FriendsHolderBuilder
{
	/**
	 * Four optional lifecycle listeners, null until set through the matching on... method; they
	 * take part in equals and hashCode only by being null or not.
	 */
	private OnModelBoundListener<FriendsHolder_, Holder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<FriendsHolder_, Holder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<FriendsHolder_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<FriendsHolder_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	@Override
	public void addTo(EpoxyController controller)
	{
		super.addTo(controller);
		// super.addTo runs first, then this records the controller and the model's current state
		// so the bind-time checks below have something to compare against.
		addWithDebugValidation(controller);
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder epoxyHolder, Holder object, final int position)
	{
		// Throws with the given message if any property changed after the model was added and
		// before this bind.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handlePostBind(Holder object, int position)
	{
		// The bound listener runs after the view is bound; the second check then catches a
		// listener or bind that altered the model.
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public FriendsHolder_ onBind(OnModelBoundListener<FriendsHolder_, Holder> listener)
	{
		// onMutation comes before the write, so a model already added to a controller is rejected
		// before any field changes; every setter below follows the same order.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(Holder holder)
	{
		// Parent unbind runs first, then the unbound listener is told.
		super.unbind(holder);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
		}
	}

	@Override
	public FriendsHolder_ onUnbind(OnModelUnboundListener<FriendsHolder_, Holder> listener)
	{
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, Holder holder)
	{
		// The listener is told before the parent's own handling, the reverse of the order in
		// unbind.
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, holder);
	}

	@Override
	public FriendsHolder_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FriendsHolder_, Holder> listener)
	{
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder)
	{
		// Same order as onVisibilityStateChanged: the listener first, then super.
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
	}

	@Override
	public FriendsHolder_ onVisibilityChanged(OnModelVisibilityChangedListener<FriendsHolder_, Holder> listener)
	{
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public FriendsHolder_ avatar(String avatar)
	{
		onMutation();
		// Avatar, friend, additionalInfo and sendMessage go through superclass accessors, while
		// fullName and openProfile are written directly as fields; either way onMutation runs
		// first.
		super.setAvatar(avatar);
		return this;
	}

	public String avatar()
	{
		return super.getAvatar();
	}

	@Override
	public FriendsHolder_ fullName(String fullName)
	{
		onMutation();
		this.fullName = fullName;
		return this;
	}

	public String fullName()
	{
		return fullName;
	}

	@Override
	public FriendsHolder_ friend(boolean friend)
	{
		onMutation();
		super.setFriend(friend);
		return this;
	}

	public boolean friend()
	{
		return super.getFriend();
	}

	@Override
	public FriendsHolder_ additionalInfo(String additionalInfo)
	{
		onMutation();
		super.setAdditionalInfo(additionalInfo);
		return this;
	}

	public String additionalInfo()
	{
		return super.getAdditionalInfo();
	}

	@Override
	public FriendsHolder_ openProfile(Command openProfile)
	{
		onMutation();
		this.openProfile = openProfile;
		return this;
	}

	public Command openProfile()
	{
		return openProfile;
	}

	@Override
	public FriendsHolder_ sendMessage(Command sendMessage)
	{
		onMutation();
		super.setSendMessage(sendMessage);
		return this;
	}

	public Command sendMessage()
	{
		return super.getSendMessage();
	}

	@Override
	public FriendsHolder_ id(long id)
	{
		// The id, layout, spanSizeOverride and show/hide overrides only pass through to the
		// superclass and narrow the return type, so a chain keeps access to the FriendsHolder_
		// setters.
		super.id(id);
		return this;
	}

	@Override
	public FriendsHolder_ id(Number... ids)
	{
		super.id(ids);
		return this;
	}

	@Override
	public FriendsHolder_ id(long id1, long id2)
	{
		super.id(id1, id2);
		return this;
	}

	@Override
	public FriendsHolder_ id(CharSequence key)
	{
		super.id(key);
		return this;
	}

	@Override
	public FriendsHolder_ id(CharSequence key1, CharSequence... keys)
	{
		super.id(key1, keys);
		return this;
	}

	@Override
	public FriendsHolder_ id(CharSequence key, long id)
	{
		super.id(key, id);
		return this;
	}

	@Override
	public FriendsHolder_ layout(int layoutRes)
	{
		super.layout(layoutRes);
		return this;
	}

	@Override
	public FriendsHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride)
	{
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public FriendsHolder_ show()
	{
		super.show();
		return this;
	}

	@Override
	public FriendsHolder_ show(boolean show)
	{
		super.show(show);
		return this;
	}

	@Override
	public FriendsHolder_ hide()
	{
		super.hide();
		return this;
	}

	@Override
	protected Holder createNewHolder()
	{
		// Each new view holder is a fresh Holder.
		return new Holder();
	}

	@Override
	protected int getDefaultLayout()
	{
		// Layout used unless layout(int) set a different one.
		return com.obdavex.connect.R.layout.view_friend_item;
	}

	@Override
	public FriendsHolder_ reset()
	{
		// Clears every listener and field to null or false before the parent reset, so a reused
		// model carries nothing over; unlike the setters, this does not call onMutation.
		onModelBoundListener_epoxyGeneratedModel = null;
		onModelUnboundListener_epoxyGeneratedModel = null;
		onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		super.setAvatar(null);
		this.fullName = null;
		super.setFriend(false);
		super.setAdditionalInfo(null);
		this.openProfile = null;
		super.setSendMessage(null);
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		if (o instanceof FriendsHolder_)
		{
			// Base-model equality must hold before any field declared here is checked.
			if (!super.equals(o))
			{
				return false;
			}
			// Listeners are compared only by whether they are set, so two models holding different
			// listener instances still compare equal.
			if ((onModelBoundListener_epoxyGeneratedModel == null) != (((FriendsHolder_) o).onModelBoundListener_epoxyGeneratedModel == null))
			{
				return false;
			}
			if ((onModelUnboundListener_epoxyGeneratedModel == null) != (((FriendsHolder_) o).onModelUnboundListener_epoxyGeneratedModel == null))
			{
				return false;
			}
			if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (((FriendsHolder_) o).onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
			{
				return false;
			}
			if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (((FriendsHolder_) o).onModelVisibilityChangedListener_epoxyGeneratedModel == null))
			{
				return false;
			}
			// Strings are compared with equals, treating two nulls as equal and null against a
			// value as different.
			if (getAvatar() != null ? !getAvatar().equals(((FriendsHolder_) o).getAvatar()) : ((FriendsHolder_) o).getAvatar() != null)
			{
				return false;
			}
			if (fullName != null ? !fullName.equals(((FriendsHolder_) o).fullName) : ((FriendsHolder_) o).fullName != null)
			{
				return false;
			}
			if (getFriend() != ((FriendsHolder_) o).getFriend())
			{
				return false;
			}
			if (getAdditionalInfo() != null ? !getAdditionalInfo().equals(((FriendsHolder_) o).getAdditionalInfo()) : ((FriendsHolder_) o).getAdditionalInfo() != null)
			{
				return false;
			}
			// Commands are likewise compared by null-ness only: passing a new openProfile or
			// sendMessage instance on each build leaves the models equal.
			if ((openProfile == null) != (((FriendsHolder_) o).openProfile == null))
			{
				return false;
			}
			if ((getSendMessage() == null) != (((FriendsHolder_) o).getSendMessage() == null))
			{
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Mirrors equals, folding with 31: each listener and Command adds 1 if set and 0 if not,
		// strings add their own hash, and friend adds 1 or 0. Example: if two models differ only
		// in fullName, four more steps follow it, so their hashes differ by 31^4 = 923521 times
		// the difference of the name hashes, with int overflow wrapping.
		int _result = super.hashCode();
		_result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		_result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		_result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		_result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		_result = 31 * _result + (getAvatar() != null ? getAvatar().hashCode() : 0);
		_result = 31 * _result + (fullName != null ? fullName.hashCode() : 0);
		_result = 31 * _result + (getFriend() ? 1 : 0);
		_result = 31 * _result + (getAdditionalInfo() != null ? getAdditionalInfo().hashCode() : 0);
		_result = 31 * _result + (openProfile != null ? 1 : 0);
		_result = 31 * _result + (getSendMessage() != null ? 1 : 0);
		return _result;
	}

	@Override
	public String toString()
	{
		// Lists the field values but none of the four listeners, then appends the parent's text.
		return "FriendsHolder_{" +
				"avatar=" + getAvatar() +
				", fullName=" + fullName +
				", friend=" + getFriend() +
				", additionalInfo=" + getAdditionalInfo() +
				", openProfile=" + openProfile +
				", sendMessage=" + getSendMessage() +
				"}" + super.toString();
	}
}
