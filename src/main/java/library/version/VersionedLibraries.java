/*
 * Formats library versions as one space-separated string. The set passed to the constructor is
 * joined once and kept, while the holder's set is read again on each describe call.
 */
package library.version;

import java.util.Iterator;
import java.util.Set;

public final class VersionedLibraries {

  public final String versions;
  public final TypedHolder holder;

  public VersionedLibraries(Set<LibraryVersion> versions, TypedHolder holder) {
    this.versions = joinLibraries(versions);
    this.holder = holder;
  }

  /**
   * Gives "name/version" entries separated by single spaces, with no trailing space; {a 1, b 2}
   * gives "a/1 b/2" in the set's iteration order, and an empty set gives "".
   */
  public static String joinLibraries(Set<LibraryVersion> versions) {
    StringBuilder versionList = new StringBuilder();

    Iterator<LibraryVersion> iterator = versions.iterator();
    while (iterator.hasNext()) {
      final LibraryVersion version = iterator.next();
      versionList.append(version.libraryName);
      versionList.append('/');
      versionList.append(version.version);
      if (iterator.hasNext()) {
        versionList.append(' ');
      }
    }

    return versionList.toString();
  }

  public String describe() {
    final Set<LibraryVersion> registeredVersions = holder.snapshot();

    return registeredVersions.isEmpty()
        ? versions
        : versions + " " + joinLibraries(registeredVersions);
  }
}
