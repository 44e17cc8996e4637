package token;

/**
 * The component's token.
 */
public final class Token {
}
