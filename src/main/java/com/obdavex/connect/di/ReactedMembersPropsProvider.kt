/*
 * Reads reacted members list props from two caches in Core: presenters keyed by entity id, then
 * their list presenters keyed by reaction filter.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.post_reacted_members_list.ui.ReactedMembersListProps
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.BindingKodein

// Get reacted members props live data from reacted members presenters cache
internal object ReactedMembersPropsProvider :
  (BindingKodein<*>, Pair<String, ReactionFilterType>) -> LiveData<ReactedMembersListProps> {
    
    /**
     * The pair's first value is the entity id and its second is the filter.
     */
    override fun invoke(
      bindingKodein: BindingKodein<*>,
      entityIdAndReactionType: Pair<String, ReactionFilterType>
    ): LiveData<ReactedMembersListProps> {
        
        val core = bindingKodein.dkodein.Instance(TT(object : TypeReference<Core>() {}), null)
        // Throws IllegalStateException if either lookup misses; this provider creates neither
        // entry, so both must exist before it runs.
        return core.reactedMembersPresenters[entityIdAndReactionType.first]?.reactedMembersListPresenters
          ?.get(entityIdAndReactionType.second)?.props ?: throw IllegalStateException("Didn't expect no props in reacted members presenter")
    }
}
