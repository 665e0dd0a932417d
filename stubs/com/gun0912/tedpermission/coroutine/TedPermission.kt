// Stand-in for TedPermission (coroutine TedPermission): check() shows no prompt; it reports granted
// only the permissions the app already holds, checked against the application context.
package com.gun0912.tedpermission.coroutine

import android.app.ActivityThread
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.gun0912.tedpermission.TedPermissionResult

class TedPermission private constructor(private val context: Context) {

    private var permissions: List<String> = emptyList()

    fun setPermissions(vararg permissions: String): TedPermission {
        this.permissions = permissions.toList()
        return this
    }

    suspend fun check(): TedPermissionResult {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        return TedPermissionResult(denied)
    }

    companion object {
        fun create(): TedPermission = TedPermission(ActivityThread.currentApplication())
    }
}
