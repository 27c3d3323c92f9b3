/*
 * Shows a company's details screen from a CompanyProfileModel passed in the fragment arguments.
 * onViewCreated fills the CEO card, founding text, description, address and up to two ranking
 * cards, and hides each card whose data is missing. When the address is non-empty and Google Play
 * services is available, it starts the embedded MapView and asks for the map. onMapReady then
 * geocodes the address on a background thread and posts back to the main thread to centre the map
 * and add a marker. The mapViewCreated flag ties the MapView's create, resume, pause and destroy
 * calls together when the view is rebuilt, and a search item in the options menu opens the search
 * bottom sheet.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.elverel.app.databinding.FragmentCompnayDetailsBinding
import app.db.migration.hide
import app.db.migration.show
import app.listeners.ClickDispatcher
import com.bumptech.glide.Glide
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.elverel.app.R
import com.elverel.app.data.model.CompanyProfileModel
import com.elverel.app.ui.dashboard.company.CompanyViewModel
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Implements OnMapReadyCallback so that getMapAsync(this) in onViewCreated hands the GoogleMap
 * back to onMapReady.
 */
@AndroidEntryPoint
class CompanyDetailsFragment :
    Hilt_CompanyDetailsFragment<FragmentCompnayDetailsBinding>(FragmentCompnayDetailsBinding::inflate),
    OnMapReadyCallback {

    private val viewModel: CompanyViewModel by viewModels()
    /**
     * Assigned from the arguments in onViewCreated, and read by onMapReady for the address and
     * marker title; the map is requested only after this assignment, so the property is
     * initialised by the time onMapReady reads it.
     */
    private lateinit var companyProfileModel: CompanyProfileModel

    /**
     * Becomes true once MapView.onCreate has run and is never reset, so onCreate runs at most
     * once, and onPause and onDestroy are sent only to a MapView that was created.
     */
    private var mapViewCreated = false


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            // requireNotNull throws IllegalArgumentException when the bundle lacks this key; with
            // no arguments bundle at all, the whole block is skipped and no view is filled.
            companyProfileModel =
                requireNotNull(it.getParcelable("companyProfileModel"))
            companyProfileModel.let {
                it.response?.apply {
                    with(binding) {
                        // The CEO card is hidden when there is no CEO or the CEO has no person id;
                        // otherwise the steps below fill it.
                        if (companyCeo?.personId==null){
                            cvProfile.hide()
                        }else{
                            companyCeo?.let { companyCeo ->
                                cvProfile.show()
                                cvProfile.setOnClickListener(ClickDispatcher(this@apply,this@CompanyDetailsFragment, 0))
                                tvPersonName.text = companyCeo.personName
                                var personalityTypes = companyCeo.personalityTypes
                                val colors = ArrayList<String>()
                                personalityTypes?.let {
                                    for (color in personalityTypes) {
                                        // Keeps only non-null, non-empty colour strings, so types
                                        // with colours ["#FF0000", null, ""] leave colors as
                                        // ["#FF0000"].
                                        if (!color?.color.isNullOrEmpty()) {
                                            colors.add(color?.color.toString())
                                        }
                                    }
                                }
                                // A single colour is doubled, turning ["#FF0000"] into ["#FF0000",
                                // "#FF0000"]; when no colour remains, setColors is not called and
                                // the triangle keeps its current colours.
                                if (colors.size == 1) colors.addAll(colors)
                                if (colors.isNotEmpty()) imageViewTriangle.setColors(colors)

                                btnFilter.text = companyCeo.archeType?.name
                                try {
                                    btnFilter.backgroundTintList =
                                        ColorStateList.valueOf(
                                            Color.parseColor(
                                                companyCeo.archeType?.color
                                            )
                                        )
                                } catch (unused: java.lang.Exception) {
                                    // A missing or invalid colour leaves the default tint
                                }

                                val context = requireActivity()
                                val imageView = ivPerson
                                val photoUrl = companyCeo.personImage
                                // Glide shows the grey colour while loading and on error, caches
                                // on disk but not in memory, and crops the image to a circle; a
                                // null or empty URL leaves the image view unchanged.
                                if (!photoUrl.isNullOrEmpty()) {
                                    try {
                                        Glide.with(context).load(photoUrl)
                                            .placeholder(R.color.greyHeading)
                                            .error(R.color.greyHeading)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .skipMemoryCache(true)
                                            .circleCrop()
                                            .into(imageView)
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                        }
                        companyFounded.apply {
                            // The card shows only for non-empty text, but the text is set either
                            // way, so a null value leaves tvFounded empty.
                            if (!companyFounded.isNullOrEmpty()) cvFounded.show() else cvFounded.hide()
                        }

                        tvFounded.text = companyFounded
                        description.apply {
                            if (!description.isNullOrEmpty()) cvAbout.show() else cvAbout.hide()
                        }
                        tvAbout.text = description
                        // When companyAddress itself is null, none of the address or location
                        // views are touched here.
                        companyAddress?.let {
                            tvAddress.text = it.address
                            if (!companyProfileModel.response?.companyAddress?.address.isNullOrEmpty()
                            ) {
                                activity.let {
                                    // The map needs Play services; without them, or with no
                                    // attached activity, the location card is hidden instead.
                                    if (it != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                                            it
                                        ) == ConnectionResult.SUCCESS
                                    ) {
                                        cvLocation.show()
                                        // MapView.onCreate must come before onResume and
                                        // getMapAsync, and the flag stops a second onCreate when
                                        // the view is built again.
                                        if (!mapViewCreated) binding.ivLocation.onCreate(null)
                                        mapViewCreated = true
                                        binding.ivLocation.onResume()
                                        // onMapReady receives the GoogleMap and does the geocoding
                                        // and camera set-up.
                                        binding.ivLocation.getMapAsync(this@CompanyDetailsFragment)
                                    } else {
                                        cvLocation.hide()
                                    }
                                }

                            } else {
                                cvLocation.hide()
                            }
                        }
                        ranking?.let {
                            ranking.apply {
                                // The ranking layout is shown only when the list has at least one
                                // entry.
                                if (!isNullOrEmpty())
                                    layRanking.show()
                                else
                                    layRanking.hide()
                            }
                            // Only the first two rankings are shown: index 0 fills the rank and
                            // source of card 1, index 1 fills the rank and image of card 2, and
                            // later entries are ignored. With a single ranking, card 2 keeps
                            // whatever visibility it already had.
                            for ((index, rank) in it.withIndex()) {
                                when (index) {
                                    0 -> {
                                        cvRank1.show()
                                        tvRank1.text = rank.rank.toString()
                                        tvSource1.text = rank.source.toString()
                                    }

                                    1 -> {
                                        cvRank2.show()
                                        tvRank2.text = rank.rank.toString()
                                        Log.wtf("ivRank2", "ivRank2 :${rank.image}")

                                        val context = requireActivity()
                                        val imageView = ivRank2
                                        val photoUrl = rank.image.toString()
                                        if (photoUrl.isNotEmpty()) {
                                            try {
                                                Glide.with(context).load(photoUrl)
                                                    .placeholder(R.color.greyHeading)
                                                    .error(R.color.greyHeading)
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .skipMemoryCache(true)
                                                    .circleCrop()
                                                    .into(imageView)
                                            } catch (e: java.lang.Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }


    }



    // BaseFragment keeps the view (and this MapView) for the fragment's life: it is paused when the
    // view goes and resumed by onViewCreated when it comes back, and destroyed with the fragment.
    override fun onDestroyView() {
        if (mapViewCreated) binding.ivLocation.onPause()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The flag keeps onDestroy from reaching a MapView that never received onCreate.
        if (mapViewCreated) binding.ivLocation.onDestroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves only the items inflated from menu_search in this menu.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Checking the current destination means that a tap while the sheet is already
                // open does not navigate to it a second time.
                if (findNavController().currentDestination?.id != R.id.searchBottomSheet)
                    findNavController().navigate(R.id.action_global_searchBottomSheet)
            }
        }
        // The search item is not reported as handled here; the superclass result is returned for
        // every item.
        return super.onOptionsItemSelected(item)

    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Geocoding happens here rather than in onViewCreated, so it runs only once the map
        // exists; the lookup runs on a worker thread and the map is set up on the main thread.
        val coder = Geocoder(requireContext())
        // getFromLocationName blocks while it looks up the address, so it runs on a plain Thread.
        // That thread is never cancelled, which is why the posted block below checks the view
        // again.
        Thread {
            var location: LatLng? = null
            var address: List<Address>?
            val p1: LatLng
            try {
                // Asks for up to 5 matches but uses only the first. An empty list makes first()
                // throw NoSuchElementException, and the catch then leaves location null, as it
                // does for any lookup failure.
                address =
                    coder.getFromLocationName(
                        companyProfileModel.response?.companyAddress?.address.toString(),
                        5
                    )
                if (address != null) {
                    val l = address.first()
                    val latitude = l.latitude
                    val longitude = l.longitude
                    p1 = LatLng(latitude, longitude)
                    location = p1
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
            location.let { location ->
            view?.post {
            // The view may have been destroyed while the lookup ran; returning here keeps binding
            // and requireContext from being used once the view is gone.
            if (view == null) return@post
            try {
            if (location != null) {
                MapsInitializer.initialize(requireContext())
                // The camera jumps straight to the geocoded point at zoom 15, with no animation.
                val cameraPosition = CameraPosition.builder()
                    .target(location) // Sets the center of the map to the company location
                    .zoom(15f) // Sets the zoom
                    .build() // Creates a CameraPosition from the builder
                googleMap.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        cameraPosition
                    )
                )
                val uiSettings: UiSettings = googleMap.uiSettings
                uiSettings.setAllGesturesEnabled(true)
                uiSettings.isZoomControlsEnabled = true
                uiSettings.isScrollGesturesEnabled = true
                uiSettings.isRotateGesturesEnabled = true
                uiSettings.isTiltGesturesEnabled = true
                uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = true
                googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                // The circle has a 2-metre radius with transparent stroke and fill, so nothing of
                // it can be seen on the map.
                googleMap.addCircle(
                    CircleOptions()
                        .center(location)
                        .radius(2.0)
                        //radius in meter
                        .strokeColor(Color.TRANSPARENT)
                        .fillColor(Color.TRANSPARENT)
                        .strokeWidth(5f)
                )
            }
            // A missing location or marker throws here and hides the location card
            val marker: Marker = googleMap.addMarker(
                MarkerOptions().position(location!!)
                    .title(companyProfileModel.response?.companyName)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
            )!!

        } catch (ex: Exception) {
            // The catch also covers failures from MapsInitializer and the camera calls, so a map
            // that cannot be set up is hidden rather than shown empty.
            binding.cvLocation.hide()
        }
            }
            }
        }.start()
    }
}
