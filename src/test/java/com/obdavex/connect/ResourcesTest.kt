/*
 * Checks that the welcome layout's generated view binding inflates under Robolectric and exposes
 * its login button and motto view.
 */
package com.obdavex.connect

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.obdavex.connect.databinding.FragmentWelcomeBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun welcomeLayoutInflatesThroughItsBinding() {
        // A created AppCompatActivity gives the inflater a real activity Context to inflate with.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The theme is set before inflating, so theme attributes that the layout's views resolve
        // come from AppTheme.
        activity.setTheme(R.style.AppTheme)
        val binding = FragmentWelcomeBinding.inflate(LayoutInflater.from(activity))
        assertNotNull(binding.loginButton)
        assertNotNull(binding.mvMotto)
    }
}
