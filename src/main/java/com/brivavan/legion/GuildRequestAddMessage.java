/*
 * Declares an empty class with no fields or methods.
 */
package com.brivavan.legion;

public class GuildRequestAddMessage {
}
