/*
 * Joins strings with the delimiter only between neighbours, never before the first or after the
 * last element.
 */
package org.sqlite.util;

import java.util.List;

public class StringListJoiner {
  public static String join(List<String> elements, String delimiter) {
    StringBuilder builder = new StringBuilder();
    boolean first = true;
    for (String element : elements) {
      // For example, [a, b] with ", " gives "a, b", while an empty list gives an empty string.
      if (first) {
        first = false;
      } else {
        builder.append(delimiter);
      }
      builder.append(element);
    }
    return builder.toString();
  }
}
