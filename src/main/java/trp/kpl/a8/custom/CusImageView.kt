/*
 * An ImageView that loads any Glide model into itself in a few preset styles. Each method starts a
 * request tied to this view through Glide.with(this), so a new call on the same view replaces the
 * earlier request. The methods differ only in transformations, and the edge background variant
 * also reports through a callback whether loading succeeded.
 */
package trp.kpl.a8.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class CusImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * RoundedCorners radii here and below are in pixels.
     */
    fun displayImage(image: Any?) {
        val requestOptions = RequestOptions()
            .transform(CenterInside(), RoundedCorners(10))
        Glide.with(this)
            .load(image)
            .apply(requestOptions)
            .centerCrop()
            .into(this)
    }

    fun displayBorderTypeImage(image: Any?) {
        Glide.with(this)
            .load(image)
            .into(this)
    }

    fun displayPresetImage(image: Any?) {
        Glide.with(this)
            .load(image)
            .transform(RoundedCorners(16))
            .into(this)
    }

    /**
     * A 1-pixel corner radius keeps gradient swatches almost square.
     */
    fun displayGradientColor(image: Any?) {
        val requestOptions = RequestOptions()
            .transform(CenterInside(), RoundedCorners(1))

        Glide.with(this)
            .load(image)
            .apply(requestOptions)
            .into(this)
    }

    /**
     * Unlike the other methods, image is non-null. The radius defaults to 12 pixels, and loaded
     * receives false on failure and true once the drawable is ready.
     */
    fun displayEdgeBackgroundImage(
        image: Any,
        radius: Int = 12,
        loaded: (Boolean) -> Unit
    ) {
        Glide.with(this)
            .load(image)
            .transform(
                CenterCrop(),
                RoundedCorners(radius)
            ).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    loaded(false)
                    // Returning false lets Glide go on with its default handling, so the target
                    // still gets the error or the loaded drawable.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    loaded(true)
                    // The callback runs before the drawable is set on this view.
                    return false
                }
            })
            .into(this)
    }
}
