/*
 * Draws an animated colour border around a view by stroking a rounded-rectangle path, which can
 * carry a notch, with a sweep gradient that turns a little further on every onDraw call. Settings
 * are read from AppPreManager at construction. onLayout must run with the view size before
 * anything shows, because it builds the path, its PathMeasure, the optional mask and the gradient.
 * When a shape bitmap is set, copies of it are stamped along the path into a full-view mask, and
 * onDraw keeps the gradient only where that mask is opaque. Each change method updates its fields
 * and then rebuilds the path and the mask using the stored size.
 */
package trp.kpl.a8.app.edge_lighting.callback_impl

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.SweepGradient
import kotlin.math.roundToInt

import trp.kpl.a8.app.edge_lighting.callback.EdgeLightingInterface
import trp.kpl.a8.data.local.AppPreManager
import trp.kpl.a8.models.EdgeColor
import trp.kpl.a8.util.Constant

/**
 * pref is read at construction and by loadColors, and is written back only in changeNotch.
 */
class EdgeLightingInterfaceImpl(private val pref: AppPreManager) : EdgeLightingInterface {
    private var paint: Paint
    private var path: Path = Path()
    private lateinit var colors: IntArray
    private lateinit var positions: FloatArray
    /**
     * Rotation in degrees; it grows by speed on each onDraw call and never wraps.
     */
    private var angle: Float = 0F
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Gap between gradient stops as a fraction of the full sweep; see initPositions.
     */
    private var distance = 1.0f / 6.0f
    private var shader: SweepGradient? = null
    private var maskShader: Shader? = null
    private var matrix: Matrix = Matrix()
    private var speed: Float = 0F
    private var borderSize = 0F
    /**
     * Full-view mask bitmap holding the stamped shapes, rebuilt by drawShapeInLine.
     */
    private var bitmapShape: Bitmap? = null
    /**
     * The shape scaled to the stroke width; it stays null until changeShape or changeSize has a
     * shape and a positive size.
     */
    private var scaledBorderBitmap: Bitmap? = null
    private var pathMeasure: PathMeasure? = null
    /**
     * Half the scaled shape's size, subtracted when stamping so that each copy is centred on its
     * path point.
     */
    private var centerX: Float = 0F
    private var centerY: Float = 0F
    /**
     * Inset of the path from the view edges. It starts at 12 and becomes half the stroke width
     * after changeSize.
     */
    private var padding = 0F
    override var topRadius = 0
    override var bottomRadius = 0
    /**
     * Unscaled shape from changeShape; while it is non-null, onDraw uses the masked stroke instead
     * of the plain one.
     */
    private var borderBitmap: Bitmap? = null
    private var enableNotch = false
    /**
     * Offset from the notch centre to the midpoint of each side curve, the mean of notchWidth and
     * notchBottomFullness with integer division.
     */
    private var notchCenter = 0
    private var notchHeight = 0
    private var notchWidth = 0
    private var notchBottomRadius = 0
    private var notchTopRadius = 0
    private var notchBottomFullness = 0
    /**
     * When true, drawLed puts the notch on the right edge instead of the top.
     */
    private var checkRotate = false

    init {
        this.enableNotch = pref.enableNotch
        this.notchWidth = pref.edgeNotchWidth
        this.notchBottomFullness = pref.edgeNotchBottomFullness
        // Example: width 100 and fullness 60 give a centre offset of 80.
        this.notchCenter = (notchWidth + notchBottomFullness) / 2
        this.notchHeight = pref.edgeNotchHeight
        this.notchBottomRadius = pref.edgeNotchBottomRadius
        this.notchTopRadius = pref.edgeNotchTopRadius
        // Fixed at 12 here; the stored border size does not change the inset until changeSize
        // runs.
        this.padding = 12.0f
        this.bottomRadius = pref.edgeBottomRadius
        this.topRadius = pref.edgeTopRadius
        this.speed = pref.edgeSpeed
        this.borderSize = pref.edgeBorderSize

        paint = Paint().apply {
            strokeWidth = borderSize
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.MITER
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }

        // Order matters: initPositions sizes positions from colors, which loadColors sets.
        loadColors()
        initPositions()
    }

    private fun loadColors() {
        val edgeColor = pref.selectedEdgeColor
        // Falls back to the default palette when no colour is stored.
        colors = edgeColor?.getColorIntArray() ?: EdgeColor.getDefaultColorIntArray()
    }

    /**
     * Spreads the stops distance apart, starting at half a gap and forcing the last stop to 1.
     * With 4 colours this gives 1/12, 0.25, about 0.417 and 1.0. With a single colour the first
     * branch wins, so its stop is 1/12.
     */
    private fun initPositions() {
        val size = colors.size
        positions = FloatArray(size)
        for (index in 0 until size) {
            if (index == 0) positions[0] = distance / 2
            else if (index == size - 1) positions[size - 1] = 1f
            else positions[index] = positions[index - 1] + distance
        }
    }

    /**
     * Builds a new gradient at once from the stored size, so the next onDraw shows the new
     * colours; the array is kept by reference.
     */
    override fun changeColors(colors: IntArray) {
        this.colors = colors
        initPositions()
        this.shader = SweepGradient(width / 2f, height / 2f, this.colors, positions)
    }

    /**
     * Each call advances angle by speed and rotates the gradient about the view centre, so speed
     * is degrees per frame. For example, speed 2 at 60 frames per second turns the sweep once
     * every 3 seconds. Before onLayout the path is empty, so nothing is drawn.
     */
    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        val mask = maskShader
        angle += speed
        matrix.setRotate(angle, (width / 2).toFloat(), (height / 2).toFloat())
        shader?.setLocalMatrix(matrix)
        // With no shape, the gradient is stroked at borderSize. With a shape but no mask yet, the
        // frame draws nothing.
        if (borderBitmap == null) {
            paint.shader = shader
            paint.strokeWidth = this.borderSize
            canvas.drawPath(path, paint)
        } else {
            if (this.bitmapShape != null && mask != null) {
                // DST_IN keeps the gradient only where the mask is opaque. maskShader exists only
                // after onLayout has set a width, and onLayout also creates shader.
                paint.shader = ComposeShader(shader!!, mask, PorterDuff.Mode.DST_IN)
                canvas.drawPath(this.path, paint)
            }
        }
    }

    /**
     * Order matters: drawShapeInLine needs the new size and the new PathMeasure, so the path is
     * rebuilt first; the gradient is then centred on the new size.
     */
    override fun onLayout(width: Int, height: Int) {
        this.width = width
        this.height = height
        drawPathLine(width, height)
        drawShapeInLine()
        shader = SweepGradient(width / 2f, height / 2f, colors, positions)
    }

    private fun drawPathLine(width: Int, height: Int) {
        path.reset()
        // Starts at the end of the top-left corner curve, one topRadius in from the left, and
        // traces clockwise.
        path.moveTo(topRadius + padding, padding)
        drawLed(width, height)
        path.close()
        // A new PathMeasure is needed because a PathMeasure does not see changes made to its path
        // after it was created.
        pathMeasure = PathMeasure(path, false)
    }

    /**
     * Both branches end 20 px past the start point along the top edge, so close() then draws back
     * over that stretch.
     */
    private fun drawLed(width: Int, height: Int) {
        if (!checkRotate) {
            // if enable notch
            if (enableNotch) {
                // middle-top
                path.lineTo(width / 2f - notchWidth - notchTopRadius, padding)
                // The notch is mirrored about width / 2, and its outer edge begins notchWidth +
                // notchTopRadius left of centre, e.g. 540 - 100 - 20 = 420 on a 1080 px view.
                // notchHeight / 2 is integer division, so a height of 31 gives 15.
                path.cubicTo(
                    width / 2f - notchWidth - notchTopRadius, padding,
                    width / 2f - notchWidth, padding,
                    width / 2f - notchCenter, padding + notchHeight / 2
                )
                // Lower half of the left wall, ending on the notch floor at depth notchHeight; its
                // control point sits on the floor, notchBottomFullness from centre.
                path.cubicTo(
                    width / 2f - notchCenter, padding + notchHeight / 2,
                    width / 2f - notchBottomFullness, padding + notchHeight,
                    width / 2f - notchBottomRadius, padding + notchHeight
                )
                // middle-bottom
                path.lineTo(width / 2f + notchBottomRadius, padding + notchHeight)
                // The right wall mirrors the left with + offsets and the points in reverse order.
                path.cubicTo(
                    width / 2f + notchBottomRadius, padding + notchHeight,
                    width / 2f + notchBottomFullness, padding + notchHeight,
                    width / 2f + notchCenter, padding + notchHeight / 2
                )
                path.cubicTo(
                    width / 2f + notchCenter, padding + notchHeight / 2,
                    width / 2f + notchWidth, padding,
                    width / 2f + notchWidth + notchTopRadius, padding
                )
                // Corner cubics put the middle control point on the view corner, so each radius
                // sets how far along the edges the curve reaches; 0 gives a square corner.
                path.lineTo(width - topRadius - padding, padding)
            } else path.lineTo(width - topRadius - padding, padding)
            // Top-Right corner
            path.cubicTo(width - topRadius - padding, padding, width - padding, padding, width - padding, topRadius + padding)
            // right-side
            path.lineTo(width - padding, height - padding - bottomRadius)
            // Bottom-Right corner
            path.cubicTo(
                width - padding,
                height - padding - bottomRadius,
                width - padding,
                height - padding,
                width - bottomRadius - padding,
                height - padding
            )
            // Bottom line
            path.lineTo(padding + bottomRadius, height - padding)
            // Bottom-Left corner
            path.cubicTo(
                padding + bottomRadius,
                height - padding,
                padding,
                height - padding,
                padding,
                height - padding - bottomRadius
            )
            // left-side
            path.lineTo(padding, padding + topRadius)
            // Top-Left corner
            path.cubicTo(
                padding, padding + topRadius,
                padding,
                padding,
                padding + topRadius,
                padding
            )
            // Connect to beginning
            path.lineTo(padding + topRadius + 20, padding)
            return
        }

        // Top line
        path.lineTo(width - topRadius - padding, padding)
        // Top-Right corner
        path.cubicTo(width - topRadius - padding, padding, width - padding, padding, width - padding, topRadius + padding)
        // if enable notch
        if (enableNotch) {
            // middle-right, outer half
            path.lineTo(width - padding, height / 2f - notchWidth - notchTopRadius)
            // In the rotated layout the same notch profile sits on the right edge: depth runs
            // inward along x by notchHeight, and y is mirrored about height / 2.
            path.cubicTo(
                width - padding, height / 2f - notchWidth - notchTopRadius,
                width - padding, height / 2f - notchWidth,
                width - padding - notchHeight / 2, height / 2f - notchCenter
            )
            path.cubicTo(
                width - padding - notchHeight / 2, height / 2f - notchCenter,
                width - padding - notchHeight, height / 2f - notchBottomFullness,
                width - padding - notchHeight, height / 2f - notchBottomRadius
            )
            // middle-right, inner half
            path.lineTo(width - padding - notchHeight, height / 2f + notchBottomRadius)
            path.cubicTo(
                width - padding - notchHeight, height / 2f + notchBottomRadius,
                width - padding - notchHeight, height / 2f + notchBottomFullness,
                width - padding - notchHeight / 2, height / 2f + notchCenter
            )
            path.cubicTo(
                width - padding - notchHeight / 2, height / 2f + notchCenter,
                width - padding, height / 2f + notchWidth,
                width - padding, height / 2f + notchWidth + notchTopRadius
            )
            path.lineTo(width - padding, height - padding - bottomRadius)
        } else path.lineTo(width - padding, height - padding - bottomRadius)
        // Bottom-Right corner
        path.cubicTo(
            width - padding,
            height - padding - bottomRadius,
            width - padding,
            height - padding,
            width - bottomRadius - padding,
            height - padding
        )
        // Bottom line
        path.lineTo(padding + bottomRadius, height - padding)
        // Bottom-Left corner
        path.cubicTo(
            padding + bottomRadius,
            height - padding,
            padding,
            height - padding,
            padding,
            height - padding - bottomRadius
        )
        // left-side
        path.lineTo(padding, padding + topRadius)
        // Top-Left corner
        path.cubicTo(
            padding, padding + topRadius,
            padding,
            padding,
            padding + topRadius,
            padding
        )
        // Connect to beginning
        path.lineTo(padding + topRadius + 20, padding)
    }

    private fun drawShapeInLine() {
        // The early returns keep the previous mask and maskShader.
        if (scaledBorderBitmap == null) return

        pathMeasure ?: return

        if (width <= 0 || height <= 0) return
        // The mask is a new bitmap the size of the view on each call; stamps that fall past its
        // edges are clipped.
        bitmapShape = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        Canvas(this.bitmapShape!!).apply {
            val spacingFactor = 1.6f
            // Copies are spaced 1.6 shape widths apart: a 24 px shape gives 38.4 px.
            var distanceNeededToDraw: Float = scaledBorderBitmap!!.width * spacingFactor


            var stampCount = pathMeasure!!.length

            // A 4000 px path with 38.4 px spacing gives 104.17, which is truncated to 104 stamps.
            stampCount /= distanceNeededToDraw

            val distance = distanceNeededToDraw
            // Samples fall at one spacing, two spacings and so on, so the last one is never beyond
            // the path length.
            var i = stampCount.toInt()

            var checkFirstElement = 0f
            val point = FloatArray(2)

            while (i > 0) {
                i -= 1
                pathMeasure!!.getPosTan(distanceNeededToDraw, point, null)
                distanceNeededToDraw += distance

                // The first stamp's x is remembered; if that x is exactly 0 it stays 0, and the
                // next stamp is taken as the first.
                if (checkFirstElement == 0f) {
                    checkFirstElement = point[0]
                } else if (i < 3) {
                    // skip the last shapes that would overlap the first one
                    if (checkFirstElement < point[0] + distance) {
                        // Example: first x 50, spacing 38.4 and a late stamp at x 20 give 50 <
                        // 58.4, so that stamp is skipped.
                        continue
                    }
                }

                // save and restore keep each translate relative to the origin rather than to the
                // previous stamp.
                this.save()
                this.translate(point[0] - centerX, point[1] - centerY)
                this.drawBitmap(scaledBorderBitmap!!, 0f, 0f, null)
                this.restore()
            }
            // CLAMP only matters past the bitmap's edges, and the bitmap already matches the view
            // size.
            if (bitmapShape != null) {
                maskShader = BitmapShader(bitmapShape!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }
        }
    }

    /**
     * CLEAR mode sets every pixel to transparent whatever its colour, erasing the previous frame's
     * border.
     */
    override fun resetCanvas(canvas: Canvas?) {
        if (canvas == null) return
        // save the clean state of the canvas
        canvas.save()
        // reset the canvas
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // restore the clean state
        canvas.restore()
    }

    /**
     * Applies one step at the new speed without storing it in angle. With angle 90 and spd 3 the
     * frame shows 93, and the next onDraw also reaches 93, so there is no jump.
     */
    override fun changeSpeed(spd: Float) {
        this.speed = spd
        matrix.setRotate(angle + spd, width / 2f, height / 2f)
        shader?.setLocalMatrix(matrix)
    }

    /**
     * padding becomes half the stroke, so the outer edge of the stroke lies on the view edge; size
     * 24 insets the path 12 px.
     */
    override fun changeSize(size: Float) {
        val bitmap = this.borderBitmap
        this.borderSize = size
        this.padding = size / 2F
        paint.strokeWidth = size
        // The path is rebuilt before the shape is rescaled, and drawShapeInLine runs last so it
        // uses both the new path and the new shape size.
        drawPathLine(this.width, this.height)
        // A zero or negative size keeps the previous scaled shape.
        if (size > 0.0F) {
            if (bitmap != null) {
                // Rounded, so size 24.6 gives a 25 px square.
                scaledBorderBitmap = Bitmap.createScaledBitmap(bitmap, size.roundToInt(), size.roundToInt(), false)
                centerX = scaledBorderBitmap!!.width / 2.0F
                centerY = scaledBorderBitmap!!.height / 2.0F
            }
        }
        drawShapeInLine()
    }

    /**
     * Before onLayout the stored size is 0, so only the path changes and drawShapeInLine returns
     * early.
     */
    override fun changeRadius(topRadius: Int, bottomRadius: Int) {
        this.topRadius = topRadius
        this.bottomRadius = bottomRadius
        drawPathLine(width, height)
        drawShapeInLine()
    }

    override fun enableDisableNotch(enabled: Boolean) {
        this.enableNotch = enabled
        drawPathLine(width, height)
        drawShapeInLine()
    }

    /**
     * The defaults are the current values, so callers pass only what changed. Which branch runs
     * depends on whether the width or the fullness moved.
     */
    fun changeNotch(
        notchWidth: Int = this.notchWidth,
        notchBottomFullness: Int = this.notchBottomFullness,
        notchHeight: Int = this.notchHeight,
        notchTopRadius: Int = this.notchTopRadius,
        notchBottomRadius: Int = this.notchBottomRadius
    ) {
        val distance = notchWidth - this.notchWidth
        val oldNotchBottomFullness = this.notchBottomFullness
        // Width change, for example from 100 to 120 with fullness 60: the fullness shifts by the
        // width change to 80 and is floored at 0. A requested fullness above the new width is set
        // to that width.
        if (this.notchWidth != notchWidth) {
            if (notchBottomFullness > notchWidth) this.notchBottomFullness = notchWidth
            else {
                this.notchBottomFullness += distance
                if (this.notchBottomFullness < 0) this.notchBottomFullness = 0
            }
            this.notchTopRadius = notchTopRadius
            this.notchBottomRadius = notchBottomRadius
            this.notchWidth = notchWidth
            this.notchHeight = notchHeight
            this.notchCenter = (notchWidth + this.notchBottomFullness) / 2
        } else if (oldNotchBottomFullness != notchBottomFullness) {
            // Fullness change with the same width: a rise to 80 from 60 stores 40, and a drop to
            // 40 stores the mean, 50. Both results are capped at MAX_NOTCH_BOTTOM_FULLNESS.
            if (oldNotchBottomFullness < notchBottomFullness) this.notchBottomFullness = notchBottomFullness / 2
            else this.notchBottomFullness = (oldNotchBottomFullness + notchBottomFullness) / 2
            if (this.notchBottomFullness > Constant.MAX_NOTCH_BOTTOM_FULLNESS) this.notchBottomFullness = Constant.MAX_NOTCH_BOTTOM_FULLNESS
            this.notchWidth = notchWidth
            this.notchTopRadius = notchTopRadius
            this.notchBottomRadius = notchBottomRadius
            this.notchCenter = (notchWidth + this.notchBottomFullness) / 2
            this.notchHeight = notchHeight
        } else {
            // Neither value changed, so all the values are stored as given.
            this.notchWidth = notchWidth
            this.notchTopRadius = notchTopRadius
            this.notchBottomRadius = notchBottomRadius
            this.notchCenter = (notchWidth + notchBottomFullness) / 2
            this.notchBottomFullness = notchBottomFullness
            this.notchHeight = notchHeight
        }
        // This persists the fullness applied above, so a new view starts with the same notch.
        pref.edgeNotchBottomFullness = this.notchBottomFullness
        drawPathLine(width, height)
        drawShapeInLine()
    }

    /**
     * Scales to the stroke width by truncation, so 24.6 gives 24 px. A null bitmap keeps the old
     * scaled shape, but onDraw goes back to the plain stroke because borderBitmap is null.
     */
    override fun changeShape(bitmap: Bitmap?) {
        this.borderBitmap = bitmap
        if (paint.strokeWidth > 0.0f) {
            if (bitmap != null) {
                scaledBorderBitmap = Bitmap.createScaledBitmap(bitmap, paint.strokeWidth.toInt(), paint.strokeWidth.toInt(), false)
                centerX = scaledBorderBitmap!!.width / 2.0F
                centerY = scaledBorderBitmap!!.height / 2.0F
            }
        }
        drawPathLine(width, height)
        drawShapeInLine()
    }

}
