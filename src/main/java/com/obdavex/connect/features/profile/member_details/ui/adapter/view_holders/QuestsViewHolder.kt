/*
 * Shows a member's quests as a horizontally snapping, paged list with a title, a loader and a
 * visibility switch. Each bind pushes the paged quest list into the pagination handler, then sets
 * the title, the loader and list visibility, and the switch state from the props. The adapter and
 * handler are created lazily once per holder and kept across rebinds. The list view itself is set
 * up only on the first bind.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.features.profile.member_details.ui.QuestsAdapter
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.PaginationHandler

class QuestsViewHolder(
    val view: View
) : ProfileDataViewHolder(view) {

    /**
     * Created on first use and kept for this holder's lifetime, so rebinds reuse one adapter.
     */
    private val questsAdapter by lazy {
        QuestsAdapter(
            context = view.context
        )
    }

    /**
     * Wraps the same adapter, so page updates from bind reach the list that setup attaches.
     */
    private val questsPaginationHandler: PaginationHandler<MemberDetailsProps.QuestProps, QuestsAdapter.QuestViewHolder> by lazy {
        PaginationHandler(adapter = questsAdapter)
    }

    fun bind(props: MemberDetailsProps.ProfileDataProps.Quests) {
        questsPaginationHandler.update(props.questsPagination)

        // A non-null updateQuestVisibility chooses the other title. When it is null, userName is
        // formatted into the title.
        view.findViewById<TextView>(R.id.questsTitle).setTextIfChanged(
            if (props.updateQuestVisibility != null) {
                view.context.getString(R.string.user_profile_quests_title_my)
            } else {
                view.context.getString(R.string.user_profile_quests_title, props.userName)
            }
        )

        view.findViewById<CardView>(R.id.questLoader).visibleIf(props.additionalInfoLoading)
        // The list is hidden while the quest list in the props is empty.
        view.findViewById<RecyclerView>(R.id.questsRecyclerView)
            .visibleIf(props.questsPagination.list.isNotEmpty())

        view.findViewById<Switch>(R.id.showMyQuestsSwitch).visibleIf(props.updateQuestVisibility != null)
        // The old listener is cleared before isChecked is set, so the state change made during
        // bind does not call back into the props.
        view.findViewById<Switch>(R.id.showMyQuestsSwitch).setOnCheckedChangeListener(null)
        view.findViewById<Switch>(R.id.showMyQuestsSwitch).isChecked = props.showQuests
        // The new listener captures this bind's props. If updateQuestVisibility is null, toggling
        // does nothing.
        view.findViewById<Switch>(R.id.showMyQuestsSwitch)
            .setOnCheckedChangeListener { _, isChecked ->
                props.updateQuestVisibility?.invoke(isChecked)
            }

        // The list is set up only on the first bind
        if (view.findViewById<RecyclerView>(R.id.questsRecyclerView).adapter == null) {
            questsPaginationHandler.setup(view.findViewById<RecyclerView>(R.id.questsRecyclerView))

            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(view.findViewById(R.id.questsRecyclerView))

        }
    }

}
