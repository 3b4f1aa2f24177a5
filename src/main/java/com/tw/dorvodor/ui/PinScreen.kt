/*
 * Unlocks the app for a user who already set a PIN by comparing the entered PIN with the one kept
 * in SessionManager. On a match it sends the installed version name to the backend through
 * MainViewModel. Navigation to MainActivity happens only in the observer of
 * updateAppVersionResponse, not in the click handler. onCreate must set the session and locale
 * before inflating, and build the view model before setupListeners can submit. The header icon
 * offers a logout that clears session fields and returns to LoginScreen. Tapping the version label
 * shows the device ID and a backend label.
 */
package com.tw.dorvodor.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.PinScreenBinding
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.retrofit.RetrofitService
import com.tw.dorvodor.utils.Constants
import com.tw.dorvodor.utils.Pinview
import com.tw.dorvodor.utils.SessionManager
import com.tw.dorvodor.viewmodel.MainViewModelFactory
import com.tw.dorvodor.vm.MainViewModel

class PinScreen : AppCompatActivity() {
    private val TAG = "PinScreen"
    lateinit var mBinding: PinScreenBinding
    lateinit var sessionManager: SessionManager
    lateinit var viewModel: MainViewModel
    /**
     * Assigned only in the version label's click handler, so it must not be read before that tap.
     */
    lateinit var myUUID: String
    /**
     * Resolved on first access, which here is clearSkipUpdate during onCreate.
     */
    private val prefs: SharedPreferences by lazy {
        getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this@PinScreen)
        // The locale is applied before inflation so that inflated views and later getString calls
        // use the chosen language; a missing entry is passed on as the string "null" by toString.
        Constants.setAppLocale(this, sessionManager.getSelectedLanguage()["key_select_language"].toString())
        mBinding = PinScreenBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(mBinding.root)
        // Edge-to-edge lets content draw under the system bars, so the root view is padded by
        // their insets to keep controls reachable.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        //Initialize ViewModel
        val retrofitService = RetrofitService.instance
        val repository = MainRepository(retrofitService)

        // The factory supplies the repository that MainViewModel's constructor needs;
        // ViewModelProvider returns the same instance across configuration changes.
        viewModel = ViewModelProvider(
            this,
            MainViewModelFactory(repository)
        )[MainViewModel::class.java]

        //UI
        setupUI()
        //Listeners
        setupListeners()

        // reset the skipped-update flag
        clearSkipUpdate()

        val updateAppVersionRes = viewModel.updateAppVersionResponse
        // Any emission triggers navigation and the response itself is ignored. Because LiveData
        // hands its last value to a new observer, a value that is already set will navigate again
        // when the activity is recreated.
        updateAppVersionRes.observe(this) { response ->
            Log.e(TAG, "App version updated")
            val intent = Intent(this@PinScreen, MainActivity::class.java)
            // Clearing the task keeps Back from returning to the PIN screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            this@PinScreen.finish()
        }
    }

    private fun setupUI() {
        val resources = this@PinScreen.resources
        // trimIndent drops the blank first and last lines and strips the 16-space indent, so a
        // name N becomes the argument "\nN", which puts the name on its own line.
        mBinding.tvUser.text = String.format(
            resources.getString(R.string._hi),
            """
                
                ${sessionManager.getName()["key_name"]}
                """.trimIndent()
        )
        mBinding.include.title.text = resources.getString(R.string.pin_login)
        // INVISIBLE keeps the left icon's space so the title stays in place, while GONE removes
        // the home icon entirely.
        mBinding.include.leftHeaderIcon.visibility = View.INVISIBLE
        mBinding.include.ivHome.visibility = View.GONE
        mBinding.include.rightHeaderIcon.visibility = View.VISIBLE
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        // For versionName V the argument is "V v", and a fixed suffix is appended after
        // formatting; the !! throws if the package has no versionName.
        mBinding.bottomLayout.tvVersion.text = String.format(
            resources.getString(R.string.app_version),
            version!! + " v"
        ) + "  (3)"
    }

    private fun setupListeners() {
        mBinding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(
                this,
                resources.getString(R.string.logout_confirmation)
            )
        }
        mBinding.pinview.setTextColor(ContextCompat.getColor(this, R.color.mediumdarkGray))
        // Only logs the event, and submission waits for the button.
        mBinding.pinview.setPinViewEventListener(object : Pinview.PinViewEventListener {
            override fun onDataEntered(pinview: Pinview?, fromUser: Boolean) {
                Log.e(TAG, "PIN entered")
            }
        })
        mBinding.bottomLayout.tvVersion.setOnClickListener {
            myUUID = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
                Constants.showAlertForValidation(this,"${resources.getString(R.string.device_uuid)} $myUUID\n\nBASE URL: $baseLabel")
        }
        // On success only the API call starts here, and the screen changes later in the observer
        // set up in onCreate.
        mBinding.btnSubmit.setOnClickListener {
            if (validation()) {
                updateAppVersionAPI()

            }
        }
    }

    private fun updateAppVersionAPI() {
        // A missing SAP id is sent as an empty string.
        val sapId = sessionManager.sapIdOrEmpId["key_sap_id"] ?: ""
        val version = packageManager.getPackageInfo(packageName, 0).versionName!!
        Log.e(TAG, "version = $version")
        // Only exceptions thrown synchronously by updateAppVersion are caught; failures reported
        // later through LiveData never reach this block.
        try {
            viewModel.updateAppVersion(sapId, version)
        } catch (e: Exception) {
            Log.e(TAG, "UpdateAppVersion Error: ${e.message}")
        }
    }

    private fun validation(): Boolean {
        val pinVal = mBinding.pinview.value
        val savedPin = sessionManager.getPin()["key_pin"]
        Log.e(TAG, "Checking PIN against session")
        // Any mismatch shows the wrong_pin alert and blocks submission, and nothing counts or
        // limits attempts.
        if (pinVal != savedPin) {
            Constants.showAlertForValidation(
                this@PinScreen,
                resources.getString(R.string.wrong_pin)
            )
            return false
        }
        return true
    }

    /**
     * The dialog can't be dismissed by Back or an outside touch. OK blanks the token, user id,
     * name and role, resets the PIN-setup, disclaimer and login-status flags, and then leaves for
     * LoginScreen.
     */
    private fun logoutConformationAlert(context: Activity, msg: String?) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle(context.getString(R.string.app_name))
        alertDialog.setIcon(
            ContextCompat.getDrawable(
                this@PinScreen,
                R.mipmap.ic_launcher
            )
        )
        alertDialog.setMessage(msg)
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(
            resources.getString(R.string._ok),
            DialogInterface.OnClickListener { dialog, which ->
                sessionManager.setToken("")
                sessionManager.setUserId("")
                sessionManager.setName("")
                sessionManager.setRoleType("")
                sessionManager.setIsPinSetup(false)
                sessionManager.setInitialDisclaimer(false)
                sessionManager.createLoginStatus(isLogin = false)
                // The dialog is dismissed before logoutNav finishes the activity that owns it.
                dialog.dismiss()
                logoutNav(context) // Move to LoginScreen
            })
        alertDialog.setNegativeButton(
            resources.getString(R.string._cancel),
            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
        alertDialog.show()
    }

    // Clears the back stack and opens the login screen
    private fun logoutNav(context: Activity) {
        val intent = Intent(context, LoginScreen::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()
    }

    private fun clearSkipUpdate() {
        prefs.edit().putBoolean("UPDATE_SKIPPED", false).apply()
    }

    /**
     * Fills dialog_app_info with myUUID, the version name and baseLabel, so myUUID must already be
     * assigned; getPackageInfo declares NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun showAppInfoDialog() {


        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_app_info)

        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_bg)

        dialog.show()
        dialog.setContentView(R.layout.dialog_app_info)
        dialog.setCancelable(true)

        val tvUUID = dialog.findViewById<TextView>(R.id.tvUUID)
        val tvVersion = dialog.findViewById<TextView>(R.id.tvVersion)
        val tvBase = dialog.findViewById<TextView>(R.id.tvBase)
        val btnOk = dialog.findViewById<Button>(R.id.btnOk)

        // UUID
        tvUUID.text = myUUID

        // App Version
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        tvVersion.text = version

        // BASE URL
        tvBase.text = baseLabel

        btnOk.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
    /**
     * Recomputed on each read: it yields "T - BMMS" when Constants.BASE_URL contains "ubmms" and
     * "P - BMMS" otherwise.
     */
    private val baseLabel: String
        get() = if (Constants.BASE_URL.contains("ubmms"))
            "T - BMMS" else "P - BMMS"

}
