package util;

/** The same remote-config values as config.AppConfig, under the name CallbackRouter imports. */
public class AppConfig extends config.AppConfig {

    private AppConfig() {
    }
}
