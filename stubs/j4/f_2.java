// Stands in for androidx.sqlite's SupportSQLiteStatement as the app's R8-merged classes
// (app/media) see it: F0() = executeInsert, z() = executeUpdateDelete. The one class that
// implements it (DelegatingDatabase.QueryArgs) carries only the SQL and its arguments, so the
// statement calls are defaults that the library's own statement would carry.
package j4;

public interface f_2 {
    default long F0() {
        throw new UnsupportedOperationException("executeInsert");
    }

    default int z() {
        throw new UnsupportedOperationException("executeUpdateDelete");
    }
}
