/*
 * Serializable mail view holding a Mail list and an Affiche list. The constructor creates both
 * empty, so receivers can iterate them without null checks.
 */
package com.brivavan.user.serverMessage;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.client.interstellar.Affiche;
import com.brivavan.user.entity.Mail;

import java.util.ArrayList;

public class S_ServerMailView extends SerializableBean {
	public ArrayList<Mail> serverMails;
	public ArrayList<Affiche> affiches2;
	public S_ServerMailView() {
		
		serverMails=new ArrayList<Mail>();
		affiches2=new ArrayList<Affiche>();
	}
	
	
}
