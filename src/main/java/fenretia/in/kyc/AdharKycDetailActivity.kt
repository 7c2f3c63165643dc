/*
 * Collects a 12-character Aadhaar number and photos of the card's front and back, then uploads
 * them together as one multipart request. Tapping a picture area sets exactly one of three target
 * flags and opens a camera/gallery chooser; onActivityResult reads those flags to decide which
 * file field and preview get the picked image. Submit runs checkValidation and then apiCAll, and
 * the reply arrives through the RetrofitListener callbacks under the tag "upload-aadhar".
 * Connectivity is shared through Constant.IS_INTERNET_AVAILABLE, which connectionCallback updates
 * from EventBus ConnectionEvent posts while the activity is registered between onStart and onStop.
 */
package fenretia.`in`.kyc

import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.io.FileInputStream
import java.util.HashMap
import java.util.regex.Pattern

import fenretia.`in`.AccountDetail
import fenretia.`in`.R
import fenretia.`in`.Utils
import fenretia.`in`.constant.Constant
import fenretia.`in`.databinding.ActivityKycDetailsBinding
import fenretia.`in`.network.ConnectionEvent
import fenretia.`in`.payment.newApi.MyRetrofit
import fenretia.`in`.payment.newApi.RetrofitListener
import fenretia.`in`.response.ImageUploadResponse

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AdharKycDetailActivity : AppCompatActivity(), RetrofitListener, View.OnClickListener {

    private val TAG = "AdharKycDetailActivity"
    private lateinit var binding: ActivityKycDetailsBinding
    /**
     * Holds the image picked while isClickPan was set and shown in ivImagePan; apiCAll reads only
     * the two Aadhaar files.
     */
    private var file: File? = null
    /**
     * Both Aadhaar files stay null until a pick succeeds, and checkValidation refuses to submit
     * while either is null, which is what apiCAll's non-null assertions on them rely on.
     */
    private var fileaddharFront: File? = null
    private var fileaddharBack: File? = null
    /**
     * onClick sets exactly one of these three flags before opening the chooser, and
     * onActivityResult tests them in the order pan, front, back, so the most recent tap decides
     * where the picked image goes; with none set the result is ignored.
     */
    private var isClickPan: Boolean = false
    private var isClickAddharFront: Boolean = false
    private var isClickAddharBack: Boolean = false
    private var isOnline = false
    private lateinit var progressDialog: ProgressDialog
    private lateinit var retrofit: MyRetrofit
    private lateinit var sharedprefs: SharedPreferences
    private var customDialog: CustomDialog? = null
    /**
     * Becomes non-empty when the screen is launched with a "data" extra; the only visible effect
     * is the Submit button reading "Update".
     */
    var dataIntent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKycDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        binding.tvSubmit.setOnClickListener(this)
        binding.llPan.setOnClickListener(this)
        binding.llAddharBack.setOnClickListener(this)
        binding.llAddharFront.setOnClickListener(this)
        binding.ivAddharBack.setOnClickListener(this)
        binding.ivAddharFront.setOnClickListener(this)
        binding.ivImagePan.setOnClickListener(this)

        // The PAN section is hidden, so only the Aadhaar pickers can be reached from this screen.
        binding.panLayout.visibility = View.GONE
        binding.aadharLayout.visibility = View.VISIBLE

        textChangeListner()
        // apiCAll reads "userId" from this preferences file when building the request.
        sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE)
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Uploading...")
        // Not cancelable, so only onSuccess or onFailure can remove it once an upload starts.
        progressDialog.setCancelable(false)
        var extras = intent.extras
        // A missing bundle or key gives null; any non-null value switches to update mode through
        // toString.
        var data = extras?.get("data")
        if (data != null) {
            dataIntent = data.toString()
            binding.tvSubmit.text = "Update"
        }

    }

    private fun textChangeListner() {
        binding.edAadharNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit and checks length only, not digits: 11 characters shows the
            // error, 12 clears it, and an empty field shows it too.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.length == 12) {
                    binding.ilAadharNumber.isErrorEnabled = false
                } else {
                    binding.ilAadharNumber.error = "Please Enter Valid Aadhaar Card Number"
                    binding.ilAadharNumber.isErrorEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * The whole string must be five uppercase A-Z letters, four digits, then one uppercase letter,
     * because matches() needs a full match: "ABCDE1234F" passes, while "abcde1234f" or a trailing
     * space fails. Null returns false before any matching.
     */
    fun isValidPanCardNo(panCardNo: String?): Boolean {
        val regex = "[A-Z]{5}[0-9]{4}[A-Z]{1}"
        val p = Pattern.compile(regex)
        if (panCardNo == null) {
            return false
        }
        val m = p.matcher(panCardNo)
        return m.matches()
    }

    /**
     * Each preview image and its placeholder layout set the same flag, so tapping a shown preview
     * lets the user replace that picture.
     */
    override fun onClick(v: View?) {
        when {
            v?.id == R.id.tv_submit -> {
                if (checkValidation()) {
                    apiCAll()
                }
            }
            v?.id == R.id.iv_image_pan -> {
                isClickPan = true
                isClickAddharFront = false
                isClickAddharBack = false
                openSelectImageDialoq()
            }
            v?.id == R.id.ll_pan -> {
                isClickPan = true
                isClickAddharFront = false
                isClickAddharBack = false
                openSelectImageDialoq()
            }
            v?.id == R.id.ll_addhar_front -> {
                isClickAddharFront = true
                isClickPan = false
                isClickAddharBack = false
                openSelectImageDialoq()
            }
            v?.id == R.id.ll_addhar_back -> {
                isClickAddharFront = false
                isClickPan = false
                isClickAddharBack = true
                openSelectImageDialoq()
            }
            v?.id == R.id.iv_addhar_front -> {
                isClickAddharFront = true
                isClickPan = false
                isClickAddharBack = false
                openSelectImageDialoq()
            }
            v?.id == R.id.iv_addhar_back -> {
                isClickAddharFront = false
                isClickPan = false
                isClickAddharBack = true
                openSelectImageDialoq()
            }
        }
    }

    private fun checkValidation(): Boolean {
        // Submitting needs a non-empty number of exactly 12 characters, the same length the text
        // watcher accepts.
        if (binding.edAadharNumber.text.toString() == "") {
            binding.ilAadharNumber.error = "Enter Aadhaar Card Number"
            return false
        }
        else if (binding.edAadharNumber.text.toString().length != 12) {
            binding.ilAadharNumber.error = "Please Enter Valid Aadhaar Card Number"
            return false
        }
        else if (fileaddharFront == null) {
            Utility.showToast(this, "Please upload aadhaar card front")
            return false
        } else if (fileaddharBack == null) {
            Utility.showToast(this, "Please upload aadhaar card back")
            return false
        }
        return true
    }

    /**
     * Builds a new dialog on each call and keeps it in customDialog so the button handlers can
     * dismiss it. Camera and gallery both start with the same request code PICK_IMAGE, so the
     * result cannot tell the source apart; the target flags decide where the image goes.
     */
    fun openSelectImageDialoq() {
        customDialog = CustomDialog(this, R.layout.image_select_dialog)
        val window: Window = customDialog!!.window!!
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val cameraBtn: LinearLayout = customDialog!!.findViewById(R.id.camera_btn)
        val galleryBtn: LinearLayout = customDialog!!.findViewById(R.id.gallery_btn)
        val imgCloseBtn: ImageView = customDialog!!.findViewById(R.id.iv_close_btn)

        cameraBtn.setOnClickListener {
            // When the permission check returns false, no picker starts and the dialog stays open,
            // so the user has to tap again.
            if (Utility.checkAndRequestCameraPermissions(this@AdharKycDetailActivity)) {
                val chooseImageIntent =
                    ImagePicker.getPickImageIntent(this@AdharKycDetailActivity, 1)
                startActivityForResult(chooseImageIntent, Constant.PICK_IMAGE)
                customDialog!!.dismiss()
            }
        }
        galleryBtn.setOnClickListener {
            if (Utility.checkAndRequestGalleryPermissions(this@AdharKycDetailActivity)) {
                val chooseImageIntent =
                    ImagePicker.getPickImageIntent(this@AdharKycDetailActivity, 2)
                startActivityForResult(chooseImageIntent, Constant.PICK_IMAGE)
                customDialog!!.dismiss()
            }
        }

        imgCloseBtn.setOnClickListener {
            customDialog!!.dismiss()
        }
        customDialog!!.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            Constant.PICK_IMAGE -> {
                // Any result other than RESULT_OK, such as a cancel, leaves the stored files and
                // previews unchanged.
                if (resultCode == RESULT_OK) {
                    if (isClickPan) {
                        // If this yields null, the preview is still made visible, and getBitmap
                        // gets a null path and returns null, leaving the image empty.
                        file = ImagePicker.getFileFromResult(this, resultCode, data)
                        if (file != null) {
                            val absolutePath = file?.absolutePath
                            if (absolutePath != null) {
                                Log.e("FilePath@@>> ", absolutePath)
                            }
                        }
                        binding.ivImagePan.visibility = View.VISIBLE
                        binding.llPan.visibility = View.GONE
                        binding.ivImagePan.setImageBitmap(getBitmap(file?.absolutePath))
                    } else if (isClickAddharFront) {
                        // A null result here clears an earlier front file, so checkValidation
                        // blocks submitting until a new pick succeeds; the back branch below works
                        // the same way.
                        fileaddharFront = ImagePicker.getFileFromResult(this, resultCode, data)
                        if (fileaddharFront != null) {
                            val absolutePath = fileaddharFront?.absolutePath
                            if (absolutePath != null) {
                                Log.e("FilePath@@>> ", absolutePath)
                            }
                        }
                        binding.ivAddharFront.visibility = View.VISIBLE
                        binding.llAddharFront.visibility = View.GONE
                        binding.ivAddharFront.setImageBitmap(getBitmap(fileaddharFront?.absolutePath))
                    } else if (isClickAddharBack) {
                        fileaddharBack = ImagePicker.getFileFromResult(this, resultCode, data)
                        if (fileaddharBack != null) {
                            val absolutePath = fileaddharBack?.absolutePath
                            if (absolutePath != null) {
                                Log.e("FilePath@@>> ", absolutePath)
                            }
                        }
                        binding.ivAddharBack.visibility = View.VISIBLE
                        binding.llAddharBack.visibility = View.GONE
                        binding.ivAddharBack.setImageBitmap(getBitmap(fileaddharBack?.absolutePath))
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Returns null on any failure: null path, missing file, undecodable data or too little memory.
     * The image is decoded at full size with 4 bytes per pixel, so 4000x3000 takes about 48 MB.
     */
    fun getBitmap(path: String?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val f = File(path)
            val bmOptions = BitmapFactory.Options()
            bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
            // use closes the stream even when decoding throws, and decodeStream returns null for
            // data it cannot decode.
            bitmap = FileInputStream(f).use { BitmapFactory.decodeStream(it, null, bmOptions) }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Sends the front and back images as parts named "front" and "back" under their own file
     * names, plus "aadhar_num" and "user_id" as text/plain fields. Each call makes a new
     * MyRetrofit; onSuccess casts to ImageUploadResponse and matches the tag "upload-aadhar", so
     * both must stay in step with the settings made here.
     */
    private fun apiCAll() {
        // IS_INTERNET_AVAILABLE is set while the connection is lost
        if (!Constant.IS_INTERNET_AVAILABLE) {
            progressDialog.show()
            val frontPart = MultipartBody.Part.createFormData(
                "front",
                fileaddharFront!!.name,
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), fileaddharFront!!)
            )
            val backPart = MultipartBody.Part.createFormData(
                "back",
                fileaddharBack!!.name,
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), fileaddharBack!!)
            )
            var params: HashMap<String, RequestBody> = HashMap()
            params.put(
                "aadhar_num",
                RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    binding.edAadharNumber.text.toString()
                )
            )
            params.put(
                "user_id",
                RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    sharedprefs.getString("userId", "").toString()
                )
            )
            retrofit = MyRetrofit()
            retrofit.setResponseType(ImageUploadResponse::class.java)
            retrofit.setListener(this)
            retrofit.setRequestTag("upload-aadhar")
            val apiInterface = retrofit.apiInterface
            retrofit.setCall(apiInterface?.adharSave(frontPart, backPart, params))
        } else {
            Utils.displayInternetErrorMessage(this, binding.parent)
        }
    }

    override fun onSuccess(requestType: String?, response: Any?, responseCode: Int) {
        // The dialog is dismissed for any request type before the tag is checked.
        progressDialog.dismiss()
        if (requestType == "upload-aadhar") {
            val response = response as ImageUploadResponse
            // On success it opens AccountDetail without finishing this screen; the "" + prefix
            // turns a null message into the text "null".
            if (response.status) {
                startActivity(Intent(this, AccountDetail::class.java))
                Toast.makeText(this, "" + response.message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "" + response.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFailure(requestType: String?, responseMessage: String?) {
        progressDialog.dismiss()
        // As in onSuccess, the "" + prefix shows "null" when no message is given.
        Utility.showToast(this, "" + responseMessage)
    }

    @Subscribe
    fun connectionCallback(connectionEvent: ConnectionEvent) {
        Log.e(
            TAG,
            "(@Subscribe connectionCallback) connection status    = ${connectionEvent.isEnable}"
        )
        // The success message appears only when the flag was set, that is, when coming back from a
        // lost connection, so repeated enable events don't repeat it; every disable event sets the
        // flag and shows the error again.
        if (connectionEvent.isEnable) {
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

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so connection events reach this screen only while
        // it is started.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
