/*
 * Marks an event card as online, carrying a conference link and a join command, or as offline,
 * carrying a location.
 */
package com.obdavex.connect.features.events_list.ui

import com.obdavex.connect.utils.Command

sealed class EventCardType {

    /**
     * Two cards are equal whenever they share a variant, whatever their fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return this is Online && other is Online || this is Offline && other is Offline
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    class Online(
        val conferenceLink: String,
        val joinOnline: Command
    ) : EventCardType()

    class Offline(
        val locationName: String,
        val locationAddress: String
    ) : EventCardType()
}
