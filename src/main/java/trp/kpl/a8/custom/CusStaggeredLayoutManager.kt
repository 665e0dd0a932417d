/*
 * A staggered grid layout manager whose scrolling can be switched off per axis at run time through
 * two flags.
 */
package trp.kpl.a8.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class CusStaggeredLayoutManager : StaggeredGridLayoutManager {
    var canScrollVertical : Boolean = true

    var canScrollHorizontal : Boolean = true

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(
        spanCount: Int,
        orientation: Int
    ) : super(spanCount, orientation)

    /**
     * Both the flag and the base check must be true. A flag set to true therefore never enables
     * scrolling on the axis the orientation does not scroll.
     */
    override fun canScrollVertically(): Boolean {
        return canScrollVertical && super.canScrollVertically()
    }

    override fun canScrollHorizontally(): Boolean {
        return canScrollHorizontal && super.canScrollHorizontally()
    }

}
