/*
 * Exposes EventsToReview's reader-based construction as a ResponseFieldMapper, so Apollo can build
 * that object while parsing.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.EventsToReview

class EventsToReviewFieldMapper : ResponseFieldMapper<EventsToReview?> {
    /**
     * The return type is inferred from EventsToReview's invoke.
     */
    override fun map(responseReader: ResponseReader) =
        EventsToReview.invoke(responseReader)
}
