/*
 * Binds a flat list of Wallpaper items into image tiles and marks as active the tile whose imageId
 * equals the id stored under "active_magical_live_id" in preferences. A tap goes to the listener
 * set on the base adapter, and then the whole list is redrawn. Each tile then reads the stored id
 * again, so the marker shows any change the listener made.
 */
package trp.kpl.a8.app.magical_live

import android.content.Context
import android.view.ViewGroup
import com.google.gson.Gson
import trp.kpl.a8.base.BaseAdapter
import trp.kpl.a8.data.local.AppPreManager
import trp.kpl.a8.databinding.ItemChooseMagicalLiveBinding
import trp.kpl.a8.extension.gone
import trp.kpl.a8.extension.visible
import trp.kpl.a8.models.Wallpaper

class ChooseMagicalLiveAdapter(
    mContext: Context,
    private var selectedWallpaperId: String?
) :
    BaseAdapter<Wallpaper, ItemChooseMagicalLiveBinding, ChooseMagicalLiveAdapter.MagicalLiveViewHolder>(
        mContext
    ) {

    override fun getViewHolder(viewType: Int, parent: ViewGroup): MagicalLiveViewHolder {
        return MagicalLiveViewHolder(
            ItemChooseMagicalLiveBinding.inflate(
                inflate,
                parent,
                false
            )
        )
    }

    inner class MagicalLiveViewHolder(binding: ItemChooseMagicalLiveBinding) :
        BaseAdapter.ViewHolder<ItemChooseMagicalLiveBinding>(binding) {
        private val imgMagicalLive = binding.imgMagicalLive
        private val imgMagicalLiveActive = binding.imgMagicalLiveActive

        override fun bindViews(position: Int) {
            val data = getItem(position)
            imgMagicalLive.displayImage(data.imageUrl)

            // The stored id is read fresh on every bind rather than cached in the adapter.
            val activeMagicalId =
                AppPreManager(context, gson = Gson()).getString("active_magical_live_id")

            // A null stored id matches only a tile whose imageId is also null.
            if (activeMagicalId == data.imageId) {
                imgMagicalLiveActive.visible()
            } else {
                imgMagicalLiveActive.gone()
            }

            imgMagicalLive.setOnClickListener {
                onItemClickWithPositionListener?.invoke(data, position)
                // The listener runs first, and then every row rebinds, so the active marker
                // reflects what the listener changed.
                notifyDataSetChanged()
            }
        }
    }
}
