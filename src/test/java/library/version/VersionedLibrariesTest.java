/*
 * Checks that VersionedLibraries joins name/version pairs with single spaces, and that describe
 * picks up entries put into the holder's set after construction.
 */
package library.version;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class VersionedLibrariesTest {
    @Test public void joinsNameVersionPairsAndAppendsTheRegisteredOnes() {
        // A LinkedHashSet keeps insertion order, so the joined text is a/1 b/2 rather than hash
        // order.
        Set<LibraryVersion> fixed = new LinkedHashSet<>(List.of(new LibraryVersion("a", "1"), new LibraryVersion("b", "2")));
        assertEquals("a/1 b/2", VersionedLibraries.joinLibraries(fixed));
        assertEquals("", VersionedLibraries.joinLibraries(Set.of()));

        TypedHolder holder = new TypedHolder(0);
        VersionedLibraries libraries = new VersionedLibraries(fixed, holder);
        assertEquals("a/1 b/2", libraries.describe());
        ((Set) holder.value).add(new LibraryVersion("c", "3"));
        assertEquals("a/1 b/2 c/3", libraries.describe());
    }
}
