/*
 * Shows a list of edge colours and puts a check icon on the one whose imageId matches
 * selectedColorId. Taps on any other colour go to the base adapter's position listener. The
 * selection is held in a single field, and updateSelectedColor replaces it and rebinds every row
 * so the check moves to the new id.
 */
package trp.kpl.a8.app.edge_lighting.adapter

import android.content.Context
import android.view.ViewGroup

import trp.kpl.a8.base.BaseAdapter
import trp.kpl.a8.databinding.ItemChooseColorBinding
import trp.kpl.a8.extension.gone
import trp.kpl.a8.extension.visible
import trp.kpl.a8.models.EdgeColor

class ChooseColorAdapter(mContext: Context, private var selectedColorId: String?) :
    BaseAdapter<EdgeColor, ItemChooseColorBinding, ChooseColorAdapter.EdgeColorViewHolder>(mContext) {

    fun updateSelectedColor(colorId: String?) {
        selectedColorId = colorId
        notifyDataSetChanged()
    }

    override fun getViewHolder(viewType: Int, parent: ViewGroup): EdgeColorViewHolder {
        return EdgeColorViewHolder(ItemChooseColorBinding.inflate(inflate, parent, false))
    }

    inner class EdgeColorViewHolder(binding: ItemChooseColorBinding) :
        ViewHolder<ItemChooseColorBinding>(binding) {

        private val imgChecked = binding.imgChecked
        private val imgColor = binding.imgColor

        override fun bindViews(position: Int) {
            val color = getItem(position)
            imgColor.displayGradientColor(color.imageUrl)
            if (selectedColorId == color.imageId) {
                imgChecked.visible()
            } else {
                imgChecked.gone()
            }

            imgColor.setOnClickListener {
                // Tapping the colour that is already selected does nothing. A tap does not change
                // the selection itself, so the caller must call updateSelectedColor for the check
                // to move.
                if (selectedColorId == color.imageId) return@setOnClickListener
                onItemClickWithPositionListener?.invoke(color, position)
            }
        }
    }
}
