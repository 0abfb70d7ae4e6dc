/*
 * Single-method callback that receives an Exception passed to it.
 */
package app.codec;

public interface ErrorHandler {
    void onError(Exception ex);
}
