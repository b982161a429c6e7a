/*
 * Holds a code with optional name and timestamp, which callers set.
 */
package app.valuecache;

public final class CodeRecord {

    public String code;

    public String name;

    public long timestamp;

    public CodeRecord(String code) {
        this.code = code;
    }
}
