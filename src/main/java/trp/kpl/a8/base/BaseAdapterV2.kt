/*
 * A RecyclerView adapter over a list of T: subclasses build holders in getViewHolder, and
 * onBindViewHolder passes the item at each position to that holder's bindView. resetItems swaps
 * the whole list and redraws every row.
 */
package trp.kpl.a8.base

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapterV2<T> : RecyclerView.Adapter<BaseAdapterV2<T>.BaseViewHolderV2>() {

    protected var items = listOf<T>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderV2 {
        return getViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolderV2, position: Int) {
        holder.bindView(items[position], position)
    }

    open fun resetItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    abstract fun getViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderV2

    /**
     * Inner, so bindView can take the adapter's own type T.
     */
    abstract inner class BaseViewHolderV2(v: View) : RecyclerView.ViewHolder(v) {

        abstract fun bindView(item: T, position: Int)
    }

}
