/*
 * Binds Wallpaper items to thumbnail cards and shows a check mark on the card whose imageUrl
 * matches the selected image path. Every holder is attached to the BackgroundImageSubject as it is
 * created. A pushed path arrives through update, is stored in the adapter-wide selectedImagePath,
 * and triggers a rebind of that holder's row. Taps reach the listener only after the thumbnail has
 * reported a successful load.
 */
package trp.kpl.a8.app.edge_lighting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import trp.kpl.a8.R
import trp.kpl.a8.app.edge_lighting.background_image_observe.BackgroundImageObserve
import trp.kpl.a8.app.edge_lighting.background_image_observe.BackgroundImageSubject
import trp.kpl.a8.base.BaseAdapterV2
import trp.kpl.a8.custom.CusImageView
import trp.kpl.a8.databinding.ItemEdgeWallpaperImageBinding
import trp.kpl.a8.extension.dp2px
import trp.kpl.a8.extension.gone
import trp.kpl.a8.extension.visible
import trp.kpl.a8.models.Wallpaper

@Suppress("unused", "MemberVisibilityCanBePrivate")
class BackgroundImageAdapter(
        private val mContext: Context,
        private val itemWidth: Int,
        private var selectedImagePath: String? = null,
        private val subject: BackgroundImageSubject,
        private val listener: BackgroundImageAdapterListener
) : BaseAdapterV2<Wallpaper>() {

    override fun getViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderV2 {
        val binding = ItemEdgeWallpaperImageBinding.inflate(LayoutInflater.from(mContext), parent, false)
        val viewHolder = ViewHolder(binding)
        subject.attach(viewHolder)
        return viewHolder
    }

    inner class ViewHolder(v: ItemEdgeWallpaperImageBinding) : BaseViewHolderV2(v.root), BackgroundImageObserve {

        private val imgBackgroundImage: CusImageView = v.imgBackgroundImage
        private val imgChecked: ImageView = v.imgChecked

        override fun bindView(item: Wallpaper, position: Int) {
            val params = imgBackgroundImage.layoutParams as ConstraintLayout.LayoutParams
            if (itemWidth > 0) params.width = itemWidth
            if (adapterPosition == items.size - 1) {
                params.marginEnd = 0 // last
            } else {
                params.marginEnd = mContext.resources.getDimensionPixelSize(R.dimen.edge_lighting_background_wallpaper_margin_end) // not last
            }
            // The match key is the file name after the last slash, with each "-" replaced by
            // "%2f". For example, a path ending in "/a-b.jpg" gives "a%2fb.jpg", which is then
            // searched for case-insensitively in imageUrl. A null path gives an empty key and no
            // check mark.
            val name = selectedImagePath?.let {
                val nameReadableForm = it.substring(it.lastIndexOf("/") + 1)
                nameReadableForm.replace("-", "%2f")
            }.orEmpty()
            if (name.isNotEmpty() && item.imageUrl.contains(name, true)) {
                imgChecked.visible()
            } else {
                imgChecked.gone()
            }
            imgBackgroundImage.layoutParams = params
            // The load callback records the outcome on the item itself, so the click handler below
            // ignores taps on thumbnails that did not load.
            imgBackgroundImage.displayEdgeBackgroundImage(item.imageSmall, mContext.dp2px(12f)) {
                item.loadSuccess = it
            }
            imgBackgroundImage.setOnClickListener {
                if (item.loadSuccess) listener.onItemWallpaperClicked(item, position)
            }
        }

        /**
         * Stores the path on the adapter, not the holder, so rows bound later also match against
         * it.
         */
        override fun update(selectedImagePath: String?) {
            this@BackgroundImageAdapter.selectedImagePath = selectedImagePath
            notifyItemChanged(adapterPosition)
        }
    }

    interface BackgroundImageAdapterListener{
        fun onItemWallpaperClicked(wallpaper: Wallpaper, position: Int)
    }
}
