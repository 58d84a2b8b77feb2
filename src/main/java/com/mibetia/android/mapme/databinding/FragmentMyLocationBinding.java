/*
 * Builds a typed view holder for the fragment_my_location layout, whose root is a RelativeLayout,
 * with one final field per required view. Both inflate overloads inflate the layout and hand the
 * root to bind, which can also be called directly on an existing root. bind looks up each id in a
 * fixed order, stops at the first one it cannot find and throws a NullPointerException naming it.
 * The toolbar_container view is not stored as a plain view: bind wraps it in its own
 * ViewToolbarBinding, so the toolbar's views are reached through toolbarContainer's fields. A
 * returned binding has every field set and does not change afterwards.
 */
package com.mibetia.android.mapme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibetia.android.mapme.R;
import com.google.android.gms.maps.MapView;

public final class FragmentMyLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btUpdateMyLocation;

  @NonNull
  public final ConstraintLayout clAddressMainContainer;

  @NonNull
  public final ConstraintLayout clAddressSubContainer;

  @NonNull
  public final ConstraintLayout clLoginMainContainer;

  @NonNull
  public final ConstraintLayout clYouAreAtLocation;

  @NonNull
  public final AppCompatImageView ivAddNewBranchOrUpdateBranch;

  @NonNull
  public final AppCompatImageView ivAddressSubContainerTip;

  @NonNull
  public final AppCompatImageView ivUpdateMyLocation;

  @NonNull
  public final AppCompatImageView ivYouAreAt;

  @NonNull
  public final LinearLayout llAddNewBranchOrUpdateBranchContainer;

  @NonNull
  public final LinearLayout llUpdateMyLocation;

  /**
   * bind only stores this reference; no MapView lifecycle call is made anywhere in this class.
   */
  @NonNull
  public final MapView mvMyLocation;

  /**
   * This is the root view itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout rlMainContainer;

  @NonNull
  public final ScrollView svLogin;

  /**
   * A nested binding rather than a View: it is built over the view found with id
   * toolbar_container, and that view's children are reached through it.
   */
  @NonNull
  public final ViewToolbarBinding toolbarContainer;

  @NonNull
  public final AppCompatTextView tvAddNewBranchOrUpdateBranch;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvLatLong;

  @NonNull
  public final AppCompatTextView tvYouAreAt;

  private FragmentMyLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btUpdateMyLocation,
      @NonNull ConstraintLayout clAddressMainContainer,
      @NonNull ConstraintLayout clAddressSubContainer,
      @NonNull ConstraintLayout clLoginMainContainer,
      @NonNull ConstraintLayout clYouAreAtLocation,
      @NonNull AppCompatImageView ivAddNewBranchOrUpdateBranch,
      @NonNull AppCompatImageView ivAddressSubContainerTip,
      @NonNull AppCompatImageView ivUpdateMyLocation, @NonNull AppCompatImageView ivYouAreAt,
      @NonNull LinearLayout llAddNewBranchOrUpdateBranchContainer,
      @NonNull LinearLayout llUpdateMyLocation, @NonNull MapView mvMyLocation,
      @NonNull RelativeLayout rlMainContainer, @NonNull ScrollView svLogin,
      @NonNull ViewToolbarBinding toolbarContainer,
      @NonNull AppCompatTextView tvAddNewBranchOrUpdateBranch,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvLatLong,
      @NonNull AppCompatTextView tvYouAreAt) {
    this.rootView = rootView;
    this.btUpdateMyLocation = btUpdateMyLocation;
    this.clAddressMainContainer = clAddressMainContainer;
    this.clAddressSubContainer = clAddressSubContainer;
    this.clLoginMainContainer = clLoginMainContainer;
    this.clYouAreAtLocation = clYouAreAtLocation;
    this.ivAddNewBranchOrUpdateBranch = ivAddNewBranchOrUpdateBranch;
    this.ivAddressSubContainerTip = ivAddressSubContainerTip;
    this.ivUpdateMyLocation = ivUpdateMyLocation;
    this.ivYouAreAt = ivYouAreAt;
    this.llAddNewBranchOrUpdateBranchContainer = llAddNewBranchOrUpdateBranchContainer;
    this.llUpdateMyLocation = llUpdateMyLocation;
    this.mvMyLocation = mvMyLocation;
    this.rlMainContainer = rlMainContainer;
    this.svLogin = svLogin;
    this.toolbarContainer = toolbarContainer;
    this.tvAddNewBranchOrUpdateBranch = tvAddNewBranchOrUpdateBranch;
    this.tvAddress = tvAddress;
    this.tvLatLong = tvLatLong;
    this.tvYouAreAt = tvYouAreAt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree with no parent, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the layout's own root and not parent;
    // parent is given only so the root gets layout parameters that fit it.
    View root = inflater.inflate(R.layout.fragment_my_location, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws, the partly unusable view is
    // still attached.
    return bind(root);
  }

  @NonNull
  public static FragmentMyLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so when a lookup returns null and breaks out of this
    // labelled block, id still names the missing view for the error below. Lookups run in the
    // listed order, so only the first missing view is reported. For example, if both sv_login and
    // tv_address are absent, sv_login is named, because it is checked first.
    missingId: {
      id = R.id.bt_update_my_location;
      // findChildViewById infers its return type from this assignment, so a view with this id of
      // another class throws ClassCastException here instead of giving null.
      AppCompatButton btUpdateMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateMyLocation == null) {
        break missingId;
      }

      id = R.id.cl_address_main_container;
      ConstraintLayout clAddressMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAddressMainContainer == null) {
        break missingId;
      }

      id = R.id.cl_address_sub_container;
      ConstraintLayout clAddressSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAddressSubContainer == null) {
        break missingId;
      }

      id = R.id.cl_login_main_container;
      ConstraintLayout clLoginMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLoginMainContainer == null) {
        break missingId;
      }

      id = R.id.cl_you_are_at_location;
      ConstraintLayout clYouAreAtLocation = ViewBindings.findChildViewById(rootView, id);
      if (clYouAreAtLocation == null) {
        break missingId;
      }

      id = R.id.iv_add_new_branch_or_update_branch;
      AppCompatImageView ivAddNewBranchOrUpdateBranch = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNewBranchOrUpdateBranch == null) {
        break missingId;
      }

      id = R.id.iv_address_sub_container_tip;
      AppCompatImageView ivAddressSubContainerTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressSubContainerTip == null) {
        break missingId;
      }

      id = R.id.iv_update_my_location;
      AppCompatImageView ivUpdateMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_you_are_at;
      AppCompatImageView ivYouAreAt = ViewBindings.findChildViewById(rootView, id);
      if (ivYouAreAt == null) {
        break missingId;
      }

      id = R.id.ll_add_new_branch_or_update_branch_container;
      LinearLayout llAddNewBranchOrUpdateBranchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewBranchOrUpdateBranchContainer == null) {
        break missingId;
      }

      id = R.id.ll_update_my_location;
      LinearLayout llUpdateMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateMyLocation == null) {
        break missingId;
      }

      id = R.id.mv_my_location;
      // The map view is found like every other child; a missing mv_my_location stops bind here,
      // before the toolbar is bound.
      MapView mvMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (mvMyLocation == null) {
        break missingId;
      }

      // Cast instead of looked up, so bind throws ClassCastException if rootView is not a
      // RelativeLayout.
      RelativeLayout rlMainContainer = (RelativeLayout) rootView;

      id = R.id.sv_login;
      ScrollView svLogin = ViewBindings.findChildViewById(rootView, id);
      if (svLogin == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      // Fetched as a plain View because only its presence is checked here; its type is left to the
      // nested binding below.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so ViewToolbarBinding.bind always
      // gets a non-null view. Any exception it throws leaves this method before the remaining text
      // views are checked.
      ViewToolbarBinding binding_toolbarContainer = ViewToolbarBinding.bind(toolbarContainer);

      id = R.id.tv_add_new_branch_or_update_branch;
      AppCompatTextView tvAddNewBranchOrUpdateBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewBranchOrUpdateBranch == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_lat_long;
      AppCompatTextView tvLatLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLatLong == null) {
        break missingId;
      }

      id = R.id.tv_you_are_at;
      AppCompatTextView tvYouAreAt = ViewBindings.findChildViewById(rootView, id);
      if (tvYouAreAt == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so the new binding has no null field. Note that
      // binding_toolbarContainer is passed in place of the raw toolbar View.
      return new FragmentMyLocationBinding((RelativeLayout) rootView, btUpdateMyLocation,
          clAddressMainContainer, clAddressSubContainer, clLoginMainContainer, clYouAreAtLocation,
          ivAddNewBranchOrUpdateBranch, ivAddressSubContainerTip, ivUpdateMyLocation, ivYouAreAt,
          llAddNewBranchOrUpdateBranchContainer, llUpdateMyLocation, mvMyLocation, rlMainContainer,
          svLogin, binding_toolbarContainer, tvAddNewBranchOrUpdateBranch, tvAddress, tvLatLong,
          tvYouAreAt);
    }
    // getResourceName turns the numeric id into its full name, such as <package>:id/tv_lat_long.
    // The exception message then names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
