/*
 * Crops one image. The URI from the "selected_image_uri" extra is loaded into the crop view, and
 * tapping done starts an asynchronous crop. The completion callback saves the bitmap, returns its
 * path as "crop_image_path" with RESULT_OK, and finishes.
 */
package trp.kpl.a8.app.crop_image

import android.app.Activity
import android.net.Uri
import androidx.activity.viewModels
import com.theartofdev.edmodo.cropper.CropImageView
import dagger.hilt.android.AndroidEntryPoint
import trp.kpl.a8.databinding.ActivityCropImageBinding
import trp.kpl.a8.extension.saveImageFromBitmap

@AndroidEntryPoint
class CropImageActivity : Hilt_CropImageActivity<ActivityCropImageBinding>(
    ActivityCropImageBinding::inflate),
    CropImageView.OnCropImageCompleteListener {

    override val viewModel: CropImageViewModel by viewModels()

    override fun initView() {
        val selectedUri = intent.getParcelableExtra<Uri>("selected_image_uri")
            ?: return
        binding.imgCrop.setImageUriAsync(selectedUri)
    }

    override fun initListener() {
        binding.imgCrop.setOnCropImageCompleteListener(this)

        binding.tvDone.setOnClickListener {
            binding.imgCrop.getCroppedImageAsync()
        }
    }

    override fun initData() {}

    override fun onCropImageComplete(
        view: CropImageView?,
        result: CropImageView.CropResult?
    ) {
        // A null result or bitmap returns early, so no result is set and the screen stays open.
        val bitmap = result?.bitmap ?: return
        val file = saveImageFromBitmap(bitmap)
        // The launching intent is reused as the result, so its original extras go back too. The
        // path is null if saving returned no file, yet RESULT_OK is still sent.
        intent.putExtra("crop_image_path", file?.absolutePath)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
