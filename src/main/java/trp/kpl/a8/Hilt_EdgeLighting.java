package trp.kpl.a8;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's application side for EdgeLighting: builds SingletonC on first use and injects
 * EdgeLighting through EdgeLighting_GeneratedInjector before Application.onCreate runs. Java, so
 * that kapt does not need the Dagger-generated component before it has generated it.
 */
public abstract class Hilt_EdgeLighting extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerEdgeLighting_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_EdgeLighting.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((EdgeLighting_GeneratedInjector) generatedComponent()).injectEdgeLighting(UnsafeCasts.<EdgeLighting>unsafeCast(this));
    }
  }
}
