/*
 * The five reaction kinds. Serializable lets the values be Java-serialized.
 */
package com.obdavex.connect.features.reacted_members.graph

import java.io.Serializable

enum class Reaction : Serializable {
    LIKE,
    LOVE,
    SAD,
    LAUGH,
    HUG
}
