/*
 * Base RecyclerView adapter over the list in dataList. The item count is the list size, and
 * creating a view holder is delegated to getViewHolder with the view type. Binding passes only the
 * position to the holder's bindViews, so holders fetch their item through getItem. The two click
 * listeners are only stored here for subclasses to invoke.
 */
package trp.kpl.a8.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, VB : ViewBinding, VH : BaseAdapter.ViewHolder<VB>>(val context: Context) : RecyclerView.Adapter<VH>() {
    protected var onItemClickListener: ((T) -> Unit)? = null
    protected var onItemClickWithPositionListener: ((T, Int) -> Unit)? = null
    internal val inflate: LayoutInflater = LayoutInflater.from(context)

    var dataList: List<T> = ArrayList()

    abstract fun getViewHolder(type: Int, parent: ViewGroup): VH

    @SuppressLint("NotifyDataSetChanged")
    internal fun submit(list: List<T>) {
        dataList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindViews(position)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return getViewHolder(viewType, parent)
    }

    internal fun setOnItemClickListener(onItemClickListener: (T) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    internal fun setOnItemClickWithPositionListener(onItemClickWithPositionListener: (T, Int) -> Unit) {
        this.onItemClickWithPositionListener = onItemClickWithPositionListener
    }

    abstract class ViewHolder<VB : ViewBinding>(binding: VB) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bindViews(position: Int)
    }

    /**
     * Indexes dataList directly, so a position outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    protected fun getItem(position: Int): T {
        return dataList[position]
    }
}
