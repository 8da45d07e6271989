/*
 * Setup runs in two stages. onCreate registers the dialog, intent and location handlers and
 * inflates the layout. onPostCreate registers routing, starts observing MainProps and wires the
 * bottom bar to the NavController. The first props emission runs the one-time start step: it
 * refreshes data and handles push extras for a signed-in user, or opens Welcome otherwise. Later
 * pushes arrive through onNewIntent. A location request goes from getLocation through the
 * permission prompt and requestSingleLocation to onLocationReceived, which passes coordinates to
 * props.onNewLocation.
 */
package com.obdavex.connect.features.main_activity.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.obdavex.connect.R
import com.obdavex.connect.core.operations.LocationOperations
import com.obdavex.connect.core.utils.IntentHandler
import com.obdavex.connect.data.CoordinatesResponse
import com.obdavex.connect.databinding.ActivityMainBinding
import com.obdavex.connect.features.base.BaseActivity
import com.obdavex.connect.services.dialogs.DialogsHelper
import com.obdavex.connect.services.notifications.service.NOTIFICATION_ANNOUNCEMENT_COMMENT_LIKE
import com.obdavex.connect.services.notifications.service.NOTIFICATION_ANNOUNCEMENT_COMMENT_MENTION
import com.obdavex.connect.services.notifications.service.NOTIFICATION_ANNOUNCEMENT_COMMENT_REPLY
import com.obdavex.connect.services.notifications.service.NOTIFICATION_ANNOUNCEMENT_COMMENT_REPLY_LIKE
import com.obdavex.connect.services.notifications.service.NOTIFICATION_ANNOUNCEMENT_COMMENT_REPLY_MENTION
import com.obdavex.connect.services.notifications.service.NOTIFICATION_ANNOUNCEMENT_ID_KEY
import com.obdavex.connect.services.notifications.service.NOTIFICATION_EVENT_ACCEPT_TYPE
import com.obdavex.connect.services.notifications.service.NOTIFICATION_EVENT_COMMENT
import com.obdavex.connect.services.notifications.service.NOTIFICATION_EVENT_COMMENT_LIKE
import com.obdavex.connect.services.notifications.service.NOTIFICATION_EVENT_COMMENT_MENTION
import com.obdavex.connect.services.notifications.service.NOTIFICATION_EVENT_COMMENT_REPLY
import com.obdavex.connect.services.notifications.service.NOTIFICATION_EVENT_COMMENT_REPLY_LIKE
import com.obdavex.connect.services.notifications.service.NOTIFICATION_EVENT_COMMENT_REPLY_MENTION
import com.obdavex.connect.services.notifications.service.NOTIFICATION_EVENT_ID_KEY
import com.obdavex.connect.services.notifications.service.NOTIFICATION_EVENT_INVITE_TYPE
import com.obdavex.connect.services.notifications.service.NOTIFICATION_EVENT_REMOVED_TYPE
import com.obdavex.connect.services.notifications.service.NOTIFICATION_EVENT_REVIEW
import com.obdavex.connect.services.notifications.service.NOTIFICATION_EVENT_UPDATE_TYPE
import com.obdavex.connect.services.notifications.service.NOTIFICATION_FRIENDS_REQUEST_TYPE
import com.obdavex.connect.services.notifications.service.NOTIFICATION_NEW_ANNOUNCEMENT
import com.obdavex.connect.services.notifications.service.NOTIFICATION_POST_ADMIN_TYPE
import com.obdavex.connect.services.notifications.service.NOTIFICATION_POST_COMMENT
import com.obdavex.connect.services.notifications.service.NOTIFICATION_POST_COMMENT_LIKE
import com.obdavex.connect.services.notifications.service.NOTIFICATION_POST_COMMENT_MENTION
import com.obdavex.connect.services.notifications.service.NOTIFICATION_POST_COMMENT_REPLY
import com.obdavex.connect.services.notifications.service.NOTIFICATION_POST_COMMENT_REPLY_LIKE
import com.obdavex.connect.services.notifications.service.NOTIFICATION_POST_COMMENT_REPLY_MENTION
import com.obdavex.connect.services.notifications.service.NOTIFICATION_POST_ID_KEY
import com.obdavex.connect.services.notifications.service.NOTIFICATION_POST_LIKE_TYPE
import com.obdavex.connect.services.notifications.service.NOTIFICATION_POST_MENTION
import com.obdavex.connect.services.notifications.service.NOTIFICATION_TYPE_KEY
import com.obdavex.connect.services.notifications.service.NOTIFICATION_USER_ID_KEY
import com.obdavex.connect.services.routing.ActivityRouter
import com.obdavex.connect.services.routing.Router
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.NavBottomBarUtils
import org.kodein.di.generic.instance

/**
 * Hosts the main navigation graph and the bottom bar (Feed, Networks, Members, Events, Profile).
 * It registers itself with Core for routing, dialogs, intents and device location, opens Welcome
 * for a signed-out user or refreshes the main data for a signed-in one, and forwards a tapped push
 * notification (extras written by NotificationService) to the matching MainProps command.
 */
class MainActivity : BaseActivity(), LocationOperations {

    companion object {
        /**
         * Matched in onRequestPermissionsResult to pick out the answer to the location prompt.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1001
        /**
         * Menu positions in the bottom bar. They must stay in step with the item order of the
         * bottom bar menu.
         */
        private const val NETWORKS_TAB_INDEX = 1
        private const val PROFILE_TAB_INDEX = 4
    }

    override var disableBackButton = false

    /**
     * Injected through Kodein. Every emission goes to render.
     */
    private val props: LiveData<MainProps> by instance()

    private lateinit var binding: ActivityMainBinding

    /**
     * Lazy, so it is built only on first use, after the activity is attached to its context.
     */
    private val navBottomBarUtils by lazy { NavBottomBarUtils(this) }

    /**
     * getSystemService needs an attached context, which is why this lookup is lazy as well.
     */
    private val locationManager by lazy { getSystemService(Context.LOCATION_SERVICE) as LocationManager }

    /**
     * Set by the first props emission; the start actions and push extras need its commands.
     */
    private var currentProps: MainProps? = null

    /**
     * Guards the one-time start step in render. It becomes true after that step runs, or in
     * onCreate when the activity is restored.
     */
    private var isStartHandled = false

    /**
     * The pending one-shot listener is kept so that it can be removed when a newer request starts
     * or when the activity is destroyed.
     */
    private var singleLocationListener: LocationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the layout inflates the start screen, whose presenter may read them.
        core.registerDialogOperations(DialogsHelper(this))
        core.registerIntentOperations(IntentHandler(this))
        // The activity itself provides the LocationOperations implementation.
        core.registerLocationOperations(this)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A recreated activity keeps its back stack, so only a fresh start routes.
        isStartHandled = savedInstanceState != null
    }

    /**
     * The nav host's view and NavController exist only once the fragments were started, so the
     * Router (which looks the controller up on the view) is built here rather than in onCreate.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The Router reads the NavController from the nav host, which is ready only from this
        // point.
        core.registerRouting(Router(this))
        // Observed first, so the destination listener added next already has the props' commands.
        props.observe(this, Observer { it?.let { props -> render(props) } })
        // Runs after props are observed so that destination callbacks can reach currentProps.
        setupBottomNavigation(Navigation.findNavController(this, R.id.navHostMainFragment))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that a later read of intent sees the new push. If no props
        // have arrived yet, the start step in render reads it from there, unless the activity was
        // restored.
        setIntent(intent)
        // With props already present, the push is handled at once. The start step does not run
        // again for it.
        currentProps?.let { handlePushNotification(intent, it) }
    }

    /**
     * Runs on every emission. The view updates always run, and the part after them runs only once.
     */
    private fun render(props: MainProps) {
        currentProps = props
        binding.bottomNavView.visibleIf(props.isBottomBarShown)
        // The badge is created on first use and only has its visibility switched afterwards.
        binding.bottomNavView.getOrCreateBadge(
            binding.bottomNavView.menu.getItem(NETWORKS_TAB_INDEX).itemId
        ).isVisible = props.isNetworksHasNewUpdates
        // The callback updates the tab icon again once the avatar is ready. The direct call below
        // updates it with whatever images exist now.
        navBottomBarUtils.updateUserAvatar(props.avatar) { updateProfileIcon() }
        updateProfileIcon()

        if (!isStartHandled) {
            isStartHandled = true
            // An extra set by ActivityRouter overrides the stored state. For example,
            // KEY_IS_USER_AUTHORIZED=false opens Welcome even if core reports a signed-in user.
            // Without the extra, core.isUserAuthorized() decides.
            val isUserAuthorized =
                intent.getBooleanExtra(ActivityRouter.KEY_IS_USER_AUTHORIZED, core.isUserAuthorized())
            if (isUserAuthorized) {
                props.onRefresh()
                // Push extras are read only for a signed-in user. Otherwise they stay in the
                // intent untouched.
                handlePushNotification(intent, props)
            } else {
                core.routingOperations.openWelcome()
            }
        }
    }

    /**
     * Menu item ids are the destination ids of the tab screens, so a tap navigates to that
     * destination, keeping the start destination below it.
     */
    private fun setupBottomNavigation(navController: NavController) {
        // Navigates only when the tapped tab is not already the current destination, so no
        // duplicate entry is pushed. Returning true marks the item as selected.
        binding.bottomNavView.setOnNavigationItemSelectedListener { item ->
            if (navController.currentDestination?.id != item.itemId) {
                // Pops everything above the start destination and keeps the start destination
                // itself. For example, with Feed as start, Feed, then Events, then a tap on
                // Members leaves the stack as Feed, Members.
                navController.navigate(
                    item.itemId,
                    null,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(navController.graph.startDestination, false)
                        .build()
                )
            }
            true
        }
        // With a reselect listener set, the bottom bar does not call the selection listener when
        // the current tab is tapped again, so a repeat tap does nothing.
        binding.bottomNavView.setOnNavigationItemReselectedListener { }

        // Destination changes from any source, such as the back button or the Router, update the
        // checked tab. findItem gives null for screens that are not tabs, and then the check is
        // left as it was.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavView.menu.findItem(destination.id)?.isChecked = true
            // Runs after the checked state changes, so the profile icon matches the new selection.
            updateProfileIcon()
            // MainPresenter matches destinations by the fragment's simple class name.
            (destination as? FragmentNavigator.Destination)?.className
                ?.substringAfterLast('.')
                ?.let { currentProps?.onNewDestination?.invoke(it) }
        }
    }

    /**
     * Picks the selected or plain avatar from the profile item's checked state, so it must run
     * after each change of that state.
     */
    private fun updateProfileIcon() {
        val profileItem = binding.bottomNavView.menu.getItem(PROFILE_TAB_INDEX)
        profileItem.icon = if (profileItem.isChecked) {
            navBottomBarUtils.userAvatarSelected
        } else {
            navBottomBarUtils.userAvatar
        }
    }

    /**
     * Reads the type and id extras once; they are removed so a recreation doesn't open the target
     * again.
     */
    private fun handlePushNotification(intent: Intent?, props: MainProps) {
        // An intent without a type, such as a normal launch, ends here with no action.
        val type = intent?.getStringExtra(NOTIFICATION_TYPE_KEY) ?: return
        // Only the type is removed. The id extras stay in the intent, but they are ignored without
        // a type.
        intent.removeExtra(NOTIFICATION_TYPE_KEY)
        val userId = intent.getStringExtra(NOTIFICATION_USER_ID_KEY)
        val eventId = intent.getStringExtra(NOTIFICATION_EVENT_ID_KEY)
        val postId = intent.getStringExtra(NOTIFICATION_POST_ID_KEY)
        val announcementId = intent.getStringExtra(NOTIFICATION_ANNOUNCEMENT_ID_KEY)

        // An unknown type matches no branch and does nothing, and a branch whose id extra is
        // missing also does nothing. For example, NOTIFICATION_POST_COMMENT_LIKE with a post id
        // calls onPostCommentPush with that id.
        when (type) {
            NOTIFICATION_FRIENDS_REQUEST_TYPE ->
                userId?.let { props.onNetworkInvitedUserNotificationOpened(it) }

            NOTIFICATION_EVENT_INVITE_TYPE,
            NOTIFICATION_EVENT_ACCEPT_TYPE,
            NOTIFICATION_EVENT_UPDATE_TYPE,
            NOTIFICATION_EVENT_REMOVED_TYPE,
            NOTIFICATION_EVENT_REVIEW ->
                eventId?.let { props.onEventPushReceived(it) }

            NOTIFICATION_EVENT_COMMENT,
            NOTIFICATION_EVENT_COMMENT_MENTION,
            NOTIFICATION_EVENT_COMMENT_LIKE,
            NOTIFICATION_EVENT_COMMENT_REPLY,
            NOTIFICATION_EVENT_COMMENT_REPLY_MENTION,
            NOTIFICATION_EVENT_COMMENT_REPLY_LIKE ->
                eventId?.let { props.onEventCommentPush(it) }

            NOTIFICATION_POST_LIKE_TYPE,
            NOTIFICATION_POST_ADMIN_TYPE,
            NOTIFICATION_POST_MENTION ->
                postId?.let { props.onPostPush(it) }

            NOTIFICATION_POST_COMMENT,
            NOTIFICATION_POST_COMMENT_MENTION,
            NOTIFICATION_POST_COMMENT_LIKE,
            NOTIFICATION_POST_COMMENT_REPLY,
            NOTIFICATION_POST_COMMENT_REPLY_MENTION,
            NOTIFICATION_POST_COMMENT_REPLY_LIKE ->
                postId?.let { props.onPostCommentPush(it) }

            NOTIFICATION_NEW_ANNOUNCEMENT ->
                announcementId?.let { props.onAnnouncementPush(it) }

            NOTIFICATION_ANNOUNCEMENT_COMMENT_MENTION,
            NOTIFICATION_ANNOUNCEMENT_COMMENT_LIKE,
            NOTIFICATION_ANNOUNCEMENT_COMMENT_REPLY,
            NOTIFICATION_ANNOUNCEMENT_COMMENT_REPLY_MENTION,
            NOTIFICATION_ANNOUNCEMENT_COMMENT_REPLY_LIKE ->
                announcementId?.let { props.onAnnouncementCommentPush(it) }
        }
    }

    /**
     * Either fine or coarse access counts as granted.
     */
    override val isLocationPermissionGranted: Boolean
        get() = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * Asks for the permission first if needed; the location arrives later through
     * MainProps.onNewLocation, which stores it on the server.
     */
    override fun getLocation() {
        // Moves the check and the request to the main thread, whatever thread getLocation is
        // called from.
        runOnUiThread {
            if (isLocationPermissionGranted) {
                requestSingleLocation()
            } else {
                // Both permissions are requested together, and the answer comes back in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Any single grant is enough, so coarse access alone counts. An empty result, as when
            // the prompt is dismissed, counts as denied.
            val isGranted = grantResults.any { it == PackageManager.PERMISSION_GRANTED }
            // The denial is stored so that it can be read after this callback.
            core.storageOperations.isDeniedPermissions = !isGranted
            if (isGranted) {
                requestSingleLocation()
            }
            // Presenters that show the permission prompt read the permission while building.
            core.presentAll()
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestSingleLocation() {
        // Picks the first enabled provider in the order GPS, network, passive. For example, with
        // GPS off and network on, network is used. If none is enabled, the settings screen opens
        // and no location is requested.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
            .firstOrNull { locationManager.isProviderEnabled(it) } ?: return core.intentOperations.openSettings()
        // A cached fix is used at once when one exists, so no update is awaited.
        val lastKnownLocation = locationManager.getLastKnownLocation(provider)
        if (lastKnownLocation != null) {
            onLocationReceived(lastKnownLocation)
        } else {
            // Removes a still-pending earlier listener so that only one request is outstanding at
            // a time.
            singleLocationListener?.let { locationManager.removeUpdates(it) }
            singleLocationListener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // Cleared before delivery because a single update request calls the listener
                    // only once.
                    singleLocationListener = null
                    onLocationReceived(location)
                }
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }.also { locationManager.requestSingleUpdate(provider, it, Looper.getMainLooper()) }
        }
    }

    override fun onDestroy() {
        // Stops a pending request so that the location manager does not call into a destroyed
        // activity.
        singleLocationListener?.let { locationManager.removeUpdates(it) }
        singleLocationListener = null
        super.onDestroy()
    }

    /**
     * If no props have arrived yet, the location is dropped. Otherwise it is passed on as
     * longitude and latitude.
     */
    private fun onLocationReceived(location: Location) {
        currentProps?.onNewLocation?.invoke(
            CoordinatesResponse(longitude = location.longitude, latitude = location.latitude)
        )
    }
}
