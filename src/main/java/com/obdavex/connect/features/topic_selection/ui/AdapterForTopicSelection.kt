/*
 * Shows a topic-selection list with three kinds of rows: a "none" radio row, one radio row per
 * topic, and a search field. getItemViewType maps each item's subtype to a view-type number,
 * onCreateViewHolder inflates the matching layout for that number, and onBindViewHolder casts the
 * item back to the subtype its holder expects. Each holder sends user input back through lambdas
 * carried on the item (select, search). selectTopicDiffer lets ListAdapter decide which rows to
 * keep, move or rebind when a new list is submitted.
 */
package com.obdavex.connect.features.topic_selection.ui

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewNoneTopicItemBinding
import com.obdavex.connect.databinding.ViewSearchTopicItemBinding
import com.obdavex.connect.databinding.ViewSelectTopicItemBinding
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.setTextIfChanged

class AdapterForTopicSelection :
    ListAdapter<TopicSelectionProps.SelectTopicItems, AdapterForTopicSelection.TopicSelectViewHolder>(
        selectTopicDiffer
    ) {

    private var NONE = 0
    private val TOPIC = 1
    private val SEARCH = 2

    override fun getItemViewType(position: Int): Int {
        // The three branches cover every SelectTopicItems subtype, so no else is needed; the
        // number returned here is the viewType that onCreateViewHolder receives.
        return when (getItem(position)) {
            is TopicSelectionProps.SelectTopicItems.TopicProps -> TOPIC
            is TopicSelectionProps.SelectTopicItems.NoneProps -> NONE
            is TopicSelectionProps.SelectTopicItems.SearchProps -> SEARCH
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicSelectViewHolder {
        // Any number other than the three view types throws IllegalStateException through error().
        return when (viewType) {
            NONE -> {
                TopicSelectViewHolder.NoneViewHolder(
                    ViewNoneTopicItemBinding.bind(
                        parent.inflate(
                            R.layout.view_none_topic_item
                        )
                    )
                )
            }
            TOPIC -> {
                TopicSelectViewHolder.TopicViewHolder(
                    ViewSelectTopicItemBinding.bind(
                        parent.inflate(R.layout.view_select_topic_item)
                    )
                )
            }
            SEARCH -> {
                TopicSelectViewHolder.SearchViewHolder(
                    ViewSearchTopicItemBinding.bind(
                        parent.inflate(
                            R.layout.view_search_topic_item
                        )
                    )
                )
            }
            else -> error("Didn't expect another type")
        }
    }

    override fun onBindViewHolder(holder: TopicSelectViewHolder, position: Int) {
        // Each cast below matches its holder, because the holder was created from this same item's
        // view type.
        when (holder) {
            is TopicSelectViewHolder.NoneViewHolder -> {
                holder.bind(getItem(position) as TopicSelectionProps.SelectTopicItems.NoneProps)
            }
            is TopicSelectViewHolder.TopicViewHolder -> {
                holder.bind(getItem(position) as TopicSelectionProps.SelectTopicItems.TopicProps)
            }
            is TopicSelectViewHolder.SearchViewHolder -> {
                holder.bind(getItem(position) as TopicSelectionProps.SelectTopicItems.SearchProps)
            }
            else -> error("Didn't expect another view holder type")
        }
    }

    open class TopicSelectViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class NoneViewHolder(val binding: ViewNoneTopicItemBinding) :
            TopicSelectViewHolder(binding.root) {

            fun bind(props: TopicSelectionProps.SelectTopicItems.NoneProps) {

                binding.radioButton.run {
                    // The listener is removed before isChecked is set, so a recycled holder's old
                    // listener does not fire for the new item's stored state.
                    setOnCheckedChangeListener(null)
                    isChecked = props.isSelected
                    // Only a change to checked calls select(); unchecking this row reports
                    // nothing.
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            props.select()
                        }
                    }
                }
            }
        }

        class TopicViewHolder(val binding: ViewSelectTopicItemBinding) :
            TopicSelectViewHolder(binding.root) {

            fun bind(props: TopicSelectionProps.SelectTopicItems.TopicProps) {
                binding.radioButton.run {
                    setTextIfChanged(props.name)
                    setOnCheckedChangeListener(null)
                    isChecked = props.isSelected
                    // Unlike the none row, both checking and unchecking are reported, with the new
                    // state passed to select.
                    setOnCheckedChangeListener { _, isChecked ->
                        props.select(isChecked)
                    }
                }
            }
        }

        class SearchViewHolder(val binding: ViewSearchTopicItemBinding) :
            TopicSelectViewHolder(binding.root) {

            // The search listener is attached only once per holder.
            private var textWatcher: TextWatcher? = null
            fun bind(props: TopicSelectionProps.SelectTopicItems.SearchProps) {
                binding.run {
                    // A rebind of the same holder keeps the listener built from the first
                    // props.search, and later props are ignored.
                    if (textWatcher == null) {
                        textWatcher = searchTopics.createAndAddChangeListener(props.search)
                    }
                }
            }
        }
    }
}

/**
 * Topics count as the same row when their ids match. The none row matches any other none row, and
 * the search row matches any other search row. Rows of different kinds never match.
 */
val selectTopicDiffer = buildDiffer<TopicSelectionProps.SelectTopicItems>(
    areItemsTheSame = { oldItem, newItem ->
        when {
            oldItem is TopicSelectionProps.SelectTopicItems.TopicProps
                    && newItem is TopicSelectionProps.SelectTopicItems.TopicProps -> {
                oldItem.id == newItem.id
            }
            oldItem is TopicSelectionProps.SelectTopicItems.NoneProps && newItem is TopicSelectionProps.SelectTopicItems.NoneProps -> {
                true
            }
            oldItem is TopicSelectionProps.SelectTopicItems.SearchProps && newItem is TopicSelectionProps.SelectTopicItems.SearchProps -> {
                true
            }
            else -> false
        }
    },
    areContentsTheSame = { oldItem, newItem ->
        when {
            // For example, if a topic keeps id 5 and name "Art" but isSelected turns from false to
            // true, it counts as the same row with changed contents, so only that row is rebound.
            oldItem is TopicSelectionProps.SelectTopicItems.TopicProps
                    && newItem is TopicSelectionProps.SelectTopicItems.TopicProps -> {
                oldItem.name == newItem.name
                        && oldItem.isSelected == newItem.isSelected
            }
            oldItem is TopicSelectionProps.SelectTopicItems.NoneProps && newItem is TopicSelectionProps.SelectTopicItems.NoneProps -> {
                oldItem.isSelected == newItem.isSelected
            }
            // The search row never counts as changed, so a new list never rebinds it; its text and
            // listener stay as they are.
            oldItem is TopicSelectionProps.SelectTopicItems.SearchProps
                    && newItem is TopicSelectionProps.SelectTopicItems.SearchProps -> true
            else -> false
        }
    }
)
