/*
 * The link is a public, mutable field with no checks, so any string can be stored in it.
 */
package model;

/**
 * The action of an in-app message button: the link that a click opens, or null.
 */
public final class MessageAction {
    public String actionUrl;
}
