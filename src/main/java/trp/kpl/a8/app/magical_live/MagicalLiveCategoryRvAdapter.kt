/*
 * Renders one row per MagicalLiveWallpaper category, made of a title and a horizontal RecyclerView
 * of that category's wallpapers. A ChooseMagicalLiveAdapter drives that inner list. A tap on an
 * inner tile is sent to the constructor's clickListener with both the category index and the tile
 * index, so the caller can find the wallpaper in the nested data.
 */
package trp.kpl.a8.app.magical_live

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import trp.kpl.a8.base.BaseAdapter
import trp.kpl.a8.databinding.ItemCategoryMagicalLiveBinding
import trp.kpl.a8.models.MagicalLiveWallpaper
import trp.kpl.a8.models.Wallpaper

class MagicalLiveCategoryRvAdapter(
    mContext: Context,
    private var selectedWallpaperId: String?,
    val clickListener: (wallpaper: Wallpaper, categoryPosition: Int, itemPosition: Int) -> Unit
) :
    BaseAdapter<MagicalLiveWallpaper, ItemCategoryMagicalLiveBinding, MagicalLiveCategoryRvAdapter.MagicalLiveCategoryRvViewHolder>(
        mContext
    ) {

    override fun getViewHolder(viewType: Int, parent: ViewGroup): MagicalLiveCategoryRvViewHolder {
        return MagicalLiveCategoryRvViewHolder(
            ItemCategoryMagicalLiveBinding.inflate(
                inflate,
                parent,
                false
            )
        )
    }

    inner class MagicalLiveCategoryRvViewHolder(binding: ItemCategoryMagicalLiveBinding) :
        BaseAdapter.ViewHolder<ItemCategoryMagicalLiveBinding>(binding) {

        private val txtCategory = binding.txtCategory
        private val rvHorizontalCategory = binding.rvHorizontalCategory
        override fun bindViews(position: Int) {
            val data = getItem(position)
            txtCategory.text = data.name

            // A new layout manager and a new inner adapter are made on every bind, so a recycled
            // row keeps no tiles or listener from the category it showed before.
            rvHorizontalCategory.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // selectedWallpaperId is passed on unchanged; the inner adapter picks the active tile
            // from stored preferences.
            val chooseMagicalLiveAdapter = ChooseMagicalLiveAdapter(context, selectedWallpaperId)
            chooseMagicalLiveAdapter.submit(data.wallpapers)
            // The inner adapter's position becomes itemPosition; the position captured here, the
            // category index, is passed as categoryPosition.
            chooseMagicalLiveAdapter.setOnItemClickWithPositionListener { wallpaper: Wallpaper, itemPosition: Int ->
                clickListener(wallpaper, position, itemPosition)
            }

            // The inner adapter is attached only after its data and listener are set. A tap on the
            // third tile of the second category then reaches clickListener as (wallpaper, 1, 2).
            rvHorizontalCategory.adapter = chooseMagicalLiveAdapter
        }
    }
}
