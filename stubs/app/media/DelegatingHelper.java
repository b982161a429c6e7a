// Room's DelegatingOpenHelper as DelegatingDatabase implements it: the open helper it wraps.
package app.media;

public interface DelegatingHelper {
    j4.c_2 getDelegate();
}
