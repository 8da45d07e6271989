// Stand-in for the Epoxy Glide preloader functions of com.airbnb.android:epoxy-glide-preloading
// (not served at Epoxy 4.2.0): addGlidePreloader() and glidePreloader(), as the app calls them.
// Built on Epoxy's own preloading (com.airbnb.epoxy.preload, in epoxy 4.2.0): the preloader gets
// the Glide request for a model coming into reach and loads it at the size its view was last
// laid out with, so the image is in Glide's cache before the view binds.
package com.airbnb.epoxy

import android.content.Context
import com.airbnb.epoxy.preload.EpoxyModelPreloader
import com.airbnb.epoxy.preload.PreloadRequestHolder
import com.airbnb.epoxy.preload.ViewData
import com.airbnb.epoxy.preload.ViewMetadata
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target

/** Holds the Glide preload started for one view, so Epoxy can cancel it. */
class GlidePreloadRequestHolder(val requestManager: RequestManager) : PreloadRequestHolder {

    private var target: Target<*>? = null

    fun startRequest(viewData: ViewData<*>, request: RequestBuilder<*>) {
        clear()
        if (viewData.width > 0 && viewData.height > 0) {
            target = request.preload(viewData.width, viewData.height)
        }
    }

    override fun clear() {
        target?.let { requestManager.clear(it) }
        target = null
    }
}

/**
 * Preloads the images of [preloader]'s models up to [maxPreloadDistance] items ahead. Errors of
 * Epoxy's preloading (e.g. a model's view not found) go to [errorHandler], which rethrows them.
 */
fun <T : EpoxyModel<*>, U : ViewMetadata?> EpoxyRecyclerView.addGlidePreloader(
    requestManager: RequestManager,
    maxPreloadDistance: Int = 3,
    errorHandler: (Context, RuntimeException) -> Unit = { _, e -> throw e },
    preloader: EpoxyModelPreloader<T, U, GlidePreloadRequestHolder>
) {
    addPreloader(
        maxPreloadDistance,
        errorHandler,
        preloader,
        requestHolderFactory = { GlidePreloadRequestHolder(requestManager) }
    )
}

/** A preloader for models of type [T]: [buildRequest] gives the Glide request for a model. */
inline fun <reified T : EpoxyModel<*>> EpoxyModelPreloader.Companion.glidePreloader(
    noinline buildRequest: (RequestManager, T, ViewData<ViewMetadata?>) -> RequestBuilder<*>
): EpoxyModelPreloader<T, ViewMetadata?, GlidePreloadRequestHolder> =
    with { model: T, holder: GlidePreloadRequestHolder, viewData: ViewData<ViewMetadata?> ->
        holder.startRequest(viewData, buildRequest(holder.requestManager, model, viewData))
    }

inline fun <reified T : EpoxyModel<*>> glidePreloader(
    noinline buildRequest: (RequestManager, T, ViewData<ViewMetadata?>) -> RequestBuilder<*>
): EpoxyModelPreloader<T, ViewMetadata?, GlidePreloadRequestHolder> =
    EpoxyModelPreloader.glidePreloader(buildRequest)
