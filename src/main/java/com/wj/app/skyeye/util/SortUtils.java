/*
 * Copies a String-keyed map into a TreeMap ordered by MapKeyComparator, so iteration follows that
 * key order; one method serves String values and one Object values.
 */
package com.wj.app.skyeye.util;

import java.util.Map;
import java.util.TreeMap;

public class SortUtils {


    /**
     * @description 将map按照key的顺序排序
     * @params  Map<String, String>
     * @return  Map<String, String>
     */
    public static  Map<String, String> sortMapByKey(Map<String, String> paramsMap) {
        // Null or empty input returns null, not an empty map, so callers must check.
        if (paramsMap == null || paramsMap.isEmpty()) {
            return null;
        }
        Map<String, String> sortMap = new TreeMap<String, String>(
                new MapKeyComparator());
        // Entries are copied, so later changes to paramsMap do not show in the result.
        sortMap.putAll(paramsMap);
        return sortMap;
    }
    /**
     * @description 将map按照key的顺序排序
     * @params  Map<String, Object>
     * @return  Map<String, Object>
     */
    public static  Map<String, Object> sortObjectMapByKey(Map<String, Object> paramsMap) {
        if (paramsMap == null || paramsMap.isEmpty()) {
            return null;
        }
        Map<String, Object> sortMap = new TreeMap<String, Object>(
                new MapKeyComparator());
        sortMap.putAll(paramsMap);
        return sortMap;
    }
}
