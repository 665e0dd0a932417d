/*
 * Defines the dependency-injection component tree. SingletonC is the root and holds app-wide
 * bindings from the app, data source and network modules. Through builder modules it parents
 * ActivityRetainedC and ServiceC. ActivityRetainedC parents ActivityC and ViewModelC, ActivityC
 * parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each child sees every
 * binding of its ancestors, so a type bound in SingletonC can be injected at any level below.
 * Components also implement per-class injector interfaces, so each activity, fragment and
 * EdgeLighting instance is injected from a fixed level of the tree.
 */
package trp.kpl.a8;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import trp.kpl.a8.app.crop_image.CropImageActivity_GeneratedInjector;
import trp.kpl.a8.app.crop_image.CropImageViewModel_HiltModules;
import trp.kpl.a8.app.edge_lighting.EdgeLightingFragment_GeneratedInjector;
import trp.kpl.a8.app.edge_lighting.EdgeLightingViewModel_HiltModules;
import trp.kpl.a8.app.get_help.HelpFragment_GeneratedInjector;
import trp.kpl.a8.app.get_help.HelpViewModel_HiltModules;
import trp.kpl.a8.app.home.HomeFragment_GeneratedInjector;
import trp.kpl.a8.app.home.HomeViewModel_HiltModules;
import trp.kpl.a8.app.magical_live.MagicalLiveFragment_GeneratedInjector;
import trp.kpl.a8.app.magical_live.MagicalLiveViewModel_HiltModules;
import trp.kpl.a8.app.splash.SplashFragment_GeneratedInjector;
import trp.kpl.a8.app.splash.SplashViewModel_HiltModules;
import trp.kpl.a8.app.subscription.SubscriptionActivity_GeneratedInjector;
import trp.kpl.a8.app.subscription.SubscriptionViewModel_HiltModules;
import trp.kpl.a8.di.AppModule;
import trp.kpl.a8.di.DataSourceModule;
import trp.kpl.a8.di.NetworkModule;

public final class EdgeLighting_HiltComponents {
  /**
   * The private constructor blocks instantiation from outside, because the class only groups the
   * nested component and module types.
   */
  private EdgeLighting_HiltComponents() {
  }

  /**
   * Listing ViewC as a subcomponent makes it a child of whichever component installs this module,
   * which is ActivityC.
   */
  @dagger.Module(
      subcomponents = EdgeLighting_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Binds this tree's ViewC builder to the library's ViewComponentBuilder type, so code that
     * asks for that interface gets a builder for ViewC; the other builder modules below follow the
     * same pattern.
     */
    @Binds
    ViewComponentBuilder bind(EdgeLighting_HiltComponents.ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so every ActivityC is created beneath a retained
   * component and shares its scoped bindings.
   */
  @dagger.Module(
      subcomponents = EdgeLighting_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(EdgeLighting_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * The root SingletonC installs this module, which makes ActivityRetainedC a direct child of the
   * singleton component.
   */
  @dagger.Module(
      subcomponents = EdgeLighting_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        EdgeLighting_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC also installs this module, so services get a branch parallel to activities and have
   * no access to activity or fragment bindings.
   */
  @dagger.Module(
      subcomponents = EdgeLighting_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(EdgeLighting_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so view model components see retained-scoped and
   * singleton bindings but not activity-level ones.
   */
  @dagger.Module(
      subcomponents = EdgeLighting_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(EdgeLighting_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * ActivityC installs this module, so fragments can inject anything bound for their host
   * activity.
   */
  @dagger.Module(
      subcomponents = EdgeLighting_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(EdgeLighting_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * FragmentC installs this module, which places ViewWithFragmentC below fragments, whereas ViewC
   * hangs directly off ActivityC.
   */
  @dagger.Module(
      subcomponents = EdgeLighting_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        EdgeLighting_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          CropImageViewModel_HiltModules.KeyModule.class,
          EdgeLightingViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          HelpViewModel_HiltModules.KeyModule.class,
          MagicalLiveViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // SingletonC hands out this builder through the retained-component builder entry point it
    // implements.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * ServiceC installs no modules of its own, so service injection draws only on SingletonC
   * bindings and on constructor-injected types.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The installed modules supply activity bindings and default view model factories. The injector
   * interfaces it implements are how MainActivity, CropImageActivity and SubscriptionActivity
   * receive their fields.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, MainActivity_GeneratedInjector, CropImageActivity_GeneratedInjector, SubscriptionActivity_GeneratedInjector {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the map from view model class name to view model binding. Through the factories entry
   * point, the view model factory reads this map when it creates a view model.
   */
  @Subcomponent(
      modules = {
          CropImageViewModel_HiltModules.BindsModule.class,
          EdgeLightingViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          HelpViewModel_HiltModules.BindsModule.class,
          MagicalLiveViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implements the injectors for the five listed fragments, plus entry points for the default view
   * model factories and for building ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, HomeFragment_GeneratedInjector, EdgeLightingFragment_GeneratedInjector, HelpFragment_GeneratedInjector, MagicalLiveFragment_GeneratedInjector, SplashFragment_GeneratedInjector {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewC is a child of ActivityC and has no modules, so views built here can use activity
   * bindings but not fragment ones.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * ViewWithFragmentC is a child of FragmentC, so views tied to a fragment can also use that
   * fragment's bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AppModule.class,
          DataSourceModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements EdgeLighting_GeneratedInjector, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  }
}
