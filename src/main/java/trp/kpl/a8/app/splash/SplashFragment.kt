/*
 * Plays the splash animation once the fragment is resumed and, when it ends, opens the home
 * screen. If the application is EdgeLighting and remote config enables it, an opening ad is shown
 * first, and navigation then waits for the ad callback.
 */
package trp.kpl.a8.app.splash

import android.animation.Animator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import trp.kpl.a8.EdgeLighting
import trp.kpl.a8.R
import trp.kpl.a8.base.BaseFragment
import trp.kpl.a8.databinding.FragmentSplashBinding

@AndroidEntryPoint
class SplashFragment :
    BaseFragment<FragmentSplashBinding, SplashViewModel>(FragmentSplashBinding::inflate) {

    override val viewModel: SplashViewModel by viewModels()

    override fun registerListeners() {

    }

    override fun initializeViews() {
        // Attached before playAnimation runs below so the end event is not missed.
        binding!!.splashAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Safe cast: if the application is not EdgeLighting, navigation happens at once
                // and no ad is checked.
                val edgeLighting = mActivity.application as? EdgeLighting
                if (edgeLighting == null) {
                    findNavController().navigate(R.id.actOpenHomeFragment)
                } else if (edgeLighting.remoteConfig.getBoolean("opening_ad_yn")) {
                    edgeLighting.showAdIfAvailable(
                        mActivity,
                        object : EdgeLighting.OnShowAdCompleteListener {
                            // Home opens only after the ad flow reports completion through this
                            // callback.
                            override fun onShowAdComplete() {
                                findNavController().navigate(R.id.actOpenHomeFragment)
                            }
                        })
                } else {
                    findNavController().navigate(R.id.actOpenHomeFragment)
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })

        // Runs only while resumed; the 100 ms pause comes before the raw animation is loaded and
        // started.
        lifecycleScope.launchWhenResumed {
            delay(100)
            binding!!.splashAnim.setAnimation(R.raw.splash_bg)
            binding!!.splashAnim.playAnimation()
        }
    }

    override fun initializeData() {

    }

}
