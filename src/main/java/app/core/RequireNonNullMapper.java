/*
 * Stateless mapper that turns an identity info object into an IdentitySignal with a null second
 * argument; a null input throws NullPointerException before construction.
 */
package app.core;

import java.util.Objects;

public final class RequireNonNullMapper implements Mapper {
   public static final RequireNonNullMapper INSTANCE = new RequireNonNullMapper();

   @Override
   public final Object apply(Object input) {
      identity.IdentityClient.Info info = (identity.IdentityClient.Info)input;
      return new IdentitySignal(Objects.requireNonNull(info), null);
   }
}
