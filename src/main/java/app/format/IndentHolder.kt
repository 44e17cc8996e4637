package app.format

/**
 * Accessor for the indent string kept in [IndentStore].
 */
object IndentHolder {
    /**
     * Reads and writes go straight through to IndentStore; nothing is kept here.
     */
    var indent: String
        get() = IndentStore.indent
        set(value) {
            IndentStore.indent = value
        }
}
