/*
 * Declares an empty class with no properties, methods or constructor parameters.
 */
package com.pelbetra.shop.bean

class OrderDetail {

}
