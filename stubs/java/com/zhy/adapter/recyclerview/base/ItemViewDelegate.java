// Stand-in for the ItemViewDelegate interface of hongyang's baseAdapter library (com.zhy.adapter),
// with the members the book list calls: one delegate per row type of a MultiItemTypeAdapter.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
