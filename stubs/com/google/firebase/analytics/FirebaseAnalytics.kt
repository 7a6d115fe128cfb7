// Stand-in for Firebase Analytics, which needs Google's servers: it keeps the default event
// parameters here and sends nothing.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics private constructor() {
    val defaultEventParameters = Bundle()

    fun setDefaultEventParameters(parameters: Bundle?) {
        parameters?.let { defaultEventParameters.putAll(it) }
    }

    companion object {
        internal val instance = FirebaseAnalytics()
    }
}
