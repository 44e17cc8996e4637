package text;

/** Only marks z0_2's stream-converter constructor; it is passed as null. */
public final class StringHelper {

    private StringHelper() {
    }
}
