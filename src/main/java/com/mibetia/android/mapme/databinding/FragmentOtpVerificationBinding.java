/*
 * Gives typed references to the twelve views of the OTP verification screen and to a nested
 * toolbar binding. Callers get an instance from one of the inflate overloads, which build the
 * layout and end in bind, or by passing an already built tree straight to bind. bind looks up each
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. As a result, a binding object exists only when every view is present. All fields
 * are final and are set once in the private constructor.
 */
package com.mibetia.android.mapme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import com.mukesh.OtpView;

public final class FragmentOtpVerificationBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as rlMainContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final ConstraintLayout clResendOtpContainer;

  @NonNull
  public final ConstraintLayout clVerifyOtpMainContainer;

  @NonNull
  public final ConstraintLayout clVerifyOtpSubContainer;

  @NonNull
  public final OtpView ovOtp;

  @NonNull
  public final ProgressBar pbTimer;

  @NonNull
  public final RelativeLayout rlMainContainer;

  @NonNull
  public final ScrollView svVerifyOtp;

  /**
   * Binding of the included toolbar, built by ViewToolbarBinding.bind on the view with id
   * toolbar_container; its own fields reach the back, logout and title views.
   */
  @NonNull
  public final ViewToolbarBinding toolbarContainer;

  @NonNull
  public final AppCompatTextView tvCounterTime;

  @NonNull
  public final AppCompatTextView tvDidNotReceiveCode;

  @NonNull
  public final AppCompatTextView tvOtpMessage;

  @NonNull
  public final AppCompatTextView tvResendOtp;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private FragmentOtpVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btConfirm, @NonNull ConstraintLayout clResendOtpContainer,
      @NonNull ConstraintLayout clVerifyOtpMainContainer,
      @NonNull ConstraintLayout clVerifyOtpSubContainer, @NonNull OtpView ovOtp,
      @NonNull ProgressBar pbTimer, @NonNull RelativeLayout rlMainContainer,
      @NonNull ScrollView svVerifyOtp, @NonNull ViewToolbarBinding toolbarContainer,
      @NonNull AppCompatTextView tvCounterTime, @NonNull AppCompatTextView tvDidNotReceiveCode,
      @NonNull AppCompatTextView tvOtpMessage, @NonNull AppCompatTextView tvResendOtp) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.clResendOtpContainer = clResendOtpContainer;
    this.clVerifyOtpMainContainer = clVerifyOtpMainContainer;
    this.clVerifyOtpSubContainer = clVerifyOtpSubContainer;
    this.ovOtp = ovOtp;
    this.pbTimer = pbTimer;
    this.rlMainContainer = rlMainContainer;
    this.svVerifyOtp = svVerifyOtp;
    this.toolbarContainer = toolbarContainer;
    this.tvCounterTime = tvCounterTime;
    this.tvDidNotReceiveCode = tvDidNotReceiveCode;
    this.tvOtpMessage = tvOtpMessage;
    this.tvResendOtp = tvResendOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never attaches during inflation, so the inflater can derive layout
    // params from parent while the returned view is still the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_otp_verification, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      // id is set before each lookup so that after a break it still holds the id that failed; if
      // bt_confirm is absent, id stays R.id.bt_confirm and the message below names it.
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.cl_resend_otp_container;
      ConstraintLayout clResendOtpContainer = ViewBindings.findChildViewById(rootView, id);
      if (clResendOtpContainer == null) {
        break missingId;
      }

      id = R.id.cl_verify_otp_main_container;
      ConstraintLayout clVerifyOtpMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyOtpMainContainer == null) {
        break missingId;
      }

      id = R.id.cl_verify_otp_sub_container;
      ConstraintLayout clVerifyOtpSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyOtpSubContainer == null) {
        break missingId;
      }

      id = R.id.ov_otp;
      OtpView ovOtp = ViewBindings.findChildViewById(rootView, id);
      if (ovOtp == null) {
        break missingId;
      }

      id = R.id.pb_timer;
      ProgressBar pbTimer = ViewBindings.findChildViewById(rootView, id);
      if (pbTimer == null) {
        break missingId;
      }

      // The root itself is the main container, so it needs no lookup or null check; a root that is
      // not a RelativeLayout makes this cast throw ClassCastException.
      RelativeLayout rlMainContainer = (RelativeLayout) rootView;

      id = R.id.sv_verify_otp;
      ScrollView svVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (svVerifyOtp == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // This can throw its own NullPointerException for a view missing inside the toolbar, before
      // the text views below are checked.
      ViewToolbarBinding binding_toolbarContainer = ViewToolbarBinding.bind(toolbarContainer);

      id = R.id.tv_counter_time;
      AppCompatTextView tvCounterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterTime == null) {
        break missingId;
      }

      id = R.id.tv_did_not_receive_code;
      AppCompatTextView tvDidNotReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDidNotReceiveCode == null) {
        break missingId;
      }

      id = R.id.tv_otp_message;
      AppCompatTextView tvOtpMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpMessage == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      AppCompatTextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new FragmentOtpVerificationBinding((RelativeLayout) rootView, btConfirm,
          clResendOtpContainer, clVerifyOtpMainContainer, clVerifyOtpSubContainer, ovOtp, pbTimer,
          rlMainContainer, svVerifyOtp, binding_toolbarContainer, tvCounterTime, tvDidNotReceiveCode,
          tvOtpMessage, tvResendOtp);
    }
    // getResourceName returns the package:type/entry form, so a missing OTP view is reported with
    // a name ending in id/ov_otp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
