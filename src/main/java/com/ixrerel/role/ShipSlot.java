/*
 * Extends StaticsVariables with an init(int) whose body is empty, so calling it has no effect.
 */
package com.ixrerel.role;

import com.brivavan.user.interstellar.Statics.StaticsVariables;

public class ShipSlot extends StaticsVariables {
    public void init(int id) {
    }
}
