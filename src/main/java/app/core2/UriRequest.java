/*
 * Exception that passes a request id and reason code 1 to ReasonException.
 */
package app.core2;

import android.net.Uri;

import errors.ReasonException;

public final class UriRequest extends ReasonException {
   public UriRequest(String requestId, Uri uri) {
      super(requestId, 1);
   }
}
