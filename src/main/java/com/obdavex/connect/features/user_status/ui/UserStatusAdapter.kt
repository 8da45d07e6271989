/*
 * Shows a fixed list of status strings in a RecyclerView, one clickable row per string. Clicking a
 * row passes that row's string to the choose command given at construction.
 */
package com.obdavex.connect.features.user_status.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import kotlinx.android.synthetic.main.view_status_default_item.view.*

class UserStatusAdapter(
    private val items: List<String>,
    val choose: CommandWith<String>
) : RecyclerView.Adapter<UserStatusAdapter.StatusViewHolder>() {

    class StatusViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(
            status: String,
            choose: CommandWith<String>
        ) {
            view.status.text = status
            // The handler is set again on every bind, so a recycled holder reports the string it
            // now shows, not the one it was first bound to.
            view.status.click {
                choose.invoke(status)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        return StatusViewHolder(parent.inflate(R.layout.view_status_default_item))
    }

    // The count comes straight from the list given at construction, and the adapter never changes
    // that list or notifies of changes.
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        holder.bind(items[position], choose)
    }
}
