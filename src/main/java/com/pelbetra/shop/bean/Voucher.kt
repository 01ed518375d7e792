/*
 * Declares an empty Voucher class with no fields or members.
 */
package com.pelbetra.shop.bean

class Voucher
