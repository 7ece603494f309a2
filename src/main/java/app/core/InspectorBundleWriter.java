/*
 * Writes fixed inspector settings into a Bundle passed as Object: the extras only when they are
 * non-empty, and both flags always, as int 1 or 0.
 */
package app.core;

import android.os.Bundle;

public final class InspectorBundleWriter implements BundleContributor {
   public final String inspectorExtras;
   public final boolean testMode;
   public final boolean linkedDevice;

   public InspectorBundleWriter(String inspectorExtras, boolean testMode, boolean linkedDevice) {
      this.inspectorExtras = inspectorExtras;
      this.testMode = testMode;
      this.linkedDevice = linkedDevice;
   }

   @Override
   public final void fillBundle(Object obj) {
      Bundle bundle = (Bundle)obj;
      // inspectorExtras must be non-null, since isEmpty is called on it; an empty string leaves
      // the key absent instead of storing an empty value.
      if (!this.inspectorExtras.isEmpty()) {
         bundle.putString("inspector_extras", this.inspectorExtras);
      }

      bundle.putInt("test_mode", this.testMode ? 1 : 0);
      bundle.putInt("linked_device", this.linkedDevice ? 1 : 0);
   }
}
