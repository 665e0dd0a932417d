/*
 * Declares the hook that Hilt calls to inject fields into a CropImageActivity.
 */
package trp.kpl.a8.app.crop_image;

public interface CropImageActivity_GeneratedInjector {
  void injectCropImageActivity(CropImageActivity cropImageActivity);
}
