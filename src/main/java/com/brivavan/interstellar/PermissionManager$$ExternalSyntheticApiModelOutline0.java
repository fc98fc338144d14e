/*
 * Declares an empty final class with no fields or methods.
 */
package com.brivavan.interstellar;

public final class PermissionManager$$ExternalSyntheticApiModelOutline0 {
}
