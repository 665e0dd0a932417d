/*
 * Shows rails of background wallpapers, with each row holding a horizontal list backed by its own
 * BackgroundImageAdapter. Every inner adapter is given the same BackgroundImageSubject.
 * notifyChanged stores the new selected path for later binds and passes it through that subject to
 * rows already on screen, without rebinding the outer list. resetItems clears the subject before
 * new rails are loaded.
 */
package trp.kpl.a8.app.edge_lighting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import trp.kpl.a8.R
import trp.kpl.a8.app.edge_lighting.background_image_observe.BackgroundImageSubject
import trp.kpl.a8.base.BaseAdapterV2
import trp.kpl.a8.custom.CusLinearLayoutManager
import trp.kpl.a8.databinding.ItemEdgeListWallpaperImagesBinding
import trp.kpl.a8.models.WallpaperRail

class ListBackgroundImageAdapter(
    private val mContext: Context,
    private var selectedImagePath: String? = null,
    private val listener: BackgroundImageAdapter.BackgroundImageAdapterListener
    ) : BaseAdapterV2<WallpaperRail>() {

    companion object {
        const val BACKGROUND_WALLPAPER_COLUMN_COUNT = 4
    }

    /**
     * One instance for the whole adapter, handed to every inner adapter built in bindView.
     */
    private val subject = BackgroundImageSubject()

    fun notifyChanged(selectedImagePath: String?) {
        this.selectedImagePath = selectedImagePath
        subject.notifyChanged(selectedImagePath)
    }

    override fun resetItems(items: List<WallpaperRail>) {
        // The subject is cleared before the base reset, so the new rails start with an empty
        // subject.
        subject.clear()
        super.resetItems(items)
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderV2 {
        // The parent's measured width is read once, when the holder is created, and reused on
        // every later bind of that holder.
        return ViewHolder(
            ItemEdgeListWallpaperImagesBinding.inflate(LayoutInflater.from(mContext), parent, false),
            parent.measuredWidth
        )
    }

    inner class ViewHolder(
        v: ItemEdgeListWallpaperImagesBinding,
        private val parentWidth: Int
    ) : BaseViewHolderV2(v.root) {

        private lateinit var backgroundImageAdapter: BackgroundImageAdapter
        private val rvBackgroundImage = v.rvBackgroundImage

        override fun bindView(item: WallpaperRail, position: Int) {
            // Four columns have three gaps between them. With an 8 px margin, the gaps total 24
            // px.
            val totalMarginEnd = (mContext.resources.getDimensionPixelSize(R.dimen.edge_lighting_background_wallpaper_margin_end) * (BACKGROUND_WALLPAPER_COLUMN_COUNT - 1))
            // Integer division drops any remainder. With a 1080 px parent and 24 px of margins,
            // (1080 - 24) / 4 gives 264 px per wallpaper.
            val itemWallpaperWidth = ((parentWidth - totalMarginEnd) / BACKGROUND_WALLPAPER_COLUMN_COUNT)
            // Each bind builds a new inner adapter that is handed the one shared subject.
            backgroundImageAdapter = BackgroundImageAdapter(mContext, itemWallpaperWidth, selectedImagePath, subject,
                listener)

            rvBackgroundImage.layoutManager = CusLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false).apply {
                setCanScrollVertical(false)
            }

            rvBackgroundImage.adapter = backgroundImageAdapter

            // railsContent wins when both lists are set, and wallpapers is used only when
            // railsContent is null. If both are null, the new inner adapter stays empty.
            if (item.railsContent != null) {
                backgroundImageAdapter.resetItems(item.railsContent!!)
            } else if (item.wallpapers != null) {
                backgroundImageAdapter.resetItems(item.wallpapers!!)
            }
        }
    }
}
