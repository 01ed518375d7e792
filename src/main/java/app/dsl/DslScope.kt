/*
 * Marks DSL builder types so nested lambdas cannot implicitly reach outer receivers.
 */
package app.dsl

@DslMarker
annotation class DslScope
