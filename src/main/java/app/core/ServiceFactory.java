package app.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a new SignalTask on each get(); nothing is kept between calls.
 */
public final class ServiceFactory implements Supplier {
   public final Provider fileProvider;
   public final Provider executorProvider;
   public final Provider clockProvider;
   public final Provider appProvider;
   public final Provider contextProvider;
   public final Provider loggerProvider;
   public final Provider settingsProvider;

   public ServiceFactory(Provider clock, Provider app, Provider context, Provider executor, Provider logger, Provider settings, Provider file) {
      this.contextProvider = clock;
      this.executorProvider = app;
      this.fileProvider = context;
      this.appProvider = executor;
      this.settingsProvider = logger;
      this.clockProvider = settings;
      this.loggerProvider = file;
   }

   @Override
   public final Object get() {
      // The default dispatcher is checked before any provider is read.
      Dispatcher dispatcher = DispatcherPool.defaultDispatcher;
      Checks.checkNotNull(dispatcher);
      ScheduledExecutorService service = (ScheduledExecutorService)this.contextProvider.get();
      String value = (String)this.executorProvider.get();
      AppInfoSource appInfo = (AppInfoSource)this.fileProvider.get();
      Context context = (Context)this.appProvider.get();
      // This provider must be an InstanceModule, because create() is called on it instead of
      // get().
      SignalBundle signals = ((InstanceModule)this.settingsProvider).create();
      DeviceInfoSource deviceInfo = (DeviceInfoSource)this.clockProvider.get();
      ConsentState consent = (ConsentState)this.loggerProvider.get();
      return new SignalTask(dispatcher, service, value, appInfo, context, signals, deviceInfo, consent);
   }
}
