/*
 * Reflected signal task that writes a per-package token into the shared signal message builder.
 * run first sets the signal value to E. It then resolves the token once per package name by
 * invoking the reflected method, using double-checked locking on a shared AtomicReference. Finally
 * it Base64-encodes the token and writes it under the builder's lock.
 */
package app.core;

import android.content.Context;
import android.util.Base64;
import app.viewmodel.ParcelAndCacheHandler;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class PackageTokenWriter extends ReflectedSignalTask {
   /**
    * Static and keyed by package name, so every instance for the same package reuses one reference
    * and one resolved token.
    */
   public static final ParcelAndCacheHandler sReferences = new ParcelAndCacheHandler(3);
   public final Context context;

   @Override
   public final void run() throws IllegalAccessException, InvocationTargetException {
      MessageBuilder builder = this.builder;
      // copyOnWrite runs and isBuilt is cleared before a write, so later writes skip the copy
      // until the builder is built again.
      if (builder.isBuilt) {
         builder.copyOnWrite();
         builder.isBuilt = false;
      }

      SignalMessage.setSignalValue((SignalMessage)builder.instance, "E");
      // The token is resolved once per package name and cached in the shared reference.
      AtomicReference reference = sReferences.getOrCreateRef(this.context.getPackageName());
      if (reference.get() == null) {
         synchronized(reference) {
            // Checked again under the lock so that concurrent first callers invoke the method only
            // once; it is called with a null receiver and the context as its only argument.
            if (reference.get() == null) {
               reference.set((String)this.method.invoke((Object)null, this.context));
            }
         }
      }

      String token = (String)reference.get();
      // The copy check and the write both run under the builder's lock, so they happen together
      // relative to other code that locks the builder.
      synchronized(this.builder) {
         MessageBuilder lockedBuilder = this.builder;
         // 11 = URL_SAFE | NO_WRAP | NO_PADDING
         String encoded = Base64.encodeToString(token.getBytes(), 11);
         if (lockedBuilder.isBuilt) {
            lockedBuilder.copyOnWrite();
            lockedBuilder.isBuilt = false;
         }

         SignalMessage.setSignalValue((SignalMessage)lockedBuilder.instance, encoded);
         return;
      }
   }

   public PackageTokenWriter(ReflectionEnvironment environment, SignalMessageBuilder signalBuilder, int index, Context context) {
      super(environment, "joxZSCFIfSio2J1Z0g3HMtlcDGNvogfMyrj1e2b+qPNv6DXnDVXfwkgCXW9zFWFC", "iJiFXDBrMwFOGpG8WmWNKc3sGwXbWv8N6fPQac0mMm0=", signalBuilder, index, 29);
      this.context = context;
   }
}
