// Stand-in for SQLCipher's Cursor (net.zetetic:android-database-sqlcipher, whose native library
// can't load on the JVM): the framework's cursor under SQLCipher's name.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
