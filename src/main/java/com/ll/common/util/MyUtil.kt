/*
 * Declares an empty MyUtil class with no members, state or behavior.
 */
package com.ll.common.util

class MyUtil {


}
