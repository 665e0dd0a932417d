/*
 * Lists edge background categories by name and marks as checked the one whose name equals
 * selectedCategory. A tap records that category, rebinds every row, and hands the category's
 * wallpapers and position to onItemClicked.
 */
package trp.kpl.a8.app.edge_lighting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import trp.kpl.a8.base.BaseAdapterV2
import trp.kpl.a8.databinding.ItemEdgeCategoryBinding
import trp.kpl.a8.models.EdgeBackgroundImage
import trp.kpl.a8.models.WallpaperRail

@Suppress("unused", "MemberVisibilityCanBePrivate")
class BackgroundImageCategoryAdapter(
        private val mContext: Context,
        private val onItemClicked: (categoryItem: List<WallpaperRail>, position: Int) -> Unit
) : BaseAdapterV2<EdgeBackgroundImage>() {
    /**
     * Starts empty, so no category is checked until one is tapped or updateSelectedCategory is
     * called. Matching is by exact name, so several categories sharing a name would all show as
     * checked.
     */
    private var selectedCategory = ""

    override fun getViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderV2 {
        val binding = ItemEdgeCategoryBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    fun updateSelectedCategory(name: String) {
        selectedCategory = name
        notifyDataSetChanged()
    }

    inner class ViewHolder(v: ItemEdgeCategoryBinding) : BaseViewHolderV2(v.root) {

        private val tvCategoryName = v.tvCategoryName

        override fun bindView(item: EdgeBackgroundImage, position: Int) {
            tvCategoryName.setText(item.name)
            tvCategoryName.setChecked(item.name == selectedCategory)
            tvCategoryName.setOnClickListener {
                updateSelectedCategory(item.name)
                onItemClicked(item.wallpapers, position)
            }
        }
    }
}
