/*
 * A Kodein factory function that builds a VideoFileHelper from the Context bound in the container.
 */
package com.obdavex.connect.di

import android.content.Context
import com.obdavex.connect.utils.video.VideoFileHelper
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Create a new VideoFileHelper on every call
internal object VideoFileHelperFactory : (NoArgSimpleBindingKodein<*>) -> VideoFileHelper {
    
    override fun invoke(bindingKodein: NoArgSimpleBindingKodein<*>): VideoFileHelper {
        // Null selects the untagged Context binding, which the helper's constructor receives.
        val context = bindingKodein.dkodein.Instance(TT(object : TypeReference<Context>() {}), null)
        return VideoFileHelper(context)
    }
}
