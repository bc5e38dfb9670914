/*
 * Carries a MimeType and an ExtrasHolder for a media request.
 */
package app.media;

import request.RequestBundle;

public final class MediaRequest {
  public MimeType mimeType;
  public ExtrasHolder extras;


  public final int resolve(RequestBundle bundle, MediaKey carry) {
    throw null;
  }

}
