/*
 * Sorts strings in natural String.compareTo order; a null key throws NullPointerException.
 */
package com.wj.app.skyeye.util;

import java.util.Comparator;

class MapKeyComparator implements Comparator<String> {  
    @Override
    public int compare(String str1, String str2) {  
          return str1.compareTo(str2);
    }
}
