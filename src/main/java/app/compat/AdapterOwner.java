package app.compat;

/** An owner that a kind-4 MultiAdapter works on. */
public interface AdapterOwner {
}
