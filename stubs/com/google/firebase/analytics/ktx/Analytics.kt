// Stand-in for the Firebase Analytics Kotlin extension: Firebase.analytics gives the FirebaseAnalytics
// of the running application (no FirebaseApp needs to be set up for the stand-in).
package com.google.firebase.analytics.ktx

import android.app.ActivityThread
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(ActivityThread.currentApplication())
