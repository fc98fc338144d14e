/*
 * Declares no fields or methods; the message type alone is its content.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class S_RecallCombatTeam extends SerializableBean{
}
