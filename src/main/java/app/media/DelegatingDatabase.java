/*
 * Adapts a j4.c_2 delegate. The database name and the write-ahead-logging switch are forwarded to
 * that delegate, while close is routed to the separately held transactionFactory connection.
 * QueryArgs carries SQL text plus its arguments, which are bound elsewhere.
 */
package app.media;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class DelegatingDatabase implements j4.c_2, DelegatingHelper {

        /**
         * Must be set before Y or close is called, since both dereference it and have no null
         * fallback.
         */
        public NoOpConnection transactionFactory;

        public j4.c_2 delegate;

        @Override
        public j4.c_2 getDelegate() {
                return delegate;
        }

        @Override
        public String getDatabaseName() {
                return delegate.getDatabaseName();
        }

        @Override
        public void setWriteAheadLoggingEnabled(boolean enabled) {
                delegate.setWriteAheadLoggingEnabled(enabled);
        }

        @Override
        public j4.b_2 Y() {
                Objects.requireNonNull(transactionFactory);
                throw null;
        }

        @Override
        public void close() {
                try {
                        transactionFactory.close();
                } catch (IOException e) {
                        // The connection's IOException escapes unchanged, even though close
                        // declares no checked exception.
                        throw sneakyThrow(e);
                }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased, so no runtime check happens and the original throwable
                // is thrown as is.
                throw (T) thrown;
        }

        public static final class NoOpConnection implements j4.b_2 {

                @Override
                public void close() throws IOException {
                        throw null;
                }
        }

        public static final class QueryArgs implements j4.f_2 {
                public String sql;
                public ArrayList<Object> bindArgs;
        }
}
