/*
 * Factory whose get builds a new CodecProvider on every call.
 */
package app.core;

import codec.CodecProvider;

public final class ObjectFactory implements Factory {
	@Override
	public final Object get() {
		return new CodecProvider();
	}
}
