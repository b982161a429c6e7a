// Stands in for androidx.sqlite's SupportSQLiteDatabase as the app's R8-merged classes
// (app/media) see it: A(sql) = compileStatement, t(sql) = execSQL, o() = getAttachedDbs. The one
// class that implements it (DelegatingDatabase.NoOpConnection) only closes, so the database calls
// are defaults that the library's own database would carry.
package j4;

import java.io.Closeable;

public interface b_2 extends Closeable {
    default d_2 A(String sql) {
        throw new UnsupportedOperationException("compileStatement");
    }

    default void t(String sql) {
        throw new UnsupportedOperationException("execSQL");
    }

    default Object o() {
        throw new UnsupportedOperationException("getAttachedDbs");
    }
}
