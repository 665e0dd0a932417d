/*
 * A checkable category chip with a fixed background that sets its text colour each time its
 * checked state changes.
 */
package trp.kpl.a8.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import trp.kpl.a8.R

class EdgeCategoryTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatCheckedTextView(context, attrs) {

    init {
        // Runs after the superclass has applied XML attributes, so it replaces any background
        // given there.
        setBackgroundResource(R.drawable.edge_category_bg)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)

        // Checked text uses the app's white colour resource, and unchecked text uses the platform
        // Color.WHITE constant.
        if (checked) {
            setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            setTextColor(Color.WHITE)
        }

    }
}
