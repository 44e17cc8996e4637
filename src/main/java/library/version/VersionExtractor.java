package library.version;

/**
 * Names which value of the app a kind-0 VersionComponent reads as its version.
 */
public interface VersionExtractor {
}
