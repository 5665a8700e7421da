/*
 * One page of results: page number, page size, total count and items.
 */
package com.welrerio.data.bean;

import java.io.Serializable;
import java.util.List;

public class PageBean<T> implements Serializable {

    public int page;
    public int pageSize;
    public int totalNum;
    public List<T> list;
}
