/*
 * Single-method mapping from one untyped object to a result object.
 */
package app.codec;

public interface Transformer {
  Object apply(Object object);
}
