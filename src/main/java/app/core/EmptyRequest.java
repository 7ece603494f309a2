/*
 * Builder over the default EmptyRequestMessage instance; both constructors do the same thing and
 * ignore variant.
 */
package app.core;

public final class EmptyRequest extends MessageBuilder {
   public EmptyRequest() {
      super(EmptyRequestMessage.getDefaultInstance());
   }

   public EmptyRequest(int variant) {
      super(EmptyRequestMessage.getDefaultInstance());
   }
}
