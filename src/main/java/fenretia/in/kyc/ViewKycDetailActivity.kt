/*
 * Shows a stored KYC record read-only, and holds the code to pick new Aadhaar images and upload
 * them. onCreate takes the BankDetailResponse passed under the extra "get", and updateView fills
 * in the numbers, loads the three document images and colours the status badges. Picking relies on
 * shared state: onClick sets one of three isClick flags, openSelectImageDialoq launches a picker,
 * and onActivityResult reads the flag to choose which File field and ImageView get the result.
 * Submitting runs checkValidation and then apiCAll, whose MyRetrofit request reports back through
 * onSuccess or onFailure. While the activity is started, EventBus ConnectionEvents update the
 * shared Constant.IS_INTERNET_AVAILABLE flag.
 */
package fenretia.`in`.kyc

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.squareup.picasso.Picasso

import java.io.File
import java.io.FileInputStream
import java.util.HashMap
import java.util.regex.Pattern

import fenretia.`in`.R
import fenretia.`in`.Utils
import fenretia.`in`.constant.Constant
import fenretia.`in`.databinding.ViewKycActivityBinding
import fenretia.`in`.network.ConnectionEvent
import fenretia.`in`.payment.newApi.MyRetrofit
import fenretia.`in`.payment.newApi.RetrofitListener
import fenretia.`in`.response.BankDetailResponse
import fenretia.`in`.response.ImageUploadResponse

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as its own upload listener (RetrofitListener) and its own click handler, so the network
 * callbacks and the button dispatch all land on this instance.
 */
class ViewKycDetailActivity : AppCompatActivity(), RetrofitListener, View.OnClickListener {
    private val TAG = "ViewKycDetailActivity"
    private lateinit var binding: ViewKycActivityBinding
    /**
     * The record passed in by the launching screen, assigned in onCreate before any other method
     * reads it.
     */
    private lateinit var transferToBankResponse: BankDetailResponse
    private lateinit var progressDialog: ProgressDialog
    /**
     * Replaced by a new dialog on every openSelectImageDialoq call, so it holds only the most
     * recently opened picker.
     */
    private var customDialog: CustomDialog? = null
    /**
     * Picked PAN image; apiCAll does not send it, and only the two Aadhaar files below are
     * uploaded.
     */
    private var file: File? = null
    /**
     * Set only by onActivityResult; checkValidation requires it and the one below to be non-null
     * before apiCAll dereferences them with !!.
     */
    private var fileaddharFront: File? = null
    private var fileaddharBack: File? = null
    /**
     * Exactly one of these three flags is set true by onClick before the picker opens, and
     * onActivityResult tests them in the order PAN, front, back.
     */
    private var isClickPan: Boolean? = false
    private var isClickAddharFront: Boolean? = false
    private var isClickAddharBack: Boolean? = false
    /**
     * The "login_user_pass" preferences, read by apiCAll for the "userId" sent with the upload.
     */
    private lateinit var sharedprefs: SharedPreferences
    private var isOnline = false
    /**
     * Assigned a fresh MyRetrofit in each apiCAll, so it cannot be read before the first upload.
     */
    private lateinit var retrofit: MyRetrofit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewKycActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE)
        // Throws if the intent has no extras or if "get" is missing or of another type, so callers
        // must always pass a BankDetailResponse under that key.
        transferToBankResponse = intent.extras!!.getSerializable("get") as BankDetailResponse
        updateView(transferToBankResponse)
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Uploading...")
        progressDialog.setCancelable(false)


    }

    /**
     * Sets the screen to view mode: it hides submit, removes the upload click listeners, stops the
     * number fields from taking touch focus, and shows the stored images in place of the upload
     * placeholders.
     */
    private fun updateView(transferToBankResponse: BankDetailResponse) {
        binding.tvSubmit.visibility = View.GONE
        binding.llPan.setOnClickListener(null)
        binding.llAddharBack.setOnClickListener(null)
        binding.llAddharFront.setOnClickListener(null)
        binding.ivAddharBack.setOnClickListener(null)
        binding.ivAddharFront.setOnClickListener(null)
        binding.ivImagePan.setOnClickListener(null)
        binding.edPanNumber.setFocusableInTouchMode(false)
        binding.edAadharNumber.setFocusableInTouchMode(false)

        binding.ivAddharFront.visibility = View.VISIBLE
        binding.ivAddharBack.visibility = View.VISIBLE
        binding.ivImagePan.visibility = View.VISIBLE
        binding.llAddharFront.visibility = View.GONE
        binding.llAddharBack.visibility = View.GONE
        binding.llPan.visibility = View.GONE

        Log.e(TAG, "updateView: ${transferToBankResponse.result}", )
        Log.e(TAG, "updateView: ${transferToBankResponse.result.panNum}", )
        binding.edPanNumber.setText(transferToBankResponse.result.panNum.toString())

        binding.edAadharNumber.setText(transferToBankResponse.result.aadharNo.toString())

        // The three images load asynchronously through Picasso straight from the URLs in the
        // record, so they may appear after the rest of the screen.
        Picasso.get().load(transferToBankResponse.result?.aadharFrontUrl?.toString())
            .into(binding.ivAddharFront)
        Picasso.get().load(transferToBankResponse.result.aadharBackUrl?.toString())
            .into(binding.ivAddharBack)
        Picasso.get().load(transferToBankResponse.result.panUrl?.toString())
            .into(binding.ivImagePan)

        binding.llPanNumber.error = null
        binding.ilAadharNumber.error = null

        // Only the strings "NA" (shown as Pending, yellow), "Rejected" (red) and "Verified"
        // (green) change the badge; any other value leaves it as the layout defines it.
        if (transferToBankResponse.result.isPanVerified == "NA") {
            binding.panValid.text = "Pending"
            binding.panValid.setBackgroundColor(resources.getColor(R.color.yellow))
        } else if (transferToBankResponse.result.isPanVerified == "Rejected") {
            binding.panValid.text = "Rejected"
            binding.panValid.setBackgroundColor(resources.getColor(R.color.red))
        } else if (transferToBankResponse.result.isPanVerified == "Verified") {
            binding.panValid.text = "Verified"
            binding.panValid.setBackgroundColor(resources.getColor(R.color.green2))
        }
        // A single Aadhaar status drives both the front and back badges, so they always show the
        // same text and colour.
        if (transferToBankResponse.result.isAadharVerified == "NA") {
            binding.aadharFrontValid.text = "Pending"
            binding.aadharBackValid.text = "Pending"

            binding.aadharFrontValid.setBackgroundColor(resources.getColor(R.color.yellow))
            binding.aadharBackValid.setBackgroundColor(resources.getColor(R.color.yellow))

        } else if (transferToBankResponse.result.isAadharVerified == "Rejected") {
            binding.aadharFrontValid.text = "Rejected"
            binding.aadharBackValid.text = "Rejected"

            binding.aadharFrontValid.setBackgroundColor(resources.getColor(R.color.red))
            binding.aadharBackValid.setBackgroundColor(resources.getColor(R.color.red))

        } else if (transferToBankResponse.result.isAadharVerified == "Verified") {
            binding.aadharFrontValid.text = "Verified"
            binding.aadharBackValid.text = "Verified"

            binding.aadharFrontValid.setBackgroundColor(resources.getColor(R.color.green2))
            binding.aadharBackValid.setBackgroundColor(resources.getColor(R.color.green2))

        }

    }

    /**
     * Ids are compared one by one. The PAN image and its placeholder share a branch, and so do
     * each Aadhaar image and its placeholder, so either view selects the same upload target.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.tv_submit) {
            if (checkValidation()) {
                apiCAll()
            }
        } else if (view?.id == R.id.iv_image_pan) {
            isClickAddharFront = false
            isClickPan = true
            isClickAddharBack = false
            openSelectImageDialoq()
        } else if (view?.id == R.id.ll_pan) {
            isClickAddharFront = false
            isClickPan = true
            isClickAddharBack = false
            openSelectImageDialoq()
        } else if (view?.id == R.id.ll_addhar_front) {
            isClickPan = false
            isClickAddharFront = true
            isClickAddharBack = false
            openSelectImageDialoq()
        } else if (view?.id == R.id.ll_addhar_back) {
            isClickPan = false
            isClickAddharFront = false
            isClickAddharBack = true
            openSelectImageDialoq()
        } else if (view?.id == R.id.iv_addhar_front) {
            isClickPan = false
            isClickAddharFront = true
            isClickAddharBack = false
            openSelectImageDialoq()
        } else if (view?.id == R.id.iv_addhar_back) {
            isClickPan = false
            isClickAddharFront = false
            isClickAddharBack = true
            openSelectImageDialoq()
        }
    }

    /**
     * Checks are ordered number, front file, back file, and the first failure returns false. Only
     * an empty Aadhaar number marks the input field; missing files show a toast. PAN is not
     * checked here.
     */
    private fun checkValidation(): Boolean {
        if (binding.edAadharNumber.text.toString() == "") {
            binding.ilAadharNumber.error = "Enter Aadhaar Card Number"
            return false
        } else if (fileaddharFront == null) {
            Utility.showToast(this, "Please upload aadhar card front")
            return false
        } else if (fileaddharBack == null) {
            Utility.showToast(this, "Please upload aadhar card back")
            return false
        }
        return true
    }

    /**
     * Camera passes 1 and gallery passes 2 to ImagePicker, but both use the same
     * Constant.PICK_IMAGE request code, so the result handler relies on the isClick flags rather
     * than on the source.
     */
    fun openSelectImageDialoq() {
        customDialog = CustomDialog(this, R.layout.image_select_dialog)
        customDialog!!.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val camera_button = customDialog!!.findViewById<LinearLayout>(R.id.camera_btn)
        val gallery_button = customDialog!!.findViewById<LinearLayout>(R.id.gallery_btn)
        val iv_close_btn = customDialog!!.findViewById<ImageView>(R.id.iv_close_btn)

        camera_button.setOnClickListener {
            // If the permission check returns false, nothing launches and the dialog stays open so
            // the user can try again after granting.
            if (Utility.checkAndRequestCameraPermissions(this)) {
                val chooseCameraIntent = ImagePicker.getPickImageIntent(this, 1)
                startActivityForResult(chooseCameraIntent, Constant.PICK_IMAGE)
                customDialog!!.dismiss()
            }
        }
        gallery_button.setOnClickListener {
            if (Utility.checkAndRequestGalleryPermissions(this)) {
                val chooseCameraIntent = ImagePicker.getPickImageIntent(this, 2)
                startActivityForResult(chooseCameraIntent, Constant.PICK_IMAGE)
                customDialog!!.dismiss()
            }
        }
        iv_close_btn.setOnClickListener {
            customDialog!!.dismiss()
        }
        customDialog!!.show()
    }

    /**
     * Results for PICK_IMAGE are handled here only when RESULT_OK; a cancelled pick leaves the
     * earlier file and preview unchanged and is not passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == Constant.PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (isClickPan == true) {
                    file = ImagePicker.getFileFromResult(this, resultCode, data)
                    file?.absolutePath?.let { Log.e("FilePath@@>> ", it) }
                    binding.ivImagePan.visibility = View.VISIBLE
                    binding.llPan.visibility = View.GONE

                    // getBitmap returns null when the path is null or the file cannot be decoded,
                    // and setImageBitmap(null) then clears the preview.
                    binding.ivImagePan.setImageBitmap(getBitmap(file?.absolutePath))
                } else if (isClickAddharFront == true) {
                    fileaddharFront = ImagePicker.getFileFromResult(this, resultCode, data)
                    fileaddharFront?.absolutePath?.let { Log.e("FilePath@@>> ", it) }
                    binding.ivAddharFront.visibility = View.VISIBLE
                    binding.llAddharFront.visibility = View.GONE
                    binding.ivAddharFront.setImageBitmap(getBitmap(fileaddharFront?.absolutePath))
                } else if (isClickAddharBack == true) {
                    fileaddharBack = ImagePicker.getFileFromResult(this, resultCode, data)
                    fileaddharBack?.absolutePath?.let { Log.e("FilePath@@>> ", it) }
                    binding.ivAddharBack.visibility = View.VISIBLE
                    binding.llAddharBack.visibility = View.GONE
                    binding.ivAddharBack.setImageBitmap(getBitmap(fileaddharBack?.absolutePath))
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Decodes the whole file at full size as ARGB_8888. Any exception, including the one File
     * throws for a null path, is logged and turned into a null result. The use block closes the
     * stream after decoding.
     */
    fun getBitmap(path: String?): Bitmap? {
        return try {
            val f = File(path)
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            FileInputStream(f).use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun apiCAll() {
        // Constant.IS_INTERNET_AVAILABLE is true while the connection is down
        if (!Constant.IS_INTERNET_AVAILABLE) {
            // Shown before the request is built; only onSuccess or onFailure dismisses it, and it
            // cannot be cancelled by the user.
            progressDialog.show()

            // Relies on checkValidation having run first, because the !! here throws if either
            // Aadhaar file is still null.
            val frontBody: RequestBody =
                RequestBody.create(
                    "multipart/form-data".toMediaTypeOrNull(),
                    fileaddharFront!!
                )
            // The form field names "front" and "back" and the map keys "aadhar_num" and "user_id"
            // below form the request the adharSave endpoint receives.
            val forntImageFile: MultipartBody.Part =
                MultipartBody.Part.createFormData("front", fileaddharFront!!.name, frontBody)

            val backBody: RequestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), fileaddharBack!!)
            val backImageFile: MultipartBody.Part =
                MultipartBody.Part.createFormData("back", fileaddharBack!!.name, backBody)
            val hashmap: HashMap<String, RequestBody> = HashMap()
            hashmap["aadhar_num"] = RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                binding.edAadharNumber.text.toString()
            )
            hashmap["user_id"] = RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                sharedprefs.getString("userId", "").toString()
            )

            retrofit = MyRetrofit()
            retrofit.setResponseType(ImageUploadResponse::class.java)
            retrofit.setListener(this@ViewKycDetailActivity)
            // This tag is how onSuccess tells this upload apart; onFailure receives it too but
            // ignores it.
            retrofit.setRequestTag("upload-aadhar")
            val call = retrofit.apiInterface?.adharSave(forntImageFile, backImageFile, hashmap)
            retrofit.setCall(call)

        } else {
            Utils.displayInternetErrorMessage(this, binding.parent)
        }
    }

    /**
     * Dismisses the progress dialog for any tag. For "upload-aadhar", both status outcomes show
     * the server message; prefixing "" turns a null message into the text "null" rather than
     * throwing.
     */
    override fun onSuccess(requestTag: String?, data: Any?, responseCode: Int) {
        progressDialog.dismiss()
        if (requestTag == "upload-aadhar") {
            val uploadAadhar = data as ImageUploadResponse
            if (uploadAadhar.status) {
                Toast.makeText(this, "" + uploadAadhar.message, Toast.LENGTH_SHORT).show()
            } else  {
                Toast.makeText(this, "" + uploadAadhar.message, Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Matches five uppercase letters, four digits and one uppercase letter, for example
     * "ABCDE1234F"; lowercase, extra characters or null give false.
     */
    fun isValidPanCardNo(panCardNo: String?): Boolean {
        val regex = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}")
        if (panCardNo == null) return false
        val matcher = regex.matcher(panCardNo)
        return matcher.matches()
    }

    /**
     * Called by EventBus while the activity is registered between onStart and onStop. An enable
     * event flips the flag to false and shows the success message only if the flag was true. A
     * disable event sets it true and shows the error every time.
     */
    @Subscribe
    fun connectionCallback(mEvent: ConnectionEvent) {
        Log.e(
            TAG,
            "(@Subscribe connectionCallback) connection status    = " + mEvent.isEnable
        )
        if (mEvent.isEnable) {
            Log.e(TAG, "connectionCallback: ")
            if (Constant.IS_INTERNET_AVAILABLE) {
                Constant.IS_INTERNET_AVAILABLE = false
                Utils.displayInternetSuccessMessage(this, binding.parent)
            }
        } else {
            Constant.IS_INTERNET_AVAILABLE = true
            Utils.displayInternetErrorMessage(this, binding.parent)
        }
    }

    /**
     * Closes the dialog opened in apiCAll and shows the raw error text, with null shown as "null".
     */
    override fun onFailure(requestTag: String?, errorMessage: String?) {
        progressDialog.dismiss()
        Utility.showToast(this, "" + errorMessage)


    }

    /**
     * Registers on every start; onStop unregisters, so events are delivered only while the
     * activity is visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Also unregisters at destroy, after onStop has already done so on the usual lifecycle path.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
