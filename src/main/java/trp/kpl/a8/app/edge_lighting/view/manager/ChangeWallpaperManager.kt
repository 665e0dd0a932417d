/*
 * Links stored edge-lighting settings to the drawing code by reading values from AppPreManager and
 * forwarding them to an EdgeLightingInterfaceImpl built on the same preference store. The methods
 * without arguments reload a group of settings from preferences. The methods with arguments apply
 * one given value at once. Shape changes may load an image asynchronously through Glide, so the
 * bitmap can arrive after earlier draws have already used the default shape. Draw and layout calls
 * pass straight through to the same implementation.
 */
package trp.kpl.a8.app.edge_lighting.view.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import trp.kpl.a8.app.edge_lighting.callback_impl.EdgeLightingInterfaceImpl
import trp.kpl.a8.data.local.AppPreManager
import trp.kpl.a8.extension.isScreenLocked
import trp.kpl.a8.models.EdgeColor

class ChangeWallpaperManager(private val mContext: Context) {

    private val pref = AppPreManager(mContext, Gson())
    /**
     * Receives the same preference instance as this class, so both read one store.
     */
    private val animate = EdgeLightingInterfaceImpl(pref)

    /**
     * Applies the stored shape as soon as the manager exists, before the owning view lays out or
     * draws.
     */
    init {
        changeShape()
    }

    fun changeColors() {
        val edgeColor = pref.selectedEdgeColor
        // When no edge color has been saved, the built-in default color array is used instead.
        changeColors(edgeColor?.getColorIntArray() ?: EdgeColor.getDefaultColorIntArray())
    }

    fun changeBorder() {
        val edgeSpeed = pref.edgeSpeed
        // The lock screen has its own border size. The lock state at the moment of this call
        // decides which size applies, and the choice is made again only when changeBorder runs.
        val size =
            if (mContext.isScreenLocked()) pref.edgeBorderSizeLockScreen else pref.edgeBorderSize
        val topRadius = pref.edgeTopRadius
        val bottomRadius = pref.edgeBottomRadius
        changeSpeed(edgeSpeed)
        changeBorderSize(size)
        changeRadius(topRadius, bottomRadius)
    }

    fun changeNotch() {
        val enableNotch = pref.enableNotch
        val edgeNotchWidth = pref.edgeNotchWidth
        val edgeNotchTopRadius = pref.edgeNotchTopRadius
        val edgeNotchBottomRadius = pref.edgeNotchBottomRadius
        val edgeNotchBottomFullness = pref.edgeNotchBottomFullness
        val edgeNotchHeight = pref.edgeNotchHeight
        // Sets the notch on or off first, then passes all five stored notch dimensions in a single
        // call so they change together.
        enableDisableNotch(enableNotch)
        animate.changeNotch(
            edgeNotchWidth,
            edgeNotchBottomFullness,
            edgeNotchHeight,
            edgeNotchTopRadius,
            edgeNotchBottomRadius
        )
    }

    fun changeShape() {
        // Reads the stored "border_type" value; the overload below turns null into the default
        // shape and loads any other value as an image.
        changeShape(pref.getString("border_type"))
    }


    fun changeSpeed(speed: Float) = animate.changeSpeed(speed)

    fun changeBorderSize(size: Float) = animate.changeSize(size)

    fun changeRadius(top: Int, bottom: Int) = animate.changeRadius(top, bottom)

    /**
     * Passes only the top radius, so the bottom argument takes the implementation's default value.
     */
    fun changeTopRadius(top: Int) = animate.changeRadius(top)

    fun changeBottomRadius(bottom: Int) = animate.changeRadius(bottomRadius = bottom)

    fun changeColors(colors: IntArray) = animate.changeColors(colors)

    fun enableDisableNotch(enabled: Boolean) = animate.enableDisableNotch(enabled)

    /**
     * Each single-value notch setter names just one argument, so the other notch parameters take
     * the implementation's defaults.
     */
    fun changeNotchWidth(notchWidth: Int) = animate.changeNotch(notchWidth = notchWidth)

    fun changeNotchHeight(notchHeight: Int) = animate.changeNotch(notchHeight = notchHeight)

    fun changeNotchTopRadius(topRadius: Int) = animate.changeNotch(notchTopRadius = topRadius)

    fun changeNotchBottomRadius(bottomRadius: Int) =
        animate.changeNotch(notchBottomRadius = bottomRadius)

    fun changeNotchBottomFullness(bottomFullness: Int) =
        animate.changeNotch(notchBottomFullness = bottomFullness)

    /**
     * A null shape skips loading and resets to the default shape; any other string is loaded by
     * Glide as a bitmap and applied once it is ready.
     */
    fun changeShape(shape: String?) {
        if (shape == null) {
            animate.changeShape()
        } else {
            try {
                Glide.with(mContext)
                    .asBitmap()
                    .load(shape)
                    .into(object : CustomTarget<Bitmap>() {
                        // Runs later, when the load succeeds, so the drawn shape changes only
                        // after the image has been decoded.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            animate.changeShape(resource)
                        }

                        // A failed load falls back to the default shape instead of keeping the
                        // previous one.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            animate.changeShape()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                    })
            } catch (e: Exception) {
                // Exceptions thrown while starting the request are logged and also fall back to
                // the default shape. Failures after the request has started arrive through
                // onLoadFailed instead.
                e.printStackTrace()
                animate.changeShape()
            }
        }
    }

    fun onDraw(canvas: Canvas) = animate.onDraw(canvas)

    fun onLayout(width: Int, height: Int) = animate.onLayout(width, height)

}
