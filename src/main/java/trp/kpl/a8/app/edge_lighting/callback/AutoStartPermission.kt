/*
 * Callback for asking for auto-start permission, given an optional Context.
 */
package trp.kpl.a8.app.edge_lighting.callback

import android.content.Context

interface AutoStartPermission {
    fun requestAutoStart(mContext: Context?)
}
