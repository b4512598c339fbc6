/*
 * Empty class whose presence NeedleDataImpl checks by name to switch its guard on.
 */
package net.selbevia.zaytwenty.guard;

public final class GuardMarker {}
