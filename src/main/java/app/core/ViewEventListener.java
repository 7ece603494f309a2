/*
 * Message handler with two modes chosen by the constructor. In one mode it resizes an ad web view
 * from a height parameter. In the other it forwards the event through a weakly held relay to the
 * relay's primary target, and to its secondary target when a flag is on.
 */
package app.core;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class ViewEventListener implements MessageHandler {

   // 0: resizes the web view from the "height" parameter, 1: relays the event to a weakly held target.
   public final int kind;
   public final Object target;

   /**
    * Held weakly so this listener does not keep the relay alive; once the relay is collected,
    * events are dropped.
    */
   public ViewEventListener(AdEventRelay relay) {
      this.kind = 1;
      this.target = new WeakReference(relay);
   }

   public ViewEventListener(AdWebViewImpl view) {
      this.kind = 0;
      this.target = view;
   }

   @Override
   public final void accept(Object source, Map params)
   {
      switch (this.kind) {
         case 0:
            AdWebView webView = (AdWebView) source;
            // Missing params or an empty height leave the view untouched, and a value that fails
            // Integer.parseInt, e.g. "12px", is caught without a resize.
            if (params != null) {
               String heightValue = (String) params.get("height");
               if (!TextUtils.isEmpty(heightValue)) {
                  try {
                     int height = Integer.parseInt(heightValue);
                     // The check and the update run under the view's lock, and layout is requested
                     // only on a change, so "250" arriving while requestedHeight is 250 does
                     // nothing.
                     synchronized ((AdWebViewImpl) this.target) {
                        AdWebViewImpl view = (AdWebViewImpl) this.target;
                        if (view.requestedHeight != height) {
                           view.requestedHeight = height;
                           view.requestLayout();
                        }

                     }
                  } catch (Exception e) {
                     logging.Logger logger = ClientLog.logger;
                  }

               }
            }
            break;
         case 1:
            AdEventRelay relay = (AdEventRelay) ((WeakReference) this.target).get();
            if (relay != null) {
               relay.primaryTarget.onPrimaryEvent();
               Flag flag = Flags.secondaryEventEnabled;
               // The flag is read on every event, so a change to it applies from the next event
               // onward.
               boolean secondaryEnabled = (Boolean) client.ClientSingletons.instance.flagStore.getValue(flag);
               if (secondaryEnabled) {
                  relay.secondaryTarget.onSecondaryEvent();
               }
            }
            break;
      }
   }
}
