/*
 * A LinearLayoutManager whose vertical and horizontal scrolling can each be switched off at
 * runtime. Each flag is combined with the base answer, so turning a flag on never allows scrolling
 * along an axis the orientation forbids.
 */
package trp.kpl.a8.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Scrolling can be turned off per axis, as in CusStaggeredLayoutManager.
 */
class CusLinearLayoutManager : LinearLayoutManager {
    /**
     * Both flags start true, so the manager behaves like a plain LinearLayoutManager until a
     * setter is called.
     */
    private var canScrollVertical: Boolean = true

    private var canScrollHorizontal: Boolean = true

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) :
            super(context, orientation, reverseLayout)

    fun setCanScrollVertical(canScroll: Boolean) {
        canScrollVertical = canScroll
    }

    fun setCanScrollHorizontal(canScroll: Boolean) {
        canScrollHorizontal = canScroll
    }

    override fun canScrollVertically(): Boolean {
        // Both must hold; for example, a horizontal list reports false here whatever the flag
        // says.
        return canScrollVertical && super.canScrollVertically()
    }

    override fun canScrollHorizontally(): Boolean {
        return canScrollHorizontal && super.canScrollHorizontally()
    }
}
