/*
 * Immutable pair of a library name and a version string, with value equality over both fields so
 * that duplicates collapse in the sets that are joined into version lists.
 */
package library.version;

public final class LibraryVersion {

  public final String libraryName;
  public final String version;

  /**
   * The checks run in field order, so a call with both arguments null reports only the name.
   */
  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }

    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }

    this.version = version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return this.libraryName.equals(that.libraryName) && this.version.equals(that.version);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor mixing makes the hash depend on field order, so a pair with name and
    // version swapped usually lands in a different bucket; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.libraryName.hashCode();
    h *= 1000003;
    h ^= this.version.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }
}
