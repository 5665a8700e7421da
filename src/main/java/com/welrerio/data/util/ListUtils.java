/*
 * Null-tolerant emptiness checks: a null list counts as empty, so isNotEmpty(null) is false.
 */
package com.welrerio.data.util;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List list){
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List list){
        return !isEmpty(list);
    }
}
