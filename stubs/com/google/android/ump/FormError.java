/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
 * which no registry here serves: an error of a consent update or form. The stand-in never fails, so none is made.
 */
package com.google.android.ump;

public interface FormError {
    String getMessage();
}
