/*
 * Three extensions let a caller react to one SeekBar event with a single lambda, leaving the other
 * two callbacks empty. Each one installs a new listener through setOnSeekBarChangeListener, which
 * replaces any listener set before. Calling two of them on the same bar therefore leaves only the
 * last call's lambda active.
 */
package trp.kpl.a8.extension

import android.widget.SeekBar

/**
 * The lambda needs crossinline because it is called from inside an anonymous listener object, not
 * directly in the inlined body.
 */
inline fun SeekBar.setOnProgressChanged(crossinline cb: (seekBar: SeekBar, progress: Int, fromUser: Boolean) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            cb(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }

    })
}

inline fun SeekBar.setOnStartTrackingTouch(crossinline cb: (seekBar: SeekBar) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            cb(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }

    })
}

inline fun SeekBar.setOnStopTrackingTouch(crossinline cb: (seekBar: SeekBar) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            cb(seekBar)
        }

    })
}
