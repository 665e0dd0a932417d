/*
 * A compound button that inflates its own layout and shows text from the button_text attribute. It
 * also shows an optional lock or question-mark icon chosen by button_locked_type.
 * updateButtonType, which init also calls, changes the icon later.
 */
package trp.kpl.a8.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import trp.kpl.a8.R
import trp.kpl.a8.databinding.ViewEdgeActionButtonBinding
import trp.kpl.a8.extension.gone
import trp.kpl.a8.extension.visible

class EdgeActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val bd: ViewEdgeActionButtonBinding

    init {
        // Passing this as the root attaches the layout's children to this view, so bind(this)
        // finds them.
        LayoutInflater.from(context).inflate(R.layout.view_edge_action_button, this)
        bd = ViewEdgeActionButtonBinding.bind(this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EdgeActionButton)

        val buttonText = typedArray.getString(R.styleable.EdgeActionButton_button_text)
        val buttonLockedType = typedArray.getInt(R.styleable.EdgeActionButton_button_locked_type, ButtonType.NORMAL.value) //1: normal, 2: locked, 3: question mark

        bd.tvButtonText.text = buttonText
        updateButtonType(ButtonType.getType(buttonLockedType))
        // The TypedArray must not be used after recycle, so all values are read before this.
        typedArray.recycle()
    }

    fun updateButtonType(buttonType: ButtonType) {
        when (buttonType) {
            ButtonType.NORMAL -> {
                bd.imgType.gone()
            }
            ButtonType.LOCKED -> {
                bd.imgType.visible()
                bd.imgType.setImageResource(R.drawable.ic_lock_white)
            }
            ButtonType.QUESTION -> {
                bd.imgType.visible()
                bd.imgType.setImageResource(R.drawable.ic_question)
            }
        }
    }

    /**
     * value is the integer used by the button_locked_type attribute.
     */
    enum class ButtonType(val value: Int) {
        NORMAL(1),
        LOCKED(2),
        QUESTION(3);

        companion object {
            /**
             * Any value other than 2 or 3, including 1, 0 or 5, maps to NORMAL.
             */
            fun getType(value: Int) = when(value) {
                2 -> LOCKED
                3 -> QUESTION
                else -> NORMAL
            }
        }
    }
}
