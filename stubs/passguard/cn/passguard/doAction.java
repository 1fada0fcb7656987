// Stand-in for the PassGuard secure keyboard SDK (not served): an action run when the keyboard shows or hides.
package cn.passguard;

public interface doAction {
    void doActionFunction();
}
