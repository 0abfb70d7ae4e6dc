/*
 * Wraps one continuation, set once at construction and exposed as a final field.
 */
package ads;

import kotlin.coroutines.Continuation;
import continuation.ContinuationImpl;

public final class ContinuationHolder {
  public final Continuation continuation;

  public ContinuationHolder(ContinuationImpl continuation) {
    this.continuation = continuation;
  }
}
