/*
 * Gives typed references to the views of a registration form and to a nested toolbar binding. The
 * form has eight TextInputEditText fields, eight TextInputLayout fields, a registration button,
 * two constraint containers, a scroll view, the root container and an employee-details text view.
 * Instances come from inflate, which builds the fragment_registration layout and calls bind, or
 * from bind on an existing tree. bind resolves the views one by one in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. As a result, a returned binding has
 * every field non-null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibetia.android.mapme.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as rlMainContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btRegistration;

  @NonNull
  public final ConstraintLayout clRegistrationMainContainer;

  @NonNull
  public final ConstraintLayout clRegistrationSubContainer;

  @NonNull
  public final RelativeLayout rlMainContainer;

  @NonNull
  public final ScrollView svRegistration;

  /**
   * The eight edit-text fields share their name endings with the eight layout fields below, for
   * example tietEmail and tilEmail. Each is found by its own tiet_ or til_ id, so both must exist
   * in the tree for bind to succeed.
   */
  @NonNull
  public final TextInputEditText tietBranchCode;

  @NonNull
  public final TextInputEditText tietBranchName;

  @NonNull
  public final TextInputEditText tietConfirmPassword;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputEditText tietEmployeeCode;

  @NonNull
  public final TextInputEditText tietEmployeeName;

  @NonNull
  public final TextInputEditText tietMobileNumber;

  @NonNull
  public final TextInputEditText tietPassword;

  /**
   * Layout fields, one per edit-text field, each resolved from an id starting with til_.
   */
  @NonNull
  public final TextInputLayout tilBranchCode;

  @NonNull
  public final TextInputLayout tilBranchName;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilEmployeeCode;

  @NonNull
  public final TextInputLayout tilEmployeeName;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * Binding for the included toolbar_container view, giving access to the back, logout and title
   * views through ViewToolbarBinding's fields.
   */
  @NonNull
  public final ViewToolbarBinding toolbarContainer;

  @NonNull
  public final AppCompatTextView tvGetEmployeeDetails;

  /**
   * Private, so the only caller is bind. Many of the 24 parameters share the types
   * TextInputEditText or TextInputLayout, so swapping two arguments at the call in bind would
   * still compile but wire a field to the wrong view.
   */
  private FragmentRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btRegistration,
      @NonNull ConstraintLayout clRegistrationMainContainer,
      @NonNull ConstraintLayout clRegistrationSubContainer,
      @NonNull RelativeLayout rlMainContainer, @NonNull ScrollView svRegistration,
      @NonNull TextInputEditText tietBranchCode, @NonNull TextInputEditText tietBranchName,
      @NonNull TextInputEditText tietConfirmPassword, @NonNull TextInputEditText tietEmail,
      @NonNull TextInputEditText tietEmployeeCode, @NonNull TextInputEditText tietEmployeeName,
      @NonNull TextInputEditText tietMobileNumber, @NonNull TextInputEditText tietPassword,
      @NonNull TextInputLayout tilBranchCode, @NonNull TextInputLayout tilBranchName,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilEmployeeCode, @NonNull TextInputLayout tilEmployeeName,
      @NonNull TextInputLayout tilMobileNumber, @NonNull TextInputLayout tilPassword,
      @NonNull ViewToolbarBinding toolbarContainer, @NonNull AppCompatTextView tvGetEmployeeDetails) {
    this.rootView = rootView;
    this.btRegistration = btRegistration;
    this.clRegistrationMainContainer = clRegistrationMainContainer;
    this.clRegistrationSubContainer = clRegistrationSubContainer;
    this.rlMainContainer = rlMainContainer;
    this.svRegistration = svRegistration;
    this.tietBranchCode = tietBranchCode;
    this.tietBranchName = tietBranchName;
    this.tietConfirmPassword = tietConfirmPassword;
    this.tietEmail = tietEmail;
    this.tietEmployeeCode = tietEmployeeCode;
    this.tietEmployeeName = tietEmployeeName;
    this.tietMobileNumber = tietMobileNumber;
    this.tietPassword = tietPassword;
    this.tilBranchCode = tilBranchCode;
    this.tilBranchName = tilBranchName;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilEmail = tilEmail;
    this.tilEmployeeCode = tilEmployeeCode;
    this.tilEmployeeName = tilEmployeeName;
    this.tilMobileNumber = tilMobileNumber;
    this.tilPassword = tilPassword;
    this.toolbarContainer = toolbarContainer;
    this.tvGetEmployeeDetails = tvGetEmployeeDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no container; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the inflated root; the parent is
    // only passed along to the inflater.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_registration;
      // id is assigned before every lookup so that, on a break, it still names the view that was
      // not found. If bt_registration is absent, id keeps R.id.bt_registration and the exception
      // reports it.
      AppCompatButton btRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btRegistration == null) {
        break missingId;
      }

      id = R.id.cl_registration_main_container;
      ConstraintLayout clRegistrationMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRegistrationMainContainer == null) {
        break missingId;
      }

      id = R.id.cl_registration_sub_container;
      ConstraintLayout clRegistrationSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRegistrationSubContainer == null) {
        break missingId;
      }

      // The root is used directly as the main container, so it has no null check; a root of any
      // other type throws ClassCastException at this cast.
      RelativeLayout rlMainContainer = (RelativeLayout) rootView;

      id = R.id.sv_registration;
      ScrollView svRegistration = ViewBindings.findChildViewById(rootView, id);
      if (svRegistration == null) {
        break missingId;
      }

      // All tiet_ lookups run before the til_ lookups. If both tiet_email and til_email are
      // missing, the message names tiet_email.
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

      id = R.id.tiet_confirm_password;
      TextInputEditText tietConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tietConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tiet_email;
      TextInputEditText tietEmail = ViewBindings.findChildViewById(rootView, id);
      if (tietEmail == null) {
        break missingId;
      }

      id = R.id.tiet_employee_code;
      TextInputEditText tietEmployeeCode = ViewBindings.findChildViewById(rootView, id);
      if (tietEmployeeCode == null) {
        break missingId;
      }

      id = R.id.tiet_employee_name;
      TextInputEditText tietEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tietEmployeeName == null) {
        break missingId;
      }

      id = R.id.tiet_mobile_number;
      TextInputEditText tietMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tietMobileNumber == null) {
        break missingId;
      }

      id = R.id.tiet_password;
      TextInputEditText tietPassword = ViewBindings.findChildViewById(rootView, id);
      if (tietPassword == null) {
        break missingId;
      }

      // From here each TextInputLayout is looked up with the same break-on-null rule as the
      // edit-text fields above.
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

      id = R.id.til_confirm_password;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_employee_code;
      TextInputLayout tilEmployeeCode = ViewBindings.findChildViewById(rootView, id);
      if (tilEmployeeCode == null) {
        break missingId;
      }

      id = R.id.til_employee_name;
      TextInputLayout tilEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tilEmployeeName == null) {
        break missingId;
      }

      id = R.id.til_mobile_number;
      TextInputLayout tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Binding the toolbar checks its own children and can throw before tv_get_employee_details
      // is looked up.
      ViewToolbarBinding binding_toolbarContainer = ViewToolbarBinding.bind(toolbarContainer);

      id = R.id.tv_get_employee_details;
      AppCompatTextView tvGetEmployeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGetEmployeeDetails == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter list exactly, because of the
      // repeated parameter types.
      return new FragmentRegistrationBinding((RelativeLayout) rootView, btRegistration,
          clRegistrationMainContainer, clRegistrationSubContainer, rlMainContainer, svRegistration,
          tietBranchCode, tietBranchName, tietConfirmPassword, tietEmail, tietEmployeeCode,
          tietEmployeeName, tietMobileNumber, tietPassword, tilBranchCode, tilBranchName,
          tilConfirmPassword, tilEmail, tilEmployeeCode, tilEmployeeName, tilMobileNumber,
          tilPassword, binding_toolbarContainer, tvGetEmployeeDetails);
    }
    // getResourceName turns the failing id into its package:type/entry name, for example one
    // ending in id/til_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
