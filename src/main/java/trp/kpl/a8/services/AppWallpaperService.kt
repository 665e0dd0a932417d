/*
 * Runs a live wallpaper whose engine redraws on a main-thread Handler every 5 ms while visible: it
 * paints the background image scaled to the surface, or clears to transparent, and then lets
 * ChangeWallpaperManager draw on top. The background bitmap is loaded asynchronously with Glide
 * from the path in AppPreManager. Edge-change broadcasts are forwarded to the manager, and screen
 * on, off and user-present broadcasts re-apply the border. onCreate must build changeManager and
 * register both receivers before surface callbacks and draws use them. onDestroy cancels every
 * pending callback and unregisters the receivers.
 */
package trp.kpl.a8.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import trp.kpl.a8.app.edge_lighting.view.manager.ChangeWallpaperManager
import trp.kpl.a8.data.local.AppPreManager
import trp.kpl.a8.util.BroadcastAction

class AppWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine {
        return MyWallpaperEngine()
    }

    private inner class MyWallpaperEngine : Engine() {
        private var holder: SurfaceHolder? = null
        private var visible = false
        /**
         * Main-looper handler, so draws, receivers and Glide callbacks all share the fields below
         * on one thread.
         */
        private val handle = Handler(Looper.getMainLooper())
        /**
         * An exception from draw is logged but stops the loop, because the re-post at the end of
         * draw is skipped; it restarts on the next visible callback.
         */
        private var drawRunnable: Runnable = Runnable {
            try {
                draw()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * When null, draw clears the canvas instead of painting an image.
         */
        private var bitmap: Bitmap? = null
        /**
         * Last surface size, used as the draw destination rect and as the Glide decode size.
         */
        private var width: Int = 0
        private var height: Int = 0

        private lateinit var changeManager: ChangeWallpaperManager

        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible
            if (visible) {
                handle.post(drawRunnable)
            } else {
                // Passing null removes every pending runnable on this handler, which ends the
                // redraw loop until the wallpaper is visible again.
                handle.removeCallbacksAndMessages(null)
            }
        }

        override fun onSurfaceChanged(
            holder: SurfaceHolder?,
            format: Int,
            width: Int,
            height: Int
        ) {
            this.width = width
            this.height = height
            // Passes the new surface size to the manager so its layout matches the canvas.
            changeManager.onLayout(width, height)

            super.onSurfaceChanged(holder, format, width, height)
        }

        private val screenOnOffStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Any of the three screen actions re-applies the border in the same way.
                if (intent?.action == null) return
                changeManager.changeBorder()
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)

            handle.removeCallbacksAndMessages(null)

        }

        private val edgeChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A missing action ends handling; actions not listed below are ignored.
                val action = intent?.action ?: return
                when (action) {
                    BroadcastAction.CHANGE_SHAPE.value -> {
                        changeManager.changeShape()
                    }
                    BroadcastAction.CHANGE_BACKGROUND.value -> {
                        val path =
                            AppPreManager(this@AppWallpaperService, Gson()).edgeBackgroundImage
                        // A cleared preference drops the current image, so the next frame is
                        // cleared to transparent.
                        if (path == null) {
                            bitmap = null
                            return
                        }
                        loadBitmap((path))
                    }

                    BroadcastAction.CHANGE_BORDER.value -> {
                        changeManager.changeBorder()
                    }

                    BroadcastAction.CHANGE_NOTCH.value -> {
                        changeManager.changeNotch()
                    }
                    BroadcastAction.CHANGE_NOTCH_WIDTH.value -> {
                        // A missing "change_value" extra is read as 0.
                        val value = intent.getIntExtra("change_value", 0)
                        changeManager.changeNotchWidth(value)
                    }

                    BroadcastAction.CHANGE_NOTCH_HEIGHT.value -> {
                        val value = intent.getIntExtra("change_value", 0)
                        changeManager.changeNotchHeight(value)
                    }

                    BroadcastAction.CHANGE_COLORS.value -> {
                        changeManager.changeColors()
                    }
                }
            }
        }

        /**
         * The background load starts before changeManager exists; this is allowed because
         * loadBitmap only writes bitmap.
         */
        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            holder = surfaceHolder

            val path =
                AppPreManager(this@AppWallpaperService, Gson()).edgeBackgroundImage
            if (path != null) {
                loadBitmap(path)
            }
            changeManager = ChangeWallpaperManager(this@AppWallpaperService)

            val screenFilter = IntentFilter()
            screenFilter.addAction(Intent.ACTION_SCREEN_ON)
            screenFilter.addAction(Intent.ACTION_SCREEN_OFF)
            screenFilter.addAction(Intent.ACTION_USER_PRESENT)
            this@AppWallpaperService.registerReceiver(screenOnOffStateReceiver, screenFilter)


            val edgeChangeFilter = IntentFilter()
            edgeChangeFilter.addAction(BroadcastAction.CHANGE_SHAPE.value)
            edgeChangeFilter.addAction(BroadcastAction.CHANGE_BACKGROUND.value)
            edgeChangeFilter.addAction(BroadcastAction.CHANGE_BORDER.value)
            edgeChangeFilter.addAction(BroadcastAction.CHANGE_NOTCH.value)
            edgeChangeFilter.addAction(BroadcastAction.CHANGE_NOTCH_WIDTH.value)
            edgeChangeFilter.addAction(BroadcastAction.CHANGE_NOTCH_HEIGHT.value)
            edgeChangeFilter.addAction(BroadcastAction.CHANGE_COLORS.value)

            this@AppWallpaperService.registerReceiver(edgeChangeReceiver, edgeChangeFilter)


            // The first frame waits 150 ms; after that, draw schedules each following frame
            // itself.
            handle.postDelayed(drawRunnable, 150)
        }

        override fun onDestroy() {
            super.onDestroy()
            handle.removeCallbacksAndMessages(null)
            // Both receivers are registered in onCreate, so they are unregistered together here.
            this@AppWallpaperService.unregisterReceiver(edgeChangeReceiver)
            this@AppWallpaperService.unregisterReceiver(screenOnOffStateReceiver)
        }

        /**
         * Returns without re-posting when hidden or when no canvas can be locked, so the loop
         * stops until onVisibilityChanged posts it again.
         */
        private fun draw() {
            if (!visible) return
            val canvas = holder?.lockCanvas() ?: return
            canvas.save()

            if (bitmap != null) {
                // A null source rect draws the whole bitmap, stretched to fit a 0,0 to
                // width,height destination.
                canvas.drawBitmap(
                    bitmap!!,
                    null,
                    Rect(0, 0, width, height),
                    null
                )
            } else {
                // Colour 0 with CLEAR sets every pixel to transparent.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR)
            }

            changeManager.onDraw(canvas)

            canvas.restore()
            // Each lockCanvas must be paired with this call before the next frame can be locked.
            holder!!.unlockCanvasAndPost(canvas)
            // Re-posting with a 5 ms delay caps the loop at about 200 frames per second.
            handle.postDelayed(drawRunnable, 5)

        }



        /**
         * The load is asynchronous: bitmap is replaced when decoding finishes and set to null on
         * failure, and draw uses whichever value is current.
         */
        fun loadBitmap(path: String) {

            Glide.with(this@AppWallpaperService).asBitmap().load(path)
                .override(width, height)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        bitmap = resource
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        bitmap = null
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

    }


}
