// Stand-in for Firebase, which needs Google's servers: the entry point of the Firebase services.
package com.google.firebase.ktx

object Firebase
