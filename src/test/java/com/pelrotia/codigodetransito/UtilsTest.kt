/*
 * Robolectric tests of Utils. The volume helpers set and read the music stream, and the network
 * check follows the active network that Host.online sets or clears.
 */
package com.pelrotia.codigodetransito

import com.pelrotia.codigodetransito.core.utils.Constants
import com.pelrotia.codigodetransito.core.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun `unmute and mute set the music volume that getCurrentVolume reads`() {
        Utils.unMuteVolume(7)
        assertEquals(7, Utils.getCurrentVolume())
        // Muting with AUDIO_MUTTED_VOLUME must read back as a volume of 0.
        Utils.muteVolume(Constants.AUDIO_MUTTED_VOLUME)
        assertEquals(0, Utils.getCurrentVolume())
    }

    @Test
    fun `the network check follows the active network`() {
        // The test expects a connected network at the start, so the check is true until
        // Host.online(false) clears it.
        assertTrue(Utils.isNetworkAvailable())
        Host.online(false)
        assertFalse(Utils.isNetworkAvailable())
    }
}
