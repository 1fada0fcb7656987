// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served): the marker of screens that keep the
// system density. Nothing rescales density here, so every screen already does.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
