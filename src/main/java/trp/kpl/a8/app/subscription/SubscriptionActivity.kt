/*
 * Shows a full-screen subscription offer and handles its purchase. On start it asks a
 * SubscriptionManager for the plan's details and puts the price into the description text. The
 * free-trial button then starts a purchase of that plan. A successful purchase comes back through
 * the listener callback, which saves the subscription through the view model and closes with
 * RESULT_OK. The base activity runs preSetContentView, initView, initData and initListener in that
 * order, so sm exists before initData uses it.
 */
package trp.kpl.a8.app.subscription

import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.SkuDetails
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import trp.kpl.a8.R
import trp.kpl.a8.base.BaseActivity
import trp.kpl.a8.data.remote.service.SubscriptionManager
import trp.kpl.a8.databinding.ActivitySubscriptionBinding
import trp.kpl.a8.models.Subscription

@AndroidEntryPoint
class SubscriptionActivity : Hilt_SubscriptionActivity<ActivitySubscriptionBinding>(ActivitySubscriptionBinding::inflate),
    SubscriptionManager.SubscriptionManagerListener {
    override val viewModel by viewModels<SubscriptionViewModel>()
    private lateinit var sm: SubscriptionManager
    /**
     * Stays null until loading returns details. While it is null, the trial button does nothing
     * and the price falls back to empty text.
     */
    private var skuDetails: SkuDetails? = null

    override fun preSetContentView() {
        super.preSetContentView()
        // API 30 and above hide the status bar through the insets controller; older versions use
        // the fullscreen window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.hide(
                WindowInsets.Type.statusBars()
            )
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }


    override fun initView() {
        sm = SubscriptionManager(mActivity)
        // Registers this activity so a completed purchase reaches onPurchaseSuccessful.
        sm.historyCallback = this
    }

    override fun initData() {
        lifecycleScope.launch {
            // The loading state is raised before the load and cleared after it. The description is
            // only written once loadSubscriptions has returned.
            viewModel.emitLoadingState(true)
            skuDetails = sm.loadSubscriptions()
            viewModel.emitLoadingState(false)
            binding.tvSubscriptionDescription.text =
                getString(R.string.subscription_description, skuDetails?.price ?: "")
        }
    }

    override fun initListener() {
        binding.imgClose.setOnClickListener {
            finish()
        }
        binding.tvStartFreeTrial.setOnClickListener {
            // Taps made before the details have loaded are ignored.
            skuDetails?.let {
                sm.subscribePlan(it)
            }
        }
    }

    override fun onPurchaseSuccessful(item: Subscription) {
        viewModel.saveSubscriptionInfo(item)
        // Sends the launching intent back unchanged as the result data.
        setResult(RESULT_OK, intent)
        finish()
    }


}
