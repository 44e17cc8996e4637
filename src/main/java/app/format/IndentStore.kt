/*
 * A single process-wide mutable indent string, seen by every reader after each write.
 */
package app.format

/**
 * Keeps the indent string that IndentHolder reads and writes.
 */
object IndentStore {
    var indent: String = ""
}
