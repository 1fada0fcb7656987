// Stand-in for Fragmentation (me.yokeyword:fragmentation, not served): gets the errors of fragment transactions.
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
