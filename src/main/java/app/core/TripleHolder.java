/*
 * Immutable holder of three untyped values, filled directly or copied field by field from a
 * TripleSpec.
 */
package app.core;

public final class TripleHolder implements ValueConsumer {
   public final Object first;
   public final Object second;
   public final Object third;

   public TripleHolder(Object first, Object second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Copies the references only, so later reassignment of the spec's fields does not affect this
    * holder.
    */
   public TripleHolder(TripleSpec spec) {
      this.first = spec.first;
      this.second = spec.second;
      this.third = spec.third;
   }

   @Override
   public final void consume(Object input) {
      Payload value = (Payload)input;
   }
}
