/*
 * Drives a form for adding a branch record or updating an existing one. On view creation it fills
 * branch code and name from the logged-in agent in the activity-shared HomeViewModel, then
 * requests that branch's details. An existing record id fills the form and switches the button to
 * update; otherwise the NBFC picker is shown for a new save. Loading then chains the NBFC list and
 * then the state list, and districts are fetched each time a state is picked, with the fragment's
 * AddNewBranchViewModel holding the parallel name and id lists and the selected ids. One loader
 * spans the chain from the branch details request to the state list result, and a save or update
 * result ends in a dialog that pops the screen.
 */
package com.mibetia.android.mapme.ui.home.addnewbranch

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mibetia.android.mapme.R
import com.mibetia.android.mapme.data.api.Resource
import com.mibetia.android.mapme.data.api.request.MapMeGetBranchDetailsRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetDistrictListRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetNBFCDetailsRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetStateListRequest
import com.mibetia.android.mapme.data.api.request.MapMeSaveBranchDetailsRequest
import com.mibetia.android.mapme.data.api.request.MapMeUpdateBranchDetailsRequest
import com.mibetia.android.mapme.data.api.response.MapMeGetBranchDetailsResponse
import com.mibetia.android.mapme.data.api.response.NameValueResponse
import com.mibetia.android.mapme.databinding.FragmentAddNewBranchBinding
import com.mibetia.android.mapme.ui.home.HomeViewModel
import com.mibetia.android.mapme.utils.allowOnlyAlphaNumericCharacters
import com.mibetia.android.mapme.utils.allowOnlyNumericCharacters
import com.mibetia.android.mapme.utils.isInternetAvailable
import com.mibetia.android.mapme.utils.viewutils.Loader
import com.mibetia.android.mapme.utils.viewutils.displayDialogWithoutCancel
import com.mibetia.android.mapme.utils.viewutils.hideKeyboard
import com.mibetia.android.mapme.utils.viewutils.setOnClick
import com.mibetia.android.mapme.utils.viewutils.snackBar
import com.mibetia.android.mapme.utils.viewutils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates the Hilt_AddNewBranchFragment base named here, and that base injects fields such
 * as loader when the fragment attaches, so loader is ready by onViewCreated.
 */
@AndroidEntryPoint(Fragment::class)
class AddNewBranchFragment : Hilt_AddNewBranchFragment(R.layout.fragment_add_new_branch) {
    /**
     * Bound in onViewCreated; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentAddNewBranchBinding

    /**
     * Shared progress indicator, shown on Loading by the branch details, district, save and update
     * handlers and dismissed by whichever step ends a chain, on success or failure.
     */
    @Inject
    lateinit var loader: Loader
    /**
     * Scoped to this fragment, so its cached NBFC and state lists and the selected ids outlive a
     * recreated view while the fragment instance stays alive.
     */
    private val viewModel: AddNewBranchViewModel by viewModels()
    /**
     * Scoped to the hosting activity and shared with other screens; it supplies the logged-in
     * agent (company id, token, unit code and name, mobile user id) and the current latitude and
     * longitude.
     */
    private val activityViewModel: HomeViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAddNewBranchBinding.bind(view)

        // Order matters here: initViews puts the agent's unit code into the branch code field,
        // which mapMeGetBranchDetails reads, and all observers are registered before the request
        // starts.
        initViews()
        initToolbar()
        initClickListeners()
        initSpinnerListeners()
        // Touch listeners only hide the keyboard and clear focus, while the selection listeners
        // set earlier record the chosen ids, so the two sets do not overlap.
        spinnerTouchListeners()
        responseHandlers()

        // Starts the startup chain: branch details, then NBFC list, then state list, with each
        // response handler triggering the next step.
        mapMeGetBranchDetails()
    }

    private fun initViews() {
        // Each filters assignment replaces the field's previous filter array rather than adding to
        // it.
        binding.tietLandPhone.filters = allowOnlyNumericCharacters(10)
        binding.tietMobileNumber.filters = allowOnlyNumericCharacters(10)
        binding.tietNearestBranchCode.filters = allowOnlyNumericCharacters(25)
        binding.tietBranchCode.filters = allowOnlyAlphaNumericCharacters(10)
        // Branch code and name start as the agent's unit code and name; the branch code is also
        // the key for the branch details request sent at the end of onViewCreated.
        binding.tietBranchCode.setText(activityViewModel.loggedInAgent.unitCode.toString())
        binding.tietBranchName.setText(activityViewModel.loggedInAgent.unitName.toString())
        // This replaces the 25-character filter set a few lines above, so the nearest branch code
        // field ends up limited to 5 digits.
        binding.tietNearestBranchCode.filters = allowOnlyNumericCharacters(5)

        // Shows the location held in the shared view model; a zero coordinate appears as "0.0",
        // the exact text the save validation rejects.
        binding.tietLatitude.setText(activityViewModel.latitude.toString())
        binding.tietLongitude.setText(activityViewModel.longitude.toString())

        // Latitude and longitude stay read-only throughout, while branch code and name start
        // read-only and may be enabled later by populateBranchDetails or the NBFC watcher.
        disableFields()
        disableFieldsBasedOnNBFCId()
    }

    private fun initToolbar() {
        binding.toolbarContainer.apply {
            /**
             * Set toolbar title
             * */
            toolbarTitle.text = getString(R.string.add_new_branch)

            /**
             * init back button
             * */
            ivBack.apply {
                visible(true)
                // navigateUp pops this destination the same way the success and failure dialogs do
                // with popBackStack.
                setOnClick { findNavController().navigateUp() }
            }
        }
    }

    private fun initClickListeners() {
        // Validation stops at the first failing check and shows only its message, so the order of
        // the branches decides which problem the user sees first.
        binding.btSaveOrUpdate.setOnClick {
            // handle click only when internet is available
            if (requireActivity().isInternetAvailable()) {
                // nbfcDetId comes from the branch details response; "0", null, empty and the text
                // "null" (what toString() gives for a null field) all mean there is no existing
                // record, so the form saves a new one, and any other value means update.
                if (viewModel.nbfcDetId == "0" || viewModel.nbfcDetId == null || viewModel.nbfcDetId == "" || viewModel.nbfcDetId == "null") {
                    // save details

                    if (viewModel.nbfcIdSelected == "0") {
                        // "0" is the id paired with the placeholder entry, and also what the NBFC
                        // text watcher sets when the field's text matches no listed name.
                        binding.rlMainContainer.snackBar(getString(R.string.please_select_nbfc))
                    } else if (binding.tietBranchCode.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_branch_code))
                    } else if (binding.tietBranchName.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_branch_name))
                    } else if (binding.tietAddress.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_address))
                    } else if (viewModel.stateIdSelected == "0") {
                        binding.rlMainContainer.snackBar(getString(R.string.please_select_state))
                    } else if (viewModel.districtIdSelected == "0") {
                        binding.rlMainContainer.snackBar(getString(R.string.please_select_district))
                    } else if (binding.tietRoad.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_road))
                    } else if (binding.tietLandmark.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_land_mark))
                    } else if (binding.tietPinCode.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_pin_code))
                    } else if (binding.tietPinCode.text.toString().length != 6) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_valid_pin_code))
                    } else if (binding.tietLandPhone.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_land_phone_number))
                    } else if (binding.tietLandPhone.text.toString().length != 10) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_valid_land_phone_number))
                    } else if (binding.tietMobileNumber.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_mobile_number))
                    } else if (binding.tietMobileNumber.text.toString().length != 10) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_valid_mobile_number))
                    } else if (binding.tietLatitude.text.toString() == "0.0" || binding.tietLongitude.text.toString() == "0.0") {
                        binding.rlMainContainer.snackBar(getString(R.string.please_update_your_location))
                    } else {
                        mapMeSaveBranchDetails()
                    }
                } else {
                    // update details
                    if (binding.tietBranchCode.text.toString().isEmpty()) {
                        // No NBFC check on this path, because populateBranchDetails hides the NBFC
                        // selector for an existing record.
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_branch_code))
                    } else if (binding.tietBranchName.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_branch_name))
                    } else if (binding.tietAddress.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_address))
                    } else if (viewModel.stateIdSelected == "0") {
                        binding.rlMainContainer.snackBar(getString(R.string.please_select_state))
                    } else if (viewModel.districtIdSelected == "0") {
                        binding.rlMainContainer.snackBar(getString(R.string.please_select_district))
                    } else if (binding.tietRoad.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_road))
                    } else if (binding.tietLandmark.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_land_mark))
                    } else if (binding.tietPinCode.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_pin_code))
                    } else if (binding.tietPinCode.text.toString().length != 6) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_valid_pin_code))
                    } else if (binding.tietLandPhone.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_land_phone_number))
                    } else if (binding.tietLandPhone.text.toString().length != 10) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_valid_land_phone_number))
                    } else if (binding.tietMobileNumber.text.toString().isEmpty()) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_mobile_number))
                    } else if (binding.tietMobileNumber.text.toString().length != 10) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_enter_valid_mobile_number))
                    } else if (activityViewModel.latitude == 0.0 || activityViewModel.longitude == 0.0) {
                        binding.rlMainContainer.snackBar(getString(R.string.please_update_your_location))
                    } else {
                        mapMeUpdateBranchDetails()
                    }
                }
            } else {
                // Without network nothing is validated or sent; only this snackbar appears.
                binding.rlMainContainer.snackBar(getString(R.string.please_check_your_internet_connection))
            }
        }
    }

    private fun initSpinnerListeners() {
        // Each listener writes the chosen id into the view model, and the state listener also
        // drives the district list.
        nbfcsSpinnerListener()
        statesSpinnerListener()
        districtsSpinnerListener()
    }

    private fun spinnerTouchListeners() {
        nbfcSpinnerTouchListener()
        stateSpinnerTouchListener()
        districtSpinnerTouchListener()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and registered afresh on the next onViewCreated.
     */
    private fun responseHandlers() {
        mapMeGetBranchDetailsResponseHandler()
        mapMeGetNBFCDetailsResponseHandler()
        mapMeGetStateListResponseHandler()
        mapMeGetDistrictListResponseHandler()
        mapMeSaveBranchDetailsResponseHandler()
        mapMeUpdateBranchDetailsResponseHandler()
    }

    /**
     * Sends the trimmed branch code currently in the field with the agent's company id and token;
     * without network only a snackbar appears, and the NBFC and state lists are not loaded in this
     * pass.
     */
    private fun mapMeGetBranchDetails() {
        // handle request only when internet is available
        if (requireActivity().isInternetAvailable()) {
            viewModel.mapMeGetBranchDetails(
                MapMeGetBranchDetailsRequest(
                    BranchCode = binding.tietBranchCode.text.toString().trim(),
                    CompanyId = activityViewModel.loggedInAgent.companyId.toString(),
                    MethodName = "MapMeGetBranchDetails",
                    Token = activityViewModel.loggedInAgent.token.toString(),
                    VerticalId = viewModel.verticalIdSelected.toString()
                )
            )
        } else {
            binding.rlMainContainer.snackBar(getString(R.string.please_check_your_internet_connection))
        }
    }

    private fun mapMeGetBranchDetailsResponseHandler() {
        // This is the only startup step that shows the loader on Loading; the NBFC and state steps
        // rely on it staying visible until the state list result dismisses it.
        viewModel.mapMeGetBranchDetailsResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Loading -> loader.show(requireContext())
                is Resource.Success -> {
                    // check for list size
                    if (response.value.isNotEmpty()) {
                        // Only the first entry is used; an empty list skips populateBranchDetails,
                        // leaving the form as initViews set it and nbfcDetId unchanged, and the
                        // chain still continues.
                        populateBranchDetails(response.value[0])
                    }
                    // after populating details call mapMeGetNBFCDetails to populate spinner and make necessary changes in the ui
                    mapMeGetNBFCDetails()

                    /**
                     * Reset response
                     * */
                    viewModel.resetMapMeGetBranchDetailsResponse()
                }
                is Resource.Failure -> {
                    // Code 801 is handled like an empty result: the loader stays up and the chain
                    // moves on to the NBFC list without filling the form.
                    if (response.errorCode == 801) {
                        // call mapMeGetNBFCDetails here as response is failure with code 801
                        mapMeGetNBFCDetails()
                    } else {
                        // Any other failure ends the chain here, so the NBFC and state lists are
                        // not loaded.
                        loader.dismiss()
                        binding.clAddNewBranchMainContainer.snackBar(response.errorMessage.toString())
                    }

                    /**
                     * Reset response
                     * */
                    viewModel.resetMapMeGetBranchDetailsResponse()
                }
                else -> {}
            }
        }
    }

    /**
     * Stores the record id that later decides save versus update, then sets up the form for that
     * mode.
     */
    private fun populateBranchDetails(mapMeGetBranchDetailsResponse: MapMeGetBranchDetailsResponse) {
        viewModel.nbfcDetId = mapMeGetBranchDetailsResponse.NBFC_DET_ID.toString()

        // Mirror of the check in the click listener; the two must stay in step so the button label
        // matches the request a click sends.
        if ((viewModel.nbfcDetId != "0") && (viewModel.nbfcDetId != null) && (viewModel.nbfcDetId != "") && (viewModel.nbfcDetId != "null")) {
            binding.tietAddress.setText(mapMeGetBranchDetailsResponse.BUILDING_NAME.toString())
            binding.tietRoad.setText(mapMeGetBranchDetailsResponse.ROAD.toString())
            binding.tietLandmark.setText(mapMeGetBranchDetailsResponse.LAND_MARK.toString())
            binding.tietPinCode.setText(mapMeGetBranchDetailsResponse.PIN_CODE.toString())
            binding.tietLandPhone.setText(mapMeGetBranchDetailsResponse.LAND_PHONE.toString())
            binding.tietMobileNumber.setText(mapMeGetBranchDetailsResponse.MOBILE_PHONE.toString())
            // The coordinate fields show the stored location, but both requests send the shared
            // device location instead.
            binding.tietLatitude.setText(mapMeGetBranchDetailsResponse.LATITUDE_DET.toString())
            binding.tietLongitude.setText(mapMeGetBranchDetailsResponse.LONGITUDE_DET.toString())
            // The NBFC cannot be changed for an existing record, which is why the update
            // validation skips the NBFC check.
            binding.tilSelectNbfc.visible(false)
            binding.btSaveOrUpdate.text = getString(R.string.update)

            // Branch name becomes editable in update mode while branch code stays disabled from
            // initViews; the update request sends no branch code.
            binding.tietBranchName.isFocusableInTouchMode = true
            binding.tietBranchName.isEnabled = true
        } else {
            binding.tilSelectNbfc.visible(true)
            binding.btSaveOrUpdate.text = getString(R.string.save)

            // For a new record branch name stays locked until the NBFC watcher sees an id other
            // than "0" or "21".
            binding.tietBranchName.isFocusable = false
            binding.tietBranchName.isEnabled = false
        }
    }

    /**
     * Uses the cached NBFC lists when both are filled, for example after the view is recreated,
     * and asks the server only when they are empty; either way the chain continues to the state
     * list.
     */
    private fun mapMeGetNBFCDetails() {
        // handle request only when internet is available
        if (requireActivity().isInternetAvailable()) {
            // call the api only when nbfc values and ids are empty
            if ((viewModel.nbfcValues.isEmpty()) && (viewModel.nbfcIds.isEmpty())) {
                viewModel.mapMeGetNBFCDetails(
                    MapMeGetNBFCDetailsRequest(
                        CompanyId = activityViewModel.loggedInAgent.companyId.toString(),
                        MethodName = "MapMeGetNBFCDetails",
                        Token = activityViewModel.loggedInAgent.token.toString()
                    )
                )
            } else {
                // if values are not empty directly populate the adapter and make some changes
                setNBFCsAdapter()
                mapMeGetStateList()
            }
        } else {
            // Dismisses the loader that the branch details request showed, since the chain stops
            // here.
            loader.dismiss()
            binding.rlMainContainer.snackBar(getString(R.string.please_check_your_internet_connection))
        }
    }

    private fun mapMeGetNBFCDetailsResponseHandler() {
        // No Loading branch: the loader shown for branch details is still up and is dismissed by
        // the state list step.
        viewModel.mapMeGetNBFCDetailsResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    // Lists are rebuilt from scratch so a repeated response does not duplicate
                    // entries; index 0 is the placeholder with id "0" and each later index pairs a
                    // name with its id, e.g. names [placeholder, A, B] with ids ["0", "7", "21"].
                    viewModel.nbfcValues.clear()
                    viewModel.nbfcIds.clear()

                    viewModel.nbfcValues.add(getString(R.string.select_nbfc))
                    viewModel.nbfcIds.add("0")

                    response.value.forEach { mapMeGetNBFCDetailsResponse ->
                        viewModel.nbfcValues.add(mapMeGetNBFCDetailsResponse.NBFC_NAME.toString())
                        viewModel.nbfcIds.add(mapMeGetNBFCDetailsResponse.NBFC_ID.toString())
                    }

                    setNBFCsAdapter()

                    // after populating nbfc spinners call mapMeGetStateList to populate states spinner
                    mapMeGetStateList()

                    /**
                     * Reset response
                     * */
                    viewModel.resetMapMeGetNBFCDetailsResponse()
                }
                is Resource.Failure -> {
                    // Failure stops the chain before the state list, so the state spinner stays
                    // empty.
                    loader.dismiss()
                    Toast.makeText(requireContext(), response.errorMessage, Toast.LENGTH_LONG)
                        .show()

                    /**
                     * Reset response
                     * */
                    viewModel.resetMapMeGetNBFCDetailsResponse()
                }
                else -> {}
            }
        }
    }

    private fun setNBFCsAdapter() {
        val nbfcsAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            viewModel.nbfcValues
        )
        // A new adapter over the view model's own list is set each time, rather than notifying an
        // existing one.
        binding.spinnerSelectNbfc.setAdapter(nbfcsAdapter)
    }

    private fun nbfcsSpinnerListener() {
        // Maps the text shown in the NBFC field back to an id, because this field reports changes
        // as text rather than as a position.
        binding.spinnerSelectNbfc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Text changes before the lists are loaded are ignored, leaving nbfcIdSelected as
                // it was.
                if (viewModel.nbfcValues.isNotEmpty() && viewModel.nbfcIds.isNotEmpty()) {
                    // Matching is exact on the whole text, and with duplicate names indexOf picks
                    // the first; e.g. text "B" in names [placeholder, A, B] gives index 2 and,
                    // with ids ["0", "7", "21"], id "21".
                    if (viewModel.nbfcValues.contains(s.toString())) {
                        val correspondingNbfcIdIndex =
                            viewModel.nbfcValues.indexOf(s.toString())

                        // nbfcValueSelected is sent as NBFCName in the save request, so it must
                        // come from the same index as the id.
                        viewModel.nbfcIdSelected = viewModel.nbfcIds[correspondingNbfcIdIndex]
                        viewModel.nbfcValueSelected = viewModel.nbfcValues[correspondingNbfcIdIndex]
                        // The placeholder id "0" changes nothing here, so the fields keep their
                        // current enabled state.
                        if (viewModel.nbfcIdSelected != "0") {
                            // For id "21" branch code and name are reset to the agent's unit
                            // values and locked again; any other real id unlocks both for editing.
                            if (viewModel.nbfcIdSelected == "21" || viewModel.nbfcIdSelected == "0") {
                                binding.tietBranchCode.setText("")
                                binding.tietBranchName.setText("")

                                binding.tietBranchCode.setText(activityViewModel.loggedInAgent.unitCode.toString())
                                binding.tietBranchName.setText(activityViewModel.loggedInAgent.unitName.toString())

                                disableFieldsBasedOnNBFCId()
                            } else {
                                enableFieldsBasedOnNBFCId()
                            }
                        }
                    } else {
                        // Partial or unknown text clears the selection, which makes the save
                        // validation ask for an NBFC.
                        viewModel.nbfcIdSelected = "0"
                    }
                }
            }
        })
    }

    private fun nbfcSpinnerTouchListener() {
        // Returning false leaves the touch unconsumed, so the field's own handling still runs and
        // opens its dropdown after the keyboard is hidden and the text fields lose focus.
        binding.spinnerSelectNbfc.setOnTouchListener { v, event ->
            // hide keyboard
            requireContext().hideKeyboard(binding.rlMainContainer)

            // clear focus from all the text fields
            clearFocus()

            // return false
            false
        }
    }

    /**
     * Like the NBFC step, serves the cached state lists when both are filled; the loader is then
     * dismissed here, or in the response handler when the server is asked.
     */
    private fun mapMeGetStateList() {
        // handle request only when internet is available
        if (requireActivity().isInternetAvailable()) {
            // call the api only when state values and ids are empty
            if ((viewModel.stateValues.isEmpty()) && (viewModel.stateIds.isEmpty())) {
                viewModel.mapMeGetStateList(
                    MapMeGetStateListRequest(
                        CompanyId = activityViewModel.loggedInAgent.companyId.toString(),
                        CountryCode = "1",
                        MethodName = "MapMeGetStateList",
                        Token = activityViewModel.loggedInAgent.token.toString()
                    )
                )
            } else {
                // if values are not empty directly populate the adapter
                setStatesAdapter()
                loader.dismiss()
            }
        } else {
            loader.dismiss()
            binding.rlMainContainer.snackBar(getString(R.string.please_check_your_internet_connection))
        }
    }

    private fun mapMeGetStateListResponseHandler() {
        // Dismissing the loader on success closes the chain started by the branch details request.
        viewModel.mapMeGetStateListResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    loader.dismiss()

                    // Same layout as the NBFC lists: index 0 is the placeholder with id "0", so a
                    // spinner position indexes straight into stateIds.
                    viewModel.stateValues.clear()
                    viewModel.stateIds.clear()

                    viewModel.stateValues.add(getString(R.string.select_state))
                    viewModel.stateIds.add("0")

                    response.value.forEach { mapMeGetStateListResponse ->
                        viewModel.stateValues.add(mapMeGetStateListResponse.STATE.toString())
                        viewModel.stateIds.add(mapMeGetStateListResponse.STATEID.toString())
                    }

                    setStatesAdapter()

                    /**
                     * Reset response
                     * */
                    viewModel.resetMapMeGetStateListResponse()
                }
                is Resource.Failure -> {
                    loader.dismiss()
                    // Failure leaves the state lists empty, so the next mapMeGetStateList call
                    // asks the server again.
                    Toast.makeText(requireContext(), response.errorMessage, Toast.LENGTH_LONG)
                        .show()

                    /**
                     * Reset response
                     * */
                    viewModel.resetMapMeGetStateListResponse()
                }
                else -> {}
            }
        }
    }

    private fun setStatesAdapter() {
        val statesAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            viewModel.stateValues
        )
        // A new adapter over the current state names is set on each call, whether the names came
        // from the cache or from a response.
        binding.spinnerSelectState.setAdapter(statesAdapter)
    }

    private fun statesSpinnerListener() {
        // Unlike the NBFC field, selection arrives as a position, which is used directly as an
        // index into stateIds.
        binding.spinnerSelectState.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // we don't need the selected state value but we need
                    // the selected state id
                    viewModel.stateIdSelected =
                        viewModel.stateIds[position]

                    // A real state fetches its districts every time, with no cache; the
                    // placeholder instead resets the districts to a single placeholder entry, so
                    // no district from a previous state remains selectable.
                    if (viewModel.stateIdSelected != "0") {
                        // here we get the state id selected and call the get district api with that state id
                        mapMeGetDistrictList()
                    } else {
                        // reset district values and ids if select state is selected
                        viewModel.districtValues.clear()
                        viewModel.districtIds.clear()

                        viewModel.districtValues.add(getString(R.string.select_district))
                        viewModel.districtIds.add("0")

                        // populate the districts spinner with default select district
                        setDistrictsAdapter()
                    }
                }
            }
    }

    private fun stateSpinnerTouchListener() {
        // Same as the NBFC touch handler: hide the keyboard, clear focus and return false so the
        // spinner still opens.
        binding.spinnerSelectState.setOnTouchListener { v, event ->
            // hide keyboard
            requireContext().hideKeyboard(binding.rlMainContainer)

            // clear focus from all the text fields
            clearFocus()

            // return false
            false
        }
    }

    /**
     * Sends the state id picked in statesSpinnerListener as StateCode; without network the
     * district lists keep their previous contents.
     */
    private fun mapMeGetDistrictList() {
        // handle request only when internet is available
        if (requireActivity().isInternetAvailable()) {
            // call the api with state id as param
            viewModel.mapMeGetDistrictList(
                MapMeGetDistrictListRequest(
                    CompanyId = activityViewModel.loggedInAgent.companyId.toString(),
                    MethodName = "MapMeGetDistrictList",
                    StateCode = viewModel.stateIdSelected.toString(),
                    Token = activityViewModel.loggedInAgent.token.toString()
                )
            )
        } else {
            binding.rlMainContainer.snackBar(getString(R.string.please_check_your_internet_connection))
        }
    }

    private fun mapMeGetDistrictListResponseHandler() {
        // This step manages its own loader, showing it on Loading and dismissing it on success or
        // failure, apart from the startup chain.
        viewModel.mapMeGetDistrictListResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Loading -> loader.show(requireContext())
                is Resource.Success -> {
                    loader.dismiss()

                    // Rebuilt on every state change: the placeholder first with id "0", then one
                    // name and one id per district.
                    viewModel.districtValues.clear()
                    viewModel.districtIds.clear()

                    viewModel.districtValues.add(getString(R.string.select_district))
                    viewModel.districtIds.add("0")

                    response.value.forEach { mapMeGetDistrictListResponse ->
                        viewModel.districtValues.add(mapMeGetDistrictListResponse.DISTRICT.toString())
                        viewModel.districtIds.add(mapMeGetDistrictListResponse.DISTRICTID.toString())
                    }

                    setDistrictsAdapter()

                    /**
                     * Reset response
                     * */
                    viewModel.resetMapMeGetDistrictListResponse()
                }
                is Resource.Failure -> {
                    loader.dismiss()
                    Toast.makeText(requireContext(), response.errorMessage, Toast.LENGTH_LONG)
                        .show()

                    /**
                     * Reset response
                     * */
                    viewModel.resetMapMeGetDistrictListResponse()
                }
                else -> {}
            }
        }
    }

    private fun setDistrictsAdapter() {
        val districtsAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            viewModel.districtValues
        )
        // Rebinds the district spinner to the freshly rebuilt lists.
        binding.spinnerSelectDistrict.setAdapter(districtsAdapter)
    }

    private fun districtsSpinnerListener() {
        // Only records the id; districtIdSelected stays "0" while the placeholder is selected,
        // which the validation rejects.
        binding.spinnerSelectDistrict.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // we don't need the selected district value but we need
                    // the selected district id
                    viewModel.districtIdSelected =
                        viewModel.districtIds[position]
                }
            }
    }

    private fun districtSpinnerTouchListener() {
        // Same keyboard and focus handling as the other spinners, again returning false so the
        // touch is not consumed.
        binding.spinnerSelectDistrict.setOnTouchListener { v, event ->
            // hide keyboard
            requireContext().hideKeyboard(binding.rlMainContainer)

            // clear focus from all the text fields
            clearFocus()

            // return false
            false
        }
    }

    /**
     * Helper methods
     * */
    private fun disableFields() {
        // Coordinates are display-only; both requests send the shared view model's values rather
        // than this text.
        binding.tietLatitude.isFocusable = false
        binding.tietLatitude.isEnabled = false

        binding.tietLongitude.isFocusable = false
        binding.tietLongitude.isEnabled = false
    }

    private fun disableFieldsBasedOnNBFCId() {
        // Called at start and whenever the NBFC watcher sees id "21"; branch code and name then
        // keep the agent's unit values.
        binding.tietBranchCode.isFocusable = false
        binding.tietBranchCode.isEnabled = false

        binding.tietBranchName.isFocusable = false
        binding.tietBranchName.isEnabled = false
    }

    private fun enableFieldsBasedOnNBFCId() {
        // Setting isFocusableInTouchMode to true also makes the view focusable, which undoes the
        // isFocusable = false set by the disable helpers.
        binding.tietBranchCode.isFocusableInTouchMode = true
        binding.tietBranchCode.isEnabled = true

        binding.tietBranchName.isFocusableInTouchMode = true
        binding.tietBranchName.isEnabled = true
    }

    /**
     * Called from each spinner's touch handler; it covers the editable text fields but not the
     * read-only coordinate fields.
     */
    private fun clearFocus() {
        binding.tietBranchCode.clearFocus()
        binding.tietBranchName.clearFocus()
        binding.tietAddress.clearFocus()
        binding.tietRoad.clearFocus()
        binding.tietLandmark.clearFocus()
        binding.tietPinCode.clearFocus()
        binding.tietLandPhone.clearFocus()
        binding.tietMobileNumber.clearFocus()
        binding.tietNearestBranchCode.clearFocus()
    }

    /**
     * Builds the new-record request from trimmed field text, the view model's selected ids and
     * NBFC name, and the agent's ids and token; latitude and longitude come from the shared view
     * model.
     */
    private fun mapMeSaveBranchDetails() {
        // handle request only when internet is available
        if (requireActivity().isInternetAvailable()) {
            viewModel.mapMeSaveBranchDetails(
                MapMeSaveBranchDetailsRequest(
                    AppVersion = "2.7.7",
                    BranchCode = binding.tietBranchCode.text.toString().trim(),
                    BranchName = binding.tietBranchName.text.toString().trim(),
                    BuildingName = binding.tietAddress.text.toString().trim(),
                    CompanyId = activityViewModel.loggedInAgent.companyId.toString(),
                    DistrictId = viewModel.districtIdSelected.toString(),
                    LandPhone = binding.tietLandPhone.text.toString().trim(),
                    Landmark = binding.tietLandmark.text.toString().trim(),
                    Latitude = activityViewModel.latitude.toString(),
                    Longitude = activityViewModel.longitude.toString(),
                    MethodName = "MapMeSaveBranchDetails",
                    Mobile = binding.tietMobileNumber.text.toString().trim(),
                    MobileUserId = activityViewModel.loggedInAgent.mobileUserId.toString(),
                    NBFCId = viewModel.nbfcIdSelected.toString(),
                    NBFCName = viewModel.nbfcValueSelected.toString(),
                    NearestBranchCode = binding.tietNearestBranchCode.text.toString().trim(),
                    Pincode = binding.tietPinCode.text.toString().trim(),
                    Road = binding.tietRoad.text.toString(),
                    StateId = viewModel.stateIdSelected.toString(),
                    Token = activityViewModel.loggedInAgent.token.toString()
                )
            )
        } else {
            binding.rlMainContainer.snackBar(getString(R.string.please_check_your_internet_connection))
        }
    }

    private fun mapMeSaveBranchDetailsResponseHandler() {
        // Success expects at least one entry and passes only the first to the result dialog.
        viewModel.mapMeSaveBranchDetailsResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Loading -> loader.show(requireContext())
                is Resource.Success -> {
                    loader.dismiss()

                    // handle response
                    handleMapMeSaveBranchDetailsResponse(response.value[0])

                    /**
                     * Reset response
                     * */
                    viewModel.resetMapMeSaveBranchDetailsResponse()
                }
                is Resource.Failure -> {
                    loader.dismiss()
                    Toast.makeText(requireContext(), response.errorMessage, Toast.LENGTH_LONG)
                        .show()

                    /**
                     * Reset response
                     * */
                    viewModel.resetMapMeSaveBranchDetailsResponse()
                }
                else -> {}
            }
        }
    }

    /**
     * Value must be a numeric string: zero or negative (e.g. "0" or "-1") shows the failure dialog
     * and positive (e.g. "42") the success dialog, while null throws at !! and non-numeric text
     * throws from toLong(); either dialog pops this screen when OK is pressed.
     */
    private fun handleMapMeSaveBranchDetailsResponse(nameValueResponse: NameValueResponse) {
        if (nameValueResponse.Value!!.toLong() <= 0) {
            activity?.displayDialogWithoutCancel(
                title = getString(R.string.alert),
                message = getString(R.string.failed_to_update_location_details),
                positiveButtonTextString = R.string.ok_caps,
                positiveClickBlock = { _, _ ->
                    findNavController().popBackStack()
                }
            )
        } else {
            activity?.displayDialogWithoutCancel(
                title = getString(R.string.success),
                message = getString(R.string.location_saved_successfully),
                positiveButtonTextString = R.string.ok_caps,
                positiveClickBlock = { _, _ ->
                    findNavController().popBackStack()
                }
            )
        }
    }

    /**
     * Sends nbfcDetId to identify the record being updated, with no branch code or NBFC id, since
     * both are fixed in update mode.
     */
    private fun mapMeUpdateBranchDetails() {
        // handle request only when internet is available
        if (requireActivity().isInternetAvailable()) {
            viewModel.mapMeUpdateBranchDetails(
                MapMeUpdateBranchDetailsRequest(
                    AppVersion = "2.7.7",
                    BranchName = binding.tietBranchName.text.toString().trim(),
                    BuildingName = binding.tietAddress.text.toString().trim(),
                    CompanyId = activityViewModel.loggedInAgent.companyId.toString(),
                    DistrictId = viewModel.districtIdSelected.toString(),
                    LandPhone = binding.tietLandPhone.text.toString().trim(),
                    Landmark = binding.tietLandmark.text.toString().trim(),
                    Latitude = activityViewModel.latitude.toString(),
                    Longitude = activityViewModel.longitude.toString(),
                    MethodName = "MapMeUpdateBranchDetails",
                    Mobile = binding.tietMobileNumber.text.toString().trim(),
                    MobileUserId = activityViewModel.loggedInAgent.mobileUserId.toString(),
                    NBFCDetId = viewModel.nbfcDetId.toString(),
                    NearestBranchCode = binding.tietNearestBranchCode.text.toString().trim(),
                    Pincode = binding.tietPinCode.text.toString().trim(),
                    Road = binding.tietRoad.text.toString().trim(),
                    StateId = viewModel.stateIdSelected.toString()
                )
            )
        } else {
            binding.rlMainContainer.snackBar(getString(R.string.please_check_your_internet_connection))
        }
    }

    private fun mapMeUpdateBranchDetailsResponseHandler() {
        // Follows the save handler: loader on Loading, the first entry to the dialog on success,
        // and a Toast on failure.
        viewModel.mapMeUpdateBranchDetailsResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Loading -> loader.show(requireContext())
                is Resource.Success -> {
                    loader.dismiss()

                    // handle response
                    handleMapMeUpdateBranchDetailsResponse(response.value[0])

                    /**
                     * Reset response
                     * */
                    viewModel.resetMapMeUpdateBranchDetailsResponse()
                }
                is Resource.Failure -> {
                    loader.dismiss()
                    Toast.makeText(requireContext(), response.errorMessage, Toast.LENGTH_LONG)
                        .show()

                    /**
                     * Reset response
                     * */
                    viewModel.resetMapMeUpdateBranchDetailsResponse()
                }
                else -> {}
            }
        }
    }

    /**
     * Same threshold as the save result: a Value above 0 is success and 0 or less is failure, and
     * both dialogs pop this screen on OK.
     */
    private fun handleMapMeUpdateBranchDetailsResponse(nameValueResponse: NameValueResponse) {
        if (nameValueResponse.Value!!.toLong() <= 0) {
            activity?.displayDialogWithoutCancel(
                title = getString(R.string.alert),
                message = getString(R.string.failed_to_update_location_details),
                positiveButtonTextString = R.string.ok_caps,
                positiveClickBlock = { _, _ ->
                    findNavController().popBackStack()
                }
            )
        } else {
            activity?.displayDialogWithoutCancel(
                title = getString(R.string.success),
                message = getString(R.string.location_updated_successfully),
                positiveButtonTextString = R.string.ok_caps,
                positiveClickBlock = { _, _ ->
                    findNavController().popBackStack()
                }
            )
        }
    }
}
