/*
 * Contract for a border-light renderer: onLayout sets the size, onDraw paints each frame, and the
 * change methods adjust colours, speed, size, radii, notch and shape.
 */
package trp.kpl.a8.app.edge_lighting.callback

import android.graphics.Bitmap
import android.graphics.Canvas

interface EdgeLightingInterface {
    var topRadius: Int
    var bottomRadius: Int

    fun onDraw(canvas: Canvas?)
    fun onLayout(width: Int, height: Int)
    fun resetCanvas(canvas: Canvas?)
    fun changeColors(colors: IntArray)
    fun changeSpeed(spd: Float)
    fun changeSize(size: Float)
    fun changeRadius(topRadius: Int = this.topRadius, bottomRadius: Int = this.bottomRadius)
    fun enableDisableNotch(enabled: Boolean)
    fun changeShape(bitmap: Bitmap? = null)
}
