/*
 * Picks the delegate for the running platform: createDelegate reads the SDK level cached in
 * SdkVersion and returns a ModernDelegate or a LegacyDelegate.
 */
package app.compat2;

import app.compat.BaseDelegate;
import app.delegates.Delegate;
import app.delegates.LegacyDelegate;
import app.delegates.modern.ModernDelegate;

public class SdkAwareFactory extends BaseDelegate
{
	// Reads Build.VERSION.SDK_INT reflectively; null when it is unavailable or not positive.
	public static final class SdkVersion
	{
		public static final Integer sdkInt;

		/**
		 * Runs once, on first use of SdkVersion. Any reflection failure, a non-Integer value, or a
		 * value of zero or less leaves sdkInt null.
		 */
		static
		{
			Integer readVersion;

			Object sdkIntField;
			try
			{
				sdkIntField = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
			}
			catch (Throwable ignore)
			{
				sdkIntField = null;
			}
			readVersion = (sdkIntField instanceof Integer) ? (Integer) sdkIntField : null;
			sdkInt = ((readVersion != null) && (readVersion > 0)) ? readVersion : null;
		}
	}

	@Override
	public final Delegate createDelegate()
	{
		final Integer api = SdkVersion.sdkInt;
		// An unknown level counts as new. For example, null or 24 gives ModernDelegate, while 23
		// gives LegacyDelegate.
		final boolean useNewApi = (api == null) || (api >= 24);
		if (useNewApi)
		{
			return new ModernDelegate();
		}
		return new LegacyDelegate();
	}
}
