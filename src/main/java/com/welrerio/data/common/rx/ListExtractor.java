/*
 * Rx map step that turns a PageBean into its list field, returning that same list object.
 */
package com.welrerio.data.common.rx;

import com.welrerio.data.bean.PageBean;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * 列表提取器，把list字段提取出来
 */
public class ListExtractor<T> implements Function {
    @Override
    public Object apply(Object o) throws Exception {
        return getList((PageBean<T>) o);
    }

    public List<T> getList(PageBean<T> t) {
        return t.list;
    }
}
