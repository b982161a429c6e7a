/*
 * Holds a value and code, expiring one day after the object is created.
 */
package app.valuecache;

/**
 * 值信息
 */
public final class ValueData {

    /**
     * 值
     */
    public String value = null;

    /**
     * 码
     */
    public int code = 0;

    /**
     * 过期时间
     */
    public long expireTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000L;

    /**
     * expireTime is printed under the key "expired" as raw epoch milliseconds.
     */
    @Override
    public String toString() {
        return "ValueData{" +
            "value='" + value + '\'' +
            ", code=" + code +
            ", expired=" + expireTime +
            '}';
    }
}
