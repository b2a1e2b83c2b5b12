package com.syririx.scanner

import androidx.lifecycle.Lifecycle
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.alert.AlertContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** The launch is signed out, whatever session an earlier test left in the store. */
    @Before
    fun signOut() = runBlocking {
        val settings = AlertContext.get(ApplicationProvider.getApplicationContext()).settings
        settings.scope.edit { it.clear() }
        settings.refreshCache()
    }

    @Test
    fun mainActivityStarts() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            assertEquals(Lifecycle.State.RESUMED, controller.get().lifecycle.currentState)
        }
    }
}
