/*
 * Contract for anything that returns an array of Descriptor values.
 */
package app.core;

public interface ArrayProvider {

    Descriptor[] provide();

}
