/*
 * Reads and sets the music stream volume through the app's `AudioManager`, and checks connectivity
 * through `ConnectivityManager`. `logVolume` is computed once at object initialization, so it
 * records the volume at first use, not the current one.
 */
package com.pelrotia.codigodetransito.core.utils

import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import com.pelrotia.codigodetransito.MainApplication
import timber.log.Timber

object Utils {

    private const val logRef = "@!Utils ->"
    /**
     * This is declared before `logVolume` because that property calls `getCurrentVolume`, which
     * needs `audio` already set.
     */
    private val audio = MainApplication.audioManager()
    val logVolume = "$logRef Volume is: ${getCurrentVolume()}"

    fun getCurrentVolume(): Int {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    fun muteVolume(muttedVolume: Int) {
        // A flags value of 0 changes the volume without showing the system volume panel or playing
        // a sound.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, muttedVolume, 0)
        Timber.d("$logRef Volume is: 0 / Muted")
    }

    fun unMuteVolume(defaultVolume: Int) {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, defaultVolume, 0)
        Timber.d("$logRef Volume is: ${getCurrentVolume()} / UnMutted")
    }

    fun isNetworkAvailable(): Boolean {
        val context = MainApplication.applicationContext()
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // A network that is still connecting counts as available. A null network info means there
        // is no default network.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }
}
