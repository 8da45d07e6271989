/*
 * Holds one reacting member as a member id paired with the reaction they gave.
 */
package com.obdavex.connect.features.reacted_members.state

import com.obdavex.connect.features.reacted_members.graph.Reaction

class ReactedMember(val id: String, val reaction: Reaction)
