/*
 * Draws a progress ring in three layers each frame: a full gray track circle, a primary-coloured
 * arc whose sweep is proportional to percent, and the percent as centred text. updateProgress
 * stores a clamped value and invalidates. onDraw recomputes the ring bounds from the current width
 * and height on every draw, so a resize needs no extra handling.
 */
package trp.kpl.a8.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import trp.kpl.a8.R

/**
 * A ring that fills clockwise from the top with the percent (0 to 100) given to updateProgress,
 * with the rounded percent written in its middle.
 */
class PercentRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var percent = 0f

    /**
     * 6 dp converted to pixels; for example, at density 3 the stroke is 18 px wide.
     */
    private val strokeWidth = 6 * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@PercentRingView.strokeWidth
        color = ContextCompat.getColor(context, R.color.gray)
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@PercentRingView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
        color = ContextCompat.getColor(context, R.color.dialog_text)
    }

    private val ringBounds = RectF()

    fun updateProgress(percent: Float) {
        // Input outside 0 to 100 is clamped, so 130 draws as 100 and -5 as 0.
        this.percent = percent.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = strokeWidth / 2
        // A stroke is centred on its path, so the path is inset by half the stroke to keep the
        // whole line inside the view; an 18 px stroke insets 9 px on each side.
        ringBounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(ringBounds, 0f, 360f, false, trackPaint)
        // -90 degrees is the top of the circle. The sweep scales percent to degrees, so 25 gives a
        // 90-degree clockwise arc.
        canvas.drawArc(ringBounds, -90f, percent * 360f / 100f, false, progressPaint)
        // Centre the text vertically on its ascent and descent.
        val textY = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        // toInt drops the fraction, so 99.9 is shown as 99%.
        canvas.drawText("${percent.toInt()}%", width / 2f, textY, textPaint)
    }
}
