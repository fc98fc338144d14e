/*
 * Carries a one-byte type chosen from four constants. execute has an empty body, so a task of this
 * class does nothing when run.
 */
package com.brivavan.client;

public class GateClientTask {
	
	
	public static final byte TYPE_GATECLIENTTASK_判断更新=1;
	public static final byte TYPE_GATECLIENTTASK_登陆=2;
	public static final byte TYPE_GATECLIENTTASK_注册=3;
	public static final byte TYPE_GATECLIENTTASK_报错=4;
	
	public byte type;
	
	public GateClientTask(byte type){
		this.type=type;
	}
	
	public void execute(){
	}
}
