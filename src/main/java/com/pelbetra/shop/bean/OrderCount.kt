/*
 * Holds four integer order tallies: pending, undelivered, delivered and received.
 */
package com.pelbetra.shop.bean

data class OrderCount(val pending:Int, val undelivered:Int, val delivered:Int, val received:Int)
