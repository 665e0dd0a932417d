/*
 * Shows preset category names as checkable labels and checks the one whose name equals
 * selectedCategory. A tap marks that category as selected, rebinds every row and passes the
 * category's wallpapers to the listener. Categories are matched by name only, so two categories
 * with the same name would both show as checked.
 */
package trp.kpl.a8.app.edge_lighting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import trp.kpl.a8.base.BaseAdapterV2
import trp.kpl.a8.databinding.ItemEdgeCategoryBinding
import trp.kpl.a8.models.Preset
import trp.kpl.a8.models.Wallpaper

class PresetCategoryAdapter(
    private val mContext: Context,
    private val listener: PresetCategoryAdapterListener
    ) : BaseAdapterV2<Preset>() {

    private var selectedCategory = ""

    override fun getViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderV2 {
        return ViewHolder(
            ItemEdgeCategoryBinding.inflate(LayoutInflater.from(mContext), parent, false)
        )
    }

    fun updateSelectedCategory(categoryName: String) {
        selectedCategory = categoryName
        notifyDataSetChanged()
    }

    inner class ViewHolder(bd: ItemEdgeCategoryBinding) : BaseViewHolderV2(bd.root) {

        private val tvCategoryName = bd.tvCategoryName

        override fun bindView(item: Preset, position: Int) {
            tvCategoryName.text = item.name
            tvCategoryName.setChecked(item.name == selectedCategory)
            tvCategoryName.setOnClickListener {
                // Unlike a tap in the preset list, tapping the selected category again does not
                // clear it. The category is reselected and its wallpapers are reported again.
                updateSelectedCategory(item.name)
                listener.onPresetCategoryClicked(item.wallpapers, position)
            }
        }
    }

    interface PresetCategoryAdapterListener {
        fun onPresetCategoryClicked(wallpapers: List<Wallpaper>, position: Int)
    }
}
