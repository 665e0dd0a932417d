/*
 * Shows preset wallpapers as a single choice that can be toggled off. Only the preset whose
 * imageId equals checkedPresetId shows the check mark and border. Tapping an unchecked preset
 * calls onPresetEnabled and makes it the checked one. Tapping the checked preset calls
 * onPresetDisabled and clears the id. Every change rebinds the whole list.
 */
package trp.kpl.a8.app.edge_lighting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import trp.kpl.a8.base.BaseAdapterV2
import trp.kpl.a8.databinding.ItemPresetBinding
import trp.kpl.a8.extension.gone
import trp.kpl.a8.extension.visible
import trp.kpl.a8.models.Wallpaper

class PresetAdapter(
    private val mContext: Context,
    private val listener: PresetAdapterListener
    ) : BaseAdapterV2<Wallpaper>() {

    private var checkedPresetId = ""

    override fun getViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderV2 {
        return ViewHolder(
            ItemPresetBinding.inflate(LayoutInflater.from(mContext), parent, false)
        )
    }

    fun getCheckedPresetId() = checkedPresetId

    /**
     * Setting the id from outside rebinds the list but calls no listener method, unlike a tap.
     */
    fun setCheckPresetId(id: String) {
        checkedPresetId = id
        notifyDataSetChanged()
    }

    inner class ViewHolder(bd: ItemPresetBinding) : BaseViewHolderV2(bd.root) {

        private val imgPreset = bd.imgPreset
        private val imgChecked = bd.imgChecked
        private val viewBorder = bd.viewBorder

        override fun bindView(item: Wallpaper, position: Int) {
            imgPreset.displayPresetImage(item.imageUrl)
            if (checkedPresetId == item.imageId) {
                imgChecked.visible()
                viewBorder.visible()
            } else {
                imgChecked.gone()
                viewBorder.gone()
            }

            imgPreset.setOnClickListener {
                // The toggle is decided by the check icon's visibility, which this bind set from
                // checkedPresetId. The listener is called before the id changes.
                if (imgChecked.visibility != View.VISIBLE) {
                    listener.onPresetEnabled(item, position)
                    setCheckPresetId(item.imageId)
                } else {
                    listener.onPresetDisabled()
                    setCheckPresetId("")
                }
            }
        }
    }

    interface PresetAdapterListener {
        fun onPresetEnabled(wallpaper: Wallpaper, position: Int)
        fun onPresetDisabled()
    }
}
