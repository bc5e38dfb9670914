package app.media;

import descriptors.Descriptor;

public class MimeType {

  public Object type, subtype;

  public MimeType() {

  }

  public MimeType(Descriptor descriptor){
    this.subtype = descriptor;
  }

  /**
   * Use this method to check if the current defined mime type specifies all the subtypes of the
   * defined type
   *
   * @return True if the type is wildcard
   */
  public boolean isWildcard() {
    return "*".equals((String) this.type);
  }


  /**
   * Accepts only type/subtype made of letters, digits, '+', '.', '-'; parameters and "*" fail with
   * IllegalArgumentException.
   */
  public void validate(String mimeType) {
    if (!mimeType.matches("[a-zA-Z0-9+.-]+/[a-zA-Z0-9+.-]+")) {
      throw new IllegalArgumentException("Not a valid MIME type");
    }
  }

  public boolean hasNoType() {
    // True while type has never been assigned.
    return (String) this.type == null;
  }

  public boolean matchesSubtype(String subtype) {
    return ((String) this.subtype).equals(subtype);
  }

  public boolean isNotType(String type) {
    return !((String) this.type).equals(type);
  }
}
