package com.mibetia.android.mapme.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.mibetia.android.mapme.R
import com.mibetia.android.mapme.databinding.ActivityHomeBinding
import com.mibetia.android.mapme.ui.home.mylocation.MyLocationFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.system.exitProcess

@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity() {


    private lateinit var binding: ActivityHomeBinding
    private val activityViewModel: HomeViewModel by  viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //If the activity is being recreated, check whether the token
        //is still stored in the viewmodel. If it is not we log out
        if (savedInstanceState !=null ){
            // A ViewModel survives rotation but not process death, so a null token here means the
            // state was rebuilt from scratch.
            if (activityViewModel.loggedInAgent.token == null){
                activityViewModel.logout(this@HomeActivity)
            }
        }

  }


    //Returns the fragment currently shown in the nav host
    private fun getForegroundFragment(): Fragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
        // Only the first child is used, and an empty child list throws.
        return navHostFragment?.childFragmentManager?.fragments?.get(0)
    }


    override fun onBackPressed() {
        val foregroundFragment = getForegroundFragment()
        if (foregroundFragment is MyLocationFragment){
            checkForExit()
        }else{
            super.onBackPressed()
        }
    }


    //Exits only when back is pressed a second time within two seconds
    private fun checkForExit(){
        if(activityViewModel.doubleBackToExitPressedOnce == true){
           exitApp()
        }else{
            activityViewModel.doubleBackToExitPressedOnce = true
            Toast.makeText(this, getString(R.string.please_click_back_again_to_exit),
                Toast.LENGTH_LONG).show()
            // The flag lives in the ViewModel, so a rotation between presses keeps it. After 2000
            // ms it resets, and a later press shows the toast again.
            Handler(Looper.getMainLooper()).postDelayed({activityViewModel.doubleBackToExitPressedOnce = false}, 2000)
        }
    }


    private fun exitApp() {
        finishAffinity()
        // finishAffinity closes every activity in the task, then the whole process ends.
        exitProcess(0)

    }

}
