/*
 * Runs app startup initializers listed in manifest metadata: discoverComponents picks out the
 * Initializer classes whose metadata value matches a string resource, then initialize builds each
 * one after its dependencies, depth first. Each result is cached per class in mInitialized, so a
 * class shared by several dependents is created once. One process-wide instance is reached through
 * getInstance, and it keeps the application context rather than the caller's context.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.app.locator_official.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.startup.Initializer;

public final class StartupManager {
   /**
    * volatile lets the double-checked locking in getInstance publish a fully constructed instance
    * to other threads.
    */
   public static volatile StartupManager sInstance;
   public static final Object sLock = new Object();
   public final Context mAppContext;
   public final HashSet<Class<?>> mDiscovered;
   public final HashMap<Class<?>, Object> mInitialized;

   public StartupManager(Context context) {
      // Keeping only the application context means an activity passed in is not held for the life
      // of the singleton.
      this.mAppContext = context.getApplicationContext();
      this.mDiscovered = new HashSet<>();
      this.mInitialized = new HashMap<>();
   }

   /**
    * Only the first call's context is used; later calls return the existing instance whatever
    * context they pass.
    */
   public static StartupManager getInstance(Context context) {
      if (sInstance == null) {
         synchronized (sLock) {
            if (sInstance == null) {
               sInstance = new StartupManager(context);
            }
         }
      }

      return sInstance;
   }

   // Runs the dependencies first; a class met again while it is still being initialized is a cycle.
   public Object initialize(Class<?> component, HashSet<Class<?>> initializing) {
      boolean tracing = androidx.tracing.Trace.isEnabled();
      Object result;

      try {
         if (tracing) {
            Trace.beginSection(component.getSimpleName());
         }

         // Example: A depends on B and B on A. initialize(A) adds A and calls initialize(B), which
         // adds B and calls initialize(A); A is still in the set, so this throws, and each
         // enclosing call wraps the error in StartupException.
         if (initializing.contains(component)) {
            String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
            throw new IllegalStateException(message);
         }

         if (!this.mInitialized.containsKey(component)) {
            initializing.add(component);
            try {
               // The class needs a no-argument constructor that can be invoked here; otherwise
               // reflection throws, and the catch below wraps the error.
               Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
               List dependencies = initializer.dependencies();
               if (!dependencies.isEmpty()) {
                  for (Class<?> dependency : (List<Class<?>>) dependencies) {
                     if (!this.mInitialized.containsKey(dependency)) {
                        this.initialize(dependency, initializing);
                     }
                  }
               }

               // The result is cached only after create() returns. If construction, a dependency or create()
               // fails, nothing is cached and the error is wrapped in StartupException.
               result = initializer.create(this.mAppContext);
               // Removing the class once it has been created lets a later dependent, or the
               // discovery loop, reach it again without a false cycle; it then comes from the
               // cache.
               initializing.remove(component);
               this.mInitialized.put(component, result);
            } catch (Throwable e) {
               throw new StartupException(e);
            }
         } else {
            // Already created: the cached object is returned and the initializer is not run again.
            result = this.mInitialized.get(component);
         }
      } finally {
         Trace.endSection();
      }

      return result;
   }

   public void discoverComponents(Bundle metadata) {
      // Only metadata entries whose value equals this string are treated as components, and
      // classes that are not Initializers are skipped silently.
      String startupValue = this.mAppContext.getString(R.string.androidx_startup);

      // A null metadata bundle means nothing is discovered and nothing runs.
      if (metadata != null) {
         try {
            // One initializing set is shared by all discovered roots; after each root succeeds the
            // set is empty again.
            HashSet<Class<?>> initializing = new HashSet<>();

            for (String key : metadata.keySet()) {
               if (startupValue.equals(metadata.getString(key, null))) {
                  // A key whose value matches but that names no loadable class throws
                  // ClassNotFoundException, which ends discovery and is wrapped in
                  // StartupException.
                  Class<?> component = Class.forName(key);
                  Class<Initializer> initializerClass = Initializer.class;
                  if (initializerClass.isAssignableFrom(component)) {
                     this.mDiscovered.add(component);
                  }
               }
            }

            // Initializers run only after the whole bundle has been scanned, and since mDiscovered
            // is a HashSet the roots do not run in metadata order.
            for (Class<?> component : this.mDiscovered) {
               this.initialize(component, initializing);
            }
         } catch (ClassNotFoundException e) {
            throw new StartupException(e);
         }
      }

   }
}
