// Stands for androidx.sqlite's SupportSQLiteProgram under its obfuscated bind names:
// p0 = bindNull, Q = bindLong, D = bindDouble, u = bindString, U = bindBlob.
package j4;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface d_2 extends SupportSQLiteProgram {
    default void p0(int index) {
        bindNull(index);
    }

    default void Q(int index, long value) {
        bindLong(index, value);
    }

    default void D(int index, double value) {
        bindDouble(index, value);
    }

    default void u(int index, String value) {
        bindString(index, value);
    }

    default void U(int index, byte[] value) {
        bindBlob(index, value);
    }
}
