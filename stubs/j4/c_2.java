// Stands in for androidx.sqlite's SupportSQLiteOpenHelper as the app's R8-merged classes
// (app/media) see it: Y() = getWritableDatabase.
package j4;

public interface c_2 {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    b_2 Y();

    void close();
}
