/*
 * Shows the device's position on an embedded map and sets up the branch button's label and icon
 * from a branch-details lookup. The map view is driven by hand through the fragment's lifecycle
 * callbacks. Each time the map is handed back, init builds the location client, callback and
 * high-accuracy request, then runs a chain: permission check, device-settings check (possibly
 * through a resolution dialog), then repeating location updates. Each fix is stored in both view
 * models, recentres the camera under a single marker and arms a camera-idle listener that
 * reverse-geocodes the stored fix into the address text. Branch details are requested when the
 * view is created, and the observed result picks the button's label and icon.
 */
package com.mibetia.android.mapme.ui.home.mylocation

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mibetia.android.mapme.R
import com.mibetia.android.mapme.data.api.Resource
import com.mibetia.android.mapme.data.api.request.MapMeGetBranchDetailsRequest
import com.mibetia.android.mapme.data.api.response.MapMeGetBranchDetailsResponse
import com.mibetia.android.mapme.databinding.FragmentMyLocationBinding
import com.mibetia.android.mapme.ui.home.HomeViewModel
import com.mibetia.android.mapme.utils.isInternetAvailable
import com.mibetia.android.mapme.utils.viewutils.Loader
import com.mibetia.android.mapme.utils.viewutils.displayDialog
import com.mibetia.android.mapme.utils.viewutils.displayDialogWithoutCancel
import com.mibetia.android.mapme.utils.viewutils.setOnClick
import com.mibetia.android.mapme.utils.viewutils.snackBar
import com.mibetia.android.mapme.utils.viewutils.visible
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

/**
 * Implements OnMapReadyCallback so that getMapAsync in onResume hands the map back to onMapReady,
 * which starts the location chain.
 */
@AndroidEntryPoint(Fragment::class)
class MyLocationFragment : Hilt_MyLocationFragment(R.layout.fragment_my_location), OnMapReadyCallback {

    /**
     * Assigned in onViewCreated; every lifecycle callback that forwards to mvMyLocation relies on
     * it already being bound.
     */
    private lateinit var binding: FragmentMyLocationBinding
    /**
     * Fragment-scoped; holds the last fix, the branch id, the settings request code and the
     * branch-details response.
     */
    private val viewModel: MyLocationViewModel by viewModels()
    /**
     * Shared with the host activity; receives each fix's coordinates and supplies the logged-in
     * agent's fields and logout.
     */
    private val activityViewModel: HomeViewModel by activityViewModels()
    /**
     * Shown while the branch request is loading and dismissed on either success or failure.
     */
    @Inject
    lateinit var loader : Loader
    companion object {
        /**
         * With both intervals at 1000 ms, the provider is asked for about one fix per second and
         * never delivers them faster than that.
         */
        const val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 1000
        const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 1000
    }
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Becomes true once the user declines the settings dialog; enableGPS launches the dialog only
     * while this is false, and the update button clears it before retrying.
     */
    private var isCancelClicked : Boolean? = false
    /**
     * Created as a property initializer so it is registered before the fragment starts, as the
     * activity result API requires.
     */
    private val resolutionForResult = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
        when (activityResult.resultCode) {
            // Device settings now satisfy the request, so updates can start without another check.
            Activity.RESULT_OK -> {
                // All required changes were successfully made
                startLocationUpdates()
            }
            Activity.RESULT_CANCELED -> {
                // Remembering the refusal keeps enableGPS from reopening the dialog on later calls
                // until the update button clears the flag.
                isCancelClicked = true
                // The user was asked to change settings, but chose not to
            }
            else -> {}
        }
    }

    /**
     * Set only in onMapReady; animateToLocation, startLocationUpdates and getAddress all use it,
     * so none of them may run before the map is ready.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * Null until init runs; startLocationUpdates needs it, and enableGPS falls back to a default
     * request while it is null.
     */
    private var mLocationRequest: LocationRequest? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    private var mSettingsClient: SettingsClient? = null
    /**
     * The same instance passed to requestLocationUpdates must be passed to removeLocationUpdates,
     * or updates keep arriving.
     */
    private var mLocationCallback: LocationCallback? = null

    /**
     * The branch request is sent before its observer is attached; LiveData then delivers whatever
     * value it holds at that moment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMyLocationBinding.bind(view)
        // MapView requires its host to forward each lifecycle event; this and the overrides below
        // do that.
        binding.mvMyLocation.onCreate(savedInstanceState)
        initViews()
        initToolbar()
        initClickListeners()
        mapMeGetBranchDetails()
        mapMeGetBranchDetailsResponseHandler()
    }

    private fun initViews() {
    }

    private fun initToolbar() {
        binding.toolbarContainer.toolbarTitle.text = getString(R.string.my_location)
        // Shows the logout icon, whose click opens logoutDialog.
        binding.toolbarContainer.ivLogout.visible(true)
    }

    override fun onStart() {
        super.onStart()
        binding.mvMyLocation.onStart()
    }

    override fun onResume() {
        binding.mvMyLocation.onResume()
        // Requested on every resume, so onMapReady and init run again each time, rebuilding the
        // client and callback after onPause stopped them.
        binding.mvMyLocation.getMapAsync(this)
        super.onResume()
    }

    override fun onPause() {
        // Updates stop on pause and resume only through the next onResume, getMapAsync and init
        // chain.
        stopLocationUpdates()
        binding.mvMyLocation.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mvMyLocation.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The MapView belongs to the view binding, so it is destroyed together with the view.
        binding.mvMyLocation.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mvMyLocation.onLowMemory()
    }

    private fun initClickListeners() {
        // Three cases: recentre on a stored fix, show the permission dialog when both location
        // permissions are denied, or otherwise recheck device settings.
        binding.btUpdateMyLocation.setOnClick {
            // With a stored fix the map only recentres; no new location request is made.
            if (viewModel.lastLocation != null) {
                animateToLocation(viewModel.lastLocation!!.latitude,viewModel.lastLocation!!.longitude)
            }
            else if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireActivity(),Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                performPermissionCheck()
            } else {
                // Clearing the refusal flag allows the settings dialog to appear again when the
                // user explicitly retries.
                isCancelClicked = false
                enableGPS()
            }
        }
        binding.llAddNewBranchOrUpdateBranchContainer.setOnClick {
            goToAddNewBranchFragment()
        }
        binding.toolbarContainer.ivLogout.setOnClick {
            logoutDialog()
        }
    }

    /**
     * Hides the zoom buttons and turns on 3D buildings before starting the location chain.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.isBuildingsEnabled = true
        init()
    }


    private fun init() {
        // Runs before mLocationCallback is replaced, because once the reference is overwritten the
        // old callback can no longer be removed.
        stopLocationUpdates()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        mSettingsClient = LocationServices.getSettingsClient(requireActivity())
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                val mCurrentLocation = locationResult.lastLocation
                // A result without a last location is ignored, leaving the previous fix in place.
                if (mCurrentLocation != null) {
                    viewModel.lastLocation = mCurrentLocation
                    activityViewModel.latitude = mCurrentLocation.latitude
                    activityViewModel.longitude = mCurrentLocation.longitude
                    // For example, a fix at 12.97, 77.59 is stored, copied into the activity view
                    // model, and moves the camera and marker there.
                    animateToLocation(mCurrentLocation.latitude, mCurrentLocation.longitude)
                }
            }
        }
        mLocationRequest = LocationRequest.create()
        mLocationRequest!!.interval = UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest!!.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest!!)
        mLocationSettingsRequest = builder.build()
        // Comes last because enableGPS and startLocationUpdates read the request and callback
        // built above.
        performPermissionCheck()
    }

    /**
     * Either fine or coarse permission is enough; the dialog appears only when both are denied.
     */
    private fun performPermissionCheck() {
        if (ActivityCompat.checkSelfPermission(requireContext(),Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(requireContext(),Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            // Non-cancellable; no runtime permission request is made, and OK sends the user to
            // this app's page in system settings instead.
            requireActivity().displayDialogWithoutCancel(
                getString(R.string.permission_needed),
                getString(R.string.map_me_requires_location_permission_for_its_proper_working_please_grant_the_permission_in_settings),
                R.string.ok_caps,
                { _:DialogInterface, _: Int ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    // On returning, the next onResume reruns getMapAsync, onMapReady and init,
                    // which checks the permission again.
                    startActivityForResult(intent, viewModel.LOCATION_REQUEST_CODE)
                }
            )
        } else {
            enableGPS()
        }
    }


    /**
     * Builds a fresh settings request from the stored location request, or from a default one if
     * init has not run, and asks the settings client whether the device can satisfy it.
     */
    private fun enableGPS() {
        val mSettingsClient = LocationServices.getSettingsClient(requireActivity())
        val mLocationRequest = this.mLocationRequest ?: LocationRequest()
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        val mLocationSettingsRequest = builder.build()
        val locationUpdateTask = mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
        locationUpdateTask.addOnSuccessListener { startLocationUpdates() }
        locationUpdateTask.addOnFailureListener { exception ->
            // here we require to open dialog to enable
            if (exception is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                        if (isCancelClicked == false) {
                            // Show the dialog; the result is handled by resolutionForResult.
                            val intentSenderRequest = IntentSenderRequest.Builder(exception.resolution)
                            resolutionForResult.launch(intentSenderRequest.build())
                        }
                } catch (sendEx: Throwable) {
                    // Shown when launching the resolution dialog throws.
                    Toast.makeText(activity, getString(R.string.unable_to_access_current_location_please_enable_gps), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    private fun startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(requireActivity(),Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without either permission this returns quietly; the chain must grant it first.
            return
        }
        // Turns on the map's own my-location layer, which needs the permission checked above.
        googleMap.isMyLocationEnabled = true
        // The three fields are all set only after init; if any is missing, just the my-location
        // layer is enabled.
        if (mLocationRequest != null && mLocationCallback != null && fusedLocationClient != null)
            // Callbacks are delivered on the calling thread's looper.
            fusedLocationClient!!.requestLocationUpdates(mLocationRequest!!, mLocationCallback!!, Looper.myLooper()!!)
    }

    private fun stopLocationUpdates() {
        // Does nothing if init has never run, so onPause and onDestroy may call it before the map
        // is ready.
        if (fusedLocationClient != null && mLocationCallback != null) {
            val task = fusedLocationClient!!.removeLocationUpdates(mLocationCallback!!)
            task?.addOnCompleteListener(requireActivity()) { task -> }
        }
    }

    /**
     * @param latitude
     * @param longitude
     * Move and Zoom Map to new location
     */
    private fun animateToLocation(latitude: Double, longitude: Double) {

        // The second animation, to the same target at zoom 12, replaces this one, so the camera
        // settles at zoom 12.
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(latitude, longitude), 13f
            )
        )
        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(latitude, longitude))
            .zoom(12f)
            .build()
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        // Clearing first leaves exactly one "you are here" marker, even with a new fix every
        // second.
        googleMap.clear()
        val currentLatLng = LatLng(latitude, longitude)
        googleMap.addMarker(MarkerOptions().position(currentLatLng).title(getString(R.string.you_are_here)))
        // Re-arms the idle listener on every fix, replacing the earlier one.
        getAddress()
    }

    /**
     * Shows the address of the last known location once the camera stops moving
     */
    private fun getAddress() {
        // The map keeps one idle listener; it fires whenever the camera stops, including after a
        // user pan, yet always geocodes the stored fix rather than the camera target.
        googleMap.setOnCameraIdleListener {
            val lat = viewModel.lastLocation?.latitude
            val lng = viewModel.lastLocation?.longitude
            var addresses: MutableList<Address>? = null
            val geocoder: Geocoder = Geocoder(requireContext(), Locale.getDefault())
            var address = ""
            try {
                // Asks for at most one address; only the first address line of that result is
                // shown.
                addresses = geocoder.getFromLocation(lat!!, lng!!, 1)!!
                if (addresses.isNotEmpty()) {
                    address = addresses[0].getAddressLine(0).toString()

                }
            } catch (e: IOException) {
                // Only an IOException is caught; the text is then set to the empty string.
                Toast.makeText(requireContext(), getString(R.string.unable_to_fetch_address_please_try_again_later), Toast.LENGTH_LONG).show()
            }
            // Empty when no address came back, so an old address is cleared rather than left
            // showing.
            binding.tvAddress.text = address
        }
    }

    override fun onDestroy() {
        // Repeats the stop from onPause, so the callback is removed even if this runs without an
        // earlier onPause stop.
        stopLocationUpdates()
        super.onDestroy()
    }

    private fun goToAddNewBranchFragment() {
        findNavController().navigate(R.id.action_my_location_to_add_new_branch)
    }

    private fun logoutDialog() {
        // OK logs out through the activity view model; Cancel does nothing.
        displayDialog(
            requireActivity(),
            getString(R.string.logout),
            getString(R.string.are_you_sure_do_you_really_want_to_logout),
            false,
            R.string.ok,
            positiveBlock = { _: DialogInterface, _: Int ->
                activityViewModel.logout(requireActivity())
            },
            R.string.cancel,
            negativeBlock = { _: DialogInterface, _: Int ->

            }
        )
    }

    private
    fun mapMeGetBranchDetails() {
        // Without a connection only a snackbar appears and no request is sent, so the branch
        // button keeps the label and icon from its layout.
        if (isInternetAvailable(requireActivity())) {
            viewModel.mapMeGetBranchDetails(
                MapMeGetBranchDetailsRequest(
                    BranchCode = activityViewModel.loggedInAgent.unitCode.toString(),
                    CompanyId = activityViewModel.loggedInAgent.companyId.toString(),
                    MethodName = "MapMeGetBranchDetails",
                    Token = activityViewModel.loggedInAgent.token.toString(),
                    VerticalId = "1"
                )
            )
        }

        else {
            snackBar(
                binding.rlMainContainer,
                getString(R.string.please_check_your_internet_connection)
            )
        }
    }

    private
    fun mapMeGetBranchDetailsResponseHandler() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and attached again
        // when onViewCreated runs.
        viewModel.mapMeGetBranchDetailsResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Loading -> {
                    loader.show(requireContext())
                }

                is Resource.Success -> {
                    loader.dismiss()
                    // Only the first branch in the list is used; an empty list leaves the button
                    // as it was.
                    if (response.value.size > 0) {
                        handleBranchDetailsResponse(response.value[0])
                    }
                    // Resets the stored response once it has been handled, on success here and on
                    // failure below.
                    viewModel.resetMapMeGetBranchDetailsResponse()
                }

                is Resource.Failure -> {
                    loader.dismiss()
                    viewModel.resetMapMeGetBranchDetailsResponse()
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the add or update branch label and icon depending on whether a branch exists
     * @param mapMeGetBranchDetailsResponse holds response of branch details
     */
    private fun handleBranchDetailsResponse(mapMeGetBranchDetailsResponse: MapMeGetBranchDetailsResponse) {
        // A null id becomes the text "null", hence that comparison below; for example, id 0 gives
        // "0" and the add label, while id 42 gives "42" and the update label.
        viewModel.nbfcDetId = mapMeGetBranchDetailsResponse.NBFC_DET_ID.toString()
        if (viewModel.nbfcDetId == "0" || viewModel.nbfcDetId == null || viewModel.nbfcDetId == "" || viewModel.nbfcDetId == "null") {
            binding.tvAddNewBranchOrUpdateBranch.text = getString(R.string.add_new_branch)
            binding.ivAddNewBranchOrUpdateBranch.setImageResource(R.drawable.layer_list_ic_add_new_branch)
        } else {
            binding.tvAddNewBranchOrUpdateBranch.text = getString(R.string.update_branch_details)
            binding.ivAddNewBranchOrUpdateBranch.setImageResource(R.drawable.layer_list_ic_update_my_location_2)
        }
    }

}
