/*
 * The only constructor is private and there are no other members, so no instance can be made
 * outside the class.
 */
package text;

/** Only marks MultiCallback's stream-converter constructor; it is passed as null. */
public final class StringHelper {

    private StringHelper() {
    }
}
