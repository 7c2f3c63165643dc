/*
 * Collects a PAN card number and image, uploads them as a multipart request, and then opens the
 * next screen when the reply reports success. Each tap on an image area sets one of three slot
 * flags and opens a camera or gallery dialog. The picker result is stored in the file field those
 * flags select and is shown as a preview. Submitting checks the PAN text, builds the request from
 * the PAN file and the stored user id, and hands it to MyRetrofit with this activity as listener;
 * onSuccess and onFailure then receive the reply, matched by request tag. A shared connectivity
 * flag in Constant, updated from EventBus connection events while the activity is started, decides
 * whether the upload is attempted.
 */
package fenretia.`in`.kyc

import android.app.ProgressDialog
import android.content.Context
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import java.io.File
import java.io.FileInputStream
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

/**
 * Every image slot returns under the same PICK_IMAGE request code, so the three slot flags are the
 * only way onActivityResult knows which slot was tapped.
 */
class AddKycDetailActivity : AppCompatActivity(), RetrofitListener, View.OnClickListener {
    private val TAG = "AddKycDetailActivity"
    /**
     * Opened in onCreate from the login_user_pass file; only userId is read from it, and an absent
     * key gives an empty string.
     */
    private lateinit var sharedprefs: SharedPreferences
    private lateinit var binding: ActivityKycDetailsBinding
    private lateinit var retrofit: MyRetrofit
    /**
     * Stays null until a PAN picker result arrives; while it is null the upload is sent with no
     * file part.
     */
    private var file: File? = null
    private var fileaddharFront: File? = null
    private var fileaddharBack: File? = null
    private lateinit var progressDialog: ProgressDialog
    private var customDialog: CustomDialog? = null
    /**
     * Each image tap in onClick sets exactly one of these three flags to true. onActivityResult
     * checks them in the order PAN, front, back and does not reset them.
     */
    private var isClickPan = false
    private var isClickAddharFront = false
    private var isClickAddharBack = false
    /**
     * Stays empty unless the launching intent carried a data extra; onSuccess compares it with the
     * update_pan string to choose the next screen.
     */
    var dataIntent: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKycDetailsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        binding.tvSubmitPan.setOnClickListener(this)
        binding.llPan.setOnClickListener(this)
        binding.llAddharBack.setOnClickListener(this)
        binding.llAddharFront.setOnClickListener(this)
        binding.ivAddharBack.setOnClickListener(this)
        binding.ivAddharFront.setOnClickListener(this)
        binding.ivImagePan.setOnClickListener(this)
        binding.aadharLayout.visibility = View.GONE
        textChangeListner()
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE)
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Uploading...")
        // Not cancelable, so it stays up until onSuccess or onFailure dismisses it.
        progressDialog.setCancelable(false)
        val extras = intent
        // An extra of any type is accepted and turned into a string, and its presence alone
        // changes the button text to Update.
        val data = extras.extras?.get("data")
        if (data != null) {
            this.dataIntent = data.toString()
            binding.tvSubmitPan.setText("Update")
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so connection events reach this activity only
        // while it is started.
        EventBus.getDefault().register(this)
        // This runs on every start, so returning to this screen always shows the PAN layout with
        // the Aadhaar layout hidden.
        binding.aadharLayout.visibility = View.GONE
        binding.panLayout.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun textChangeListner() {
        binding.edPanNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // This runs on every keystroke, so the error shows while the text is partial; for
                // example, ABCDE123 shows it until the final letter completes ABCDE1234F.
                if (!isValidPanCardNo(charSequence.toString())) {
                    binding.llPanNumber.error = "Please Enter Valid Pan Number"
                    binding.llPanNumber.isErrorEnabled = true
                } else {
                    binding.llPanNumber.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.edAadharNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the length is checked, not the characters: 11 digits show the error, while
                // any 12 characters clear it.
                val matches = charSequence != null && charSequence.length == 12
                if (matches) {
                    binding.ilAadharNumber.isErrorEnabled = false
                } else {
                    binding.ilAadharNumber.error = "Please Enter Valid Aadhaar Card Number"
                    binding.ilAadharNumber.isErrorEnabled = true
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * Each preview image view and its placeholder layout map to the same slot, so tapping a
     * preview reopens the picker to replace that image.
     */
    override fun onClick(view: View?) {
        if (view != null && view.id == R.id.tv_submit_pan) {
            if (checkValidation()) {
                apiCAll()
            }
        } else if (view != null && view.id == R.id.iv_image_pan) {
            isClickAddharFront = false
            isClickPan = true
            isClickAddharBack = false
            openSelectImageDialoq()
        } else if (view != null && view.id == R.id.ll_pan) {
            isClickAddharFront = false
            isClickPan = true
            isClickAddharBack = false
            openSelectImageDialoq()
        } else if (view != null && view.id == R.id.ll_addhar_front) {
            isClickAddharFront = true
            isClickPan = false
            isClickAddharBack = false
            openSelectImageDialoq()
        } else if (view != null && view.id == R.id.ll_addhar_back) {
            isClickAddharFront = false
            isClickPan = false
            isClickAddharBack = true
            openSelectImageDialoq()
        } else if (view != null && view.id == R.id.iv_addhar_front) {
            isClickAddharFront = true
            isClickPan = false
            isClickAddharBack = false
            openSelectImageDialoq()
        } else if (view != null && view.id == R.id.iv_addhar_back) {
            isClickAddharFront = false
            isClickPan = false
            isClickAddharBack = true
            openSelectImageDialoq()
        }
    }

    private fun checkValidation(): Boolean {
        // Submitting needs a non-empty PAN that matches the pattern the text watcher checks.
        if (binding.edPanNumber.text.toString() == "") {
            // Only the PAN text is checked here; a missing PAN image does not block submitting,
            // and the Aadhaar field is not consulted.
            binding.llPanNumber.error = "Enter Pan Number"
            return false
        }
        else if (!isValidPanCardNo(binding.edPanNumber.text.toString())) {
            binding.llPanNumber.error = "Please Enter Valid Pan Number"
            return false
        }
        return true
    }

    fun openSelectImageDialoq() {
        // Each call replaces the field with a new dialog, and every button handler reads the
        // field, so the handlers act on the newest dialog.
        customDialog = CustomDialog(this, R.layout.image_select_dialog)
        val window = customDialog!!.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val llCameraBtn = customDialog!!.findViewById<LinearLayout>(R.id.camera_btn)
        val llGalleryBtn = customDialog!!.findViewById<LinearLayout>(R.id.gallery_btn)
        val ivCloseBtn = customDialog!!.findViewById<ImageView>(R.id.iv_close_btn)
        llCameraBtn.setOnClickListener {
            // The dialog is dismissed only when the permission check returns true; otherwise it
            // stays open after the request.
            if (Utility.checkAndRequestCameraPermissions(this@AddKycDetailActivity)) {
                // The camera button passes 1 and the gallery button passes 2; both results come
                // back under the same PICK_IMAGE code.
                val chooseImageIntent = ImagePicker.getPickImageIntent(this@AddKycDetailActivity, 1)
                startActivityForResult(chooseImageIntent, Constant.PICK_IMAGE)
                customDialog!!.dismiss()
            }
        }
        llGalleryBtn.setOnClickListener {
            if (Utility.checkAndRequestGalleryPermissions(this@AddKycDetailActivity)) {
                val chooseImageIntent = ImagePicker.getPickImageIntent(this@AddKycDetailActivity, 2)
                startActivityForResult(chooseImageIntent, Constant.PICK_IMAGE)
                customDialog!!.dismiss()
            }
        }
        ivCloseBtn.setOnClickListener { customDialog!!.dismiss() }
        customDialog!!.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Under PICK_IMAGE, a result other than RESULT_OK changes nothing and skips the super
        // call; other request codes go to super.
        if (requestCode == Constant.PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (isClickPan) {
                    file = ImagePicker.getFileFromResult(this, resultCode, data)
                    file?.absolutePath?.let { Log.e("FilePath@@>> ", it) }
                    // Once the placeholder is hidden, later taps land on the image view, which
                    // onClick maps to the same slot.
                    binding.ivImagePan.visibility = View.VISIBLE
                    binding.llPan.visibility = View.GONE
                    // If decoding fails, getBitmap returns null, so the preview is blank while the
                    // placeholder stays hidden.
                    binding.ivImagePan.setImageBitmap(getBitmap(file?.absolutePath))
                } else if (isClickAddharFront) {
                    fileaddharFront = ImagePicker.getFileFromResult(this, resultCode, data)
                    fileaddharFront?.absolutePath?.let { Log.e("FilePath@@>> ", it) }
                    binding.ivAddharFront.visibility = View.VISIBLE
                    binding.llAddharFront.visibility = View.GONE
                    binding.ivAddharFront.setImageBitmap(getBitmap(fileaddharFront?.absolutePath))
                } else if (isClickAddharBack) {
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

    fun getBitmap(path: String?): Bitmap? {
        return try {
            // A null path throws at !! and is caught, giving null, which clears the image view.
            // Decoding is at full size in ARGB_8888, 4 bytes per pixel, so a 4000x3000 photo needs
            // about 48 MB; with too little memory the view is cleared the same way.
            val f = File(path!!)
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // use closes the stream even when decoding throws.
            FileInputStream(f).use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            null
        }
    }

    private fun apiCAll() {
        // The upload runs only while this flag is false; connectionCallback sets it to true when a
        // ConnectionEvent reports the connection as disabled.
        if (!Constant.IS_INTERNET_AVAILABLE) {
            progressDialog.show()
            var filePart: MultipartBody.Part? = null
            if (file != null) {
                // The part is sent under form field pan with the file's own name; when no file was
                // picked it stays null and is passed to panSave as null.
                val fileBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file!!)
                filePart = MultipartBody.Part.createFormData("pan", file!!.name, fileBody)
            }
            val params = HashMap<String, RequestBody>()
            params["pan_num"] = RequestBody.create("text/plain".toMediaTypeOrNull(), binding.edPanNumber.text.toString())
            // When the userId key is absent, an empty user_id is sent.
            params["user_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), sharedprefs.getString("userId", "").toString())
            // A new MyRetrofit is created for each submit; the tag set here is what onSuccess
            // matches to handle the reply.
            retrofit = MyRetrofit()
            retrofit.setResponseType(ImageUploadResponse::class.java)
            retrofit.setListener(this)
            retrofit.setRequestTag("upload-pan")
            retrofit.setCall(retrofit.apiInterface?.panSave(filePart, params))
        } else {
            Utils.displayInternetErrorMessage(this, binding.parent)
        }
    }

    override fun onSuccess(requestTag: String?, data: Any?, responseCode: Int) {
        // The dialog is dismissed before the tag check, so a reply with any tag closes it.
        progressDialog.dismiss()
        if (requestTag == "upload-pan") {
            val loginResponse = data as ImageUploadResponse
            if (loginResponse.getStatus()) {
                // Only a data extra equal to update_pan leads to AccountDetail; no extra, or any
                // other value, leads to AdharKycDetailActivity. This activity is not finished on
                // either path.
                if (dataIntent.length > 0 && dataIntent == resources.getString(R.string.update_pan)) {
                    startActivity(Intent(this@AddKycDetailActivity, AccountDetail::class.java))
                } else {
                    startActivity(Intent(this@AddKycDetailActivity, AdharKycDetailActivity::class.java))
                }
                Toast.makeText(this, "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFailure(requestTag: String?, data: String?) {
        progressDialog.dismiss()
        // The failure text is shown as given, and a null message prints as null.
        Utility.showToast(this, "" + data)
    }

    fun isValidPanCardNo(panCardNo: String?): Boolean {
        // matches needs the whole string to fit, so only ten characters pass: five uppercase
        // letters, four digits, then one uppercase letter. ABCDE1234F passes, while abcde1234f or
        // ABCDE1234FG fails.
        val regex = "[A-Z]{5}[0-9]{4}[A-Z]{1}"
        val p = Pattern.compile(regex)
        if (panCardNo == null) {
            return false
        }
        val m = p.matcher(panCardNo)
        return m.matches()
    }

    /**
     * A disabled event always sets the flag and shows the error. An enabled event shows the
     * success message and clears the flag only if the flag was set, so that message appears once
     * per outage.
     */
    @Subscribe
    fun connectionCallback(connectionEvent: ConnectionEvent) {
        Log.e(TAG, "(@Subscribe connectionCallback) connection status    = " + connectionEvent.isEnable)
        if (connectionEvent.isEnable) {
            Log.e(TAG, "connectionCallback: ")
            if (Constant.IS_INTERNET_AVAILABLE) {
                Constant.IS_INTERNET_AVAILABLE = false
                Utils.displayInternetSuccessMessage(this@AddKycDetailActivity, binding.parent)
            }
        } else {
            Constant.IS_INTERNET_AVAILABLE = true
            Utils.displayInternetErrorMessage(this@AddKycDetailActivity, binding.parent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
