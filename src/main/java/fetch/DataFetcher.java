package fetch;

/** Fetches the data of one model for a loader. */
public interface DataFetcher {
}
