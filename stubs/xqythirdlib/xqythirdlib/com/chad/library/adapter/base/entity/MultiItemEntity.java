// Stand-in for xqythirdlib (a private repackaging of BaseRecyclerViewAdapterHelper 2.x, not served): an item that names its view type.
package xqythirdlib.com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
