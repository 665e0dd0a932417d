/*
 * Empty view model that gives CropImageActivity its injected viewModel.
 */
package trp.kpl.a8.app.crop_image

import javax.inject.Inject
import trp.kpl.a8.base.BaseViewModel

class CropImageViewModel @Inject constructor() : BaseViewModel()
