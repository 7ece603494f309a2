/*
 * Message builders that start from a default message instance; the constructor overload picks the
 * message type, and the argument is otherwise ignored.
 */
package app.core;

public final class DefaultSettings extends MessageBuilder implements MessageSource {
   public DefaultSettings() {
      super(SettingsProto.getDefaultInstance());
   }

   public DefaultSettings(int variant) {
      super(ConfigProto.getDefaultInstance());
   }

   public DefaultSettings(util.Marker marker) {
      super(PayloadProto.getDefaultInstance());
   }

   public DefaultSettings(Object tag) {
      super(RecordProto.getDefaultInstance());
   }
}
