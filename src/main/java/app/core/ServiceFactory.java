/*
 * Supplier that, on each get, reads all of its injected providers and builds a new SignalTask from
 * them together with the default dispatcher.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements Supplier {
   public final Provider appInfoProvider;
   public final Provider valueProvider;
   public final Provider deviceInfoProvider;
   public final Provider contextProvider;
   public final Provider schedulerProvider;
   public final Provider consentProvider;
   public final Provider signalsProvider;

   /**
    * Parameter order differs from field order: callers pass the scheduler first and consent last,
    * so positional mistakes compile silently when the providers are mixed up.
    */
   public ServiceFactory(Provider scheduler, Provider value, Provider appInfo, Provider context, Provider signals, Provider deviceInfo, Provider consent) {
      this.schedulerProvider = scheduler;
      this.valueProvider = value;
      this.appInfoProvider = appInfo;
      this.contextProvider = context;
      this.signalsProvider = signals;
      this.deviceInfoProvider = deviceInfo;
      this.consentProvider = consent;
   }

   @Override
   public final Object get() {
      // The dispatcher is a shared static value checked before use, while the other inputs are
      // fetched fresh on every call.
      Dispatcher dispatcher = DispatcherPool.defaultDispatcher;
      Checks.checkNotNull(dispatcher);
      ScheduledExecutorService service = (ScheduledExecutorService)this.schedulerProvider.get();
      String value = (String)this.valueProvider.get();
      AppInfoSource appInfo = (AppInfoSource)this.appInfoProvider.get();
      Context context = (Context)this.contextProvider.get();
      // The signals provider is cast to InstanceModule and create is called instead of get, so it
      // must be an InstanceModule or this line throws ClassCastException.
      SignalBundle signals = ((InstanceModule)this.signalsProvider).create();
      DeviceInfoSource deviceInfo = (DeviceInfoSource)this.deviceInfoProvider.get();
      ConsentState consent = (ConsentState)this.consentProvider.get();
      return new SignalTask(dispatcher, service, value, appInfo, context, signals, deviceInfo, consent);
   }
}
