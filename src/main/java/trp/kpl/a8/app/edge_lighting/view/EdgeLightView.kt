/*
 * Custom view that draws an animated edge light by handing all drawing, sizing and setting changes
 * to a ChangeWallpaperManager built from the view's context. The setters without arguments reload
 * their values from stored preferences through the manager. The setters with arguments push the
 * given values straight through. Each onDraw schedules the next one about 30 ms later, so the view
 * keeps redrawing for as long as it is drawn.
 */
package trp.kpl.a8.app.edge_lighting.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import trp.kpl.a8.app.edge_lighting.view.manager.ChangeWallpaperManager

class EdgeLightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Created with the view, so the manager's first shape load from preferences starts before the
     * first layout or draw.
     */
    val changeManager = ChangeWallpaperManager(context)

    fun changeColors() = changeManager.changeColors()


    /**
     * No separate reload exists for speed, border size or radius, so all three no-argument setters
     * reapply speed, border size and both radii together from preferences.
     */
    fun changeSpeed() = changeManager.changeBorder()

    fun changeBorderSize() = changeManager.changeBorder()

    fun changeRadius() = changeManager.changeBorder()

    fun changeNotch() = changeManager.changeNotch()

    fun changeShape() = changeManager.changeShape()

    fun changeColors(colors: IntArray) = changeManager.changeColors(colors)

    fun changeSpeed(speed: Float) = changeManager.changeSpeed(speed)

    fun changeBorderSize(size: Float) = changeManager.changeBorderSize(size)

    fun changeRadius(top: Int, bottom: Int) = changeManager.changeRadius(top, bottom)

    fun changeTopRadius(top: Int) = changeManager.changeTopRadius(top)

    fun changeBottomRadius(bottom: Int) = changeManager.changeBottomRadius(bottom)

    fun enableDisableNotch(enabled: Boolean) = changeManager.enableDisableNotch(enabled)

    fun changeNotchWidth(notchWidth: Int) = changeManager.changeNotchWidth(notchWidth)

    fun changeNotchHeight(notchHeight: Int) = changeManager.changeNotchHeight(notchHeight)

    fun changeNotchTopRadius(topRadius: Int) = changeManager.changeNotchTopRadius(topRadius)

    fun changeNotchBottomRadius(bottomRadius: Int) =
        changeManager.changeNotchBottomRadius(bottomRadius)

    fun changeNotchBottomFullness(bottomFullness: Int) =
        changeManager.changeNotchBottomFullness(bottomFullness)

    fun changeShape(shape: String?) = changeManager.changeShape(shape)

    fun changeBorder() = changeManager.changeBorder()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        changeManager.onDraw(canvas)
        // Asks for the next frame 30 ms after this one; without it the animation would stop until
        // something else invalidated the view.
        postInvalidateDelayed(30)

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Passes the measured size so the manager can lay the border out to the view's full
        // dimensions.
        changeManager.onLayout(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

}
