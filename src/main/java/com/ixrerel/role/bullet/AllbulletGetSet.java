/*
 * Abstract layer over AllBulletVariable that declares no members.
 */
package com.ixrerel.role.bullet;

public abstract class AllbulletGetSet extends AllBulletVariable {
	
}
