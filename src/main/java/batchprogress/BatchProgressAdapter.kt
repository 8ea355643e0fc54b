/*
 * Shows batch progress entries as checkable text rows and forwards taps to an optional callback.
 * The adapter owns the item list and hands each entry, with the callback, to the holder, which
 * sets text, left icon and checked state. Editable rows toggle and report their new state;
 * read-only rows request details.
 */
package batchprogress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.white.ilzwp.R

class BatchProgressAdapter(@JvmField val isEditable: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {

    interface Callback {
        fun onItemAction(show: Boolean, name: String)
        fun onItemDetail(position: Int, name: String, image: Int, link: String)
    }

    @JvmField
    var items = ArrayList<BatchProgressModel>(0)

    @JvmField
    var callback: Callback? = null

    override fun getItemCount(): Int = items.size

    /**
     * Copies into the existing list instead of keeping the caller's list, then redraws every row.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        holder.bind(items[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_batch_item, parent, false)
        return BatchProgressViewHolder(view, isEditable)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}

class BatchProgressViewHolder(view: View, private val isEditable: Boolean) : RecyclerView.ViewHolder(view) {

    /**
     * The inflated layout root must be a CheckedTextView, or this cast throws.
     */
    private val row = itemView as CheckedTextView

    init {
        if (!isEditable) row.checkMarkDrawable = null
    }

    fun bind(item: BatchProgressModel, callback: BatchProgressAdapter.Callback?) {
        row.text = item.name
        row.setCompoundDrawablesWithIntrinsicBounds(item.image, 0, 0, 0)
        row.isChecked = item.show
        // Rows bound before setCallback get no listener until they are rebound.
        if (callback != null) row.setOnClickListener {
            if (isEditable) {
                // Toggling first makes onItemAction receive the state after the tap, so an
                // unchecked row reports true.
                row.toggle()
                callback.onItemAction(row.isChecked, item.name)
            } else {
                // The position is read at tap time, so it reflects where the row currently sits.
                callback.onItemDetail(bindingAdapterPosition, item.name, item.image, item.link)
            }
        }
    }
}
