/*
 * A SerializableBean subclass that adds no fields of its own.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class BattleData extends SerializableBean{
}
