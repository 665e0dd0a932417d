package trp.kpl.a8.app.edge_lighting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import trp.kpl.a8.R
import trp.kpl.a8.base.BaseAdapterV2
import trp.kpl.a8.custom.CusImageView
import trp.kpl.a8.databinding.ItemBorderTypeBinding
import trp.kpl.a8.extension.dp2px

@Suppress("PrivatePropertyName", "MemberVisibilityCanBePrivate")
class BorderTypeAdapter(
    private val mContext: Context,
    private val listener: (borderType: String?, position: Int) -> Unit
) : BaseAdapterV2<String>() {

    /**
     * This is compared against the full URL built in bindView, not the raw item string, so callers
     * of updateSelectedBorderType must pass that URL form to highlight an item.
     */
    private var selectedBorderType: String? = null
    private var TYPE_DEFAULT = 0
    private val TYPE_BORDER = 1

    override fun getViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderV2 {
        val binding = ItemBorderTypeBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return if (viewType == TYPE_DEFAULT) {
            DefaultViewHolder(binding)
        } else {
            ViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_DEFAULT else TYPE_BORDER
    }

    fun updateSelectedBorderType(borderType: String? = null) {
        selectedBorderType = borderType
        notifyDataSetChanged()
    }

    private inner class ViewHolder(v: ItemBorderTypeBinding) : BaseViewHolderV2(v.root) {
        private val imgBorder: CusImageView = v.imgBorderType
        private val vContainer: ConstraintLayout = v.vContainer

        override fun bindView(item: String, position: Int) {
            val imgPath = "file:///android_asset/${item}"
            imgBorder.displayBorderTypeImage(imgPath)
            val params = vContainer.layoutParams as ConstraintLayout.LayoutParams
            // Margins cycle by position: position 4 gives 4 % 3 = 1, the middle pattern with 3dp
            // on both sides. Positions 3, 6 and so on take the same margins as the default tile at
            // 0.
            when (adapterPosition % 3) {
                0 -> params.setMargins(0, mContext.dp2px(8f), mContext.dp2px(6f), 0) // for 1st item
                1 -> params.setMargins(mContext.dp2px(3f), mContext.dp2px(8f), mContext.dp2px(3f), 0) // for 2nd item
                else -> params.setMargins(mContext.dp2px(6f), mContext.dp2px(8f), 0, 0) // for 3rd item
            }
            vContainer.layoutParams = params
            if (selectedBorderType == imgPath) {
                vContainer.setBackgroundResource(R.drawable.edge_border_type_selected_bg)
            } else {
                vContainer.setBackgroundResource(R.drawable.edge_border_type_unselect_bg)
            }
            imgBorder.setOnClickListener {
                listener(imgPath, position)
                updateSelectedBorderType(imgPath)
            }
        }
    }

    private inner class DefaultViewHolder(v: ItemBorderTypeBinding) : BaseViewHolderV2(v.root) {
        private val imgBorder: CusImageView = v.imgBorderType
        private val vContainer: ConstraintLayout = v.vContainer

        override fun bindView(item: String, position: Int) {
            // The item string at position 0 is not used, because this tile always shows the
            // built-in default icon.
            imgBorder.setImageResource(R.drawable.ic_options_default)
            val params = vContainer.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, mContext.dp2px(8f), mContext.dp2px(6f), 0) // for 1st item
            vContainer.layoutParams = params
            if (selectedBorderType == null) {
                vContainer.setBackgroundResource(R.drawable.edge_border_type_selected_bg)
            } else {
                vContainer.setBackgroundResource(R.drawable.edge_border_type_unselect_bg)
            }
            imgBorder.setOnClickListener {
                listener(null, position)
                updateSelectedBorderType(null)
            }
        }
    }
}
