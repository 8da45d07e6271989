/*
 * Builds a quest model from a QuestFragment, turning its id into a String and its coverUrl into
 * image.
 */
package com.obdavex.connect.data

import com.obdavex.connect.fragment.QuestFragment

class QuestResponse(
    val id: String,
    val url: String?,
    val name: String,
    val image: String?,
    val progress: Double,
    val authorName: List<String>
) {
    /**
     * A null progress becomes 0.0, and authors are copied into a new list.
     */
    constructor(fragment: QuestFragment) : this(
        id = fragment.id.toString(),
        url = fragment.url,
        name = fragment.name,
        image = fragment.coverUrl,
        progress = fragment.progress ?: 0.0,
        authorName = fragment.authors.map { it }
    )
}
