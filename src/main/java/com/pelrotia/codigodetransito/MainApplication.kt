/*
 * Keeps the running Application in a static slot so code without a Context can reach its context,
 * package name and audio service once onCreate has run; before that, applicationContext() returns
 * null and the other two throw.
 */
package com.pelrotia.codigodetransito

import android.app.Application
import android.content.Context
import android.media.AudioManager
import com.google.firebase.FirebaseApp
import timber.log.Timber

class MainApplication : Application() {

    companion object {
        private var instance: MainApplication? = null

        fun applicationContext(): Context? {
            return instance?.applicationContext
        }

        val packageName: String
            get() = instance!!.packageName

        /**
         * The default argument is evaluated at each call, so calling without a context before
         * onCreate throws.
         */
        fun audioManager(context: Context = applicationContext()!!): AudioManager  {
           return context.getSystemService(AUDIO_SERVICE) as AudioManager
        }
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        instance = this
        applicationContext!!
        Timber.plant(Timber.DebugTree())
    }
}
