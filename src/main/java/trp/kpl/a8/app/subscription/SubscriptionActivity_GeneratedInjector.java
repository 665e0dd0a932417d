package trp.kpl.a8.app.subscription;

// Injected by Hilt code
public interface SubscriptionActivity_GeneratedInjector {
  /**
   * Hilt's component implements this to inject the activity's fields.
   */
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
