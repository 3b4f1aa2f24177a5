/*
 * Converts a Priority to its constant name and back, so it can be stored as text.
 */
package com.tw.dorvodor.db

import com.tw.dorvodor.db.model.Priority

public class Converter {
  public fun fromPriority(priority: Priority): String {
    return priority.name
  }

  /**
   * An unknown or differently cased name throws IllegalArgumentException.
   */
  public fun toPriority(priority: String): Priority {
    return Priority.valueOf(priority)
  }
}
