/*
 * Turns a ResponseReader into an EventsToReview and serves as the object reader that
 * EventsToReviewListReader passes to readObject.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.EventsToReview

internal object EventsToReviewObjectReader :
        Function1<ResponseReader, EventsToReview> {
    override fun invoke(reader: ResponseReader): EventsToReview {
        // All field reading happens in EventsToReview's invoke.
        return reader.run { EventsToReview.invoke(reader) }
    }
}
