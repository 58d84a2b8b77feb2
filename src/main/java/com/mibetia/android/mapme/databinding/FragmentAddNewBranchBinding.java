/*
 * Binds the fragment_add_new_branch layout to typed fields for a form. The form has edit texts
 * paired with TextInputLayout views, two spinners, an autocomplete field, two containers, a scroll
 * view, a save-or-update button and an included toolbar. inflate() builds the tree and passes it
 * to bind(), which checks each required child in a fixed order and throws on the first one
 * missing. The toolbar subtree is handed to ViewToolbarBinding.bind.
 */
package com.mibetia.android.mapme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibetia.android.mapme.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once by the private constructor, so a binding can only come from
 * inflate() or bind().
 */
public final class FragmentAddNewBranchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btSaveOrUpdate;

  @NonNull
  public final ConstraintLayout clAddNewBranchMainContainer;

  @NonNull
  public final ConstraintLayout clSelectDistrict;

  @NonNull
  public final ConstraintLayout clSelectState;

  /**
   * This is not a separate child: bind() fills it by casting the root, so it is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlMainContainer;

  @NonNull
  public final AppCompatSpinner spinnerSelectDistrict;

  /**
   * Despite the spinner prefix, this is a MaterialAutoCompleteTextView. Code using it must go
   * through the text-view and adapter API, not Spinner selection calls.
   */
  @NonNull
  public final MaterialAutoCompleteTextView spinnerSelectNbfc;

  @NonNull
  public final AppCompatSpinner spinnerSelectState;

  @NonNull
  public final ScrollView svAddNewBranch;

  /**
   * Each TextInputEditText below has a TextInputLayout field with the same suffix, for example
   * tilAddress for tietAddress. The two are separate references, each bound from its own id.
   */
  @NonNull
  public final TextInputEditText tietAddress;

  @NonNull
  public final TextInputEditText tietBranchCode;

  @NonNull
  public final TextInputEditText tietBranchName;

  @NonNull
  public final TextInputEditText tietLandPhone;

  @NonNull
  public final TextInputEditText tietLandmark;

  /**
   * Latitude and longitude are plain edit texts like the rest, so any number parsing or range
   * check happens in the code that reads them.
   */
  @NonNull
  public final TextInputEditText tietLatitude;

  @NonNull
  public final TextInputEditText tietLongitude;

  @NonNull
  public final TextInputEditText tietMobileNumber;

  @NonNull
  public final TextInputEditText tietNearestBranchCode;

  @NonNull
  public final TextInputEditText tietPinCode;

  @NonNull
  public final TextInputEditText tietRoad;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilBranchCode;

  @NonNull
  public final TextInputLayout tilBranchName;

  @NonNull
  public final TextInputLayout tilLandPhone;

  @NonNull
  public final TextInputLayout tilLandmark;

  @NonNull
  public final TextInputLayout tilLatitude;

  @NonNull
  public final TextInputLayout tilLongitude;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilNearestBranchCode;

  @NonNull
  public final TextInputLayout tilPinCode;

  @NonNull
  public final TextInputLayout tilRoad;

  @NonNull
  public final TextInputLayout tilSelectNbfc;

  /**
   * This is a nested binding rather than a View. bind() finds the included toolbar root by id and
   * wraps it with ViewToolbarBinding.bind, so its children are reached through this object's own
   * fields.
   */
  @NonNull
  public final ViewToolbarBinding toolbarContainer;

  /**
   * Private, so bind() is the only caller, and bind() has already null-checked every argument.
   * Argument order must match the call at the end of bind() exactly. Many parameters share a type,
   * so a swapped pair would still compile and quietly bind the wrong view.
   */
  private FragmentAddNewBranchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btSaveOrUpdate,
      @NonNull ConstraintLayout clAddNewBranchMainContainer,
      @NonNull ConstraintLayout clSelectDistrict, @NonNull ConstraintLayout clSelectState,
      @NonNull RelativeLayout rlMainContainer, @NonNull AppCompatSpinner spinnerSelectDistrict,
      @NonNull MaterialAutoCompleteTextView spinnerSelectNbfc,
      @NonNull AppCompatSpinner spinnerSelectState, @NonNull ScrollView svAddNewBranch,
      @NonNull TextInputEditText tietAddress, @NonNull TextInputEditText tietBranchCode,
      @NonNull TextInputEditText tietBranchName, @NonNull TextInputEditText tietLandPhone,
      @NonNull TextInputEditText tietLandmark, @NonNull TextInputEditText tietLatitude,
      @NonNull TextInputEditText tietLongitude, @NonNull TextInputEditText tietMobileNumber,
      @NonNull TextInputEditText tietNearestBranchCode, @NonNull TextInputEditText tietPinCode,
      @NonNull TextInputEditText tietRoad, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilBranchCode, @NonNull TextInputLayout tilBranchName,
      @NonNull TextInputLayout tilLandPhone, @NonNull TextInputLayout tilLandmark,
      @NonNull TextInputLayout tilLatitude, @NonNull TextInputLayout tilLongitude,
      @NonNull TextInputLayout tilMobileNumber, @NonNull TextInputLayout tilNearestBranchCode,
      @NonNull TextInputLayout tilPinCode, @NonNull TextInputLayout tilRoad,
      @NonNull TextInputLayout tilSelectNbfc, @NonNull ViewToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.btSaveOrUpdate = btSaveOrUpdate;
    this.clAddNewBranchMainContainer = clAddNewBranchMainContainer;
    this.clSelectDistrict = clSelectDistrict;
    this.clSelectState = clSelectState;
    this.rlMainContainer = rlMainContainer;
    this.spinnerSelectDistrict = spinnerSelectDistrict;
    this.spinnerSelectNbfc = spinnerSelectNbfc;
    this.spinnerSelectState = spinnerSelectState;
    this.svAddNewBranch = svAddNewBranch;
    this.tietAddress = tietAddress;
    this.tietBranchCode = tietBranchCode;
    this.tietBranchName = tietBranchName;
    this.tietLandPhone = tietLandPhone;
    this.tietLandmark = tietLandmark;
    this.tietLatitude = tietLatitude;
    this.tietLongitude = tietLongitude;
    this.tietMobileNumber = tietMobileNumber;
    this.tietNearestBranchCode = tietNearestBranchCode;
    this.tietPinCode = tietPinCode;
    this.tietRoad = tietRoad;
    this.tilAddress = tilAddress;
    this.tilBranchCode = tilBranchCode;
    this.tilBranchName = tilBranchName;
    this.tilLandPhone = tilLandPhone;
    this.tilLandmark = tilLandmark;
    this.tilLatitude = tilLatitude;
    this.tilLongitude = tilLongitude;
    this.tilMobileNumber = tilMobileNumber;
    this.tilNearestBranchCode = tilNearestBranchCode;
    this.tilPinCode = tilPinCode;
    this.tilRoad = tilRoad;
    this.tilSelectNbfc = tilSelectNbfc;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step so the returned view is always the layout root. With attachToParent
    // true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_add_new_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewBranchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block acts as one exit for failures. Each failed lookup breaks out with id still
    // set to that view's id, while success returns from inside the block. id is assigned before
    // every lookup, so after a break it always matches the view that failed.
    missingId: {
      // Lookups run in a fixed order starting with the button, and only the first missing view is
      // reported. For example, with both til_road and toolbar_container absent, the message names
      // til_road.
      id = R.id.bt_save_or_update;
      AppCompatButton btSaveOrUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btSaveOrUpdate == null) {
        break missingId;
      }

      id = R.id.cl_add_new_branch_main_container;
      ConstraintLayout clAddNewBranchMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAddNewBranchMainContainer == null) {
        break missingId;
      }

      id = R.id.cl_select_district;
      ConstraintLayout clSelectDistrict = ViewBindings.findChildViewById(rootView, id);
      if (clSelectDistrict == null) {
        break missingId;
      }

      id = R.id.cl_select_state;
      ConstraintLayout clSelectState = ViewBindings.findChildViewById(rootView, id);
      if (clSelectState == null) {
        break missingId;
      }

      // The main container gets no lookup; the root itself is used. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout. It runs only after the four
      // lookups above have succeeded.
      RelativeLayout rlMainContainer = (RelativeLayout) rootView;

      id = R.id.spinner_select_district;
      AppCompatSpinner spinnerSelectDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectDistrict == null) {
        break missingId;
      }

      id = R.id.spinner_select_nbfc;
      // The lookup is generic, so the declared type here decides the cast. If the view with this
      // id is of another type, the failure is a ClassCastException, not the missing-view error.
      MaterialAutoCompleteTextView spinnerSelectNbfc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectNbfc == null) {
        break missingId;
      }

      id = R.id.spinner_select_state;
      AppCompatSpinner spinnerSelectState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectState == null) {
        break missingId;
      }

      id = R.id.sv_add_new_branch;
      ScrollView svAddNewBranch = ViewBindings.findChildViewById(rootView, id);
      if (svAddNewBranch == null) {
        break missingId;
      }

      // All edit-text lookups come before the layout lookups. So if an edit text and its matching
      // layout are both missing, the edit text's id is the one reported.
      id = R.id.tiet_address;
      TextInputEditText tietAddress = ViewBindings.findChildViewById(rootView, id);
      if (tietAddress == null) {
        break missingId;
      }

      id = R.id.tiet_branch_code;
      TextInputEditText tietBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (tietBranchCode == null) {
        break missingId;
      }

      id = R.id.tiet_branch_name;
      TextInputEditText tietBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tietBranchName == null) {
        break missingId;
      }

      id = R.id.tiet_land_phone;
      TextInputEditText tietLandPhone = ViewBindings.findChildViewById(rootView, id);
      if (tietLandPhone == null) {
        break missingId;
      }

      id = R.id.tiet_landmark;
      TextInputEditText tietLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tietLandmark == null) {
        break missingId;
      }

      id = R.id.tiet_latitude;
      TextInputEditText tietLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tietLatitude == null) {
        break missingId;
      }

      id = R.id.tiet_longitude;
      TextInputEditText tietLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tietLongitude == null) {
        break missingId;
      }

      id = R.id.tiet_mobile_number;
      TextInputEditText tietMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tietMobileNumber == null) {
        break missingId;
      }

      id = R.id.tiet_nearest_branch_code;
      TextInputEditText tietNearestBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (tietNearestBranchCode == null) {
        break missingId;
      }

      id = R.id.tiet_pin_code;
      TextInputEditText tietPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tietPinCode == null) {
        break missingId;
      }

      id = R.id.tiet_road;
      TextInputEditText tietRoad = ViewBindings.findChildViewById(rootView, id);
      if (tietRoad == null) {
        break missingId;
      }

      // Finding an edit text earlier does not mean its layout is present, so each TextInputLayout
      // is checked on its own.
      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_branch_code;
      TextInputLayout tilBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (tilBranchCode == null) {
        break missingId;
      }

      id = R.id.til_branch_name;
      TextInputLayout tilBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tilBranchName == null) {
        break missingId;
      }

      id = R.id.til_land_phone;
      TextInputLayout tilLandPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilLandPhone == null) {
        break missingId;
      }

      id = R.id.til_landmark;
      TextInputLayout tilLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tilLandmark == null) {
        break missingId;
      }

      id = R.id.til_latitude;
      TextInputLayout tilLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tilLatitude == null) {
        break missingId;
      }

      id = R.id.til_longitude;
      TextInputLayout tilLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tilLongitude == null) {
        break missingId;
      }

      id = R.id.til_mobile_number;
      TextInputLayout tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.til_nearest_branch_code;
      TextInputLayout tilNearestBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (tilNearestBranchCode == null) {
        break missingId;
      }

      id = R.id.til_pin_code;
      TextInputLayout tilPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPinCode == null) {
        break missingId;
      }

      id = R.id.til_road;
      TextInputLayout tilRoad = ViewBindings.findChildViewById(rootView, id);
      if (tilRoad == null) {
        break missingId;
      }

      id = R.id.til_select_nbfc;
      TextInputLayout tilSelectNbfc = ViewBindings.findChildViewById(rootView, id);
      if (tilSelectNbfc == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      // The included toolbar root is found as a plain View and null-checked here. Its own children
      // are left to ViewToolbarBinding.bind on the next line.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Exceptions thrown inside ViewToolbarBinding.bind leave this method directly. They skip the
      // missing-id message below, which runs only after a break.
      ViewToolbarBinding binding_toolbarContainer = ViewToolbarBinding.bind(toolbarContainer);

      return new FragmentAddNewBranchBinding((RelativeLayout) rootView, btSaveOrUpdate,
          clAddNewBranchMainContainer, clSelectDistrict, clSelectState, rlMainContainer,
          spinnerSelectDistrict, spinnerSelectNbfc, spinnerSelectState, svAddNewBranch, tietAddress,
          tietBranchCode, tietBranchName, tietLandPhone, tietLandmark, tietLatitude, tietLongitude,
          tietMobileNumber, tietNearestBranchCode, tietPinCode, tietRoad, tilAddress, tilBranchCode,
          tilBranchName, tilLandPhone, tilLandmark, tilLatitude, tilLongitude, tilMobileNumber,
          tilNearestBranchCode, tilPinCode, tilRoad, tilSelectNbfc, binding_toolbarContainer);
    }
    // Reached only through a break, with id set to the view that failed. A missing til_road, for
    // example, gives a message ending in id/til_road.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
