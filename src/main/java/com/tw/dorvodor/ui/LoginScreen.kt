/*
 * Handles sign-in by checking both text fields, sending the email, password, the device's
 * ANDROID_ID and two fixed flags through LoginVM, and showing a progress dialog while the request
 * runs. A login response with status code 200 stores the user's details in SessionManager,
 * requests locations through LocationsVM, saves them through LocationDBVM and opens
 * PinSetupScreen. Any other status hides the progress and shows an alert whose OK button restarts
 * this activity, passing the typed credentials as extras so onCreate can refill the fields. The
 * observers are attached in onCreate, before any click can start a request.
 */
package com.tw.dorvodor.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Window
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.LoginScreenBinding
import com.tw.dorvodor.db.db_vm.LocationDBVM
import com.tw.dorvodor.db.model.LocationsTable
import com.tw.dorvodor.factory.LocationsVMF
import com.tw.dorvodor.factory.LoginVMF
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.retrofit.RetrofitService
import com.tw.dorvodor.utils.Constants
import com.tw.dorvodor.utils.SessionManager
import com.tw.dorvodor.utils.observeOnce
import com.tw.dorvodor.vm.LocationsVM
import com.tw.dorvodor.vm.LoginVM

class LoginScreen : AppCompatActivity(){
    /**
     * These lateinit fields are assigned in onCreate, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginViewModel: LoginVM
    private lateinit var locationsVM: LocationsVM
    private lateinit var sessionManager: SessionManager
    private val MyTAG = javaClass.simpleName
    lateinit var mbinding : LoginScreenBinding
    lateinit var myUUID : String
    /**
     * Assigned only by showProgress, so calling hideProgress before any showProgress would throw.
     */
    lateinit var dialog: Dialog
    /**
     * Both values are sent unchanged with every login request, because nothing in this class
     * reassigns them.
     */
    var appStatus : String = "bmms"
    var workFrom : String = "both"


    /**
     * The viewModels() delegate creates this ViewModel lazily on first access, which here happens
     * inside the delayed location callback.
     */
    private val mLocationDBVM : LocationDBVM by viewModels()
    /**
     * Rows are only added here and never cleared, and the whole list is passed to insertData.
     */
    val locationTableList : MutableList<LocationsTable> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = LoginScreenBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(mbinding.root)
        // Edge-to-edge drawing places content behind the system bars, so the root view is padded
        // by their insets. Returning the insets unconsumed lets child views receive them as well.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        val mainRepository = MainRepository(RetrofitService.instance)
        // ViewModelProvider returns the existing instance when the activity is recreated, and the
        // also block points that instance's context at the current activity.
        loginViewModel = ViewModelProvider(this,LoginVMF(this,mainRepository)).get(LoginVM::class.java).also { it.context = this }
        locationsVM = ViewModelProvider(this,LocationsVMF(this,mainRepository)).get(LocationsVM::class.java).also { it.context = this }

        sessionManager= SessionManager(this)
        mbinding.toolbar.title = resources.getString(R.string._login)


        val packageInfo : PackageInfo = packageManager.getPackageInfo(packageName,0)
        // versionName is nullable, and the !! throws if the package declares no version name.
        val version = packageInfo.versionName!!
        mbinding.bottomLayout.tvVersion.setText("App Version: $version v  (3)")


        // ANDROID_ID serves as the device identifier in the login request and is written to the
        // session after a successful login.
        @SuppressLint("HardwareIds") val id = Settings.Secure.getString(this@LoginScreen.contentResolver, Settings.Secure.ANDROID_ID)
         myUUID = id
        println("Android UDID:: $myUUID")


            // These extras come from refreshTheScreen. The password is filled in only when an
            // email extra is present.
            val userName = intent.getStringExtra("EMAIL")
            val passWord = intent.getStringExtra("PASS")
            if (userName != null) {
                mbinding.etUserName.setText(userName)
                mbinding.etPassword.setText(passWord)
            }


        mbinding.bottomLayout.tvVersion.setOnClickListener {
            // Shows the device identifier together with the label from getBaseLabel.
            val message : String = resources.getString(R.string.device_uuid)+" "+myUUID +"\n\nBASE URL: "+getBaseLabel()
            Constants.showAlertForValidation(this@LoginScreen,message)
        }



        mbinding.btnLogin.setOnClickListener {

            // The email is saved before the request is sent, and it is overwritten with the
            // response's username when the login succeeds.
            if(checkValidation()){
                sessionManager.setEmail(mbinding.etUserName.text.toString())
                loginAPI(mbinding.etUserName.text.toString(), mbinding.etPassword.text.toString(), myUUID,appStatus,workFrom)
            }

        }
        viewModelObservers()


    }

    /**
     * Logs the email and identifier, starts the request through the ViewModel, and then opens the
     * blocking progress dialog.
     */
    private fun loginAPI(email: String, pass: String, uuid : String, appStatus : String, workFrom : String) {

        Log.e(MyTAG, "loginAPI: $email")
        Log.e(MyTAG, "loginAPI: $uuid")

        loginViewModel.login(email,pass,uuid,appStatus,workFrom)
        showProgress(this)
    }

    private fun viewModelObservers(){

        loginViewModel.loginResponse.observeOnce(this, { t ->
                when(t){
                    t->{
                        // Only a status code of exactly 200 takes the success branch. Every other
                        // code reaches the false branch.
                        when(t?.statusCode == 200){
                            true-> {
                                hideProgress()
                                sessionManager.createLoginStatus(true)

                                t!!.name
                                Log.e(MyTAG, "setResponse name: " + t!!.name)
                                Log.e(MyTAG, "setResponse sapid: " + t!!.sapid)
                                Log.e(MyTAG, "setResponse usertype: " + t!!.usertype)
                                Log.e(MyTAG, "setResponse username: " + t!!.username)
                                sessionManager.setUUID(myUUID)
                                sessionManager.setWorkFrom(t.workFrom)

                                sessionManager.setName(t!!.name)
                                sessionManager.setEmail(t.username)
                                // The same sapid value is stored both as the token and as the SAP
                                // or employee id.
                                sessionManager.setToken(t.sapid)
                                sessionManager.setSapIdOrEmpId(t.sapid)


                                // A null role_name or usertype is stored as an empty string, so
                                // these session values are never set to null.
                                if(t.role_name!=null){
                                    sessionManager.setRoleName(t.role_name)
                                }else{
                                    sessionManager.setRoleName("")
                                }
                                if(t.usertype==null){
                                    sessionManager.setRole("")
                                }else{
                                    sessionManager.setRole(t.usertype)
                                }


                                // Locations are requested with the argument "1". The observer for
                                // their response is registered here, which means only after a
                                // successful login.
                                locationsVM.getLocations("1")
                                locationsVM.locationResponse.observe(this, {
                                    when (it) {
                                        it -> {
                                            // Locations are inserted and the next screen opened
                                            // after a 500 ms delay. When the location list is
                                            // empty, nothing is stored and the next screen still
                                            // opens.
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                if(it.locations.size>0) {
                                                    for (i in it.locations) {
                                                        // Each API location is copied field by field into a
                                                        // new LocationsTable row, and the last argument is
                                                        // false for every row.
                                                        val locationsTable = LocationsTable(i.sno,i.districtcode,i.blockname,i.blockcode,i.grampanchayatname,
                                                            i.gpcode,i.villagename,i.villagecode,i.no_of_questions,false)

                                                        Log.e(javaClass.simpleName, "villagename : "+locationsTable.villagename )

                                                        locationTableList.add(locationsTable)
                                                    }

                                                    if(locationTableList.size>0){
                                                        mLocationDBVM.insertData(locationTableList)
                                                    }
                                                }


                                                Log.e("logingiiiii","Hiiiiii")
                                                // Calling finish removes the login screen from the
                                                // back stack, so pressing back on PinSetupScreen
                                                // does not return here.
                                                startActivity(Intent(this@LoginScreen,PinSetupScreen::class.java))
                                                finish()

                                            }, 500)

                                        }
                                    }
                                })



                            }
                            false-> {
                                if(t!!.statusCode!=200){
                                    hideProgress()
                                    failureAlert(this@LoginScreen,t!!.message)
                                }


                            }
                        }
                    }
                }
            //this will be called only once
        })
    }

    /**
     * Because the dialog cannot be cancelled, the OK button is the only way to close it. OK
     * dismisses the dialog and then restarts the screen.
     */
    private fun failureAlert(ctx: Context, msg: String) {
        val builder = AlertDialog.Builder(ctx)
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(msg)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialogInterface, _ ->
            if (dialogInterface != null) {
                dialogInterface.dismiss()
                refreshTheScreen()
            }
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * The activity restarts itself with the typed username and password as EMAIL and PASS extras,
     * then finishes so only the new instance remains. On API 34 (UPSIDE_DOWN_CAKE) and above,
     * overrideActivityTransition with zero animations removes the open transition. Older versions
     * use overridePendingTransition(0, 0) instead.
     */
    private fun refreshTheScreen(){
        val i = Intent(this,LoginScreen::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            i.putExtra("EMAIL", mbinding.etUserName.text.toString())
            i.putExtra("PASS", mbinding.etPassword.text.toString())
            overrideActivityTransition(AppCompatActivity.OVERRIDE_TRANSITION_OPEN, 0, 0)
            startActivity(i)
            overrideActivityTransition(AppCompatActivity.OVERRIDE_TRANSITION_OPEN, 0, 0);
            finish()
        }else{
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
            i.putExtra("EMAIL", mbinding.etUserName.text.toString())
            i.putExtra("PASS", mbinding.etPassword.text.toString())
            startActivity(i)
            finish()
        }
    }

    /**
     * Checking stops at the first empty field. For example, an empty username sets its error and
     * returns false without checking the password. Only a length of zero fails, so a single space
     * counts as filled.
     */
    private fun checkValidation() : Boolean{
        if(mbinding.etUserName.text.toString().length==0){
            mbinding.etUserName.error = resources.getString(R.string.field_required)
            return false
        }
        if(mbinding.etPassword.text.toString().length==0){
            mbinding.etPassword.error = resources.getString(R.string.field_required)
            return false
        }
        return true
    }

    /**
     * Each call builds a new Dialog with a transparent background, so only the progress layout is
     * visible. Back presses and outside touches cannot close it, so it stays open until
     * hideProgress runs.
     */
    private fun showProgress(activity : Context) {
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.progress_bar_layout)
        dialog.show()
    }

    private fun hideProgress(){
        // The isShowing check skips the dismiss call when the dialog is already closed.
        if(dialog.isShowing)
            dialog.dismiss()
    }

    /**
     * The label depends only on whether BASE_URL contains the substring "ubmms".
     */
    private fun getBaseLabel():String =
        if (Constants.BASE_URL.contains("ubmms")) "T - BMMS" else "P - BMMS"

}
