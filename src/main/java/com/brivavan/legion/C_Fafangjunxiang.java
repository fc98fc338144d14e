/*
 * Serializable bean holding four perNum_ counts, one for each of the four resource fields that
 * Guild keeps.
 */
package com.brivavan.legion;

import com.brivavan.engine.util.SerializableBean;

public class C_Fafangjunxiang extends SerializableBean {
	
	public int perNum_晶体;
	public int perNum_能源;
	public int perNum_金属;
	public int perNum_金币;
}
