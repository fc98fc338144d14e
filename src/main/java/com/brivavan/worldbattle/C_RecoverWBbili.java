/*
 * A request to repair one slot's health with energy, stamped with the server time.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

/**上端，此slot血条量，用能源去修，今后由server算血*/
public class C_RecoverWBbili extends SerializableBean{

	public byte slotID;
	public long curServerDate;

}
