/*
 * Wraps Glide in one object so callers can load images into views or callbacks with a shared
 * configuration. Most view loaders build a cross-fading request from the view's context and pass
 * it through addPlaceholderIfNeeded, so the loading, null-model and failed states all show one
 * drawable. They then apply setupRequestOptions before any crop and the final into. The WithResult
 * variants instead hand the finished Drawable to a lambda through a CustomTarget, and
 * getBitmapFromUrl blocks for a circular Bitmap. clearResources and trimMemory forward cache
 * housekeeping to the app-wide Glide instance.
 */
package com.obdavex.connect.utils.image

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obdavex.connect.R
import timber.log.Timber
import java.io.File

object ImageLoaderManager {

    /**
     * Glide.with on the view's context scopes the request to whatever lifecycle that context has.
     */
    private fun createRequestBuilder(
        imageView: ImageView,
        url: String?,
    ): RequestBuilder<Drawable> =
        Glide.with(imageView.context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())

    /**
     * Same as the String overload but loads by resource id; a null id reaches Glide as a null
     * model, which shows the fallback drawable once addPlaceholderIfNeeded has set one.
     */
    private fun createRequestBuilder(imageView: ImageView, resource: Int?): RequestBuilder<Drawable> =
        Glide.with(imageView.context)
            .load(resource)
            .transition(DrawableTransitionOptions.withCrossFade())

    private fun addPlaceholderIfNeeded(
        requestBuilder: RequestBuilder<Drawable>,
        placeholderId: Int?,
    ): RequestBuilder<Drawable> {
        // A null placeholderId falls back to the shared default, so each request passing through
        // here gets one drawable for placeholder, fallback and error; loadImage(view, null)
        // therefore shows image_loader_placeholder via the fallback path.
        val finalPlaceholderId = placeholderId ?: R.drawable.image_loader_placeholder
        return requestBuilder
            .placeholder(finalPlaceholderId)
            .fallback(finalPlaceholderId)
            .error(finalPlaceholderId)
    }

    /**
     * Caches both source and decoded result on disk, allows network fetches, skips default
     * transformations, encodes cached resources at quality 50 and downsamples so the image still
     * covers the target size. Crops chained after apply override the dontTransform set here.
     */
    private fun setupRequestOptions(): RequestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .onlyRetrieveFromCache(false)
        .dontTransform()
        .encodeQuality(50)
        .downsample(DownsampleStrategy.CENTER_OUTSIDE)

    /**
     * A null file does nothing and leaves whatever the view already shows; unlike the URL loaders,
     * no placeholder is set.
     */
    fun loadBitmapFromFile(imageView: ImageView, file: File?) {
        file?.let { safeFile ->
            Glide
                .with(imageView.context)
                .load(safeFile)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(setupRequestOptions())
                .into(imageView)
        }
    }

    @Deprecated("Chat is unused right now")
    fun loadCircularBitmapFromFile(imageView: ImageView, file: File?) {
        // circleCrop comes after the shared options so it replaces their dontTransform.
        file?.let { safeFile ->
            Glide
                .with(imageView.context)
                .load(safeFile)
                .apply(setupRequestOptions())
                .circleCrop()
                .into(imageView)
        }
    }

    /**
     * submit().get() blocks the calling thread until the load finishes, and Glide rejects that
     * call on the main thread. Any failure, a main-thread call or a bad URL alike, is logged and
     * answered with the decoded user placeholder instead of being rethrown.
     */
    fun getBitmapFromUrl(context: Context, userImage: String?): Bitmap {
        val bitmap: Bitmap
        try {
            bitmap = Glide
                .with(context)
                .asBitmap()
                .load(userImage)
                .circleCrop()
                .submit()
                .get()
        } catch (e: Exception) {
            Timber.e(e)
            return BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_user_placeholder
            )
        }
        return bitmap
    }

    fun loadImage(
        imageView: ImageView,
        url: String?,
        placeholderId: Int? = null,
        listener: RequestListener<Drawable>? = null,
    ) {
        // into starts the load and cancels any earlier request on this view, so it must come last
        // after placeholders, options and the listener.
        addPlaceholderIfNeeded(createRequestBuilder(imageView, url), placeholderId)
            .apply(setupRequestOptions())
            .listener(listener)
            .into(imageView)
    }

    fun loadCropImage(
        imageView: ImageView,
        url: String?,
        placeholderId: Int? = null,
        listener: RequestListener<Drawable>? = null,
    ) {
        // centerCrop is chained after the shared options so it takes effect despite their
        // dontTransform.
        addPlaceholderIfNeeded(createRequestBuilder(imageView, url), placeholderId)
            .apply(setupRequestOptions())
            .centerCrop()
            .listener(listener)
            .into(imageView)
    }

    /**
     * Returns the configured but unstarted builder so the caller picks the target; the caller's
     * RequestManager, not a view context, decides the lifecycle scope.
     */
    fun buildRequestForCropImage(
        requestManager: RequestManager,
        url: String?,
        placeholderId: Int? = null
    ): RequestBuilder<Drawable> {
        return addPlaceholderIfNeeded(requestManager.load(url)
            .transition(DrawableTransitionOptions.withCrossFade()), placeholderId)
            .apply(setupRequestOptions())
            .centerCrop()
    }

    /**
     * Unlike the URL loaders, no placeholder, fallback or error drawable is set here.
     */
    fun loadCropImageFromBitmap(imageView: ImageView, url: Bitmap?) {
        Glide
            .with(imageView.context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(setupRequestOptions())
            .centerCrop()
            .into(imageView)
    }

    fun loadCircularImage(imageView: ImageView, url: String?, placeholderId: Int? = null) {
        addPlaceholderIfNeeded(createRequestBuilder(imageView, url), placeholderId)
            .apply(setupRequestOptions())
            .circleCrop()
            .into(imageView)
    }

    fun loadCircularImage(imageView: ImageView, resource: Int?, placeholderId: Int? = null) {
        addPlaceholderIfNeeded(createRequestBuilder(imageView, resource), placeholderId)
            .apply(setupRequestOptions())
            .circleCrop()
            .into(imageView)
    }

    fun loadCircularImageWithResult(
        context: Context,
        url: String?,
        placeholderId: Int = R.drawable.image_loader_placeholder,
        action: (Drawable) -> Unit,
    ) {
        // Uses its own options instead of setupRequestOptions: only the transformed result is
        // cached on disk and default transforms stay allowed. action runs only on success, because
        // CustomTarget's default onLoadStarted and onLoadFailed do nothing with the placeholder
        // and error drawables.
        Glide.with(context)
            .asDrawable()
            .circleCrop()
            .placeholder(placeholderId)
            .error(placeholderId)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .onlyRetrieveFromCache(false)
                    .downsample(DownsampleStrategy.CENTER_OUTSIDE)
            )
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(object : CustomTarget<Drawable>() {
                // This target keeps no reference to the drawable handed to action, so there is
                // nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    action(resource)
                }
            })
    }

    fun loadImageWithResult(
        context: Context,
        url: String?,
        placeholderId: Int = R.drawable.image_loader_placeholder,
        action: (Drawable) -> Unit,
    ) {
        // Unlike loadCircularImageWithResult, this applies the shared options, so the result is
        // untransformed, both disk levels are cached and no crossfade is set.
        Glide.with(context)
            .asDrawable()
            .apply(setupRequestOptions())
            .placeholder(placeholderId)
            .error(placeholderId)
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    action(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    fun blurImage(context: Context, bitmap: Bitmap): Bitmap {
        // BlurFactor takes the bitmap's own size plus fixed values, and Blur.of produces the
        // returned bitmap from them.
        val blurFactor = BlurFactor().apply {
            width = bitmap.width
            height = bitmap.height
            radius = 25
            sampling = 1
            color = R.color.black
        }
        return Blur.of(context, bitmap, blurFactor)
    }

    /**
     * Resource-id counterpart of the URL version above, with the same options and callback
     * behaviour.
     */
    fun loadCircularImageWithResult(
        context: Context,
        resourceId: Int?,
        placeholderId: Int = R.drawable.image_loader_placeholder,
        action: (Drawable) -> Unit,
    ) {
        Glide.with(context)
            .asDrawable()
            .circleCrop()
            .placeholder(placeholderId)
            .error(placeholderId)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .onlyRetrieveFromCache(false)
                    .downsample(DownsampleStrategy.CENTER_OUTSIDE)
            )
            .load(resourceId)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    action(resource)
                }
            })
    }

    fun clearResources(application: Application) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, so each is
        // dispatched to the thread it needs; neither call is awaited before returning.
        Handler(Looper.getMainLooper()).post { Glide.get(application).clearMemory() }
        Thread { Glide.get(application).clearDiskCache() }.start()
    }

    fun trimMemory(application: Application, level: Int) {
        // level is the onTrimMemory level, passed through unchanged.
        Glide.get(application).trimMemory(level)
    }
}
