/*
 * Declares an empty subclass of StaticsVariables with no members.
 */
package com.me.save_load;

import com.brivavan.user.interstellar.Statics.StaticsVariables;

public class SaveOrLoad extends StaticsVariables {
}
