/*
 * Reads the "content_url_opted_out" entry from a preferences map and stores it on the settings
 * store as a boolean; a missing entry or any value other than "true" (ignoring case) stores false.
 */
package app.core;

import java.util.HashMap;

public final class ContentUrlOptOutConsumer implements SettingsListener {
  public final prefs.SettingsStore settings;

  public ContentUrlOptOutConsumer(prefs.SettingsManager settings) {
    this.settings = settings;
  }

  @Override
  public final void applyPreferences(HashMap map) {
    this.settings.setContentUrlOptedOut(Boolean.parseBoolean((String) map.get("content_url_opted_out")));
  }
}
