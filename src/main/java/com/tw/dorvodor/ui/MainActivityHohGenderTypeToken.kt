/*
 * Subclassing Guava's TypeToken keeps the List<PersonData> type argument available at runtime.
 */
package com.tw.dorvodor.ui

import com.google.common.reflect.TypeToken
import com.tw.dorvodor.response.PersonData

class MainActivityHohGenderTypeToken : TypeToken<List<PersonData>>() {
}
