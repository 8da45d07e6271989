/*
 * Each run of this lambda constructs a new ImagePickHelper, passing it the untagged Context that
 * Kodein resolves through ImagePickHelperContextTypeReference.
 */
package com.obdavex.connect.di

import android.content.Context
import com.obdavex.connect.utils.image.ImagePickHelper
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal val ImagePickHelperFactory: NoArgSimpleBindingKodein<Any>.() -> ImagePickHelper = {
    ImagePickHelper(dkodein.Instance<Context>(TT(ImagePickHelperContextTypeReference()), null))
}
