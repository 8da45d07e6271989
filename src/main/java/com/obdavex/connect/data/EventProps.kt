/*
 * Bundles everything an event card shows together with the commands it can run, so a view binds
 * both data and user actions from one object. Optional actions such as edit, delete, report and
 * joinOnline are nullable.
 */
package com.obdavex.connect.data

import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EventProps(
    val open: Command,

    val openUsers: Command,
    val edit: Command?,
    val delete: Command?,
    val isMyEvent: Boolean,
    val isPremium: Boolean,
    val id: String,
    val image: Image,
    val name: String,
    val date: String,
    val created: String,
    val isStarted: Boolean,
    val isFinished: Boolean,
    val locationName: String?,
    val locationAddress: String?,
    val respondedAmount: Int,
    val invitedAmount: Int,
    val hostName: String,
    val hostAvatar: String?,
    val openHostProfile: Command?,
    val isFriend: Boolean = false,
    val isNew: Boolean = false,
    val commentsCount: Int,
    val openComments: Command,
    val openInvites: Command,
    val rsvp: RSVP?,
    val acceptedMembersAvatars: List<String>,
    val report: CommandWith<ReportModel>?,
    val conferenceLink: String?,
    val joinOnline: CommandWith<String>?

) {
    /**
     * The variant decides which answers are offered: Pending offers accept and decline, Going
     * offers only decline, and NotGoing offers only accept.
     */
    sealed class RSVP {
        class Pending(val accept: Command, val decline: Command) : RSVP()
        class Going(val decline: Command) : RSVP()
        class NotGoing(val accept: Command) : RSVP()

        /**
         * Equality looks only at the variant and ignores the commands, so two Going values with
         * different decline commands are equal; hashCode uses the runtime class to stay consistent
         * with this.
         */
        override fun equals(other: Any?): Boolean {
            return other is RSVP && (
                (this is Pending && other is Pending) ||
                (this is Going && other is Going) ||
                (this is NotGoing && other is NotGoing))
        }

        override fun hashCode(): Int {
            return this.javaClass.hashCode()
        }
    }
}
