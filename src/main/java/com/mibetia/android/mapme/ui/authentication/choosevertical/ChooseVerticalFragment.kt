/*
 * Lets the user pick one of three radio options and pass it on to the login screen. The chosen id
 * and label live in a view model scoped to this fragment. The checked-change listener is the only
 * code here that sets a non-zero id. On Continue, the choice is copied into the activity-scoped
 * AuthenticationViewModel before navigating to login. onResume clears the choice each time the
 * screen becomes visible.
 */
package com.mibetia.android.mapme.ui.authentication.choosevertical

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mibetia.android.mapme.R
import com.mibetia.android.mapme.databinding.FragmentChooseVerticalBinding
import com.mibetia.android.mapme.ui.authentication.AuthenticationViewModel
import com.mibetia.android.mapme.utils.viewutils.Loader
import com.mibetia.android.mapme.utils.viewutils.setOnClick
import com.mibetia.android.mapme.utils.viewutils.snackBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ChooseVerticalFragment : Hilt_ChooseVerticalFragment(R.layout.fragment_choose_vertical) {

    /**
     * Assigned in onViewCreated, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentChooseVerticalBinding

    @Inject
    lateinit var loader: Loader

    private val viewModel: ChooseVerticalViewModel by viewModels()
    /**
     * Shared by screens in the same activity, which is how the choice reaches the login screen.
     */
    private val activityViewModel: AuthenticationViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentChooseVerticalBinding.bind(view)
        initRadioGroupCheckedChangeListener()
        initClickListener()
    }

    /**
     * Runs on every resume, so returning from login shows a blank choice.
     */
    override fun onResume() {
        super.onResume()
        initViews()
    }

    private fun initViews() {
        binding.apply {
            // clearCheck fires the checked-change listener with -1, which matches no branch, so
            // the reset values below stay in place.
            rgChooseVertical.clearCheck()
            // 0 means no vertical selected
            viewModel.companyIdSelected = 0
            viewModel.companyNameSelected = ""
            // Only the look changes; the button stays clickable and the click handler rejects id
            // 0.
            btContinue.setBackgroundResource(R.drawable.shape_silver_chalice_container_background)
        }
    }

    private fun initRadioGroupCheckedChangeListener() {
        // The buttons map to ids 1, 2 and 3 in order, and the label is the button's displayed
        // text.
        binding.rgChooseVertical.setOnCheckedChangeListener { radioGroup: RadioGroup, checkedId: Int ->
            when (checkedId) {
                R.id.rb_muthoot_finance -> {
                    viewModel.companyIdSelected = 1
                    viewModel.companyNameSelected = binding.rbMuthootFinance.text.toString()
                    binding.btContinue.setBackgroundResource(R.drawable.shape_light_mustard_container_background)
                }

                R.id.rb_muthoot_money -> {
                    viewModel.companyIdSelected = 2
                    viewModel.companyNameSelected = binding.rbMuthootMoney.text.toString()
                    binding.btContinue.setBackgroundResource(R.drawable.shape_light_mustard_container_background)
                }

                R.id.rb_muthoot_nidhi -> {
                    viewModel.companyIdSelected = 3
                    viewModel.companyNameSelected = binding.rbMuthootNidhi.text.toString()
                    binding.btContinue.setBackgroundResource(R.drawable.shape_light_mustard_container_background)
                }
            }
        }
    }

    private fun initClickListener() {
        //to continue to login screen
        binding.btContinue.setOnClick {
            if (viewModel.companyIdSelected != 0) {
                // Copied before navigating so the login screen can read them from the shared view
                // model.
                activityViewModel.selectedCompanyName = viewModel.companyNameSelected
                activityViewModel.selectedCompanyId = viewModel.companyIdSelected
                goToLoginFragment()
            } else {
                // With id 0 nothing is copied and the user stays on this screen.
                binding.clMainContainer.snackBar(getString(R.string.please_select_your_vertical_to_proceed))
            }
        }
    }

    private fun goToLoginFragment() {
        findNavController().navigate(R.id.action_choose_vertical_to_login)
    }
}
