/*
 * Wraps one payload object together with an int type tag that fixes the payload's class on the
 * wire. write puts the tag as an int and then lets the payload write itself. read takes the tag
 * first, then builds the matching class and lets it read itself. Tags 1000–1999 mean
 * StorageCard_Data, 20–29 ShipSlot_Data, 2000–2008 AllTeam_Data, 40 Grids_Data and 50 Rank_Data;
 * every other tag makes both methods throw a RuntimeException.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.interstellar.data.AllTeam_Data;
import com.brivavan.user.interstellar.data.Grids_Data;
import com.brivavan.user.interstellar.data.Rank_Data;
import com.brivavan.user.interstellar.data.ShipSlot_Data;
import com.brivavan.user.interstellar.data.StorageCard_Data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 角色对象操作
 */
public class SnapData extends SerializableBean {
	/** 状态类型 */
	public int type;
	/** 状态层中的封装对象 */
	public SerializableBean obj = new SerializableBean();

	public SnapData() {
	}

	public SnapData(int type, SerializableBean obj) {
		// A null payload is refused here because write casts it and every error message calls
		// getClass on it.
		if (obj == null) {
			throw new RuntimeException("大伟爆炸了");
		}
		this.type = type;
		this.obj = obj;
	}

	public int getType() {
		return type;
	}

	public SerializableBean getObj() {
		return obj;
	}

	@Override
	public boolean write(DataOutputStream out) {
		try {
			out.writeInt(this.type);
			// 1000~1999 为储存卡片
			if (type >= 1000 && type < 2000) {
				// The payload class has to match the tag: for example, tag 1500 with a
				// ShipSlot_Data payload fails this cast with a ClassCastException, which is not
				// caught.
				StorageCard_Data s = (StorageCard_Data) obj;
				s.write(out);
			} else {
				switch (type) {
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 28:
				case 29:
					ShipSlot_Data cd = (ShipSlot_Data) obj;
					cd.write(out);
					break;
				case 2000:
				case 2001:
				case 2002:
				case 2003:
				case 2004:
				case 2005:
				case 2006:
				case 2007:
				case 2008:
					AllTeam_Data cd_allTeam_data = (AllTeam_Data) obj;
					cd_allTeam_data.write(out);
					break;
				case 40:
					((Grids_Data) obj).write(out);
					break;
				case 50:
					((Rank_Data) obj).write(out);
					break;
				default:
					// Unknown tags such as 30 or 2009 throw here, after the tag has been written
					// but before any payload bytes.
					throw new RuntimeException("type:" + this.type + " /类型：" + obj.getClass());
				}
			}
			return true;
		} catch (IOException e) {
			// An IOException is reported on stderr with the tag and the payload class, and write
			// then returns false.
			System.err.println("type:" + this.type + " /类型：" + obj.getClass());
		}
		return false;
	}

	@Override
	public void read(DataInputStream in) {
		try {
			type = in.readInt();
			// 1000~1999 为储存卡片
			if (type >= 1000 && type < 2000) {
				StorageCard_Data sc = new StorageCard_Data();
				sc.read(in);
				obj = sc;
			} else {
				switch (type) {
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 28:
				case 29:
					ShipSlot_Data shipSlot = new ShipSlot_Data();
					shipSlot.read(in);
					obj = shipSlot;
					break;
				case 2000:
				case 2001:
				case 2002:
				case 2003:
				case 2004:
				case 2005:
				case 2006:
				case 2007:
				case 2008:
					AllTeam_Data allTeam = new AllTeam_Data();
					allTeam.read(in);
					obj = allTeam;
					break;
				case 40:
					Grids_Data grids = new Grids_Data();
					grids.read(in);
					obj = grids;
					break;
				case 50:
					Rank_Data rank = new Rank_Data();
					rank.read(in);
					obj = rank;
					break;
				default:
					// The message shows the tag that was just read but the class of the payload
					// held before, e.g. SerializableBean on a fresh instance.
					throw new RuntimeException("type:" + this.type + " /类型：" + obj.getClass());
				}
			}
		} catch (IOException e) {
			// A stream error is wrapped with its cause in a RuntimeException, whereas write
			// returns false for the same kind of error.
			throw new RuntimeException("type:" + type + " /类型：" + obj.getClass(), e);
		}
	}
}
