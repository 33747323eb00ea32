/*
 * Empty package-private interface with no members, visible only inside this utils package.
 */
package com.calrenex.mobile.utils;

interface UtilsMarker {
}
